// Stand-in for Minecraft 1.16.5's SnowManModel (SRG names).
package net.minecraft.client.renderer.entity.model;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SnowManModel<T extends Entity> extends SegmentedModel<T> {
    private final ModelRenderer head = new ModelRenderer(this);

    public SnowManModel() {
        head.func_78784_a(0, 0).func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, -0.5F);
        head.func_78793_a(0.0F, 4.0F, 0.0F);
    }

    /**
     * Empty here; Minecraft's turns the head and body to yaw and pitch.
     */
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }
    public Iterable<ModelRenderer> func_225601_a_() { return ImmutableList.of(head); }
    public ModelRenderer func_205070_a() { return head; }
}
