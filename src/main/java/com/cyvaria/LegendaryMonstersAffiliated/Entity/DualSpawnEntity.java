/*
 * Invisible, silent, AI-less mob whose only job is to spawn a beheaded knight and a resurrected
 * knight from legendary_monsters at its position on its first server tick, then remove itself.
 * Before removal it looks up its own scoreboard team by UUID string and puts each spawned knight
 * that has no team yet onto that team.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class DualSpawnEntity extends Mob {

    public DualSpawnEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.setInvisible(true); 
        this.setSilent(true);
        // Without physics or AI it neither collides nor acts during the brief time it exists.
        this.noPhysics = true; 
        this.setNoAi(true); 
    }

    @Override
    public void tick() {
        super.tick();
        // super.tick runs first, so this fires on the first server tick; the discard afterwards
        // keeps it from repeating.
        if (!this.level().isClientSide() && this.tickCount == 1) {
            spawnKnights();
            this.discard();
        }
    }

    private void spawnKnights() {
        if (this.level() instanceof ServerLevel serverLevel) {
            EntityType<?> beheadedKnightType = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("legendary_monsters", "beheaded_knight"));
            EntityType<?> resurrectedKnightType = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("legendary_monsters", "resurrected_knight"));

            if (beheadedKnightType != null && resurrectedKnightType != null) {
                BlockPos pos = this.blockPosition();
                Entity beheadedKnight = beheadedKnightType.spawn(serverLevel, pos, MobSpawnType.SPAWN_EGG);
                // nextInt(3) - 1 yields -1, 0 or 1 on x and on z, so the second knight lands in
                // one of nine columns around the first, possibly the same one.
                Entity resurrectedKnight = resurrectedKnightType.spawn(serverLevel, pos.offset(this.level().random.nextInt(3) - 1, 0, this.level().random.nextInt(3) - 1), MobSpawnType.SPAWN_EGG);

                // 在 discard() 移除自己之前，记录下自己的队伍
                PlayerTeam myTeam = this.level().getScoreboard().getPlayersTeam(this.getStringUUID());
                if (myTeam != null) {
                    // 将队伍同步给刚刚召唤出来的两个骑士
                    inheritTeam(beheadedKnight, myTeam);
                    inheritTeam(resurrectedKnight, myTeam);
                }
            } else {
                System.err.println("双生召唤失败：目标实体未找到！");
            }
        }
    }

    private void inheritTeam(Entity target, PlayerTeam team) {
        if (target instanceof Player) return; 
        
        // spawn can return null, so a failed spawn is skipped; a knight that is already on a team
        // keeps it.
        if (target != null) {
            PlayerTeam existingTeam = target.level().getScoreboard().getPlayersTeam(target.getStringUUID());
            if (existingTeam == null) {
                target.level().getScoreboard().addPlayerToTeam(target.getStringUUID(), team);
            }
        }
    }
}
