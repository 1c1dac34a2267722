// Stand-in for Minecraft 1.16.5's ModelRenderer (SRG names): a model part of boxes (kept, not drawn).
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {
    public float field_78800_c, field_78797_d, field_78798_e;

    public ModelRenderer(Model model) { }

    public ModelRenderer func_78787_b(int width, int height) { return this; }
    public ModelRenderer func_78784_a(int u, int v) { return this; }

    /**
     * Drops the box here; Minecraft adds it to the part.
     */
    public ModelRenderer func_228301_a_(float x, float y, float z, float width, float height, float depth, float inflate) {
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public void func_228307_a_(MatrixStack stack) { stack.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F); }
    /**
     * Draws nothing, unlike Minecraft's.
     */
    public void func_228309_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay, float red, float green, float blue, float alpha) { }
}
