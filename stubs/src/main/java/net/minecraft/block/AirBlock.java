// Stand-in for Minecraft 1.16.5's AirBlock.
package net.minecraft.block;

public class AirBlock extends Block {
    public AirBlock(AbstractBlock.Properties properties) { super(properties); }
}
