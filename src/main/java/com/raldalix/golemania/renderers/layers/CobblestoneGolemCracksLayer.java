/*
 * Adds a crack overlay to a cobblestone golem's GeckoLib model. Each frame the layer asks the
 * golem for its crack level, and for LOW, MEDIUM or HIGH it passes the matching texture to the
 * inherited renderModel, which draws the model a second time. For NONE it returns without drawing.
 * The texture table is static and read-only, so any number of renderers can share it.
 */
package com.raldalix.golemania.renderers.layers;

import com.raldalix.golemania.entities.CobblestoneGolemEntity;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class CobblestoneGolemCracksLayer<T extends LivingEntity & IAnimatable> extends GeoLayerRenderer<T> {
    /**
     * Holds keys for the three cracked levels only. The missing NONE key is safe because render
     * never looks it up. ImmutableMap.of rejects a repeated key when the class initialises.
     */
    private static final Map<CobblestoneGolemEntity.Cracks, ResourceLocation> resourceLocations = ImmutableMap
            .of(CobblestoneGolemEntity.Cracks.LOW, new ResourceLocation("golemania", "textures/entities/cobblestone_golem_crackiness_low.png"),
                    CobblestoneGolemEntity.Cracks.MEDIUM, new ResourceLocation("golemania", "textures/entities/cobblestone_golem_crackiness_medium.png"),
                    CobblestoneGolemEntity.Cracks.HIGH, new ResourceLocation("golemania", "textures/entities/cobblestone_golem_crackiness_high.png"));

    public CobblestoneGolemCracksLayer(IGeoRenderer<T> endRenderer) {
        super(endRenderer);
    }

    /**
     * Returns early when func_82150_aj is true. The entity is cast to CobblestoneGolemEntity, so
     * this layer must only be attached to renderers that draw that type.
     */
    @Override
    public void render(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight, T entityLivingBase,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        GeoModelProvider<T> geomodel =  this.getEntityModel();

        if (!(entityLivingBase.func_82150_aj())) {
            CobblestoneGolemEntity.Cracks cracks = ((CobblestoneGolemEntity) entityLivingBase).getCrackiness();
            // Example: LOW resolves to cobblestone_golem_crackiness_low.png. NONE would resolve to
            // null, so it is excluded before renderModel is called.
            if (cracks != CobblestoneGolemEntity.Cracks.NONE) {
                renderModel(geomodel, resourceLocations.get(((CobblestoneGolemEntity) entityLivingBase).getCrackiness()),
                        matrixStack, renderTypeBuffer, packedLight, entityLivingBase, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    public RenderType getRenderType(ResourceLocation textureLocation) {
        return RenderType.func_228644_e_(textureLocation);
    }
}
