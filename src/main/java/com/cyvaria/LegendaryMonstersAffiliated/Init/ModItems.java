/*
 * Registers the mod's items under its namespace: one spawn egg that spawns the DUAL_SPAWN entity.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Init;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, LegendaryMonstersAffiliated.MOD_ID);

    /**
     * The lambda delays building the item until registration runs; the two hex values are the
     * egg's background and highlight RGB colours.
     */
    public static final DeferredHolder<Item, Item> DUAL_SPAWN_EGG =
            ITEMS.register("dual_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.DUAL_SPAWN, 0x2B2B2B, 0xFFD700, new Item.Properties().stacksTo(64)));
}
