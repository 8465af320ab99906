/*
 * Mod entry point that the loader constructs with the mod event bus and container. It attaches the
 * entity and item registers to that bus, so their entries are created during registration. It also
 * registers the common config spec that the handlers read through
 * LegendaryMonstersAffiliatedConfig.COMMON.
 */
package com.cyvaria.LegendaryMonstersAffiliated;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;
import com.cyvaria.LegendaryMonstersAffiliated.Init.ModEntities;
import com.cyvaria.LegendaryMonstersAffiliated.Init.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(LegendaryMonstersAffiliated.MOD_ID)
public class LegendaryMonstersAffiliated {

    /**
     * Every handler's event-subscriber annotation names this id, and the translation keys in
     * messages use it as a prefix.
     */
    public static final String MOD_ID = "legendarymonsters_affiliated";

    public LegendaryMonstersAffiliated(IEventBus modBus, ModContainer container) {
        // Registers must be attached to the mod bus here in the constructor, before the registry
        // events fire; attaching them later would leave their entries out.
        ModEntities.REGISTRY.register(modBus);
        ModItems.ITEMS.register(modBus);

        container.registerConfig(ModConfig.Type.COMMON, LegendaryMonstersAffiliatedConfig.COMMON_SPEC);

        System.out.println("LegendaryMonsters Affiliated loaded!");
    }
}
