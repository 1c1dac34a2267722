// Stand-in for Minecraft 1.16.5's ModifiableAttributeInstance: an attribute's base value (no modifiers here).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void func_111128_a(double value) { this.baseValue = value; }
    public double func_111126_e() { return attribute instanceof RangedAttribute ? ((RangedAttribute) attribute).clamp(baseValue) : baseValue; }
}
