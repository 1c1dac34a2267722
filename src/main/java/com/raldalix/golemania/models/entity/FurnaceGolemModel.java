/*
 * Animates the furnace golem with fixed geometry and animation, swaps its texture by combat state,
 * and turns the head to follow the look angles each frame.
 */
package com.raldalix.golemania.models.entity;

import com.raldalix.golemania.entities.FurnaceGolemEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class FurnaceGolemModel extends AnimatedGeoModel {
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/furnace_golem.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/furnace_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        // While isTargeting is true the angry texture is used, otherwise the normal one, and a new
        // ResourceLocation is built on each call. The cast limits this model to
        // FurnaceGolemEntity.
        return ((FurnaceGolemEntity)entity).isTargeting() ? new ResourceLocation("golemania", "textures/entities/furnace_golem_angry.png") : new ResourceLocation("golemania", "textures/entities/furnace_golem.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        // The first EntityModelData in the event supplies headPitch and netHeadYaw. The rotation
        // is added to the value the superclass animation set, so the head look layers over the
        // animation.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        // Head look angles are in degrees; add them to the bone rotation in radians.
        if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
            head.setRotationX(head.getRotationX() + (extraData.headPitch * 0.017453292F));
            head.setRotationY(head.getRotationY() + (extraData.netHeadYaw * 0.017453292F));
        }
    }
}
