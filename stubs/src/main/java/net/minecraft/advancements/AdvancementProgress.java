// Stand-in for Minecraft 1.16.5's AdvancementProgress (SRG names).
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    final Set<String> done = new HashSet<>();

    AdvancementProgress(Advancement advancement) { this.advancement = advancement; }

    /**
     * With no criteria this gives true, where Minecraft gives false.
     */
    public boolean func_192105_a() { return done.containsAll(advancement.getCriteria()); }
}
