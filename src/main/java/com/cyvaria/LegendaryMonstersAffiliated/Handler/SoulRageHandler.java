/*
 * Keeps the Soul Rage effect on any living entity holding the Soul Great Sword in either hand,
 * checking after each server tick. The effect is re-added only once it is missing or low, not on
 * every tick.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Handler;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;

import net.miauczel.legendary_monsters.effect.ModEffects;
import net.miauczel.legendary_monsters.item.ModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = LegendaryMonstersAffiliated.MOD_ID)
public class SoulRageHandler {

    /**
     * Refreshing at 60 of 80 ticks means a holder is topped up about once a second. After the
     * sword leaves both hands, the effect runs out within at most 80 ticks, four seconds.
     */
    private static final int SOUL_RAGE_DURATION = 80;
    private static final int REFRESH_THRESHOLD = 60;

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;
        // The client tick is skipped so only the server applies the effect.
        if (entity.level().isClientSide()) return;

        if (!isHoldingSoulGreatSword(entity)) return;

        MobEffectInstance existing = entity.getEffect(ModEffects.SOUL_RAGE);
        // The new instance has amplifier 0 with particles hidden and the icon still shown through
        // the five-argument constructor.
        if (existing == null || existing.getDuration() <= REFRESH_THRESHOLD) {
            entity.addEffect(new MobEffectInstance(
                    ModEffects.SOUL_RAGE,
                    SOUL_RAGE_DURATION,
                    0,
                    false,
                    true
            ));
        }
    }

    private static boolean isHoldingSoulGreatSword(LivingEntity entity) {
        ItemStack main = entity.getMainHandItem();
        ItemStack off = entity.getOffhandItem();
        return main.getItem() == ModItems.SOUL_GREAT_SWORD.get() || off.getItem() == ModItems.SOUL_GREAT_SWORD.get();
    }
}
