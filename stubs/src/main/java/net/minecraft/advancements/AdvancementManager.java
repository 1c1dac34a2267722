// Stand-in for Minecraft 1.16.5's AdvancementManager (SRG names): advancements read from data/<namespace>/
// advancements/<path>.json on the class path.
package net.minecraft.advancements;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    @Nullable
    public Advancement func_192778_a(ResourceLocation id) {
        // Reads the file from the class path on first lookup, unlike Minecraft, which loads every
        // advancement from data packs on reload.
        return advancements.computeIfAbsent(id, key -> {
            String path = "data/" + key.func_110624_b() + "/advancements/" + key.func_110623_a() + ".json";
            try (InputStream in = AdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) return null;
                JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                return new Advancement(key, new LinkedHashSet<>(json.getAsJsonObject("criteria").keySet()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
