/*
 * Applies the same config switch on the base boss class. While the switch is on,
 * damageReductionSystem and damageAdaptationSystem return false and adaptationFactor returns 0
 * before their bodies run. The golem, paladin and obliterator mixins apply the same switch to
 * their own versions of these methods.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = IAnimatedBoss.class, remap = false)
public abstract class IAnimatedBossDisablerMixin {

    @Inject(method = "damageReductionSystem", at = @At("HEAD"), cancellable = true, remap = false)
    private void baseDisableReduction(CallbackInfoReturnable<Boolean> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "damageAdaptationSystem", at = @At("HEAD"), cancellable = true, remap = false)
    private void baseDisableAdaptation(CallbackInfoReturnable<Boolean> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "adaptationFactor", at = @At("HEAD"), cancellable = true, remap = false)
    private void baseZeroAdaptationFactor(CallbackInfoReturnable<Integer> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            // The factor is forced to 0 only while the flag is on; otherwise the original factor
            // is computed.
            cir.setReturnValue(0);
        }
    }
}
