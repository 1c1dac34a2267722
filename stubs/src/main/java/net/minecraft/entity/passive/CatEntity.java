// Stand-in for Minecraft 1.16.5's CatEntity (named by the mod's goals only).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CatEntity extends AgeableEntity {
    public CatEntity(EntityType<? extends CatEntity> type, World world) { super(type, world); }
}
