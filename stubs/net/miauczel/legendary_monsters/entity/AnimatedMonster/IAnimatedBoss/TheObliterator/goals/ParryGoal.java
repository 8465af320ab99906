// Stand-in for Legendary Monsters (host): The Obliterator's parry, a move on its attack states like
// the arm block; its two ranges are not used by this stand-in.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.goals;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;

public class ParryGoal extends ArmBlockGoal {
    public ParryGoal(TheObliteratorEntity entity, int getAttackState, int attackState, int attackFinalState, int attackMaxTick, int attackSeeTick, float range, float minRange) {
        super(entity, getAttackState, attackState, attackFinalState, attackMaxTick, attackSeeTick);
    }
}
