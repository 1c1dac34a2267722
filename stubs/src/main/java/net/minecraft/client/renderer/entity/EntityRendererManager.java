// Stand-in for Minecraft 1.16.5's EntityRendererManager (SRG names): the renderer of each entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class EntityRendererManager {
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new HashMap<>();

    /**
     * Only the snow golem has a renderer, unlike Minecraft.
     */
    public EntityRendererManager() { field_78729_o.put(EntityType.field_200745_ak, new SnowManRenderer(this)); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) { return (EntityRenderer<? super T>) field_78729_o.get(entity.func_200600_R()); }
}
