/*
 * Three boolean switches, each defaulting to true, defined on one shared builder and frozen into
 * SPEC, which the mod registers as COMMON config.
 */
package com.raldalix.golemania.config;

import net.minecraftforge.common.ForgeConfigSpec;

// Common config, written to config/golemania-common.toml
public class GolemaniaConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue villagers_summon_furnace_golems;
    public static final ForgeConfigSpec.BooleanValue villagers_summon_amethyst_golems;
    public static final ForgeConfigSpec.BooleanValue villagers_summon_diamond_golems;

    static {
        villagers_summon_furnace_golems = BUILDER.comment("Whether villagers can summon furnace golems").define("villagers_summon_furnace_golems", true);
        villagers_summon_amethyst_golems = BUILDER.comment("Whether villagers can summon amethyst golems").define("villagers_summon_amethyst_golems", true);
        villagers_summon_diamond_golems = BUILDER.comment("Whether villagers can summon diamond golems").define("villagers_summon_diamond_golems", true);
    }

    /**
     * Has to stay below the static block: static initializers run in textual order, so if SPEC
     * were declared above it, it would be built before the three values exist.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
