// Stand-in for Minecraft 1.16.5's Vector3d (SRG names).
package net.minecraft.util.math.vector;

/**
 * Minecraft's Vector3d compares by value, but this stub has no equals or hashCode, so two vectors
 * are equal only when they are the same object.
 */
public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0, 0, 0);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vector3d func_72441_c(double x, double y, double z) { return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    public Vector3d func_178787_e(Vector3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vector3d func_178788_d(Vector3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }
    public Vector3d func_186678_a(double f) { return new Vector3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }
    public double func_72433_c() { return Math.sqrt(func_189985_c()); }
    public double func_189985_c() { return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c; }
    public Vector3d func_72432_b() { double d = func_72433_c(); return d < 1.0E-4D ? field_186680_a : func_186678_a(1.0D / d); }
    public double func_72436_e(Vector3d v) { return func_178788_d(v).func_189985_c(); }
    public double func_72438_d(Vector3d v) { return Math.sqrt(func_72436_e(v)); }
    /**
     * Rounds each coordinate to two decimals, where Minecraft prints each full double.
     */
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", field_72450_a, field_72448_b, field_72449_c); }
}
