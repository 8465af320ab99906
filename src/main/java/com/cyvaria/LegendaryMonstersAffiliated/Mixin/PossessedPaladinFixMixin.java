/*
 * While the config flag for disabling dynamic boss damage reduction is on, the possessed paladin's
 * damageAdaptationSystem returns false and its adaptationFactor returns 0 before either body runs.
 * With the flag off, the original methods run unchanged.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin.PossessedPaladinEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PossessedPaladinEntity.class, remap = false)
public abstract class PossessedPaladinFixMixin {

    @Inject(method = "damageAdaptationSystem", at = @At("HEAD"), cancellable = true, remap = false)
    private void disableAdaptation(CallbackInfoReturnable<Boolean> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "adaptationFactor", at = @At("HEAD"), cancellable = true, remap = false)
    private void zeroAdaptationFactor(CallbackInfoReturnable<Integer> cir) {
        if (LegendaryMonstersAffiliatedConfig.COMMON.disableBossDynamicDamageReduction.get()) {
            // The factor is forced to 0 separately from the boolean check, so both report no
            // adaptation.
            cir.setReturnValue(0);
        }
    }
}
