// Stand-in for Minecraft 1.16.5's MathHelper (SRG names).
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76125_a(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
    public static float func_76131_a(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }
    /**
     * Exact Math.sin and Math.cos here; vanilla reads both from a 65536-entry lookup table, so
     * values differ slightly.
     */
    public static float func_76126_a(float value) { return (float) Math.sin(value); }
    public static float func_76134_b(float value) { return (float) Math.cos(value); }
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    public static int func_76128_c(double value) { return (int) Math.floor(value); }
    public static float func_219799_g(float delta, float start, float end) { return start + delta * (end - start); }
    public static float func_76142_g(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    // Turns current towards target by at most maxDelta degrees
    public static float func_219800_b(float current, float target, float maxDelta) {
        float delta = func_76142_g(target - current);
        return current + func_76131_a(delta, -maxDelta, maxDelta);
    }
}
