// Stand-in for Forge's ForgeEventFactory: a living entity's conversion would be posted to other mods (none here).
package net.minecraftforge.event;

import net.minecraft.entity.LivingEntity;

public class ForgeEventFactory {
    public static void onLivingConvert(LivingEntity entity, LivingEntity outcome) { }
}
