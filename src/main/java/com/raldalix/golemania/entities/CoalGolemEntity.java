/*
 * A golem mob that looks for nearby unlit furnace-type blocks, walks to one, plays a lighting
 * animation, marks the furnace lit with a burn value, and then sleeps for a long stretch. Two
 * synced integer counters, one for lighting and one for sleep, are counted down in func_70030_z.
 * These counters choose the looping GeckoLib animation and gate the AI: the furnace goal starts
 * only while sleep is zero, and a top-priority idle goal holds movement, jumping and looking while
 * sleep is positive. Incoming damage plays a break sound when the health fraction drops into a new
 * crack level. Using a particular item on the golem heals it by 5.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.init.SoundEventInit;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.AbstractFurnaceBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.AbstractFurnaceTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CoalGolemEntity extends GolemEntity implements IAnimatable {
    /**
     * Both parameters are registered against this class and kept in the entity data manager, so
     * the client-side animation predicate sees the server's counter values.
     */
    public static final DataParameter<Integer> LIGHT_FURNACE_TICKS = EntityDataManager.func_187226_a(CoalGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> SLEEP_TICKS = EntityDataManager.func_187226_a(CoalGolemEntity.class, DataSerializers.field_187192_b);

    /**
     * Each golem instance has its own factory, which holds its animation state and is handed out
     * by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    public CoalGolemEntity(EntityType<? extends CoalGolemEntity> entityType, World world) {
        super(entityType, world);
        this.field_70138_W = 1.0F;
    }

    /**
     * Lower numbers take precedence in the goal selector. DoNothingGoal at 0 therefore outranks
     * every movement goal while it runs. LightFurnaceGoal searches 20 blocks horizontally and 5
     * vertically.
     */
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
        this.field_70714_bg.func_75776_a(1, new LightFurnaceGoal(1.0D, 20, 5));
        this.field_70714_bg.func_75776_a(2, new AvoidEntityGoal<>(this, MonsterEntity.class, 3.0F, 1.0D, 1.0D));
        this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.0D, false));
        this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
        this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
    }

    @OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte id) {
        // Status byte 4 is the one broadcast from onReachedTarget after a furnace is lit. It
        // spawns 10 particles around the golem on the client.
        if (id == 4) {
            for (int i = 0; i < 10; i++) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(1.5D), this.func_226278_cu_(), this.func_226287_g_(1.5D), 0.0D, 0.0D, 0.0D);
            }
        } else {
            super.func_70103_a(id);
        }
    }

    protected int func_70682_h(int amount) {
        return amount;
    }

    protected void func_70088_a() {
        super.func_70088_a();
        // A counter at zero means not lighting and not asleep.
        this.field_70180_af.func_187214_a(LIGHT_FURNACE_TICKS, 0);
        this.field_70180_af.func_187214_a(SLEEP_TICKS, 0);
    }

    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // Only the sleep counter is persisted. A golem saved mid-lighting reloads with its
        // lighting counter at 0, so it shows no lighting animation.
        nbt.func_74768_a("SleepTicks", this.getSleepTicks());
    }

    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        this.setSleepTicks(nbt.func_74762_e("SleepTicks"));
    }

    /**
     * Each positive counter drops by one per call and stops at zero. For example, a sleep value of
     * 3600 reaches zero after 3600 calls, and the furnace goal can then start again.
     */
    public void func_70030_z() {
        super.func_70030_z();
        if (this.getLightFurnaceTicks() > 0) {
            this.setLightFurnaceTicks(this.getLightFurnaceTicks() - 1);
        }
        if (this.getSleepTicks() > 0) {
            this.setSleepTicks(this.getSleepTicks() - 1);
        }
    }

    public int getLightFurnaceTicks() {
        return this.field_70180_af.func_187225_a(LIGHT_FURNACE_TICKS);
    }

    public void setLightFurnaceTicks(int ticks) {
        this.field_70180_af.func_187227_b(LIGHT_FURNACE_TICKS, ticks);
    }

    public int getSleepTicks() {
        return this.field_70180_af.func_187225_a(SLEEP_TICKS);
    }

    public void setSleepTicks(int ticks) {
        this.field_70180_af.func_187227_b(SLEEP_TICKS, ticks);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Starts from the monster base attribute set and overrides four attributes with these
        // values.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233820_c_, 0.25D).func_233815_a_(Attributes.field_233821_d_, 0.225F).func_233815_a_(Attributes.field_233819_b_, 15.0D).func_233815_a_(Attributes.field_233818_a_, 30.0D);
    }

    /**
     * Returns false without calling the parent, so the distance and multiplier passed in have no
     * effect here.
     */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEventInit.COAL_GOLEM_HURT.get();
    }

    protected SoundEvent func_184615_bR() {
        return SoundEventInit.COAL_GOLEM_DEATH.get();
    }

    protected void func_180429_a(BlockPos pos, BlockState state) {
        func_184185_a(SoundEventInit.COAL_GOLEM_STEP.get(), 1.0F, 1.0F);
    }

    /**
     * Animations
     */

    @Override
    public void registerControllers(AnimationData data) {
        // GeckoLib uses the 5 as the transition length between animations. The predicate is
        // re-evaluated to pick the current animation.
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    /**
     * The check order sets priority: lighting beats sleeping, and sleeping beats movement. A limb
     * swing amount strictly between -0.15 and 0.15 counts as standing still, so 0.1 plays idle
     * while 0.2 plays walk.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        if (getLightFurnaceTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("coal_golem_light_furnace", true));
        } else if (getSleepTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("coal_golem_sleep", true));
        } else if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("coal_golem_idle", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("coal_golem_walk", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Extends the parent block-seeking goal to light furnaces. ticksWaited counts calls made while
     * func_179487_f holds, and it is reset each time the goal starts.
     */
    public class LightFurnaceGoal extends MoveToBlockGoal {
        protected int ticksWaited;

        public LightFurnaceGoal(double speed, int searchRange, int verticalSearchRange) {
            super(CoalGolemEntity.this, speed, searchRange, verticalSearchRange);
        }

        public double func_203110_f() {
            return 2.0D;
        }

        /**
         * True only when field_179493_e is a multiple of 100, such as 0, 100 or 200.
         */
        public boolean func_203108_i() {
            return this.field_179493_e % 100 == 0;
        }

        protected boolean func_179488_a(IWorldReader worldReader, BlockPos pos) {
            BlockState blockstate = worldReader.func_180495_p(pos);
            // The target must be a furnace-type block whose boolean property field_220091_b is
            // false. onReachedTarget sets that property to true, so a furnace it has handled stops
            // matching.
            return blockstate.func_177230_c() instanceof AbstractFurnaceBlock && !blockstate.func_177229_b(AbstractFurnaceBlock.field_220091_b);
        }

        @Override
        public void func_75246_d() {
            if (this.func_179487_f()) {
                // At wait 20 the sound plays and the lighting counter is set to 65. The furnace is
                // changed at wait 45, 25 calls later, so the lighting animation keeps running for
                // roughly 40 more ticks while the golem falls asleep.
                if (this.ticksWaited == 20) {
                    CoalGolemEntity.this.func_184185_a(SoundEventInit.COAL_GOLEM_LIGHT_FURNACE.get(), 1.0F, 1.0F);
                    CoalGolemEntity.this.setLightFurnaceTicks(65);
                }
                // If onReachedTarget finds no furnace tile entity, ticksWaited stays at 45 and the
                // attempt repeats on every call.
                if (this.ticksWaited >= 45) {
                    this.onReachedTarget();
                } else {
                    ++this.ticksWaited;
                }
            }
            super.func_75246_d();
        }

        protected void onReachedTarget() {
            TileEntity tileentity = CoalGolemEntity.this.field_70170_p.func_175625_s(this.field_179494_b);
            if (tileentity instanceof AbstractFurnaceTileEntity) {
                ((AbstractFurnaceTileEntity) tileentity).field_214018_j = 1200;
                CoalGolemEntity.this.field_70170_p.func_180501_a(this.field_179494_b, CoalGolemEntity.this.field_70170_p.func_180495_p(this.field_179494_b).func_206870_a(AbstractFurnaceBlock.field_220091_b, true), 3);
                // Sleeping for 3600 blocks this goal through func_75250_a and activates
                // DoNothingGoal.
                CoalGolemEntity.this.setSleepTicks(3600);
                CoalGolemEntity.this.field_70170_p.func_72960_a(CoalGolemEntity.this, (byte) 4);
                this.func_75251_c();
            }
        }

        public boolean func_75250_a() {
            // While the golem sleeps the goal cannot start, so the parent search is skipped
            // entirely.
            return CoalGolemEntity.this.getSleepTicks() <= 0 && super.func_75250_a();
        }

        public void func_75249_e() {
            // Resetting here makes each run count its wait from zero rather than resuming at 45.
            this.ticksWaited = 0;
            super.func_75249_e();
        }
    }

    /**
     * This goal has no per-tick logic. It exists only to claim the MOVE, JUMP and LOOK flags while
     * sleeping, which keeps the goals that need them from running.
     */
    class DoNothingGoal extends Goal {
        public DoNothingGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public boolean func_75250_a() {
            return CoalGolemEntity.this.getSleepTicks() > 0;
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The crack level is taken before the parent applies damage. The break sound then plays
        // only when damage was accepted and the level changed, for example when health goes from
        // 0.8 to 0.7 of the maximum (NONE to LOW).
        Cracks cracks = this.getCrackiness();
        boolean flag = super.func_70097_a(source, amount);
        if (flag && this.getCrackiness() != cracks) {
            this.func_184185_a(SoundEventInit.COAL_GOLEM_BREAK.get(), 1.0F, 1.0F);
        }
        return flag;
    }

    public Cracks getCrackiness() {
        // Current health divided by maximum health, so full health gives 1.0.
        return Cracks.byFraction(this.func_110143_aJ() / this.func_110138_aP());
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        Item item = itemstack.func_77973_b();
        // Any other item passes, leaving the interaction to other handlers.
        if (item != Items.field_151044_h) {
            return ActionResultType.PASS;
        } else {
            float f = this.func_110143_aJ();
            this.func_70691_i(5.0F);
            // Unchanged health, as when the golem is already full, passes without using up the
            // item.
            if (this.func_110143_aJ() == f) {
                return ActionResultType.PASS;
            } else {
                // The difference of two random floats in [0, 1) lies in (-1, 1). Scaled by 0.2 and
                // added to 1, it gives a pitch between 0.8 and 1.2.
                float f1 = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
                this.func_184185_a(SoundEventInit.COAL_GOLEM_REPAIR.get(), 1.0F, f1);
                // One item is taken from the stack unless the player's ability flag field_75098_d
                // is set.
                if (!player.field_71075_bZ.field_75098_d) {
                    itemstack.func_190918_g(1);
                }
                // The result type is built from the world's field_72995_K flag.
                return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            }
        }
    }

    public static enum Cracks {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Sorting by ascending fraction gives HIGH (0.25), MEDIUM (0.5), LOW (0.75), NONE (1.0),
         * so the most damaged level is checked first.
         */
        private static final List<CoalGolemEntity.Cracks> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((crackType) -> {
            return crackType.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        Cracks(float fraction) {
            this.fraction = fraction;
        }

        /**
         * Returns the first level whose threshold exceeds the fraction. For 0.6, the checks
         * against 0.25 and 0.5 fail and 0.6 < 0.75 succeeds, so it returns LOW. For 0.2 it returns
         * HIGH.
         */
        public static CoalGolemEntity.Cracks byFraction(float fraction) {
            for (CoalGolemEntity.Cracks cracks : BY_DAMAGE) {
                if (fraction < cracks.fraction) {
                    return cracks;
                }
            }

            // Reached for any fraction of 1.0 or more, such as full health. Fractions from 0.75 up
            // to 1.0 return NONE through the loop instead.
            return NONE;
        }
    }
}
