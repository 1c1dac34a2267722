// Stand-in for Minecraft 1.16.5's FurnaceTileEntity.
package net.minecraft.tileentity;

public class FurnaceTileEntity extends AbstractFurnaceTileEntity {
}
