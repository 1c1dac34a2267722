/*
 * Animates the diamond golem with fixed geometry, animation and texture resources. Each frame,
 * after the superclass runs the animation, it applies a sitting pose when the event data says the
 * golem sits, then adds the head look angles.
 */
package com.raldalix.golemania.models.entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class DiamondGolemModel extends AnimatedGeoModel {
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/diamond_golem.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/diamond_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("golemania", "textures/entities/diamond_golem.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        // The superclass call comes first so the animation sets bone values, and the sitting pose
        // and look angles below then change those values.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        IBone diamondGolem = this.getAnimationProcessor().getBone("diamondGolem");
        IBone leftLeg = this.getAnimationProcessor().getBone("leftLeg");
        IBone rightLeg = this.getAnimationProcessor().getBone("rightLeg");
        // Takes the first EntityModelData of the event, which carries the sitting flag and the
        // head look angles read below.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        // Sitting lowers the whole diamondGolem bone by 16 and gives both legs fixed, mirrored
        // rotations. Both legs share the same X, and the right leg uses the opposite sign for Y
        // and Z.
        if(extraData.isSitting) {

            diamondGolem.setPositionY(-16);
            leftLeg.setRotationX(1.4137167F);
            leftLeg.setRotationY(0.31415927F);
            leftLeg.setRotationZ(-0.07853982F);

            rightLeg.setRotationX(1.4137167F);
            rightLeg.setRotationY(-0.31415927F);
            rightLeg.setRotationZ(0.07853982F);
        }

        // Head look angles are in degrees; add them to the bone rotation in radians.
        if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
            head.setRotationX(head.getRotationX() + (extraData.headPitch * 0.017453292F));
            head.setRotationY(head.getRotationY() + (extraData.netHeadYaw * 0.017453292F));
        }

    }
}
