// Stand-in for Minecraft 1.16.5's OverlayTexture (SRG names).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int field_229196_a_ = 655360;

    public static int func_229201_a_(int u, boolean hurt) { return u | (hurt ? 3 : 10) << 16; }
}
