// Stand-in for Minecraft 1.16.5's PlayerAdvancements (SRG names): the criteria a player has been awarded.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayerEntity player) { }

    public AdvancementProgress func_192747_a(Advancement advancement) {
        return progress.computeIfAbsent(advancement, AdvancementProgress::new);
    }

    /**
     * Only records the criterion, unlike Minecraft, which also grants rewards and announces
     * completion.
     */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        if (!advancement.getCriteria().contains(criterion)) return false;
        return func_192747_a(advancement).done.add(criterion);
    }
}
