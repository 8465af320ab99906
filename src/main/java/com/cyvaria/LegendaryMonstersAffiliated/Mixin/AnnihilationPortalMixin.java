/*
 * Replaces the damage an annihilation portal deals when a player cast it, adding a share of the
 * target's max health on top of the portal's own damage. Portals from other casters keep their
 * original behaviour.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import net.miauczel.legendary_monsters.damagetype.ModDamageTypes;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationPortalEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AnnihilationPortalEntity.class, remap = false)
public class AnnihilationPortalMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true, remap = false)
    private void replaceDamage(LivingEntity target, CallbackInfo ci) {
        AnnihilationPortalEntity self = (AnnihilationPortalEntity) (Object) this;
        if (!(self.getCaster() instanceof Player)) {
            return;
        }

        // Cancelling before the side check means the original damage method is skipped on both
        // client and server for player portals, and damage is then dealt only on the server.
        ci.cancel();

        if (self.level().isClientSide()) return;
        // The caster is never hit by its own portal, and dead targets are skipped.
        if (target == self.getCaster()) return;
        if (!target.isAlive()) return;

        float damage = self.getDamage();

        double bonusPercent = LegendaryMonstersAffiliatedConfig.COMMON.tesseractPortalMaxHealthBonus.get();
        // The config value is used as a fraction: 0.1 on a target with 300 max health adds 30 to
        // the base damage, and a value of 0 or less adds nothing.
        if (bonusPercent > 0) {
            damage += target.getMaxHealth() * (float) bonusPercent;
        }

        target.hurt(ModDamageTypes.causeAnnihilationDamage(self.getCaster(), target), damage);
    }
}
