// Stand-in for Minecraft (host): teams, and each member's team by scoreboard name.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByMember = new HashMap<>();

    public PlayerTeam addPlayerTeam(String name) {
        return new PlayerTeam(name);
    }

    public PlayerTeam getPlayersTeam(String member) {
        return teamsByMember.get(member);
    }

    public boolean addPlayerToTeam(String member, PlayerTeam team) {
        teamsByMember.put(member, team);
        return true;
    }
}
