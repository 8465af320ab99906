/*
 * Makes bosses implementing IAnimatedBoss ignore damage that has no causing entity, when the
 * common config flag is on, by cutting in before LivingEntity's hurt runs.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class BossSourcelessImmunityMixin {

    /**
     * HEAD runs the check before any of hurt's own logic, and cancellable is required for
     * setReturnValue to end the call; remap = false keeps the method name as written.
     */
    @Inject(method = "hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z", remap = false, at = @At("HEAD"), cancellable = true)
    private void cancelSourcelessDamage(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The cast to Object lets the instanceof test see the real entity, since the mixin class
        // itself doesn't implement IAnimatedBoss.
        if ((Object) this instanceof IAnimatedBoss
                && LegendaryMonstersAffiliatedConfig.COMMON.enableSourcelessDamageImmunity.get()) {
            // Hurt returns false without running when getEntity() is null; a non-null result, or the
            // setting off, leaves the original hurt in charge.
            if (source.getEntity() == null) {
                cir.setReturnValue(false);
            }
        }
    }
}
