/*
 * Cancels Ender Pearl teleports for server players who carry the Annihilation effect, as long as
 * the config switch allows it, and tells the player why on the action bar.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Handler;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;
import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import java.util.Collection;

import net.miauczel.legendary_monsters.effect.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

@EventBusSubscriber(modid = LegendaryMonstersAffiliated.MOD_ID)
public class AnnihilationEventHandler {

    @SubscribeEvent
    public static void onEnderPearlTeleport(EntityTeleportEvent.EnderPearl event) {
        if (!LegendaryMonstersAffiliatedConfig.COMMON.annihilationBlocksEnderPearl.get()) {
            return;
        }

        Entity entity = event.getEntity();
        // Only server-side players are checked; any other entity throwing or riding a pearl
        // teleports as usual.
        if (!(entity instanceof ServerPlayer player)) return;

        Collection<MobEffectInstance> effects = player.getActiveEffects();
        boolean hasAnnihilation = false;

        for (MobEffectInstance effect : effects) {
            // Effects are compared by their resolved value rather than by holder, so the match
            // depends on the effect itself and not on how the holder was obtained.
            if (effect.getEffect().value() == ModEffects.ANNIHILATION.value()) {
                hasAnnihilation = true;
                break;
            }
        }

        if (hasAnnihilation) {
            event.setCanceled(true);
            // Passing true shows the message on the action bar above the hotbar instead of in
            // chat.
            player.displayClientMessage(
                    Component.translatable("message.legendarymonsters_affiliated.ender_pearl_blocked")
                            .withStyle(ChatFormatting.GREEN),
                    true
            );
        }
    }
}
