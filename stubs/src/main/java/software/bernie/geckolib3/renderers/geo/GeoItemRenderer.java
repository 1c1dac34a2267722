// Stand-in for GeckoLib 3's GeoItemRenderer: animates the item's model and asks the buffer for the render type of
// its texture (nothing is drawn).
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Unlike GeckoLib, which passes the client's partial tick to the animation event and shifts the
 * matrix to the item's centre before drawing, this stub uses a partial tick of 0 and no
 * translation, and its bone walk draws nothing.
 */
public class GeoItemRenderer<T extends Item & IAnimatable> extends ItemStackTileEntityRenderer implements IGeoRenderer<T> {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    @SuppressWarnings("unchecked")
    public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType transform, MatrixStack matrix, IRenderTypeBuffer buffer, int light, int overlay) {
        render((T) stack.func_77973_b(), matrix, buffer, light, stack);
    }

    public void render(T animatable, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn, ItemStack itemStack) {
        this.currentItemStack = itemStack;
        AnimationEvent<T> event = new AnimationEvent<>(animatable, 0.0F, 0.0F, 0.0F, false, Collections.singletonList(itemStack));
        modelProvider.setLivingAnimations(animatable, getUniqueID(animatable), event);
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        RenderType type = getRenderType(animatable, 0.0F, stack, bufferIn, null, packedLightIn, getTextureLocation(animatable));
        stack.func_227860_a_();
        render(model, animatable, 0.0F, type, stack, bufferIn, bufferIn.getBuffer(type), packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        stack.func_227865_b_();
    }

    public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, IVertexBuilder vertexBuilder, int packedLight, ResourceLocation texture) {
        return RenderType.func_228638_b_(texture);
    }

    public Integer getUniqueID(T animatable) { return Objects.hash(currentItemStack.func_77973_b(), currentItemStack.func_190916_E()); }
    public GeoModelProvider getGeoModelProvider() { return modelProvider; }
    public ResourceLocation getTextureLocation(T instance) { return modelProvider.getTextureLocation(instance); }
}
