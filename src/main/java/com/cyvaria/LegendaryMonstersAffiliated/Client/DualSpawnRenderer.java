/*
 * Client renderer for DualSpawnEntity that relies entirely on the base EntityRenderer, overriding
 * only the texture lookup so that it points at no texture resource.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Client;

import com.cyvaria.LegendaryMonstersAffiliated.Entity.DualSpawnEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DualSpawnRenderer extends EntityRenderer<DualSpawnEntity> {
    
    protected DualSpawnRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(DualSpawnEntity entity) {
        return null; // 没有贴图
    }
}
