// Stand-in for Minecraft 1.16.5's ShowVillagerFlowerGoal: by day, rarely, an iron golem holds out a flower to a
// villager nearby for 400 ticks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;

public class ShowVillagerFlowerGoal extends Goal {
    private final IronGolemEntity golem;
    private int tick;

    public ShowVillagerFlowerGoal(IronGolemEntity golem) {
        this.golem = golem;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        return golem.field_70170_p.func_72935_r() && golem.func_70681_au().nextInt(8000) == 0
                && !golem.field_70170_p.func_217357_a(VillagerEntity.class, golem.func_174813_aQ().func_72314_b(6.0D, 2.0D, 6.0D)).isEmpty();
    }

    public boolean func_75253_b() { return tick > 0; }

    public void func_75249_e() {
        tick = 400;
        golem.func_70851_e(true);
    }

    public void func_75251_c() { golem.func_70851_e(false); }
    public void func_75246_d() { --tick; }
}
