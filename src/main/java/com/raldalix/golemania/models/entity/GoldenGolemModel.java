/*
 * Gives geckolib the golden golem's animation, geometry and texture files, all under the golemania
 * namespace. Each method ignores its argument, so every entity drawn with this model gets the same
 * three paths.
 */
package com.raldalix.golemania.models.entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GoldenGolemModel extends AnimatedGeoModel {
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/golden_golem.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/golden_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("golemania", "textures/entities/golden_golem.png");
    }
}
