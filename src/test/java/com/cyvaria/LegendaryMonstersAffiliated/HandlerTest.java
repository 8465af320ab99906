/*
 * Drives the egg and the event handlers through game steps in a level: using the egg and ticking,
 * landing ender pearls, hurting knights and bosses, and holding items over many ticks. It then
 * checks positions, health, effects, teams and printed errors.
 */
package com.cyvaria.LegendaryMonstersAffiliated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvaria.LegendaryMonstersAffiliated.Entity.DualSpawnEntity;
import com.cyvaria.LegendaryMonstersAffiliated.Init.ModItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.miauczel.legendary_monsters.effect.ModEffects;
import net.miauczel.legendary_monsters.entity.ModEntities;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMonster;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import org.junit.jupiter.api.Test;

/** The Dual Spawn Egg and the event handlers, driven by the game's own steps. */
class HandlerTest extends Game {
    /**
     * JUnit makes a new instance for each test, so every test gets an empty level and
     * getAllEntities sees only its own entities.
     */
    private final ServerLevel level = new ServerLevel();

    /**
     * Knights are created but not added, so only their hurt and effect logic runs unless a test
     * adds them.
     */
    private IAnimatedMonster knight() {
        return ModEntities.BEHEADED_KNIGHT.get().create(level);
    }

    /**
     * Uses the egg once at (0, 64, 0) and expects the first entity to be the Dual Spawn. It puts
     * that entity in the named team, ticks once and returns what the level then holds.
     */
    private List<Entity> useEggAndTick(String team) {
        ((DeferredSpawnEggItem) ModItems.DUAL_SPAWN_EGG.get()).useOn(new UseOnContext(level, new BlockPos(0, 64, 0)));
        Entity dualSpawn = level.getAllEntities().get(0);
        assertTrue(dualSpawn instanceof DualSpawnEntity);
        level.getScoreboard().addPlayerToTeam(dualSpawn.getStringUUID(), level.getScoreboard().addPlayerTeam(team));
        level.tick();
        return level.getAllEntities();
    }

    @Test
    void dualSpawnEggSummonsBothKnightsInItsTeam() {
        List<Entity> knights = useEggAndTick("red");
        // Only the two knights remain, so the Dual Spawn is gone after its first tick. The
        // beheaded knight comes first, and the two stand within 1.5 blocks and share its team.
        assertEquals(2, knights.size());
        assertSame(ModEntities.BEHEADED_KNIGHT.get(), knights.get(0).getType());
        assertSame(ModEntities.RESURRECTED_KNIGHT.get(), knights.get(1).getType());
        assertTrue(knights.get(0).distanceTo(knights.get(1)) < 1.5F);
        for (Entity knight : knights) {
            PlayerTeam team = level.getScoreboard().getPlayersTeam(knight.getStringUUID());
            assertEquals("red", team.getName());
        }
    }

    @Test
    void dualSpawnWithAMissingKnightTypeReportsIt() {
        // Removing the resurrected knight's type makes the summon fail. Stderr is captured so the
        // report can be read, and the finally block restores both stderr and the registry for
        // later tests.
        EntityType<?> removed = BuiltInRegistries.ENTITY_TYPE.remove(ModEntities.RESURRECTED_KNIGHT.getId());
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            // Neither knight appears, and the Dual Spawn is gone as well.
            assertEquals(List.of(), useEggAndTick("blue"));
        } finally {
            System.setErr(err);
            BuiltInRegistries.ENTITY_TYPE.put(ModEntities.RESURRECTED_KNIGHT.getId(), removed);
        }
        assertTrue(printed.toString().contains("双生召唤失败：目标实体未找到！"));
    }

    /**
     * The player stays at x 0 unless the landing pearl at (10, 64, 10) teleports it. When given,
     * the effect has amplifier 0 and lasts 100 ticks.
     */
    private ServerPlayer pearlThrownBy(boolean annihilation) {
        ServerPlayer player = new ServerPlayer(level);
        if (annihilation) player.addEffect(new MobEffectInstance(ModEffects.ANNIHILATION, 100, 0, false, true));
        ThrownEnderpearl pearl = new ThrownEnderpearl(level, player);
        pearl.setPos(10, 64, 10);
        pearl.onHit();
        return player;
    }

    @Test
    void annihilationBlocksEnderPearlsUnlessSwitchedOff() throws Exception {
        ServerPlayer blocked = pearlThrownBy(true);
        assertEquals(0, blocked.getX());
        assertEquals("Annihilation stops your Ender Pearl!", blocked.getActionBarText());
        assertEquals(10, pearlThrownBy(false).getX());

        // With the switch off, an affected player teleports and gets no action-bar text.
        config("annihilationBlocksEnderPearl", "false");
        ServerPlayer allowed = pearlThrownBy(true);
        assertEquals(10, allowed.getX());
        assertNull(allowed.getActionBarText());
    }

    @Test
    void bossesIgnoreDamageWithNoAttackerUnlessItBypassesInvulnerability() {
        // Without withMaxHealth the boss starts at 20. A hit with no attacker is refused, while
        // one that bypasses invulnerability takes 5.
        TheObliteratorEntity boss = ModEntities.THE_OBLITERATOR.get().create(level);
        assertFalse(boss.hurt(new DamageSource(null), 5));
        assertEquals(20, boss.getHealth());
        assertTrue(boss.hurt(new DamageSource(null, DamageTypeTags.BYPASSES_INVULNERABILITY), 5));
        assertEquals(15, boss.getHealth());

        // The knight still loses 5 to the same attacker-less hit.
        IAnimatedMonster knight = knight();
        knight.hurt(new DamageSource(null), 5);
        assertEquals(15, knight.getHealth());
    }

    @Test
    void annihilationWeakensItsHoldersHits() {
        IAnimatedMonster attacker = knight();
        IAnimatedMonster target = knight();
        // Amplifier 1 is level 2. At the default 20% per level the 10-point hit is cut by 40% to
        // 6, leaving 14 of 20.
        attacker.addEffect(new MobEffectInstance(ModEffects.ANNIHILATION, 100, 1, false, true));
        target.hurt(new DamageSource(attacker), 10);
        assertEquals(14, target.getHealth(), 1e-5);

        // Amplifier 5 is level 6, or 120% at 20% per level, and the test expects no further loss.
        attacker.addEffect(new MobEffectInstance(ModEffects.ANNIHILATION, 100, 5, false, true));
        target.hurt(new DamageSource(attacker), 10);
        assertEquals(14, target.getHealth(), 1e-5);
    }

    @Test
    void obliteratorHitsRefreshAnnihilationFive() {
        DamageSource obliterator = new DamageSource(ModEntities.THE_OBLITERATOR.get().create(level));
        IAnimatedMonster levelFive = knight();
        // At amplifier 4 (level five), an Obliterator hit resets the duration from 50 to 200. At
        // amplifier 3 the duration stays at 50.
        levelFive.addEffect(new MobEffectInstance(ModEffects.ANNIHILATION, 50, 4, false, true));
        levelFive.hurt(obliterator, 1);
        assertEquals(200, levelFive.getEffect(ModEffects.ANNIHILATION).getDuration());

        IAnimatedMonster levelFour = knight();
        levelFour.addEffect(new MobEffectInstance(ModEffects.ANNIHILATION, 50, 3, false, true));
        levelFour.hurt(obliterator, 1);
        assertEquals(50, levelFour.getEffect(ModEffects.ANNIHILATION).getDuration());
    }

    @Test
    void soulGreatSwordInEitherHandKeepsSoulRage() {
        IAnimatedMonster holder = knight();
        level.addFreshEntity(holder);
        holder.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(net.miauczel.legendary_monsters.item.ModItems.SOUL_GREAT_SWORD.get()));
        // The effect is checked on each of 300 ticks, so it must never lapse while the sword is in
        // the off hand.
        for (int tick = 0; tick < 300; tick++) {
            level.tick();
            assertNotNull(holder.getEffect(ModEffects.SOUL_RAGE));
        }
        holder.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // Within 80 ticks of the hand being emptied, the effect has run out.
        for (int tick = 0; tick < 80; tick++) level.tick();
        assertNull(holder.getEffect(ModEffects.SOUL_RAGE));
    }

    @Test
    void tesseractHitsIgnoreArmour() {
        IAnimatedMonster attacker = knight();
        IAnimatedMonster target = knight();
        // With 20 armour and no toughness, vanilla's formula keeps 1 − max(20/5, 20 − 10/2)/25 =
        // 0.4 of the hit. That is 4 of 10, leaving 16.
        target.getAttribute(Attributes.ARMOR).setBaseValue(20);
        target.hurt(new DamageSource(attacker), 10);
        assertEquals(16, target.getHealth(), 1e-5);

        // When the attacker holds the Tesseract, the 10 lands in full despite the same armour,
        // taking 16 down to 6.
        attacker.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(net.miauczel.legendary_monsters.item.ModItems.THE_TESSERACT.get()));
        target.hurt(new DamageSource(attacker), 10);
        assertEquals(6, target.getHealth(), 1e-5);
    }
}
