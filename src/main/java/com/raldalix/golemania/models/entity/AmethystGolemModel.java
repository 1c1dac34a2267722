/*
 * Supplies the animated model for the amethyst golem: fixed geometry and animation resources, a
 * texture chosen from the golem's crack level, and head turning each frame. The library calls the
 * three location getters to load resources and setLivingAnimations each frame. setLivingAnimations
 * lets the superclass apply the animation first, then adds the look angles on top.
 */
package com.raldalix.golemania.models.entity;

import com.raldalix.golemania.entities.AmethystGolemEntity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class AmethystGolemModel extends AnimatedGeoModel {
    /**
     * Maps each of the four crack levels to its own texture, and ImmutableMap keeps this table
     * fixed once the class is loaded.
     */
    private static final Map<AmethystGolemEntity.Cracks, ResourceLocation> resourceLocations = ImmutableMap.of(AmethystGolemEntity.Cracks.NONE, new ResourceLocation("golemania", "textures/entities/amethyst_golem.png"), AmethystGolemEntity.Cracks.LOW, new ResourceLocation("golemania", "textures/entities/amethyst_golem_crackiness_low_main.png"), AmethystGolemEntity.Cracks.MEDIUM, new ResourceLocation("golemania", "textures/entities/amethyst_golem_crackiness_medium_main.png"), AmethystGolemEntity.Cracks.HIGH, new ResourceLocation("golemania", "textures/entities/amethyst_golem_crackiness_high_main.png"));

    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/amethyst_golem.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/amethyst_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        // The cast ties this model to AmethystGolemEntity. The texture comes from the golem's
        // current crack level, so LOW gives the crackiness_low_main texture.
        return resourceLocations.get(((AmethystGolemEntity) entity).getCrackiness());
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        // Takes the first EntityModelData attached to the event, which supplies the look angles
        // read below.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        // Head look angles are in degrees; add them to the bone rotation in radians.
        if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
            head.setRotationX(head.getRotationX() + (extraData.headPitch * 0.017453292F));
            head.setRotationY(head.getRotationY() + (extraData.netHeadYaw * 0.017453292F));
        }
    }
}
