// Stand-in for Forge's ModLoadingContext: where a mod registers its config.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ThreadLocal<ModLoadingContext> CURRENT = new ThreadLocal<>();
    private final String modId;

    public ModLoadingContext(String modId) { this.modId = modId; }

    /**
     * Null on a thread until set is called, unlike Forge, which creates one there on first use.
     */
    public static ModLoadingContext get() { return CURRENT.get(); }
    public static void set(ModLoadingContext context) { CURRENT.set(context); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
