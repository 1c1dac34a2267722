// Stand-in for Minecraft 1.16.5's Advancement: its criteria.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final Set<String> criteria;

    /**
     * Ignores the id, unlike Minecraft's Advancement.
     */
    public Advancement(ResourceLocation id, Set<String> criteria) {
        this.criteria = criteria;
    }

    public Set<String> getCriteria() { return criteria; }
}
