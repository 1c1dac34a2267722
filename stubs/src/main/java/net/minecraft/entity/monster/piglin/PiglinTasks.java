// Stand-in for Minecraft 1.16.5's PiglinTasks: whether an entity wears gold armour.
package net.minecraft.entity.monster.piglin;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.ItemStack;

public class PiglinTasks {
    public static boolean func_234460_a_(LivingEntity entity) {
        for (ItemStack stack : entity.func_184193_aE())
            if (stack.func_77973_b() instanceof ArmorItem && ((ArmorItem) stack.func_77973_b()).func_200880_d() == ArmorMaterial.GOLD) return true;
        return false;
    }
}
