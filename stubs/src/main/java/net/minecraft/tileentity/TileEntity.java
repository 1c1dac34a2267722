// Stand-in for Minecraft 1.16.5's TileEntity: data kept at a block.
package net.minecraft.tileentity;

public abstract class TileEntity {
}
