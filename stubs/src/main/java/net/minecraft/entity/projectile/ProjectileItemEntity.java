// Stand-in for Minecraft 1.16.5's ProjectileItemEntity (SRG names): a thrown projectile shown as an item.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ProjectileItemEntity extends ThrowableEntity {
    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World world) { super(type, world); }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity shooter, World world) { super(type, shooter, world); }

    /**
     * This body is empty here, unlike Minecraft, which registers the synced item stack.
     */
    protected void func_70088_a() { }

    protected abstract Item func_213885_i();


    protected ItemStack func_213882_k() { return new ItemStack(func_213885_i()); }
}
