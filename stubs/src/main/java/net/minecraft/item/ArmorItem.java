// Stand-in for Minecraft 1.16.5's ArmorItem (SRG names).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final IArmorMaterial material;

    /**
     * Unlike Minecraft, this stub ignores the slot.
     */
    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.material = material;
    }

    public IArmorMaterial func_200880_d() { return material; }
}
