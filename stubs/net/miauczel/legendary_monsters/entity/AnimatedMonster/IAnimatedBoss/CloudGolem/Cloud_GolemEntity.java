// Stand-in for Legendary Monsters (host): the Cloud Golem, with its own reduction and adaptation switches.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.CloudGolem;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cloud_GolemEntity extends IAnimatedBoss {
    public Cloud_GolemEntity(EntityType<? extends Cloud_GolemEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean damageReductionSystem() {
        return true;
    }

    @Override
    public boolean damageAdaptationSystem() {
        return true;
    }
}
