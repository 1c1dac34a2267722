// Stand-in for Minecraft 1.16.5's AbstractFurnaceTileEntity (SRG names): its burn time (litTime, made public by the
// mod's access transformer). Furnaces do not smelt here.
package net.minecraft.tileentity;

public abstract class AbstractFurnaceTileEntity extends TileEntity {
    public int field_214018_j;
}
