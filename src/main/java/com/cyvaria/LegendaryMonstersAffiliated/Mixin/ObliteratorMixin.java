/*
 * Gives the obliterator a flat +2 armor toughness once it reaches phase 2 or higher, when the
 * config enables it. The check runs at the start of every tick, and the modifier's fixed id keeps
 * it from being added twice.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Mixin;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;
import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TheObliteratorEntity.class, remap = false)
public class ObliteratorMixin {
    /**
     * Fixed id for the toughness bonus. Looking up this id tells whether the bonus is already
     * applied.
     */
    private static final ResourceLocation ARMOR_TOUGHNESS_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(LegendaryMonstersAffiliated.MOD_ID, "phase2_toughness");

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        TheObliteratorEntity entity = (TheObliteratorEntity) (Object) this;

        if (!LegendaryMonstersAffiliatedConfig.COMMON.enablePhase2ArmorToughness.get()) {
            return;
        }

        int phase = entity.getPhase();
        // Nothing in this class removes the modifier, so it stays if the phase later drops below 2
        // or the option is turned off.
        if (phase >= 2) {
            AttributeInstance armorToughness = entity.getAttribute(Attributes.ARMOR_TOUGHNESS);

            // A null attribute instance means the entity has no armor toughness attribute, and
            // then nothing is added.
            if (armorToughness != null && armorToughness.getModifier(ARMOR_TOUGHNESS_MODIFIER_ID) == null) {
                AttributeModifier modifier = new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_ID, 2.0, AttributeModifier.Operation.ADD_VALUE);
                armorToughness.addPermanentModifier(modifier);
            }
        }
    }
}
