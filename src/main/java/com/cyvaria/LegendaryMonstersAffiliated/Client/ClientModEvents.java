/*
 * Registers the Dual Spawn's renderer when the game asks for entity renderers, on the mod bus and
 * on the client side only.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Client;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;
import com.cyvaria.LegendaryMonstersAffiliated.Init.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client only: the renderer's constructor is protected, so it is registered from this package.
 */
@EventBusSubscriber(modid = LegendaryMonstersAffiliated.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // DualSpawnRenderer::new is passed as the renderer provider, so the game builds the
        // renderer from its context later rather than here.
        event.registerEntityRenderer(ModEntities.DUAL_SPAWN.get(), DualSpawnRenderer::new);
    }
}
