// Stand-in for Minecraft 1.16.5's LivingRenderer (SRG names): draws the model with its texture, then each layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M field_77045_g;
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model, float shadowRadius) {
        super(manager);
        this.field_77045_g = model;
    }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) { return field_177097_h.add(layer); }
    public M func_217764_d() { return field_77045_g; }

    /**
     * Unlike Minecraft, this skips body turning, the model's flip and offset, and invisibility,
     * and it uses this tick's head yaw and pitch without interpolation.
     */
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight) {
        stack.func_227860_a_();
        float limbSwingAmount = Math.min(1.0F, MathHelper.func_219799_g(partialTicks, entity.field_184618_aE, entity.field_70721_aZ));
        float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
        float netHeadYaw = entity.field_70759_as - entity.field_70761_aq;
        field_77045_g.func_225597_a_(entity, limbSwing, limbSwingAmount, entity.field_70173_aa + partialTicks, netHeadYaw, entity.field_70125_A);
        field_77045_g.func_225598_a_(stack, buffer.getBuffer(field_77045_g.func_228282_a_(func_110775_a(entity))), packedLight, func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        for (LayerRenderer<T, M> layer : field_177097_h)
            layer.func_225628_a_(stack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, entity.field_70173_aa + partialTicks, netHeadYaw, entity.field_70125_A);
        stack.func_227865_b_();
    }

    /**
     * Ignores whiteOverlay; in Minecraft the overlay's u value comes from it.
     */
    public static int func_229117_c_(LivingEntity entity, float whiteOverlay) { return OverlayTexture.func_229201_a_(0, entity.field_70737_aN > 0 || entity.field_70725_aQ > 0); }
}
