// Stand-in for Minecraft 1.16.5's ItemStackTileEntityRenderer (SRG names): draws items whose model is builtin/entity.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemStackTileEntityRenderer {
    /**
     * Draws nothing, unlike Minecraft's renderer.
     */
    public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType transform, MatrixStack matrix, IRenderTypeBuffer buffer, int light, int overlay) { }
}
