/*
 * Adjusts the obliterator's defensive behaviour under three config flags. One flag short-circuits
 * its damage reduction and adaptation methods, as in the other boss mixins. The arm-block flag
 * widens canArmBlock, adds an arm-block goal limited to phases 1 and 2, and counts the block
 * cooldown down each tick, which that goal resets when it stops. The parry flag widens canParry
 * and adds a parry goal for phase 3 and up, with both goals added through reflection on Mob's
 * goalSelector after registerGoals.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import java.lang.reflect.Field;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.goals.ArmBlockGoal;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.goals.ParryGoal;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TheObliteratorEntity.class, remap = false)
public abstract class TheObliteratorFixMixin {

    @Inject(method = "damageReductionSystem", at = @At("HEAD"), cancellable = true, remap = false)
    private void disableReduction(CallbackInfoReturnable<Boolean> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "damageAdaptationSystem", at = @At("HEAD"), cancellable = true, remap = false)
    private void disableAdaptation(CallbackInfoReturnable<Boolean> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "adaptationFactor", at = @At("HEAD"), cancellable = true, remap = false)
    private void zeroAdaptationFactor(CallbackInfoReturnable<Integer> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            cir.setReturnValue(0);
        }
    }

    @Inject(method = "canArmBlock", at = @At("TAIL"), cancellable = true, remap = false)
    private void fixCanArmBlockPhase(CallbackInfoReturnable<Boolean> cir) {
        if (!LegendaryMonstersAffiliatedConfig.COMMON.enableArmBlockFix.get()) return;
        
        // Runs after the original check and can only turn false into true, so a true result is
        // kept.
        if (cir.getReturnValue()) return;
        
        TheObliteratorEntity self = (TheObliteratorEntity) (Object) this;
        // Passes when the boss is idle in attack state 0, its arm-block cooldown is spent, it is
        // on the server, its target is under 6 blocks away and it is in phase 1 or later.
        if (self.getAttackState() == 0
                && self.arm_block_cooldown <= 0
                && !self.level().isClientSide
                && self.getTarget() != null
                && self.distanceTo(self.getTarget()) < 6.0F
                && self.getPhase() >= 1) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "canParry", at = @At("TAIL"), cancellable = true, remap = false)
    private void fixCanParryPhase(CallbackInfoReturnable<Boolean> cir) {
        boolean orig = cir.getReturnValue();
        TheObliteratorEntity self = (TheObliteratorEntity) (Object) this;

        // This step runs regardless of the parry flag: while in attack state 59, a parry is
        // refused unless gambitParry is set, overriding a true from the original check.
        if (orig && self.getAttackState() == 59 && !self.gambitParry) {
            cir.setReturnValue(false);
            return;
        }

        if (!LegendaryMonstersAffiliatedConfig.COMMON.enableParryFix.get()) return;
        
        if (orig) return;
        
        // A false result becomes true on the server in phase 3 or later without gambitParry, in
        // state 57, or in state 56 once attackTicks passes 20. For example, state 56 at tick 21
        // passes, but at tick 20 it stays false.
        if (!self.gambitParry
                && !self.level().isClientSide
                && (self.getAttackState() == 57 || (self.getAttackState() == 56 && self.attackTicks > 20))
                && self.getPhase() >= 3) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "registerGoals", at = @At("TAIL"), remap = false)
    private void addFixedArmBlockGoal(CallbackInfo ci) {
        if (!LegendaryMonstersAffiliatedConfig.COMMON.enableArmBlockFix.get()) return;

        TheObliteratorEntity self = (TheObliteratorEntity) (Object) this;
        // If the field cannot be found or read, the exception is swallowed and the goal is not
        // added.
        try {
            Field f = Mob.class.getDeclaredField("goalSelector");
            f.setAccessible(true);
            GoalSelector gs = (GoalSelector) f.get(this);
            
            // Added at priority 0. Its canUse keeps the parent's conditions and also requires a
            // target and phase 1 or 2, so this goal stops applying from phase 3. Its stop sets
            // arm_block_cooldown to ARM_BLOCK_COOLDOWN, which fixArmBlockCooldown then counts
            // down.
            gs.addGoal(0, new ArmBlockGoal(self, 52, 52, 0, 23, 23) {
                @Override
                public boolean canUse() {
                    return super.canUse() && self.getTarget() != null && self.getPhase() >= 1 && self.getPhase() < 3;
                }

                @Override
                public void start() {
                    super.start();
                }

                @Override
                public void stop() {
                    super.stop();
                    self.arm_block_cooldown = self.ARM_BLOCK_COOLDOWN;
                }
            });
        } catch (Exception ignored) {}
    }

    @Inject(method = "registerGoals", at = @At("TAIL"), remap = false)
    private void addFixedParryGoal(CallbackInfo ci) {
        if (!LegendaryMonstersAffiliatedConfig.COMMON.enableParryFix.get()) return;

        TheObliteratorEntity self = (TheObliteratorEntity) (Object) this;
        self.parryRandom = 25;
        
        try {
            Field f = Mob.class.getDeclaredField("goalSelector");
            f.setAccessible(true);
            GoalSelector gs = (GoalSelector) f.get(this);
            
            // Added at priority 1. Its canUse replaces the parent's check rather than extending
            // it, requiring attack state 0, a target, a spent parry cooldown, no ultimate
            // available and phase 3 or later.
            gs.addGoal(1, new ParryGoal(self, 0, 56, 0, 24, 23, 18.0F, 7.0F) {
                @Override
                public boolean canUse() {
                    return self.getAttackState() == 0 && self.getTarget() != null && self.parry_cooldown <= 0 && !self.canUltimate() && self.getPhase() >= 3;
                }
            });
        } catch (Exception ignored) {}
    }

    @Inject(method = "tick", at = @At("TAIL"), remap = false)
    private void fixArmBlockCooldown(CallbackInfo ci) {
        if (!LegendaryMonstersAffiliatedConfig.COMMON.enableArmBlockFix.get()) return;

        TheObliteratorEntity self = (TheObliteratorEntity) (Object) this;
        // Counts down by one per tick only while the cooldown is positive and the boss is below
        // phase 3. A cooldown of 40 reaches 0 after 40 ticks, after which the widened canArmBlock
        // can pass again; from phase 3 on, the value stays where it is.
        if (self.arm_block_cooldown > 0 && self.getPhase() < 3) {
            self.arm_block_cooldown--;
        }
    }
}
