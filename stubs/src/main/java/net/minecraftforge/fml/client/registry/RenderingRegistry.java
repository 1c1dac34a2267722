// Stand-in for Forge's RenderingRegistry: puts a mod's entity renderer into the game's renderer manager.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        EntityRendererManager manager = Minecraft.func_71410_x().func_175598_ae();
        // Built now; Forge builds renderers later.
        manager.field_78729_o.put(type, factory.createRenderFor(manager));
    }
}
