// Stand-in for Minecraft 1.16.5's RangedAttribute: an attribute with bounds.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double min, max;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.min = min;
        this.max = max;
    }

    public double clamp(double value) { return Math.max(min, Math.min(max, value)); }
}
