// Stand-in for Minecraft 1.16.5's EntityRayTraceResult (SRG names).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity, Vector3d location) {
        super(location);
        this.entity = entity;
    }

    public Entity func_216348_a() { return entity; }
    public RayTraceResult.Type func_216346_c() { return Type.ENTITY; }
}
