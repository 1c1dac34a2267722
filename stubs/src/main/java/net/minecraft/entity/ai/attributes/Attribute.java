// Stand-in for Minecraft 1.16.5's Attribute: an id and a default value.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() { return defaultValue; }
    public String toString() { return descriptionId; }
}
