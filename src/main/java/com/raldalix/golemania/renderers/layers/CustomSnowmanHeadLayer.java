/*
 * Adds a layer to the vanilla snow golem renderer that draws the item in the golem's HEAD
 * equipment slot at its head. Rendering happens only when three checks pass. It then places the
 * item using a transform taken from the model plus fixed offset, rotation and scale values, and
 * hands it to the game's item renderer with the HEAD camera transform.
 */
package com.raldalix.golemania.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.SnowManModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomSnowmanHeadLayer extends LayerRenderer<SnowGolemEntity, SnowManModel<SnowGolemEntity>> {
    public CustomSnowmanHeadLayer(IEntityRenderer<SnowGolemEntity, SnowManModel<SnowGolemEntity>> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight, SnowGolemEntity snowGolem, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!snowGolem.func_82150_aj()) {
            // func_184748_o must return true. An ArmorItem in the HEAD slot is skipped, so only
            // non-armor items are drawn by this layer.
            if (snowGolem.func_184748_o() && !(snowGolem.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() instanceof ArmorItem)) {
                matrixStack.func_227860_a_();
                this.func_215332_c().func_205070_a().func_228307_a_(matrixStack);
                // The offset -0.34375 is -11/32. This offset and the 180 degree turn about
                // Vector3f.field_229181_d_ come after the func_228307_a_ call on the model's
                // func_205070_a result, so their order matters.
                matrixStack.func_227861_a_(0.0D, -0.34375D, 0.0D);
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
                // The same magnitude, 0.6351, is used on all three axes, with Y and Z negated.
                matrixStack.func_227862_a_(0.6351F, -0.6351F, -0.6351F);
                Minecraft.func_71410_x().func_175599_af().func_229109_a_(snowGolem, snowGolem.func_184582_a(EquipmentSlotType.HEAD), ItemCameraTransforms.TransformType.HEAD, false, matrixStack, renderTypeBuffer, snowGolem.field_70170_p, packedLight, LivingRenderer.func_229117_c_(snowGolem, 0.0F));
                // This call matches the func_227860_a_ call at the start of the branch. Both sit
                // inside the same branch, so they always run the same number of times.
                matrixStack.func_227865_b_();
            }

        }
    }
}
