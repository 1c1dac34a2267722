/*
 * Draws an eye texture layer over GeckoLib golems, choosing the texture per entity on each render
 * call. Obsidian golems and obsidian golem raiders get eyes chosen by crack level. Furnace golems
 * get eyes chosen by whether they are targeting. Any other entity keeps whatever textureLocation
 * already holds. render stores the choice in the field before calling renderModel, and
 * getRenderType reads that same field.
 */
package com.raldalix.golemania.renderers.layers;

import com.raldalix.golemania.entities.FurnaceGolemEntity;
import com.raldalix.golemania.entities.ObsidianGolemEntity;
import com.raldalix.golemania.entities.ObsidianGolemRaiderEntity;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class GeoEyeLayer<T extends LivingEntity & IAnimatable> extends GeoLayerRenderer<T> {
    /**
     * Unlike the crack layers, this map includes NONE, so an uncracked obsidian golem still gets
     * its base eye texture.
     */
    private static final Map<IronGolemEntity.Cracks, ResourceLocation> resourceLocations = ImmutableMap
            .of(IronGolemEntity.Cracks.NONE, new ResourceLocation("golemania", "textures/entities/obsidian_golem_eyes.png"),
            IronGolemEntity.Cracks.LOW, new ResourceLocation("golemania", "textures/entities/obsidian_golem_eyes_crackiness_low.png"),
            IronGolemEntity.Cracks.MEDIUM, new ResourceLocation("golemania", "textures/entities/obsidian_golem_eyes_crackiness_medium.png"),
            IronGolemEntity.Cracks.HIGH, new ResourceLocation("golemania", "textures/entities/obsidian_golem_eyes_crackiness_high.png"));

    /**
     * The constructor sets this field and render overwrites it for the three handled types.
     * Because it lives on the layer, an entity of another type that is drawn after one of those
     * uses the last texture assigned, not the constructor's value.
     */
    public ResourceLocation textureLocation;

    public GeoEyeLayer(IGeoRenderer<T> endRenderer, ResourceLocation textureLocation) {
        super(endRenderer);
        this.textureLocation = textureLocation;
    }

    @Override
    public void render(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight, T entityLivingBase,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // These checks are separate ifs rather than else-ifs, so if more than one matches, the
        // last match wins.
        if (entityLivingBase instanceof ObsidianGolemEntity) {
            textureLocation = resourceLocations.get(((ObsidianGolemEntity) entityLivingBase)
                    .getCrackiness());
        }
        if (entityLivingBase instanceof ObsidianGolemRaiderEntity) {
            textureLocation = resourceLocations.get(((ObsidianGolemRaiderEntity) entityLivingBase)
                    .getCrackiness());
        }
        if (entityLivingBase instanceof FurnaceGolemEntity) {
            // Example: a targeting furnace golem gets furnace_golem_eyes_angry.png, and any other
            // furnace golem gets furnace_golem_eyes.png. A new ResourceLocation is built on every
            // call.
            textureLocation = ((FurnaceGolemEntity) entityLivingBase).isTargeting() ? new ResourceLocation("golemania", "textures/entities/furnace_golem_eyes_angry.png")
                    : new ResourceLocation("golemania", "textures/entities/furnace_golem_eyes.png");
        }
        GeoModelProvider<T> geomodel =  this.getEntityModel();

        renderModel(geomodel, textureLocation, matrixStack, renderTypeBuffer, packedLight, entityLivingBase, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The parameter is not used. The method reads the field that render has just set and builds
     * the RenderType with func_228652_i_, not the func_228644_e_ used by the crack layers.
     */
    public RenderType getRenderType(ResourceLocation textureLocation) {
        return RenderType.func_228652_i_(this.textureLocation);
    }
}
