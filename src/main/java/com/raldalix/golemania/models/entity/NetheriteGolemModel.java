/*
 * Animates two entity kinds, the netherite golem and its bastion form, from one geometry file and
 * one animation file. The texture is picked by entity class and name. setLivingAnimations applies
 * the visor, sitting pose and head look on top of the superclass animation for either kind, with a
 * different visor rule for each.
 */
package com.raldalix.golemania.models.entity;

import com.raldalix.golemania.entities.NetheriteGolemBastionEntity;
import com.raldalix.golemania.entities.NetheriteGolemEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class NetheriteGolemModel extends AnimatedGeoModel {
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("golemania", "animations/netherite_golem.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("golemania", "geo/netherite_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        // The bastion check comes first, so a bastion gets its own texture whatever its name.
        if(entity instanceof NetheriteGolemBastionEntity) {
            return new ResourceLocation("golemania", "textures/entities/netherite_golem_bastion.png");
        } else if (((LivingEntity)entity).func_145818_k_() && "Gilded".equals(((LivingEntity)entity).func_200200_C_().func_150261_e())) {
            return new ResourceLocation("golemania", "textures/entities/netherite_golem_gilded.png");
        }
        return new ResourceLocation("golemania", "textures/entities/netherite_golem.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        IBone netheriteGolem = this.getAnimationProcessor().getBone("netheriteGolem");
        IBone leftLeg = this.getAnimationProcessor().getBone("leftLeg");
        IBone rightLeg = this.getAnimationProcessor().getBone("rightLeg");
        IBone visor = this.getAnimationProcessor().getBone("visor");

        // An animatable of neither class gets only the superclass animation, with no bone changes.
        if(entity instanceof NetheriteGolemEntity) {
            NetheriteGolemEntity entityIn = (NetheriteGolemEntity) entity;
            EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

            // The visor is set to rotation 175.0F while the golem is targeting or a raise
            // countdown is running, but only when getRaiseVisorTicks is at most 8 and no lowering
            // ticks remain. For example, targeting with raise ticks 5 and lower ticks 0 sets it,
            // while lower ticks 3 keeps the animated value.
            if( (entityIn.isTargeting() || entityIn.getRaiseVisorCountdown() > 0) && entityIn.getRaiseVisorTicks() <= 8 && entityIn.getLowerVisorTicks() <= 0) {
                visor.setRotationX(175.0F);
            }

            // Sitting drops the netheriteGolem bone by 16 and gives both legs mirrored fixed
            // rotations, the same values as the diamond golem's sitting pose.
            if(extraData.isSitting) {
                netheriteGolem.setPositionY(-16);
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
        } else if (entity instanceof NetheriteGolemBastionEntity) {
            EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
            // A bastion always gets this visor rotation, with no targeting or tick checks.
            visor.setRotationX(175.0F);

            // The sitting pose and head look repeat the golem branch, so a change to one branch
            // should be copied to the other.
            if(extraData.isSitting) {
                netheriteGolem.setPositionY(-16);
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
}
