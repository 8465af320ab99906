// Stand-in host: starts the mods as the game client does, on the game directory given, and prints
// what they registered.
package host;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;

public final class Main {
    public static void main(String[] args) throws Exception {
        ModLoader loader = ModLoader.load(Path.of(args.length > 0 ? args[0] : "run"), Dist.CLIENT);
        for (String modId : loader.mods.keySet()) {
            System.out.println("Mod " + modId);
            print("  item ", BuiltInRegistries.ITEM, modId);
            print("  entity type ", BuiltInRegistries.ENTITY_TYPE, modId);
        }
        loader.listeners.forEach(listener -> System.out.println("Listener " + listener));
        loader.configFiles.forEach(file -> System.out.println("Config file " + file.toAbsolutePath()));
        MixinAgent.CONFIGS.forEach(config -> System.out.println("Mixin config " + config));
    }

    private static void print(String label, Registry<?> registry, String modId) {
        registry.keySet().stream().filter(id -> id.namespace().equals(modId)).forEach(id -> System.out.println(label + id));
    }
}
