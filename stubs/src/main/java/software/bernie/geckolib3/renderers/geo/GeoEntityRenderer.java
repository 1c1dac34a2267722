// Stand-in for GeckoLib 3's GeoEntityRenderer: animates the model for the entity (its predicate picks the
// animation; the model sets bones), asks the buffer for the render type of the texture it would draw with, walks
// the bones, then renders its layers. Nothing is drawn.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
    public IRenderTypeBuffer rtb;
    public ResourceLocation whTexture;

    protected GeoEntityRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    public void render(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        stack.func_227860_a_();
        EntityModelData data = new EntityModelData();
        data.isSitting = entity.func_184218_aH();
        data.headPitch = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
        data.netHeadYaw = MathHelper.func_76142_g(entity.field_70759_as - entity.field_70761_aq);
        float ageInTicks = entity.field_70173_aa + partialTicks;
        applyRotations(entity, stack, ageInTicks, entity.field_70761_aq, partialTicks);
        float limbSwingAmount = Math.min(1.0F, MathHelper.func_219799_g(partialTicks, entity.field_184618_aE, entity.field_70721_aZ));
        float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
        AnimationEvent<T> predicate = new AnimationEvent<>(entity, limbSwing, limbSwingAmount, partialTicks, !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F), Collections.singletonList(data));
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
        modelProvider.setLivingAnimations(entity, getUniqueID(entity), predicate);
        this.rtb = bufferIn;
        this.whTexture = getTextureLocation(entity);
        RenderType type = getRenderType(entity, partialTicks, stack, bufferIn, null, packedLightIn, whTexture);
        render(model, entity, partialTicks, type, stack, bufferIn, bufferIn.getBuffer(type), packedLightIn, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        if (!entity.func_175149_v())
            for (GeoLayerRenderer<T> layer : layerRenderers)
                layer.render(stack, bufferIn, packedLightIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, data.netHeadYaw, data.headPitch);
        stack.func_227865_b_();
    }

    public Integer getUniqueID(T animatable) { return animatable.func_110124_au().hashCode(); }
    public GeoModelProvider getGeoModelProvider() { return modelProvider; }
    public ResourceLocation getTextureLocation(T instance) { return modelProvider.getTextureLocation(instance); }
    public ResourceLocation func_110775_a(T instance) { return getTextureLocation(instance); }

    public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.func_228638_b_(textureLocation);
    }

    protected void applyRotations(T entity, MatrixStack stack, float ageInTicks, float rotationYaw, float partialTicks) {
        stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotationYaw));
        // The death tilt grows linearly here, and sleeping, spin attacks and upside-down names get
        // no turn. GeckoLib takes the square root of the progress and handles those cases too. At
        // deathTime 5 with partialTicks 0, the progress is (5 - 1) / 20 * 1.6 = 0.32. That gives
        // 28.8 degrees here, against about 50.9 in GeckoLib.
        if (entity.field_70725_aQ > 0)
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(Math.min(1.0F, (entity.field_70725_aQ + partialTicks - 1.0F) / 20.0F * 1.6F) * getDeathMaxRotation(entity)));
    }

    protected float getDeathMaxRotation(T entity) { return 90.0F; }

    public final boolean addLayer(GeoLayerRenderer<T> layer) { return layerRenderers.add(layer); }
}
