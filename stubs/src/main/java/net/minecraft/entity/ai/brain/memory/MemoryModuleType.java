// Stand-in for Minecraft 1.16.5's MemoryModuleType (SRG names): the memories the mod and villagers use.
package net.minecraft.entity.ai.brain.memory;

import java.util.List;

import net.minecraft.entity.LivingEntity;

public class MemoryModuleType<U> {
    // Living entities the villager sees
    public static final MemoryModuleType<List<LivingEntity>> field_220945_f = new MemoryModuleType<>("visible_mobs");
    // A golem was seen recently
    public static final MemoryModuleType<Boolean> field_242309_E = new MemoryModuleType<>("golem_detected_recently");
    private final String name;

    private MemoryModuleType(String name) { this.name = name; }

    public String toString() { return name; }
}
