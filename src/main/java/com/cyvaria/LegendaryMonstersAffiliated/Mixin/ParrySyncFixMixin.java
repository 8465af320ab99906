/*
 * After the obliterator's attack state is set to 59, resets its attackTicks to 0 so timing for
 * that state counts from the moment it is entered. Other states are left alone.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TheObliteratorEntity.class, remap = false)
public abstract class ParrySyncFixMixin {

    @Inject(method = "setAttackState", at = @At("TAIL"), remap = false)
    private void syncAttackTicks(int state, CallbackInfo ci) {
        if (state == 59) {
            ((TheObliteratorEntity) (Object) this).attackTicks = 0;
        }
    }
}
