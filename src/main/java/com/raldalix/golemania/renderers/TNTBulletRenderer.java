/*
 * Client-only renderer that draws the bullet as a TNT block turned to the entity's yaw and pitch.
 * The block swells during the last ten ticks of its life and flashes white every five ticks. The
 * transforms are pushed and popped around the block draw, so the base renderer's later work sees
 * an untouched matrix stack.
 */
package com.raldalix.golemania.renderers;

import com.raldalix.golemania.entities.TNTBulletEntity;
import com.raldalix.golemania.models.entity.TNTBulletModel;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TNTBulletRenderer extends EntityRenderer<TNTBulletEntity> {
	/**
	 * Texture returned as this entity's texture location.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("golemania",
			"textures/entities/tnt_bullet.png");
	private final TNTBulletModel<TNTBulletEntity> model = new TNTBulletModel<>();

	public TNTBulletRenderer(EntityRendererManager renderManager) {
		super(renderManager);
	}

	public void func_225623_a_(TNTBulletEntity entity, float entityYaw, float partialTicks,
			MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		matrixStack.func_227860_a_();
		// Remaining life, smoothed between ticks; for example life 6 at partialTicks 0.5 gives
		// 6.5.
		float f = (entity.life - partialTicks) + 1.0F;

		// swell shortly before the fuse runs out
		if (f < 10.0F) {
			// Growth only starts once fewer than 10 units of life remain. With f at 5, f1 is 0.5,
			// squared twice gives 0.0625, and the scale is 1.01875. At f 0 the scale reaches 1.3.
			float f1 = 1.0F - f / 10.0F;
			f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
			f1 = f1 * f1;
			f1 = f1 * f1;
			float f2 = 1.0F + f1 * 0.3F;
			matrixStack.func_227862_a_(f2, f2, f2);
		}

		// Yaw and pitch are blended between the previous and current tick values by partialTicks,
		// so the turn is smooth between ticks.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(
				MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z)));
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(
				MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A)));
		// Shifts by half a block on X and Z so the block's corner-based draw is centred on the
		// entity.
		matrixStack.func_227861_a_(-0.5D, 0.0D, -0.5D);
		// The flash flag is true while life / 5 is even, for example life 0 to 4 and 10 to 14, so
		// the white overlay toggles every five ticks.
		TNTMinecartRenderer.func_229127_a_(Blocks.field_150335_W.func_176223_P(), matrixStack, buffer,
				packedLight, entity.life / 5 % 2 == 0);

		matrixStack.func_227865_b_();
		// Called after the pop, so the base renderer works from the original matrix.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	public ResourceLocation func_110775_a(TNTBulletEntity entity) {
		return TEXTURE;
	}
}
