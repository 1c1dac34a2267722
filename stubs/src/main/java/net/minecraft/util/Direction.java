// Stand-in for Minecraft 1.16.5's Direction (SRG names).
package net.minecraft.util;

import net.minecraft.util.math.MathHelper;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int dx, dy, dz;

    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public Direction func_176734_d() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    // Horizontal facing of a yaw: 0 south, 90 west, 180 north, 270 east
    public static Direction func_176733_a(double yaw) {
        Direction[] byYaw = {SOUTH, WEST, NORTH, EAST};
        return byYaw[MathHelper.func_76128_c(yaw / 90.0D + 0.5D) & 3];
    }
}
