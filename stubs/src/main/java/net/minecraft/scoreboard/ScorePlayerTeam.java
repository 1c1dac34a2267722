// Stand-in for Minecraft 1.16.5's ScorePlayerTeam: a named team.
package net.minecraft.scoreboard;

public class ScorePlayerTeam extends Team {
    private final String name;

    public ScorePlayerTeam(Scoreboard scoreboard, String name) { this.name = name; }

    public String func_96661_b() { return name; }
}
