// Stand-in for Legendary Monsters (host): the Possessed Paladin, with its own adaptation.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PossessedPaladinEntity extends IAnimatedBoss {
    public PossessedPaladinEntity(EntityType<? extends PossessedPaladinEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean damageAdaptationSystem() {
        return true;
    }

    @Override
    public int adaptationFactor() {
        return 30;
    }
}
