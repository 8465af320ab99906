// Stand-in for Legendary Monsters (host): The Obliterator, its phases, attack states, arm block
// and parry. Methods that the mod's mixins hook at TAIL have one return, at their end.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TheObliteratorEntity extends IAnimatedBoss {
    public static final int ARM_BLOCK_COOLDOWN = 100;

    public int attackTicks;
    public int arm_block_cooldown;
    public int parry_cooldown;
    public int parryRandom;
    public boolean gambitParry;
    private int attackState;
    private int phase;

    public TheObliteratorEntity(EntityType<? extends TheObliteratorEntity> type, Level level) {
        super(type, level);
    }

    /** The boss's own goals are not part of this stand-in. */
    @Override
    protected void registerGoals() {
    }

    @Override
    public void tick() {
        super.tick();
        if (attackState != 0) attackTicks++;
        if (arm_block_cooldown > 0 && phase >= 3) arm_block_cooldown--;
    }

    /** A hit is stopped by an arm block, or else by a parry. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (canArmBlock()) {
            setAttackState(52);
            return false;
        }
        if (canParry()) {
            setAttackState(59);
            return false;
        }
        return super.hurt(source, amount);
    }

    public boolean canArmBlock() {
        return attackState == 0 && arm_block_cooldown <= 0 && !level().isClientSide
                && getTarget() != null && distanceTo(getTarget()) < 6.0F && phase >= 3;
    }

    /** State 59 is listed, so a parry can follow a parry. */
    public boolean canParry() {
        return !level().isClientSide && phase >= 4
                && (attackState == 56 && attackTicks > 20 || attackState == 57 || attackState == 59);
    }

    /** Ultimates are not part of this stand-in. */
    public boolean canUltimate() {
        return false;
    }

    @Override
    public boolean damageReductionSystem() {
        return true;
    }

    @Override
    public boolean damageAdaptationSystem() {
        return true;
    }

    @Override
    public int adaptationFactor() {
        return 25;
    }

    public void setAttackState(int state) {
        attackState = state;
    }

    public int getAttackState() {
        return attackState;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }
}
