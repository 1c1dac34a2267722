// Stand-in for Minecraft 1.16.5's ILivingEntityData: data handed through a group spawn.
package net.minecraft.entity;

public interface ILivingEntityData {
}
