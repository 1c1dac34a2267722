/*
 * GeckoLib renderer for the diamond golem. It draws DiamondGolemModel with DiamondGolemCracksLayer
 * on top, scales by a fixed factor before the parent's rotations, and picks its render type from
 * the golem's own texture.
 */
package com.raldalix.golemania.renderers;

import com.raldalix.golemania.entities.DiamondGolemEntity;
import com.raldalix.golemania.models.entity.DiamondGolemModel;
import com.raldalix.golemania.renderers.layers.DiamondGolemCracksLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

// Important: Here you could add functions to modify the render, such as rendering items above the mob's head or anything along those lines. //


public class DiamondGolemRenderer extends GeoEntityRenderer<DiamondGolemEntity>
{
    public DiamondGolemRenderer(EntityRendererManager renderManager)
    {
        super(renderManager, new DiamondGolemModel());
        // Added once per renderer; the layer is drawn after the main model for each diamond golem.
        this.addLayer(new DiamondGolemCracksLayer<DiamondGolemEntity>(this));
    }
    
    @Override
    protected void applyRotations(DiamondGolemEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {

        // A factor of 1.0 leaves the size unchanged. The scale is applied before the parent's
        // rotations, so raising it enlarges the whole golem.
        float scaleFactor = 1.0f;
    	matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
        
    }
    
    @Override
    public RenderType getRenderType(DiamondGolemEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // Uses this golem's texture from getTextureLocation and ignores the textureLocation
        // argument.
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
 
}
