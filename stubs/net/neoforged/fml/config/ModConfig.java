// Stand-in for NeoForge (host): one config file of a mod, read and written through night-config.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final ModConfigSpec spec;
    private final String fileName;

    public ModConfig(ModConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    /**
     * Reads the file from the config folder, keeps what the user set, and writes it back with every
     * value and comment when it is missing or a value had to fall back to its default.
     */
    public Path load(Path configDir) throws IOException {
        Files.createDirectories(configDir);
        Path file = configDir.resolve(fileName);
        boolean exists = Files.exists(file);
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            if (exists) config.load();
            if (!spec.correct(config) || !exists) config.save();
        }
        return file;
    }

    public enum Type {
        COMMON
    }
}
