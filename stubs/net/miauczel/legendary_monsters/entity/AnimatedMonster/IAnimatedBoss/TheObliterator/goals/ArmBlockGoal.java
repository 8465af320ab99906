// Stand-in for Legendary Monsters (host): a move of The Obliterator on its attack states. It starts
// from one state, sets another on start and a final one on stop, and lasts a number of ticks.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.goals;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class ArmBlockGoal extends Goal {
    protected final TheObliteratorEntity entity;
    private final int getAttackState;
    private final int attackState;
    private final int attackFinalState;
    private final int attackMaxTick;

    public ArmBlockGoal(TheObliteratorEntity entity, int getAttackState, int attackState, int attackFinalState, int attackMaxTick, int attackSeeTick) {
        this.entity = entity;
        this.getAttackState = getAttackState;
        this.attackState = attackState;
        this.attackFinalState = attackFinalState;
        this.attackMaxTick = attackMaxTick;
    }

    @Override
    public boolean canUse() {
        return entity.getAttackState() == getAttackState;
    }

    @Override
    public void start() {
        entity.setAttackState(attackState);
        entity.attackTicks = 0;
    }

    @Override
    public boolean canContinueToUse() {
        return entity.getAttackState() == attackState && entity.attackTicks <= attackMaxTick;
    }

    @Override
    public void stop() {
        entity.setAttackState(attackFinalState);
    }
}
