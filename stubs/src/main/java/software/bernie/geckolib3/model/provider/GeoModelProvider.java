// Stand-in for GeckoLib 3's GeoModelProvider: where a model's geometry and texture are.
package software.bernie.geckolib3.model.provider;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class GeoModelProvider<T> {
    public GeoModel getModel(ResourceLocation location) { return GeckoLibCache.getModel(location); }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);
}
