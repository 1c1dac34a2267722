// Stand-in for Minecraft 1.16.5's Material (SRG names).
package net.minecraft.block.material;

/**
 * These materials carry no properties, unlike vanilla's.
 */
public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151572_C = new Material();
    public static final Material field_151573_f = new Material();
    public static final Material field_151590_u = new Material();
}
