// Stand-in for Minecraft 1.16.5's Model (SRG names).
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    /**
     * This stub always gives entity_cutout, while vanilla applies the render-type function passed
     * to the model's constructor.
     */
    public final RenderType func_228282_a_(ResourceLocation texture) { return RenderType.func_228638_b_(texture); }

    public abstract void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay, float red, float green, float blue, float alpha);
}
