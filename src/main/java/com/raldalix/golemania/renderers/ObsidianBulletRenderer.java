/*
 * Client-only renderer for the obsidian bullet. Each frame it pushes the matrix, turns it to the
 * bullet's interpolated yaw and pitch, draws ObsidianBulletModel with one fixed texture at full
 * colour, and pops, then lets the parent draw extras such as a name tag. The push and pop must
 * stay paired around the rotations so they do not leak into later drawing.
 */
package com.raldalix.golemania.renderers;

import com.raldalix.golemania.entities.ObsidianBulletEntity;
import com.raldalix.golemania.models.entity.ObsidianBulletModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ObsidianBulletRenderer extends EntityRenderer<ObsidianBulletEntity> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("golemania",
			"textures/entities/obsidian_bullet.png");
	private final ObsidianBulletModel<ObsidianBulletEntity> model = new ObsidianBulletModel<>();

	public ObsidianBulletRenderer(EntityRendererManager renderManager) {
		super(renderManager);
	}

	public void func_225623_a_(ObsidianBulletEntity entity, float entityYaw, float partialTicks,
			MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		matrixStack.func_227860_a_();

		// face the way the bullet flies
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(
				MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z)));
		// Pitch is applied after yaw. Each is interpolated between last tick and this tick by
		// partialTicks, so at 0.5 a yaw going from 10 to 20 is drawn at 15.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(
				MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A)));
		// The model picks the render type for the texture, and its vertices go into the buffer for
		// that type.
		IVertexBuilder vertexBuilder = buffer.getBuffer(this.model.func_228282_a_(TEXTURE));
		// World light, no overlay tint, and 1.0 for red, green, blue and alpha, so the texture is
		// drawn as is.
		this.model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F,
				1.0F, 1.0F, 1.0F);

		matrixStack.func_227865_b_();
		// Called after the pop, so the parent draws with the untransformed matrix.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	public ResourceLocation func_110775_a(ObsidianBulletEntity entity) {
		return TEXTURE;
	}
}
