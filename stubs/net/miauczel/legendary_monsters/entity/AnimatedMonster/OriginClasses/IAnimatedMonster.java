// Stand-in for Legendary Monsters (host): the base class of its animated monsters.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IAnimatedMonster extends Mob {
    public IAnimatedMonster(EntityType<? extends IAnimatedMonster> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
    }
}
