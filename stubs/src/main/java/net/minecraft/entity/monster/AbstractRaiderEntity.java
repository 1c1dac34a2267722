// Stand-in for Minecraft 1.16.5's AbstractRaiderEntity (SRG names): a monster that could join raids (no raids here).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class AbstractRaiderEntity extends MonsterEntity {
    protected AbstractRaiderEntity(EntityType<? extends AbstractRaiderEntity> type, World world) {
        super(type, world);
    }

    public abstract void func_213660_a(int wave, boolean unused);
    public abstract SoundEvent func_213654_dW();
    public boolean func_213637_dY() { return true; }
}
