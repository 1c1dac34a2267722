/*
 * Client-only segmented model for the obsidian bullet, built from the single part main, with no
 * pose changes each frame.
 */
package com.raldalix.golemania.models.entity;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ObsidianBulletModel<T extends Entity> extends SegmentedModel<T> {
    private final ModelRenderer main = (new ModelRenderer(this)).func_78787_b(48, 24);

    public ObsidianBulletModel() {
        // The no-argument form delegates with scale 0.0F.
        this(0.0F);
    }

    public ObsidianBulletModel(float scale) {
        // The scale argument goes to func_228301_a_ with fixed box values, so it is the only input
        // that changes the part.
        this.main.func_78784_a(0, 0).func_228301_a_(-6.0F, -6.0F, -6.0F, 12.0F, 12.0F, 12.0F, scale);
        this.main.func_78793_a(0.0F, 0.0F, 0.0F);
    }

    /**
     * With an empty body, main keeps the position set in the constructor.
     */
    public void func_225597_a_(T p_225597_1_, float p_225597_2_, float p_225597_3_, float p_225597_4_, float p_225597_5_, float p_225597_6_) {
    }

    public Iterable<ModelRenderer> func_225601_a_() {
        // Returns main as the only part.
        return ImmutableList.of(this.main);
    }
}
