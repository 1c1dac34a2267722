/*
 * Supplies the raider's geometry, animation and textures to the animation library, reusing the
 * plain obsidian golem's model, animation and crack textures. The texture is chosen from the
 * raider entity's crack level. The "head" bone is turned each frame by the entity's look angles.
 * Apart from the entity type it casts to, the code matches the plain golem's model.
 */
package com.raldalix.golemania.models.entity;

import com.raldalix.golemania.entities.ObsidianGolemRaiderEntity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class ObsidianGolemRaiderModel extends AnimatedGeoModel {
	
    /**
     * Crack level to texture lookup; the paths are the plain obsidian golem's, so a raider with
     * the same damage looks the same.
     */
    private static final Map<IronGolemEntity.Cracks, ResourceLocation> resourceLocations;
	
	
	
	static {
	      // Four fixed entries, NONE through HIGH, in an immutable map shared by all instances.
	      resourceLocations = ImmutableMap.of(IronGolemEntity.Cracks.NONE, new ResourceLocation("golemania", "textures/entities/obsidian_golem.png"), IronGolemEntity.Cracks.LOW, new ResourceLocation("golemania", "textures/entities/obsidian_golem_crackiness_low.png"), IronGolemEntity.Cracks.MEDIUM, new ResourceLocation("golemania", "textures/entities/obsidian_golem_crackiness_medium.png"), IronGolemEntity.Cracks.HIGH, new ResourceLocation("golemania", "textures/entities/obsidian_golem_crackiness_high.png"));
	   }

	@Override
	public ResourceLocation getAnimationFileLocation(Object entity) {
	    return new ResourceLocation("golemania", "animations/obsidian_golem.animation.json");
	}

	@Override
    public ResourceLocation getModelLocation(Object entity) {
		return new ResourceLocation("golemania", "geo/obsidian_golem.geo.json");
    }

	/**
	 * Returns the texture's location on the client, chosen by the golem's crack level.
	 */
	@Override
    public ResourceLocation getTextureLocation(Object entity) {
		// Only an ObsidianGolemRaiderEntity can be passed; another type fails with
		// ClassCastException.
		ObsidianGolemRaiderEntity entityIn = (ObsidianGolemRaiderEntity) entity;
		// Returns null for a crack level that has no entry in the map.
		return resourceLocations.get(entityIn.getCrackiness());
    }
	
	/**
	 * To control animations such as head rotation, movement direction via vanilla code
	 */
	@Override
	public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
	    // Must run before the head adjustment, so the vanilla look angles are added after the
	    // library has set the animated rotation.
	    super.setLivingAnimations(entity, uniqueID, customPredicate); //Important to have here. This 'head' thing are bone names from blockbench.
	    IBone head = this.getAnimationProcessor().getBone("head");

	    // Reads only the first EntityModelData attached to the event; the code needs at least one
	    // to be present.
	    EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0); //this code is super important in making the entity head rotate with movement
	    // Skips the bone update when the entity is looking straight ahead, where both angles are
	    // zero.
	    if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
	    	// Degrees times pi/180 gives radians; for example a netHeadYaw of 45 adds about 0.785
	    	// to the Y rotation.
	    	head.setRotationX(head.getRotationX() + (extraData.headPitch * 0.017453292F));
	    	head.setRotationY(head.getRotationY() + (extraData.netHeadYaw * 0.017453292F));
	    }
	}
}
