/*
 * Renders the golem patrol beacon for both the placed entity and its item, picking a texture by
 * beacon type and revealing numbered ring bones. getTextureLocation and setLivingAnimations each
 * branch on the runtime type of their argument. The entity branch reads the beacon's type and
 * number, while other callers get a default look.
 */
package com.raldalix.golemania.models.entity;

import com.raldalix.golemania.entities.GolemPatrolBeaconEntity;
import com.raldalix.golemania.items.GolemPatrolBeaconItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GolemPatrolBeaconModel extends AnimatedGeoModel {
    /**
     * Indexed by the ordinal of the beacon type, so its order must match that enum: ordinal 0
     * gives the diamond texture and 1 the netherite one.
     */
    private static final ResourceLocation[] GOLEM_PATROL_BEACON_TEXTURE_LOCATIONS = new ResourceLocation[]{
            new ResourceLocation("golemania", "textures/entities/diamond_patrol_beacon.png"),
            new ResourceLocation("golemania", "textures/entities/netherite_patrol_beacon.png")
    };

    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/golem_patrol_beacon.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/golem_patrol_beacon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        if(entity instanceof GolemPatrolBeaconEntity) {
            GolemPatrolBeaconEntity entityIn = (GolemPatrolBeaconEntity) entity;
            return GOLEM_PATROL_BEACON_TEXTURE_LOCATIONS[entityIn.getBeaconType().ordinal()];
        } else if (entity instanceof GolemPatrolBeaconItem) {
            GolemPatrolBeaconItem item = (GolemPatrolBeaconItem) entity;
            return GOLEM_PATROL_BEACON_TEXTURE_LOCATIONS[item.type.ordinal()];
        }

        // Any other object falls back to the diamond texture, the same one as ordinal 0.
        return new ResourceLocation("golemania", "textures/entities/diamond_patrol_beacon.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        if(entity instanceof GolemPatrolBeaconEntity) {
            GolemPatrolBeaconEntity entityIn = (GolemPatrolBeaconEntity) entity;
            // Ring bones are numbered; hide those above the beacon's number.
            for(Object boneObject : this.getAnimationProcessor().getModelRendererList()) {
                IBone bone = (IBone) boneObject;
                // Strips every non-digit, so a bone named ring3 yields "3".
                String numberOnly= bone.getName().replaceAll("[^0-9]", "");
                // Only bones whose name contains "ring" and no "s" count as numbered rings. A ring
                // is hidden when its number exceeds getNumber, so with number 2, ring1 and ring2
                // show and ring3 hides. Every other bone is set visible, which undoes any earlier
                // hide.
                if(bone.getName().contains("ring") && !bone.getName().contains("s") && Integer.parseInt(numberOnly) > entityIn.getNumber())
                    bone.setHidden(true);
                else
                    bone.setHidden(false);
            }
        } else {
            // Without a beacon entity, every ring bone is hidden and every other bone is shown.
            for(Object boneObject : this.getAnimationProcessor().getModelRendererList()) {
                IBone bone = (IBone) boneObject;
                if(bone.getName().contains("ring") && !bone.getName().contains("s"))
                    bone.setHidden(true);
                else
                    bone.setHidden(false);
            }
        }
    }
}
