// Stand-in for Legendary Monsters (host): its items.
package net.miauczel.legendary_monsters.item;

import net.miauczel.legendary_monsters.item.custom.TheTesseractItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "legendary_monsters");

    /**
     * A plain Item here, without the attack stats of the mod's sword.
     */
    public static final DeferredHolder<Item, Item> SOUL_GREAT_SWORD = ITEMS.register("soul_great_sword", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, TheTesseractItem> THE_TESSERACT = ITEMS.register("the_tesseract", () -> new TheTesseractItem(new Item.Properties()));
}
