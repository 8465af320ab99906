/*
 * While the config flag for disabling dynamic boss damage reduction is on, the cloud golem's
 * damageReductionSystem and damageAdaptationSystem return false at their head, so their bodies
 * never run. With the flag off, both run as normal.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.CloudGolem.Cloud_GolemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Cloud_GolemEntity.class, remap = false)
public abstract class CloudGolemFixMixin {

    @Inject(method = "damageReductionSystem", at = @At("HEAD"), cancellable = true, remap = false)
    private void disableReduction(CallbackInfoReturnable<Boolean> cir) {
        // The flag is read on every call, so a config change applies to golems that already exist.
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
}
