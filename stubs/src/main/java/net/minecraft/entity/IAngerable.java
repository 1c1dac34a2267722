// Stand-in for Minecraft 1.16.5's IAngerable: a mob that stays angry at a player who hurt it.
package net.minecraft.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface IAngerable {
    @Nullable
    UUID func_230274_a_();

    void func_230259_a_(@Nullable UUID target);

    default boolean func_233680_b_(LivingEntity entity) { return entity.func_110124_au().equals(func_230274_a_()); }
}
