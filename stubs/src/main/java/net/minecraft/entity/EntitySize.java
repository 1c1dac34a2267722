// Stand-in for Minecraft 1.16.5's EntitySize (SRG names).
package net.minecraft.entity;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;

    public EntitySize(float width, float height) {
        this.field_220315_a = width;
        this.field_220316_b = height;
    }

    public static EntitySize func_220314_b(float width, float height) { return new EntitySize(width, height); }
    /**
     * Always scales here; Minecraft leaves fixed sizes unchanged.
     */
    public EntitySize func_220313_a(float factor) { return new EntitySize(field_220315_a * factor, field_220316_b * factor); }
}
