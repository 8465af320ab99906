/*
 * Drains each boss's damage bucket once per tick, as the counterpart to AddDamageMixin, which
 * fills the same DpsBucketUtil bucket keyed by entity id. It hooks the shared monster base tick
 * and then filters to bosses, so non-boss monsters return at once. The cap and divider lookup is a
 * copy of the one in AddDamageMixin and must be changed together with it, or filling and draining
 * would use different rates.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;
import com.cyvaria.LegendaryMonstersAffiliated.DpsBucketUtil;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.CloudGolem.Cloud_GolemEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin.PossessedPaladinEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMonster;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = IAnimatedMonster.class, remap = false)
public abstract class IAnimatedBossMixin {

    /**
     * Runs at the end of tick, after the entity's own work for that tick.
     */
    @Inject(method = "tick", at = @At("TAIL"), remap = false)
    private void drainBucket(CallbackInfo ci) {
        // The mixin targets IAnimatedMonster, so every animated monster reaches this line, and
        // only instances that are also IAnimatedBoss go on.
        if (!((Object) this instanceof IAnimatedBoss)) return;
        
        // Draining happens only on the server side.
        if (((Entity) (Object) this).level().isClientSide()) return;

        int entityId = ((Entity) (Object) this).getId();
        double drain = getDrain();
        
        // Bosses without a positive drain stop here, so no bucket is created for them.
        if (drain <= 0) return;

        // getOrCreate makes a bucket on the first tick even if no hit has arrived yet.
        DpsBucketUtil.DamageBucket bucket = DpsBucketUtil.getOrCreate(entityId);
        bucket.drain(drain);
    }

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

    /**
     * Drain per tick is the cap divided by the divider: with a cap of 60 and the default divider
     * of 20, 3 is drained each tick, which adds up to 60 over 20 ticks.
     */
    private double getDrain() {
        double cap = getDpsCap();
        return cap <= 0 ? 0 : cap / getDivider();
    }
}
