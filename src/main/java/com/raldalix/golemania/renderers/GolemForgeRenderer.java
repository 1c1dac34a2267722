/*
 * Draws the forge entity with the animation library, adding a glow layer and a quarter-turn
 * rotation taken from the entity. It shakes the forge while it is hurt. It draws the current
 * recipe's item on the bone named "item". The render call stores the entity in a field so the
 * per-bone hook, which has no entity parameter, can reach the recipe stack. Each render call
 * therefore has to set that field before the bones are drawn.
 */
package com.raldalix.golemania.renderers;

import com.raldalix.golemania.entities.GolemForgeEntity;
import com.raldalix.golemania.models.entity.GolemForgeModel;
import com.raldalix.golemania.renderers.layers.GeoEyeLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

// Important: Here you could add functions to modify the render, such as rendering items above the mob's head or anything along those lines. 

public class GolemForgeRenderer extends GeoEntityRenderer<GolemForgeEntity>
{
	/**
	 * Set at the start of every render call and read by renderRecursively; holds the last entity
	 * drawn by this shared renderer.
	 */
	public GolemForgeEntity forge;
    public GolemForgeRenderer(EntityRendererManager renderManager)
    {
        super(renderManager, new GolemForgeModel());
        // Adds the glow texture as an extra layer over the base model.
        this.addLayer(new GeoEyeLayer<GolemForgeEntity>(this, new ResourceLocation("golemania", "textures/entities/golem_forge_glow.png")));
    }

    @Override
    protected void applyRotations(GolemForgeEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {

        float scaleFactor = 1.0f;
        // Turns the model by getRotation() quarter turns: a value of 1 gives 90 degrees, 2 gives
        // 180 and 3 gives 270.
        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(entityLiving.getRotation() * 90));
    	// A factor of 1 keeps the size; changing scaleFactor resizes the whole model.
    	matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
        // The turn and scale are pushed before the library's own rotations, so those apply inside
        // this frame.
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
    

    @Override
    public void render(GolemForgeEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Must come before super.render, because the library calls renderRecursively from inside
        // that call and it reads this field.
        forge = entity;

    	super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
	
	@Override
	public RenderType getRenderType(GolemForgeEntity animatable, float partialTicks, MatrixStack stack,
	        IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
	        ResourceLocation textureLocation) {
	    // Builds the render type from the model's texture for this entity, not from the
	    // textureLocation argument.
	    return RenderType.func_230167_a_(this.getTextureLocation(animatable), false);
	}
	
	@Override
	 public Vector3d func_225627_b_(GolemForgeEntity entity, float partialTicks) {
	    if (entity.field_70737_aN > 0) { //field_70737_aN is the hurt time
	       double d0 = 0.04D;
	       // While hurt, the forge jitters sideways by random Gaussian amounts with a spread of
	       // 0.04 blocks on the two horizontal axes and none vertically.
	       return new Vector3d(entity.func_70681_au().nextGaussian() * d0, 0.0D, entity.func_70681_au().nextGaussian() * d0);
	    } else {
	       return super.func_225627_b_(entity, partialTicks);
	    }
	 }

	protected float getDeathMaxRotation(GolemForgeEntity entityLivingBaseIn) {
	    return 0.0F; //prevent the mob from rotating/lying on the side on layDown or death
	}
	
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		
		// The item is drawn only when a recipe stack exists and is not empty.
		if(forge.getCurrentRecipeItemStack() != null && !forge.getCurrentRecipeItemStack().func_190926_b()){
			// Only the bone named "item" gets the held item; every other bone goes straight to the
			// normal draw.
			if(bone.getName().equals("item")) {
				// Push and pop keep the item's move and scale from leaking into the bone drawn
				// afterwards.
				stack.func_227860_a_();
			    
			    // Zero-degree rotations, which leave the stack unchanged.
			    stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0));
			    stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
			    stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));
			    // The item sits at height 2.805 minus 0.18, which is 2.625.
			    stack.func_227861_a_(0.5,2.805D - 0.18D,-0.9);
			    // Flattens the item to a tenth of its depth at three quarters of its size.
			    stack.func_227862_a_(0.75F,0.75F,0.1F);
			    // Uses a fixed light value, not packedLightIn, so the item's brightness does not
			    // follow the block light where the forge stands.
			    Minecraft.func_71410_x().func_175599_af().func_229110_a_(forge.getCurrentRecipeItemStack(), ItemCameraTransforms.TransformType.FIXED, 15728640, packedOverlayIn, stack, rtb);
			    stack.func_227865_b_();
			    // After the item draw, this bone and its children use a builder for whTexture from
			    // rtb instead of the builder passed in.
			    bufferIn = rtb.getBuffer(RenderType.func_228644_e_(whTexture));

			}	
		}
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
}
