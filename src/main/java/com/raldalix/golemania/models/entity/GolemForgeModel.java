/*
 * Renders the golem forge with fixed resources and, each frame, shows or hides its mold and tablet
 * bones according to the forge's state.
 */
package com.raldalix.golemania.models.entity;

import com.raldalix.golemania.entities.GolemForgeEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GolemForgeModel extends AnimatedGeoModel {
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/golem_forge.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/golem_forge.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("golemania", "textures/entities/golem_forge.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone mold = this.getAnimationProcessor().getBone("mold");
        IBone tablet = this.getAnimationProcessor().getBone("tablet");

        // An animatable that is not a GolemForgeEntity has no forge state to read, so both bones
        // are hidden.
        if(entity instanceof GolemForgeEntity) {
            GolemForgeEntity entityIn = (GolemForgeEntity) entity;
            // The mold shows only while hasMold is true, and the tablet only while the recipe ID
            // is non-zero, so ID 0 draws no tablet.
            mold.setHidden(!entityIn.hasMold());
            tablet.setHidden(entityIn.getGolemRecipeID() == 0);
        } else {
            mold.setHidden(true);
            tablet.setHidden(true);
        }
    }
}
