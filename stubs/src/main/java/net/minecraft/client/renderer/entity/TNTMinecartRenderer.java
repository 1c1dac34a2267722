// Stand-in for Minecraft 1.16.5's TNTMinecartRenderer (SRG names): draws a block, flashing white or not.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

/**
 * This stub only asks the buffer for a named render type, while vanilla renders the block model.
 */
public class TNTMinecartRenderer {
    public static void func_229127_a_(BlockState state, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight, boolean whiteOverlay) {
        ResourceLocation block = state.func_177230_c().getRegistryName();
        buffer.getBuffer(new RenderType(whiteOverlay ? "block_flash" : "block", new ResourceLocation(block.func_110624_b(), "block/" + block.func_110623_a())));
    }
}
