// Stand-in for Minecraft 1.16.5's SnowManRenderer: the snow golem's renderer (its vanilla pumpkin layer left out).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.SnowManModel;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.util.ResourceLocation;

public class SnowManRenderer extends MobRenderer<SnowGolemEntity, SnowManModel<SnowGolemEntity>> {
    private static final ResourceLocation SNOW_GOLEM_LOCATION = new ResourceLocation("textures/entity/snow_golem.png");

    public SnowManRenderer(EntityRendererManager manager) { super(manager, new SnowManModel<>(), 0.5F); }

    public ResourceLocation func_110775_a(SnowGolemEntity entity) { return SNOW_GOLEM_LOCATION; }
}
