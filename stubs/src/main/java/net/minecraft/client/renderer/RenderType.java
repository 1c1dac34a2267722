// Stand-in for Minecraft 1.16.5's RenderType (SRG names): how something would be drawn, and with which texture;
// a buffer asked for one records what a renderer draws.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    public final String name;
    public final ResourceLocation texture;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType func_228638_b_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType func_230167_a_(ResourceLocation texture, boolean outline) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType func_228644_e_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType func_228652_i_(ResourceLocation texture) { return new RenderType("eyes", texture); }

    public String toString() { return name + "[" + texture + "]"; }
}
