/*
 * Lets a player place a GolemForgeEntity by right-clicking a block, and gives the item a GeckoLib
 * animation controller. The use method ray-traces from the player's view, gives up if the player's
 * eye is inside a nearby collidable entity, then creates the forge at the hit block with no mold.
 * It spawns the forge and takes one item on the server only, and turns the forge to face the
 * player.
 */
package com.raldalix.golemania.items;

import com.raldalix.golemania.entities.GolemForgeEntity;
import com.raldalix.golemania.init.EntityTypeInit;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GolemForgeItem extends Item implements IAnimatable {
    /**
     * Keeps only entities that are not spectators and can be collided with; these are the ones
     * that may block placement.
     */
    private static final Predicate<Entity> ENTITY_PREDICATE = EntityPredicates.field_180132_d.and(Entity::func_70067_L);
    public AnimationFactory factory = new AnimationFactory(this);

    public GolemForgeItem(Properties properties) {
        super(properties);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Blends animations over 5 ticks; the predicate never sets an animation and always returns
        // CONTINUE.
        animationData.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public ActionResult<ItemStack> func_77659_a(World p_77659_1_, PlayerEntity p_77659_2_, Hand p_77659_3_) {
        ItemStack itemstack = p_77659_2_.func_184586_b(p_77659_3_);
        // Fluid mode ANY makes water or lava surfaces count as block hits, so the forge can be
        // placed on them.
        RayTraceResult raytraceresult = func_219968_a(p_77659_1_, p_77659_2_, RayTraceContext.FluidMode.ANY);
        if (raytraceresult.func_216346_c() == RayTraceResult.Type.MISS) {
            return ActionResult.func_226250_c_(itemstack);
        } else {
            Vector3d vector3d = p_77659_2_.func_70676_i(1.0F);
            // Searches the player's box stretched 5 blocks along the look direction and then grown
            // by 1 block on every side.
            List<Entity> list = p_77659_1_.func_175674_a(p_77659_2_, p_77659_2_.func_174813_aQ().func_216361_a(vector3d.func_186678_a(5.0D)).func_186662_g(1.0D), ENTITY_PREDICATE);
            if (!list.isEmpty()) {
                Vector3d vector3d1 = p_77659_2_.func_174824_e(1.0F);

                for (Entity entity : list) {
                    AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
                    // An eye position inside any such entity's box, widened by that entity's
                    // collision border, makes the use pass without placing.
                    if (axisalignedbb.func_72318_a(vector3d1)) {
                        return ActionResult.func_226250_c_(itemstack);
                    }
                }
            }

            if (raytraceresult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                GolemForgeEntity forgeEntity = EntityTypeInit.GOLEM_FORGE.get().func_200721_a(p_77659_1_);
                forgeEntity.setHasMold(false);
                // The BlockPos floors the exact hit point, so a hit at (10.7, 64.0, -3.2) gives
                // block (10, 64, -4); yaw and pitch start at 0.
                forgeEntity.func_174828_a((new BlockPos(raytraceresult.func_216347_e().field_72450_a, raytraceresult.func_216347_e().field_72448_b, raytraceresult.func_216347_e().field_72449_c)), 0, 0);
                // Only the server adds the entity and shrinks the stack, and creative players keep
                // the item.
                if (!p_77659_1_.field_72995_K) {
                    p_77659_1_.func_217376_c(forgeEntity);
                    if (!p_77659_2_.field_71075_bZ.field_75098_d) {
                        itemstack.func_190918_g(1);
                    }
                }

                // Rotation comes from the opposite of the player's horizontal facing: a player
                // facing south gives NORTH and rotation 2, and a player facing east gives WEST and
                // rotation 3.
                Direction facing = p_77659_2_.func_174811_aO().func_176734_d();
                if(facing == Direction.NORTH || facing == Direction.UP || facing == Direction.DOWN) forgeEntity.setRotation(2);
                else if(facing == Direction.WEST) forgeEntity.setRotation(3);
                else if(facing == Direction.SOUTH) forgeEntity.setRotation(0);
                else if(facing == Direction.EAST) forgeEntity.setRotation(1);

                p_77659_2_.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                // Returns success on the client and consume on the server, chosen by the world's
                // client-side flag.
                return ActionResult.func_233538_a_(itemstack, p_77659_1_.func_201670_d());
            } else {
                return ActionResult.func_226250_c_(itemstack);
            }
        }
    }
}
