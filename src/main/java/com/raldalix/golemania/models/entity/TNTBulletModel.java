/*
 * Client-only model made of one textured cube. It has no animation, and its one part is the only
 * piece it hands back for drawing.
 */
package com.raldalix.golemania.models.entity;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TNTBulletModel<T extends Entity> extends SegmentedModel<T> {
	/**
	 * Single part using a 64 by 32 texture layout.
	 */
	private final ModelRenderer main = (new ModelRenderer(this)).func_78787_b(64, 32);

	public TNTBulletModel() {
		this(0.0F);
	}

	public TNTBulletModel(float modelSize) {
		// A 16-unit cube from -8 to 8 on each axis, grown on every side by modelSize; the
		// no-argument constructor passes 0.
		this.main.func_78784_a(0, 0).func_228301_a_(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, modelSize);
		this.main.func_78793_a(0.0F, 0.0F, 0.0F);
	}

	/**
	 * Left empty, so the cube never moves or turns with the entity.
	 */
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
	}

	public Iterable<ModelRenderer> func_225601_a_() {
		return ImmutableList.of(this.main);
	}
}
