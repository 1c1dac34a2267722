// Stand-in for Minecraft 1.16.5's Scoreboard (SRG names): teams and their members.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
    private final Map<String, ScorePlayerTeam> teamsByPlayer = new HashMap<>();

    @Nullable
    public ScorePlayerTeam func_96508_e(String name) { return teams.get(name); }


    public boolean func_197901_a(String player, ScorePlayerTeam team) {
        // The team's member list stays unchanged, unlike in real scoreboards.
        teamsByPlayer.put(player, team);
        return true;
    }

    @Nullable
    public ScorePlayerTeam func_96509_i(String player) { return teamsByPlayer.get(player); }
}
