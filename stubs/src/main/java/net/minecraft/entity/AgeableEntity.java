// Stand-in for Minecraft 1.16.5's AgeableEntity: a creature that could grow up (all are grown here).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) {
        super(type, world);
    }

}
