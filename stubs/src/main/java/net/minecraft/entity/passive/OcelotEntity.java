// Stand-in for Minecraft 1.16.5's OcelotEntity (named by the mod's goals only).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class OcelotEntity extends AgeableEntity {
    public OcelotEntity(EntityType<? extends OcelotEntity> type, World world) { super(type, world); }
}
