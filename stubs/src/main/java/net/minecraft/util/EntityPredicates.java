// Stand-in for Minecraft 1.16.5's EntityPredicates (SRG names).
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;

public class EntityPredicates {
    public static final Predicate<Entity> field_180132_d = e -> !e.func_175149_v();
}
