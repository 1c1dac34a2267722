// Stand-in for Minecraft 1.16.5's SummonedEntityTrigger: would award the advancements whose summoned_entity
// criterion matches (no such advancement is loaded here).
package net.minecraft.advancements.criterion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class SummonedEntityTrigger {
    public void func_192229_a(ServerPlayerEntity player, Entity entity) { }
}
