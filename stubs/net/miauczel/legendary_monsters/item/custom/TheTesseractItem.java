// Stand-in for Legendary Monsters (host): The Tesseract.
package net.miauczel.legendary_monsters.item.custom;

import net.minecraft.world.item.Item;

public class TheTesseractItem extends Item {
    public TheTesseractItem(Properties properties) {
        super(properties);
    }
}
