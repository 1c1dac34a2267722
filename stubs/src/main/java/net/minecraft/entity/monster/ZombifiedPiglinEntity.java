// Stand-in for Minecraft 1.16.5's ZombifiedPiglinEntity (named by the mod's target rules only).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombifiedPiglinEntity extends ZombieEntity {
    public ZombifiedPiglinEntity(EntityType<? extends ZombifiedPiglinEntity> type, World world) { super(type, world); }
}
