// Stand-in for Minecraft 1.16.5's Quaternion: an axis and an angle in degrees.
package net.minecraft.util.math.vector;

public class Quaternion {
    public final Vector3f axis;
    public final float degrees;

    /**
     * Keeps the axis and angle; the real quaternion stores its four components.
     */
    public Quaternion(Vector3f axis, float degrees) { this.axis = axis; this.degrees = degrees; }
}
