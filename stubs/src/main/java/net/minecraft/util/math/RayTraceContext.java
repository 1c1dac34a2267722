// Stand-in for Minecraft 1.16.5's RayTraceContext: a segment to trace through the blocks.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    public final Vector3d from, to;

    public RayTraceContext(Vector3d from, Vector3d to, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }
    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
