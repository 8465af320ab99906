/*
 * Loads the mods once through Game and checks what they registered, the game-bus listener, the
 * config file they write and how it takes edits, and the renderer registered on the client.
 */
package com.cyvaria.LegendaryMonstersAffiliated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvaria.LegendaryMonstersAffiliated.Client.DualSpawnRenderer;
import com.cyvaria.LegendaryMonstersAffiliated.Config.LegendaryMonstersAffiliatedConfig;
import com.cyvaria.LegendaryMonstersAffiliated.Init.ModEntities;
import com.cyvaria.LegendaryMonstersAffiliated.Init.ModItems;

import java.nio.file.Files;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.junit.jupiter.api.Test;

/** The mod loads, its config file, its renderer. */
class HostTest extends Game {

    @Test
    void modRegistersItsContentAndListeners() {
        assertInstanceOf(DeferredSpawnEggItem.class, BuiltInRegistries.ITEM.get(
                ResourceLocation.fromNamespaceAndPath(LegendaryMonstersAffiliated.MOD_ID, "dual_spawn_egg")));
        // The item registry must hand back the very object the deferred holder holds.
        assertSame(ModItems.DUAL_SPAWN_EGG.get(), BuiltInRegistries.ITEM.get(ModItems.DUAL_SPAWN_EGG.getId()));
        assertSame(ModEntities.DUAL_SPAWN.get(), BuiltInRegistries.ENTITY_TYPE.get(
                ResourceLocation.fromNamespaceAndPath(LegendaryMonstersAffiliated.MOD_ID, "dual_spawn")));

        TheObliteratorEntity boss = net.miauczel.legendary_monsters.entity.ModEntities.THE_OBLITERATOR.get().create(new ServerLevel());
        // A game-bus listener cancels incoming damage to the Obliterator when the source has no
        // attacker.
        assertTrue(NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(boss, new DamageSource(null), 5f)).isCanceled());
    }

    @Test
    void configFileHoldsDefaultsAndTakesValidEdits() throws Exception {
        String text = Files.readString(CONFIG);
        // Checks the written layout exactly: section header, then comment, tab-indented range line
        // and key with its default.
        assertTrue(text.contains("#Annihilation Affiliated Config\n[obliterator_config]"), text);
        assertTrue(text.contains("#Damage reduction percent per level of Annihilation effect. e.g. 20 = 20% per level.\n"
                + "\t#Range: 0 ~ 100\n\tannihilationDamageReductionPercentPerLevel = 20"), text);
        assertTrue(text.contains("[tesseract]") && text.contains("portalMaxHealthBonus = 0.05"), text);

        config("annihilationDamageReductionPercentPerLevel", "35");
        assertEquals(35, LegendaryMonstersAffiliatedConfig.COMMON.annihilationDamageReductionPercentPerLevel.get());
        // The key in the file is bypassArmor, while the Java value is tesseractBypassArmor.
        config("bypassArmor", "false");
        assertEquals(false, LegendaryMonstersAffiliatedConfig.COMMON.tesseractBypassArmor.get());

        // 150 lies outside 0–100 and "fast" is not a number, so both fall back to their defaults
        // of 20 and 20.0, and the file is rewritten with 20. The earlier valid bypassArmor edit
        // survives.
        config("annihilationDamageReductionPercentPerLevel", "150");
        config("obliteratorDpsDivider", "\"fast\"");
        assertEquals(20, LegendaryMonstersAffiliatedConfig.COMMON.annihilationDamageReductionPercentPerLevel.get());
        assertEquals(20.0, LegendaryMonstersAffiliatedConfig.COMMON.obliteratorDpsDivider.get());
        assertTrue(Files.readString(CONFIG).contains("annihilationDamageReductionPercentPerLevel = 20"));
        assertEquals(false, LegendaryMonstersAffiliatedConfig.COMMON.tesseractBypassArmor.get());
    }

    @Test
    void clientRendererDrawsNoTexture() {
        // This is the provider ClientModEvents registered. Built with a bare context, it yields a
        // DualSpawnRenderer whose texture is null.
        EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(ModEntities.DUAL_SPAWN.get());
        DualSpawnRenderer renderer = assertInstanceOf(DualSpawnRenderer.class, provider.create(new EntityRendererProvider.Context()));
        assertNull(renderer.getTextureLocation(null));
    }
}
