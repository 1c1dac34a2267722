// Stand-in for Minecraft 1.16.5's CriteriaTriggers (SRG names).
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.SummonedEntityTrigger;

public class CriteriaTriggers {
    public static final SummonedEntityTrigger field_192133_m = new SummonedEntityTrigger();
}
