// Stand-in for Minecraft 1.16.5's ServerStatisticsManager (SRG names): a player's counted stats.
package net.minecraft.stats;

import java.util.Map;

public class ServerStatisticsManager {
    private final Map<Stat<?>, Integer> stats;

    public ServerStatisticsManager(Map<Stat<?>, Integer> stats) { this.stats = stats; }

    public int func_77444_a(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
}
