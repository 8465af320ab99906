// Stand-in for Minecraft (host): a level's side, random source and scoreboard.
package net.minecraft.world.level;

import java.util.Random;

import net.minecraft.world.scores.Scoreboard;

public abstract class Level {
    public final boolean isClientSide;
    public final Random random = new Random();
    private final Scoreboard scoreboard = new Scoreboard();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }
}
