// Stand-in for Minecraft 1.16.5's ItemEntity: a dropped item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        // Unlike the game, no random yaw or starting motion is given to the new item.
        this.item = stack;
    }

    public ItemStack func_92059_d() { return item; }

    protected void func_70088_a() { }
    protected void func_70037_a(CompoundNBT nbt) { item = ItemStack.func_199557_a(nbt.func_74775_l("Item")); }
    protected void func_213281_b(CompoundNBT nbt) { nbt.func_218657_a("Item", item.func_77955_b(new CompoundNBT())); }
}
