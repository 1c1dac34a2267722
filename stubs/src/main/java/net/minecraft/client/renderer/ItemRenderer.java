// Stand-in for Minecraft 1.16.5's ItemRenderer (SRG names): asks the buffer for the item's render type (its
// registry name stands for its model), or hands items with a Forge item renderer to it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRenderer {
    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transform, int light, int overlay, MatrixStack matrix, IRenderTypeBuffer buffer) {
        if (stack.func_190926_b()) return;
        buffer.getBuffer(new RenderType("item", stack.func_77973_b().getRegistryName()));
        stack.func_77973_b().getItemStackTileEntityRenderer().func_239207_a_(stack, transform, matrix, buffer, light, overlay);
    }

    public void func_229109_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform, boolean leftHand, MatrixStack matrix, IRenderTypeBuffer buffer, World world, int light, int overlay) {
        func_229110_a_(stack, transform, light, overlay, matrix, buffer);
    }
}
