/*
 * Makes hits from an attacker holding The Tesseract in either hand ignore armor when the config
 * switch is on. The incoming-damage listener saves the amount before mitigation in a per-thread
 * slot. The pre-damage listener for the same hit reads and clears that slot, and raises the final
 * damage back up to the saved amount if mitigation lowered it. This relies on both events for one
 * hit firing in that order on the same thread, with no other hit in between.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Handler;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;
import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import net.miauczel.legendary_monsters.item.custom.TheTesseractItem;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = LegendaryMonstersAffiliated.MOD_ID)
public class TesseractHandler {

    /**
     * A per-thread slot carries one number from the incoming stage to the pre-damage stage of the
     * same hit; null means the hit needs no restoring.
     */
    private static final ThreadLocal<Float> BYPASS_ORIGINAL = new ThreadLocal<>();

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        DamageSource source = event.getSource();
        Entity attacker = source.getEntity();
        LivingEntity victim = event.getEntity();
        float amount = event.getAmount();
        // Drop a value left over from a hit that never reached the damage stage
        BYPASS_ORIGINAL.remove();

        if (attacker instanceof LivingEntity le) {
            if (isHoldingTheTesseract(le)) {
                if (LegendaryMonstersAffiliatedConfig.COMMON.tesseractBypassArmor.get()) {
                    // Remember the pre-armor amount so it can be restored after mitigation
                    if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
                        // Sources already tagged as bypassing armor are skipped, since armor never
                        // reduced them.
                        BYPASS_ORIGINAL.set(amount);
                    }
                }
            }
        }

        event.setAmount(amount);
    }

    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        Float original = BYPASS_ORIGINAL.get();
        // Clearing before use means a saved amount applies to exactly one damage event.
        BYPASS_ORIGINAL.remove();
        if (original != null) {
            // The value is only ever raised: if 10 was saved and mitigation left 6, the damage
            // becomes 10; if other listeners pushed it to 12, it stays 12.
            if (event.getNewDamage() < original) {
                event.setNewDamage(original);
            }
        }
    }

    /**
     * An instanceof check also matches any subclass of the Tesseract item.
     */
    private static boolean isHoldingTheTesseract(LivingEntity entity) {
        ItemStack main = entity.getMainHandItem();
        ItemStack off = entity.getOffhandItem();
        return main.getItem() instanceof TheTesseractItem
                || off.getItem() instanceof TheTesseractItem;
    }
}
