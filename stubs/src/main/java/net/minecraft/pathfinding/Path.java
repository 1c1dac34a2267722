// Stand-in for Minecraft 1.16.5's Path: a straight line to one target point (no pathfinding here).
package net.minecraft.pathfinding;

import net.minecraft.util.math.vector.Vector3d;

public class Path {
    public final Vector3d target;

    public Path(Vector3d target) { this.target = target; }
}
