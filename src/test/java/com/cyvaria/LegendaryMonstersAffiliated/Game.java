package com.cyvaria.LegendaryMonstersAffiliated;

import host.ModLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;

/**
 * The mods as the stand-in host loads them for the client, once for all tests, on a temporary game
 * directory. Each test starts from the default config.
 */
abstract class Game {
    static final ModLoader LOADER;
    static final Path CONFIG;

    static {
        try {
            LOADER = ModLoader.load(Files.createTempDirectory("game"), Dist.CLIENT);
            CONFIG = LOADER.configFiles.get(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Sets a key in the config file, as a user edits it, and has the host read the file again. */
    static void config(String key, String value) throws Exception {
        String text = Files.readString(CONFIG)
                .replaceAll("(?m)^(?<key>\\s*" + key + " = ).*$", "${key}" + Matcher.quoteReplacement(value));
        Files.writeString(CONFIG, text);
        LOADER.loadConfigs();
    }

    /** Drops the file, so the host writes the defaults again. */
    @AfterEach
    void defaults() throws Exception {
        Files.delete(CONFIG);
        LOADER.loadConfigs();
    }

    static <T extends LivingEntity> T withMaxHealth(T entity, float maxHealth) {
        entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxHealth);
        entity.setHealth(maxHealth);
        return entity;
    }
}
