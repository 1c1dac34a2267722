/*
 * Draws the patrol beacon entity with the animation library. It shakes the beacon while it is hurt
 * and keeps it from tipping over as it dies. Unlike the forge renderer, it uses the texture
 * location the library passes in and adds no extra layers.
 */
package com.raldalix.golemania.renderers;

import com.raldalix.golemania.entities.GolemPatrolBeaconEntity;
import com.raldalix.golemania.models.entity.GolemPatrolBeaconModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GolemPatrolBeaconRenderer extends GeoEntityRenderer<GolemPatrolBeaconEntity> {

	public GolemPatrolBeaconRenderer(EntityRendererManager renderManager) {
		super(renderManager, new GolemPatrolBeaconModel());
	}

	@Override
	protected void applyRotations(GolemPatrolBeaconEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {

        // A factor of 1 leaves the model's size as is; other values would rescale it before the
        // library's rotations.
        float scaleFactor = 1.0f;
    	matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
	
		@Override
		public RenderType getRenderType(GolemPatrolBeaconEntity animatable, float partialTicks, MatrixStack stack,
		        IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
		        ResourceLocation textureLocation) {
		    // Uses the texture location supplied by the library.
		    return RenderType.func_228644_e_(textureLocation);
		}
	
	@Override
	 public Vector3d func_225627_b_(GolemPatrolBeaconEntity entity, float partialTicks) {
	    if (entity.field_70737_aN > 0) { //field_70737_aN is the hurt time
	       double d0 = 0.04D;
	       // While hurt, the beacon is offset by random Gaussian amounts, spread 0.04, on the
	       // horizontal axes only.
	       return new Vector3d(entity.func_70681_au().nextGaussian() * d0, 0.0D, entity.func_70681_au().nextGaussian() * d0);
	    } else {
	       return super.func_225627_b_(entity, partialTicks);
	    }
	 }
	
	protected float getDeathMaxRotation(GolemPatrolBeaconEntity entityLivingBaseIn) {
	    // Returning 0 from this hook means no sideways tilt is applied.
	    return 0.0F; //prevent the mob from rotating/lying on the side on layDown or death
	}
	
}
