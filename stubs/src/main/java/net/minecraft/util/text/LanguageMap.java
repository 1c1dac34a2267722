// Stand-in for Minecraft 1.16.5's LanguageMap: en_us.json of each loaded namespace, read from the classpath.
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap {
    private static final LanguageMap INSTANCE = new LanguageMap();
    private final Map<String, String> entries = new HashMap<>();

    public static LanguageMap func_74808_a() { return INSTANCE; }

    // Adds the language file of a namespace (the stand-in loader calls it for each mod)
    public void load(String namespace) {
        try (InputStream in = LanguageMap.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String func_230503_a_(String key) { return entries.getOrDefault(key, key); }
}
