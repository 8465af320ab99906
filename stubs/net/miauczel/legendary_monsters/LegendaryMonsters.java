// Stand-in for Legendary Monsters (host): the mod itself, registering the content that this mod uses.
package net.miauczel.legendary_monsters;

import net.miauczel.legendary_monsters.effect.ModEffects;
import net.miauczel.legendary_monsters.entity.ModEntities;
import net.miauczel.legendary_monsters.item.ModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("legendary_monsters")
public class LegendaryMonsters {
    public LegendaryMonsters(IEventBus modBus, ModContainer container) {
        ModEffects.MOB_EFFECTS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
    }
}
