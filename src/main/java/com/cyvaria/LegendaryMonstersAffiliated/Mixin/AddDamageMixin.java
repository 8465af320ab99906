/*
 * Caps how much damage three boss types can take over time by passing each incoming addDamage
 * amount through a per-entity bucket from DpsBucketUtil, keyed by entity id. Any bypass amount
 * banked for the entity is taken off first and passed through untouched, and only the remainder is
 * limited by the bucket. The bucket is filled here and drained once per tick by
 * IAnimatedBossMixin, so both classes must pick the same cap and divider for a given boss.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;
import com.cyvaria.LegendaryMonstersAffiliated.DpsBucketUtil;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.CloudGolem.Cloud_GolemEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin.PossessedPaladinEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = IAnimatedBoss.class, remap = false)
public abstract class AddDamageMixin {
    /**
     * Rewrites the first float argument of addDamage before its body runs, so the boss's own logic
     * sees the limited amount.
     */
    @ModifyVariable(method = "addDamage", at = @At("HEAD"), argsOnly = true, ordinal = 0, remap = false)
    private float limitDamage(float amount) {
        int entityId = ((Entity) (Object) this).getId();

        double dpsCap = getDpsCap();
        double drain = getDrain();

        // A cap of 0 or less turns the limit off, and getDpsCap returns 0 for every other boss.
        // Drain is only checked here; its value is applied in the tick drain.
        if (dpsCap <= 0 || drain <= 0) return amount;

        // 检查是否有 bypass
        float bypassAmount = DpsBucketUtil.consumeBypass(entityId);
        // Example: an amount of 30 with a bypass of 10 gives an effective 20, and the result is 10
        // plus whatever part of 20 the bucket accepts under the cap.
        float effective = amount - bypassAmount;

        // When the bypass covers the whole hit, the bucket is left untouched and the original
        // amount passes.
        if (effective <= 0) return amount;

        DpsBucketUtil.DamageBucket bucket = DpsBucketUtil.getOrCreate(entityId);
        float allowed = bucket.fill(effective, dpsCap);
        
        return bypassAmount + allowed;
    }

    /**
     * Checked in this order. Any boss not of these three types gets 0, which disables the limit.
     */
    private double getDpsCap() {
        Object self = this;
        if (self instanceof TheObliteratorEntity) return LegendaryMonstersAffiliatedConfig.COMMON.obliteratorDpsCap.get();
        if (self instanceof PossessedPaladinEntity) return LegendaryMonstersAffiliatedConfig.COMMON.paladinDpsCap.get();
        if (self instanceof Cloud_GolemEntity) return LegendaryMonstersAffiliatedConfig.COMMON.cloudGolemDpsCap.get();
        return 0;
    }

    private double getDivider() {
        Object self = this;
        if (self instanceof TheObliteratorEntity) return LegendaryMonstersAffiliatedConfig.COMMON.obliteratorDpsDivider.get();
        if (self instanceof PossessedPaladinEntity) return LegendaryMonstersAffiliatedConfig.COMMON.paladinDpsDivider.get();
        if (self instanceof Cloud_GolemEntity) return LegendaryMonstersAffiliatedConfig.COMMON.cloudGolemDpsDivider.get();
        return 20.0;
    }

    private double getDrain() {
        double cap = getDpsCap();
        // Example: a cap of 100 and a divider of 20 give a drain of 5 per tick.
        return cap <= 0 ? 0 : cap / getDivider();
    }
}
