// Stand-in for Minecraft 1.16.5's AbstractHorseEntity: a horse that can rear up when made mad.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractHorseEntity extends AgeableEntity {
    protected AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World world) { super(type, world); }

    // Rears up and throws its rider
    public void func_190687_dF() { func_184226_ay(); }
}
