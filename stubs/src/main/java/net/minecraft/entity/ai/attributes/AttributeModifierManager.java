// Stand-in for Minecraft 1.16.5's AttributeModifierManager (SRG names): a living entity's attribute instances.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeModifierManager {
    private final Map<Attribute, ModifiableAttributeInstance> instances = new HashMap<>();

    public AttributeModifierManager(AttributeModifierMap map) {
        map.values().forEach((attribute, value) -> instances.put(attribute, new ModifiableAttributeInstance(attribute, value)));
    }

    @Nullable
    public ModifiableAttributeInstance func_233779_a_(Attribute attribute) { return instances.get(attribute); }

    public double func_233795_c_(Attribute attribute) {
        ModifiableAttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.func_111126_e();
    }
}
