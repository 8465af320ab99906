// Stand-in for Minecraft (host): a mob's goals by priority, lowest first; here one runs at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private record PrioritizedGoal(int priority, Goal goal) {}

    private final List<PrioritizedGoal> goals = new ArrayList<>();
    private Goal running;

    public void addGoal(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(PrioritizedGoal::priority));
    }

    /** A running goal stops when it can no longer go on; then the first goal that can be used starts. */
    public void tick() {
        if (running != null && !running.canContinueToUse()) {
            running.stop();
            running = null;
        }
        for (int i = 0; running == null && i < goals.size(); i++) {
            if (goals.get(i).goal().canUse()) {
                running = goals.get(i).goal();
                running.start();
            }
        }
        if (running != null) running.tick();
    }
}
