/*
 * Renders a cobblestone fragment as one of three bone groups from a shared geometry file, with a
 * fixed texture and animation. Each frame, after the superclass applies the animation, the
 * entity's variant number decides which single bone stays visible.
 */
package com.raldalix.golemania.models.entity;

import com.raldalix.golemania.entities.CobblestoneFragmentEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CobblestoneFragmentModel extends AnimatedGeoModel {
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/cobblestone_fragment.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/cobblestone_fragment.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("golemania", "textures/entities/cobblestone_fragment.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone cobblestoneFragmentBody = this.getAnimationProcessor().getBone("cobblestoneFragmentBody");
        IBone cobblestoneFragmentLeg = this.getAnimationProcessor().getBone("cobblestoneFragmentLeg");
        IBone cobblestoneFragmentCore = this.getAnimationProcessor().getBone("cobblestoneFragmentCore");

        // The cast means this model works only with CobblestoneFragmentEntity instances.
        CobblestoneFragmentEntity entityIn = (CobblestoneFragmentEntity) entity;

        // Variant 0 shows only the core, 1 only the body and 2 only the leg. Each branch sets all
        // three flags, so a bone hidden for an earlier variant shows again when the variant
        // changes. A variant number outside 0 to 2 matches no branch and leaves the flags as they
        // were.
        if(entityIn.getVariant() == 0) {
            cobblestoneFragmentCore.setHidden(false);
            cobblestoneFragmentLeg.setHidden(true);
            cobblestoneFragmentBody.setHidden(true);
        }

        if(entityIn.getVariant() == 1) {
            cobblestoneFragmentBody.setHidden(false);
            cobblestoneFragmentLeg.setHidden(true);
            cobblestoneFragmentCore.setHidden(true);
        }

        if(entityIn.getVariant() == 2) {
            cobblestoneFragmentLeg.setHidden(false);
            cobblestoneFragmentCore.setHidden(true);
            cobblestoneFragmentBody.setHidden(true);
        }

    }
}
