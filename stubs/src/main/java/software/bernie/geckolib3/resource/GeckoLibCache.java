// Stand-in for GeckoLib 3's GeckoLibCache: geo models and animation files read from the classpath's assets.
package software.bernie.geckolib3.resource;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class GeckoLibCache {
    private static final Map<ResourceLocation, GeoModel> GEO_MODELS = new HashMap<>();
    private static final Map<ResourceLocation, Map<String, Animation>> ANIMATIONS = new HashMap<>();

    private static JsonObject read(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try (InputStream in = GeckoLibCache.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + location);
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * This reads on first request from the classpath, whereas GeckoLib fills its cache from the
     * resource manager on each reload. Bones carry only a name, a rotation and a parent, whereas
     * GeckoLib also reads pivots, cubes and the rest of the geometry.
     */
    public static synchronized GeoModel getModel(ResourceLocation location) {
        return GEO_MODELS.computeIfAbsent(location, l -> {
            GeoModel model = new GeoModel();
            JsonArray bones = read(l).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
            Map<String, GeoBone> byName = new HashMap<>();
            Map<GeoBone, String> parents = new HashMap<>();
            for (JsonElement element : bones) {
                JsonObject json = element.getAsJsonObject();
                GeoBone bone = new GeoBone();
                bone.name = json.get("name").getAsString();
                if (json.has("rotation")) {
                    JsonArray rotation = json.getAsJsonArray("rotation");
                    bone.initialRotationX = (float) -Math.toRadians(rotation.get(0).getAsFloat());
                    bone.initialRotationY = (float) -Math.toRadians(rotation.get(1).getAsFloat());
                    bone.initialRotationZ = (float) Math.toRadians(rotation.get(2).getAsFloat());
                }
                bone.reset();
                byName.put(bone.name, bone);
                if (json.has("parent")) parents.put(bone, json.get("parent").getAsString());
                model.allBones.add(bone);
            }
            for (GeoBone bone : model.allBones) {
                GeoBone parent = byName.get(parents.get(bone));
                if (parent == null) {
                    model.topLevelBones.add(bone);
                } else {
                    parent.childBones.add(bone);
                }
            }
            return model;
        });
    }

    public static synchronized Map<String, Animation> getAnimations(ResourceLocation location) {
        return ANIMATIONS.computeIfAbsent(location, l -> {
            Map<String, Animation> animations = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : read(l).getAsJsonObject("animations").entrySet()) {
                // Only the name is kept, whereas GeckoLib also parses each animation's length,
                // loop mode and bone keyframes.
                Animation animation = new Animation();
                animation.animationName = e.getKey();
                animations.put(e.getKey(), animation);
            }
            return animations;
        });
    }
}
