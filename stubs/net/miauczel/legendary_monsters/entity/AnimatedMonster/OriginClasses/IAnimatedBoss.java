// Stand-in for Legendary Monsters (host): the base class of its bosses, whose damage path lowers the
// amount while the dynamic reduction systems are on and ends in addDamage.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class IAnimatedBoss extends IAnimatedMonster {
    public IAnimatedBoss(EntityType<? extends IAnimatedBoss> type, Level level) {
        super(type, level);
    }

    @Override
    protected void takeDamage(float damage) {
        if (damageReductionSystem()) damage *= 0.5F;
        if (damageAdaptationSystem()) damage *= 1.0F - adaptationFactor() / 100.0F;
        addDamage(damage);
    }

    public void addDamage(float amount) {
        setHealth(getHealth() - amount);
    }

    public boolean damageReductionSystem() {
        return true;
    }

    public boolean damageAdaptationSystem() {
        return true;
    }

    /** Percent of the damage that adaptation takes away. */
    public int adaptationFactor() {
        return 20;
    }
}
