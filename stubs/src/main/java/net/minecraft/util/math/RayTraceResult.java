// Stand-in for Minecraft 1.16.5's RayTraceResult (SRG names).
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d field_216352_a;

    protected RayTraceResult(Vector3d location) { this.field_216352_a = location; }

    public Vector3d func_216347_e() { return field_216352_a; }
    public abstract RayTraceResult.Type func_216346_c();

    public enum Type { MISS, BLOCK, ENTITY }
}
