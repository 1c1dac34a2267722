// Stand-in for GeckoLib 3's IGeoRenderer: walks the bones that are not hidden (drawing nothing).
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Bones are walked with the same hidden check as GeckoLib, but without its renderEarly and
 * renderLate hooks, bone transforms or cube drawing.
 */
public interface IGeoRenderer<T> {
    GeoModelProvider getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default void render(GeoModel model, T animatable, float partialTicks, RenderType type, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (GeoBone bone : model.topLevelBones) renderRecursively(bone, stack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
    }

    default void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        stack.func_227860_a_();
        if (!bone.isHidden)
            for (GeoBone child : bone.childBones) renderRecursively(child, stack, bufferIn, packedLight, packedOverlay, red, green, blue, alpha);
        stack.func_227865_b_();
    }
}
