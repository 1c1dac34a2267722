// Stand-in for Minecraft 1.16.5's SegmentedModel (SRG names): a model drawn part by part.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public abstract class SegmentedModel<E extends Entity> extends EntityModel<E> {
    public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelRenderer part : func_225601_a_()) part.func_228309_a_(stack, builder, light, overlay, red, green, blue, alpha);
    }

    public abstract Iterable<ModelRenderer> func_225601_a_();
}
