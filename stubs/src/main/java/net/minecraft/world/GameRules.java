// Stand-in for Minecraft 1.16.5's GameRules (SRG names): the boolean rules the mod and the stand-in read.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final RuleKey<BooleanValue> field_223602_e = new RuleKey<>("doMobLoot");
    public static final RuleKey<BooleanValue> field_223604_g = new RuleKey<>("doEntityDrops");
    private final Map<RuleKey<?>, BooleanValue> rules = new HashMap<>();

    /**
     * Any rule not yet read starts as true here, while Minecraft gives each rule its own
     * registered default.
     */
    public BooleanValue func_223585_a(RuleKey<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue(true)); }
    public boolean func_223586_b(RuleKey<BooleanValue> key) { return func_223585_a(key).func_223572_a(); }

    public static final class RuleKey<T> {
        private final String id;

        public RuleKey(String id) { this.id = id; }

        public String toString() { return id; }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public boolean func_223572_a() { return value; }
        public void func_223570_a(boolean value, MinecraftServer server) { this.value = value; }
    }
}
