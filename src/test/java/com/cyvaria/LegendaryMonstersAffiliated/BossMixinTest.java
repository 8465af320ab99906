/*
 * Tests how the boss mixins change the Obliterator, other bosses and the annihilation portal. Each
 * test spawns entities in a server level, hits them, ticks the level and then reads health, attack
 * state or attributes. Config switches are flipped partway through a test with config, and the
 * checks after that see the edited value.
 */
package com.cyvaria.LegendaryMonstersAffiliated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.miauczel.legendary_monsters.entity.ModEntities;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedBoss;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMonster;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationPortalEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

/** The mixins on the bosses and the portal, as Mixin applies them. */
class BossMixinTest extends Game {
    private final ServerLevel level = new ServerLevel();
    /**
     * Acts as the attacker for every damage source here. It is never added to the level, so
     * ticking leaves it alone.
     */
    private final IAnimatedMonster knight = ModEntities.BEHEADED_KNIGHT.get().create(level);

    /**
     * Sets health to 500 and the requested phase before the boss joins the level, so its first
     * tick already sees that phase.
     */
    private TheObliteratorEntity obliterator(int phase) {
        TheObliteratorEntity boss = withMaxHealth(ModEntities.THE_OBLITERATOR.get().create(level), 500);
        boss.setPhase(phase);
        level.addFreshEntity(boss);
        return boss;
    }

    /**
     * A refused hit and a hit swallowed by the DPS cap both read as 0 here.
     */
    private float damageTaken(LivingEntity target, float amount) {
        float before = target.getHealth();
        target.hurt(new DamageSource(knight), amount);
        return before - target.getHealth();
    }

    /**
     * Uses its own level, so only this portal of strength 8 and a 200-health target tick. The
     * result is the health the target lost.
     */
    private static float portalDamage(LivingEntity caster) {
        ServerLevel portalLevel = new ServerLevel();
        IAnimatedMonster target = withMaxHealth(ModEntities.RESURRECTED_KNIGHT.get().create(portalLevel), 200);
        portalLevel.addFreshEntity(target);
        portalLevel.addFreshEntity(new AnnihilationPortalEntity(portalLevel, caster, 8));
        portalLevel.tick();
        return 200 - target.getHealth();
    }

    @Test
    void playerPortalsAddAShareOfMaxHealth() {
        // A player's portal deals 8 plus the default portalMaxHealthBonus of 0.05 × 200 = 10,
        // which gives 18. A knight's portal adds no share.
        assertEquals(18, portalDamage(new ServerPlayer(level)), 1e-4);
        assertEquals(8, portalDamage(knight), 1e-4);
    }

    @Test
    void dpsCapLimitsBurstsAndDrainsEachTick() throws Exception {
        TheObliteratorEntity boss = obliterator(0);
        // With an empty bucket and 500 health, only 13 of the 30 gets through. The following 5
        // finds the bucket full and deals nothing.
        assertEquals(13, damageTaken(boss, 30), 1e-4);
        assertEquals(0, damageTaken(boss, 5), 1e-4);
        // One tick drains 13/20 from the bucket, and that is all the next 5-point hit may use.
        level.tick();
        assertEquals(13 / 20.0, damageTaken(boss, 5), 1e-4);
        float before = boss.getHealth();
        // A source that bypasses invulnerability skips the cap, so all 7 lands even though the
        // bucket is still full.
        boss.hurt(new DamageSource(knight, DamageTypeTags.BYPASSES_INVULNERABILITY), 7);
        assertEquals(7, before - boss.getHealth(), 1e-4);

        // A cap of 0 turns the limit off, so a fresh boss takes the full 30.
        config("obliteratorDpsCap", "0");
        assertEquals(30, damageTaken(obliterator(0), 30), 1e-4);
    }

    @Test
    void dynamicDamageReductionIsOffByDefault() throws Exception {
        // Each round builds new bosses after the config edit.
        for (boolean disabled : new boolean[] {true, false}) {
            config("disableBossDynamicDamageReduction", String.valueOf(disabled));
            for (IAnimatedBoss boss : new IAnimatedBoss[] {obliterator(0),
                    withMaxHealth(ModEntities.POSSESSED_PALADIN.get().create(level), 500),
                    withMaxHealth(ModEntities.CLOUD_GOLEM.get().create(level), 500)}) {
                float taken = damageTaken(boss, 10);
                // With the reduction disabled, each boss takes the full 10. With it enabled,
                // anything below 10 passes.
                assertTrue(disabled ? taken == 10 : taken < 10, boss + " took " + taken);
            }
        }
    }

    @Test
    void obliteratorGainsToughnessOnceFromPhaseTwo() {
        TheObliteratorEntity boss = obliterator(1);
        // Phase one gives no toughness. After the switch to phase two, 50 ticks leave it at 2, not
        // 2 added per tick.
        level.tick();
        assertEquals(0, boss.getAttribute(Attributes.ARMOR_TOUGHNESS).getValue());
        boss.setPhase(2);
        for (int tick = 0; tick < 50; tick++) level.tick();
        assertEquals(2, boss.getAttribute(Attributes.ARMOR_TOUGHNESS).getValue());
    }

    @Test
    void armBlockWorksFromPhaseOne() throws Exception {
        TheObliteratorEntity boss = obliterator(1);
        boss.setTarget(knight);
        // A targeting phase-one boss refuses the hit and enters state 52. Thirty ticks later it
        // has left that state, and a cooldown below its maximum is counting down by one per tick.
        assertFalse(boss.hurt(new DamageSource(knight), 5));
        assertEquals(52, boss.getAttackState());
        for (int tick = 0; tick < 30; tick++) level.tick();
        assertEquals(0, boss.getAttackState());
        int cooldown = boss.arm_block_cooldown;
        assertTrue(cooldown > 0 && cooldown < TheObliteratorEntity.ARM_BLOCK_COOLDOWN, "cooldown " + cooldown);
        level.tick();
        assertEquals(cooldown - 1, boss.arm_block_cooldown);

        // With the fix off, the same boss takes the whole 5 and never enters the block state.
        config("enableArmBlockFix", "false");
        TheObliteratorEntity unfixed = obliterator(1);
        unfixed.setTarget(knight);
        assertEquals(5, damageTaken(unfixed, 5), 1e-4);
        assertEquals(0, unfixed.getAttackState());
    }

    @Test
    void parryWorksFromPhaseThreeAndNotTwiceWithoutGambit() {
        TheObliteratorEntity boss = obliterator(3);
        boss.setAttackState(57);
        boss.attackTicks = 30;
        // A hit during state 57 is parried: the boss moves to 59 and its attack timer resets to 0.
        assertFalse(boss.hurt(new DamageSource(knight), 5));
        assertEquals(59, boss.getAttackState());
        assertEquals(0, boss.attackTicks);

        boss.setPhase(4);
        // In phase 4 a hit lands in full. With gambitParry set, the next hit is blocked, and the
        // cap is not the cause, since 5 + 5 stays under 13.
        assertEquals(5, damageTaken(boss, 5), 1e-4);
        boss.gambitParry = true;
        assertEquals(0, damageTaken(boss, 5), 1e-4);

        TheObliteratorEntity idle = obliterator(3);
        idle.setTarget(knight);
        // An idle phase-three boss with a target takes state 56 on its first tick.
        level.tick();
        assertEquals(56, idle.getAttackState());
        assertEquals(25, idle.parryRandom);
    }
}
