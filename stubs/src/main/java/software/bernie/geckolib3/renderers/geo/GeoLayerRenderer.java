// Stand-in for GeckoLib 3's GeoLayerRenderer: a layer drawn over an entity with another texture.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Draws the layer through the owning renderer with the fixed no-overlay value, where GeckoLib
 * passes the entity's packed overlay instead.
 */
public abstract class GeoLayerRenderer<T extends Entity & IAnimatable> {
    private final IGeoRenderer<T> entityRenderer;

    public GeoLayerRenderer(IGeoRenderer<T> entityRenderer) { this.entityRenderer = entityRenderer; }

    @SuppressWarnings("unchecked")
    public GeoModelProvider<T> getEntityModel() { return entityRenderer.getGeoModelProvider(); }

    public void renderModel(GeoModelProvider<T> modelProvider, ResourceLocation texture, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight, T entity, float partialTicks, float red, float green, float blue) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
        RenderType type = getRenderType(texture);
        entityRenderer.render(model, entity, partialTicks, type, stack, buffer, buffer.getBuffer(type), packedLight, OverlayTexture.field_229196_a_, red, green, blue, 1.0F);
    }

    public RenderType getRenderType(ResourceLocation texture) { return RenderType.func_228638_b_(texture); }

    public abstract void render(MatrixStack stack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);
}
