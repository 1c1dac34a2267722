// Stand-in for Minecraft 1.16.5's Minecraft client (SRG names): only its entity and item renderers.
package net.minecraft.client;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;

public class Minecraft {
    private static Minecraft instance;
    private final EntityRendererManager entityRenderDispatcher = new EntityRendererManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static synchronized Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public EntityRendererManager func_175598_ae() { return entityRenderDispatcher; }
    public ItemRenderer func_175599_af() { return itemRenderer; }
}
