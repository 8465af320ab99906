/*
 * Adjusts damage involving Legendary Monsters bosses and the Annihilation effect at two stages of
 * a hit. At the incoming stage, running before other listeners, it first cancels damage to a boss
 * that has no source entity. Next it scales down damage dealt by any attacker who has
 * Annihilation. Last it records invulnerability-bypassing damage against a boss, taking the amount
 * after that reduction. At the final pre-damage stage, running after other listeners, it keeps
 * maximum-level Annihilation on Obliterator victims from running out.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Handler;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;
import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;
import com.cyvaria.LegendaryMonstersAffiliated.DpsBucketUtil;

import net.miauczel.legendary_monsters.effect.ModEffects;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = LegendaryMonstersAffiliated.MOD_ID, bus = EventBusSubscriber.Bus.GAME)
public class ObliteratorDamageHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof IAnimatedBoss
                && LegendaryMonstersAffiliatedConfig.COMMON.enableSourcelessDamageImmunity.get()) {
            // A null source entity covers hits with no attacker, such as falling or suffocation.
            // Damage tagged as bypassing invulnerability still gets through so that kill commands
            // and similar sources can remove a boss.
            if (event.getSource().getEntity() == null
                    && !event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
                event.setCanceled(true);
                return;
            }
        }

        if (event.getSource().getEntity() instanceof LivingEntity attacker) {
            MobEffectInstance annihilation = attacker.getEffect(ModEffects.ANNIHILATION);
            if (annihilation != null) {
                // Amplifiers start at 0, so level = amplifier + 1. With 20% per level and
                // amplifier 1, the multiplier is 1 − 0.2 × 2 = 0.6, turning 10 damage into 6. At
                // level 6 it would be −0.2, which the next line clamps to 0 so damage never turns
                // negative.
                int level = annihilation.getAmplifier() + 1;
                int percentPerLevel = LegendaryMonstersAffiliatedConfig.COMMON.annihilationDamageReductionPercentPerLevel.get();
                double multiplier = 1.0 - (percentPerLevel / 100.0 * level);
                if (multiplier < 0) multiplier = 0;
                event.setAmount((float) (event.getAmount() * multiplier));
            }
        }

        if (event.getEntity() instanceof IAnimatedBoss
                && event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            // Runs after the Annihilation reduction, so the amount recorded for the boss's entity
            // id is the reduced one.
            DpsBucketUtil.addBypass(event.getEntity().getId(), event.getAmount());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        if (event.getSource().getEntity() instanceof TheObliteratorEntity) {
            LivingEntity target = event.getEntity();
            MobEffectInstance annihilation = target.getEffect(ModEffects.ANNIHILATION);
            // Amplifier 4 is level 5. Whenever the Obliterator lands a hit while fewer than 200
            // ticks remain, the effect is replaced with a fresh 200-tick copy that keeps the old
            // ambient, particle and icon flags. Repeated hits therefore keep it at ten seconds or
            // more.
            if (annihilation != null && annihilation.getAmplifier() == 4
                    && annihilation.getDuration() < 200) {
                target.addEffect(new MobEffectInstance(
                        ModEffects.ANNIHILATION,
                        200,
                        4,
                        annihilation.isAmbient(),
                        annihilation.isVisible(),
                        annihilation.showIcon()
                ));
            }
        }
    }
}
