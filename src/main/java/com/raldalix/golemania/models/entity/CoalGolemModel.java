/*
 * Points the library at the coal golem's geometry, animation and single texture. Each getter
 * ignores its argument and returns a fixed resource in the golemania namespace, and no bones are
 * changed each frame.
 */
package com.raldalix.golemania.models.entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CoalGolemModel extends AnimatedGeoModel {
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/coal_golem.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/coal_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("golemania", "textures/entities/coal_golem.png");
    }
}
