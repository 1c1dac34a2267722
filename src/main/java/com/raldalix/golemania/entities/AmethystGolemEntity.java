/*
 * Defines a golem mob that heals wounded creatures that are not monsters, then sleeps, and guards
 * either players or villagers depending on a villager-made flag. Three synced data values drive
 * its behaviour: a grow counter that is set when a heal starts and counted down every base tick, a
 * sleep counter that is set when the heal ends, and the flag that chooses which extra goals are
 * added after spawn or load. The target selector marks a wounded creature as the attack target,
 * and the heal goal then restores that target's health. The animation predicate reads the same
 * counters, so the visuals follow the AI state with no extra bookkeeping.
 */
package com.raldalix.golemania.entities;

import com.raldalix.golemania.goals.BodyguardNearestMobGoal;
import com.raldalix.golemania.init.SoundEventInit;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PatrolVillageGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.ReturnToVillageGoal;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class AmethystGolemEntity extends GolemEntity implements IAnimatable {
    /**
     * Synced counter for the heal animation and its timing; it is not written to NBT, so after a
     * reload it starts again from the registered default of 0.
     */
    public static final DataParameter<Integer> GROW_AMETHYST_TICKS = EntityDataManager.func_187226_a(AmethystGolemEntity.class, DataSerializers.field_187192_b);
    /**
     * Synced counter that keeps the golem asleep while above zero; it is saved and restored as
     * "SleepTicks".
     */
    public static final DataParameter<Integer> SLEEP_TICKS = EntityDataManager.func_187226_a(AmethystGolemEntity.class, DataSerializers.field_187192_b);
    /**
     * Chooses between the village goal set and the player-bodyguard goal set in setExclusiveGoals;
     * it is saved as "VillagerMade".
     */
    public static final DataParameter<Boolean> VILLAGER_MADE = EntityDataManager.func_187226_a(AmethystGolemEntity.class, DataSerializers.field_187198_h);
    /**
     * Matches players only when they are not in creative mode, so the golem does not guard
     * creative players.
     */
    private static final Predicate<LivingEntity> NON_CREATIVE_PLAYER = entity -> entity instanceof PlayerEntity && !((PlayerEntity)entity).func_184812_l_();
    /**
     * The four goals are built once in the goal setup method and kept in fields, so
     * setExclusiveGoals can add or remove these same instances later.
     */
    private Goal returnToVillageGoal;
    private Goal patrolVillageGoal;
    private Goal bodyguardVillagersGoal;
    private Goal bodyguardPlayersGoal;
    AnimationFactory factory = new AnimationFactory(this);
    public AmethystGolemEntity(EntityType<? extends AmethystGolemEntity> type, World world) {
        super(type, world);
        // A step height of 1 lets the golem walk up full blocks without jumping.
        this.field_70138_W = 1f;
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_221689_cG));
    }
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!source.func_82725_o() && source.func_76364_f() instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)source.func_76364_f();
            if (!source.func_94541_c()) {
                livingentity.func_70097_a(DamageSource.func_92087_a(this), 6);
            }
        }
        Cracks cracks = this.getCrackiness();
        boolean flag = super.func_70097_a(source, amount);
        if (flag && this.getCrackiness() != cracks) {
            this.func_184185_a(SoundEventInit.AMETHYST_GOLEM_BREAK.get(), 1.0f, 1.0f);
        }
        return flag;
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        bodyguardPlayersGoal = new BodyguardNearestMobGoal<>(this, PlayerEntity.class, 1.0D, 10.0F, 4.0F, 20.0F, false, null, NON_CREATIVE_PLAYER);
        bodyguardVillagersGoal = new BodyguardNearestMobGoal<>(this, AbstractVillagerEntity.class, 1.0D, 10.0F, 4.0F, 20.0F, false, null, null);
        patrolVillageGoal = new PatrolVillageGoal(this, 1d);
        returnToVillageGoal = new ReturnToVillageGoal(this, 1D, false);

        this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
        this.field_70714_bg.func_75776_a(1, new HealMobGoal());
        this.field_70714_bg.func_75776_a(2, new AvoidEntityGoal<>(this, MonsterEntity.class, 3f, 1D, 1D));
        this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1d, false));
        this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1d));
        this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
        this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 30, false, false, target -> !(target instanceof IMob) && target.func_110143_aJ() < target.func_110138_aP()));
    }
    /**
     * Must run after the villager-made flag is set, because it reads that flag. The player
     * bodyguard goal is removed first so that a golem that has become villager-made does not keep
     * guarding players. Both branches use priority 7 for their bodyguard goal.
     */
    public void setExclusiveGoals() {
        if(this.isVillagerMade()) {
            this.field_70714_bg.func_85156_a(this.bodyguardPlayersGoal);
            this.field_70714_bg.func_75776_a(2, this.returnToVillageGoal);
            this.field_70714_bg.func_75776_a(4, this.patrolVillageGoal);
            this.field_70714_bg.func_75776_a(7, this.bodyguardVillagersGoal);
        } else {
            this.field_70714_bg.func_75776_a(7, this.bodyguardPlayersGoal);
        }
    }
    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason spawnReason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_221689_cG));
        if (world instanceof ServerWorld) {
            setExclusiveGoals();
        }
       return super.func_213386_a(world, difficulty, spawnReason, spawnData, dataTag);
    }
    @Override
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        if (this.func_70089_S() && itemstack.func_77973_b() == Items.field_151097_aZ && !this.func_184582_a(EquipmentSlotType.HEAD).func_190926_b()) {
            this.field_70170_p.func_217384_a(null, this, SoundEvents.field_232843_op_, SoundCategory.PLAYERS, 1.0F, 1.0F);
            this.func_70099_a(this.func_184582_a(EquipmentSlotType.HEAD), 1.7F);
            this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_190931_a));
            if (!this.field_70170_p.field_72995_K) {
                itemstack.func_222118_a(1, player, (user) -> user.func_213334_d(hand));
            }
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
        Item item = itemstack.func_77973_b();
        if(ModList.get().isLoaded("cavesandcliffs") && item == ForgeRegistries.ITEMS.getValue(new ResourceLocation("cavesandcliffs", "amethyst_shard"))) {
            float f = this.func_110143_aJ();
            this.func_70691_i(10.0F);
            if (this.func_110143_aJ() == f) {
                return ActionResultType.PASS;
            } else {
                // The pitch is 1.0 plus the difference of two random floats in [0,1) times 0.2, so
                // it falls between 0.8 and 1.2.
                float f1 = 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
                this.func_184185_a(SoundEventInit.AMETHYST_GOLEM_REPAIR.get(), 1.0F, f1);
                // Creative players keep their shard.
                if (!player.field_71075_bZ.field_75098_d) {
                    itemstack.func_190918_g(1);
                }
                return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            }
        }
        return ActionResultType.PASS;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_70103_a(byte id) {
        if (id == 4) {
            for(int i = 0; i < 10; ++i) {
                double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
                double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
                double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197632_y, this.func_226282_d_(1.0D),this.func_226279_cv_() + 1.0D, this.func_226287_g_(1.0D), d0, d1, d2);
            }
        }
        super.func_70103_a(id);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // These defaults must be registered here before any getter or setter uses the keys.
        this.field_70180_af.func_187214_a(GROW_AMETHYST_TICKS, 0);
        this.field_70180_af.func_187214_a(SLEEP_TICKS, 0);
        this.field_70180_af.func_187214_a(VILLAGER_MADE, false);
    }
    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("SleepTicks", this.getSleepTicks());
        compound.func_74757_a("VillagerMade", this.isVillagerMade());
    }
    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.setSleepTicks(compound.func_74762_e("SleepTicks"));
        this.setVillagerMade(compound.func_74767_n("VillagerMade"));
        if(this.field_70170_p instanceof ServerWorld) {
            setExclusiveGoals();
        }
    }
    // Air never runs out, so the golem cannot drown.
    protected int func_70682_h(int air) {
        return air;
    }
    /**
     * Both counters count down by one each base tick and stop at zero; the heal goal's timing and
     * the sleep goal depend on this.
     */
    public void func_70030_z() {
        super.func_70030_z();
        if (this.getGrowAmethystTicks() > 0) {
            this.setGrowAmethystTicks(this.getGrowAmethystTicks() - 1);
        }
        if (this.getSleepTicks() > 0) {
            this.setSleepTicks(this.getSleepTicks() - 1);
        }
    }
    public int getGrowAmethystTicks() {
        return this.field_70180_af.func_187225_a(GROW_AMETHYST_TICKS);
    }
    public void setGrowAmethystTicks(int ticks) {
        this.field_70180_af.func_187227_b(GROW_AMETHYST_TICKS, ticks);
    }
    public int getSleepTicks() {
        return this.field_70180_af.func_187225_a(SLEEP_TICKS);
    }
    public void setSleepTicks(int ticks) {
        this.field_70180_af.func_187227_b(SLEEP_TICKS, ticks);
    }
    public boolean isVillagerMade() {
        return this.field_70180_af.func_187225_a(VILLAGER_MADE);
    }
    public void setVillagerMade(boolean villagerMade) {
        this.field_70180_af.func_187227_b(VILLAGER_MADE, villagerMade);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Starts from the monster attribute set and sets knockback resistance 0.25, movement speed
        // 0.225, follow range 15 and max health 30.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233820_c_, 0.25D).func_233815_a_(Attributes.field_233821_d_, 0.225F).func_233815_a_(Attributes.field_233819_b_, 15.0D).func_233815_a_(Attributes.field_233818_a_, 30D);
    }

    /**
     * Returning false means the golem never takes fall damage.
     */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }
    @Nullable
    protected SoundEvent func_184639_G() {
        // Snores only while asleep; when awake it makes no ambient sound.
        return getSleepTicks() > 0 ? SoundEventInit.AMETHYST_GOLEM_SNORE.get() : null;
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEventInit.AMETHYST_GOLEM_HURT.get();
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return SoundEventInit.AMETHYST_GOLEM_DEATH.get();
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        this.func_184185_a(SoundEventInit.AMETHYST_GOLEM_STEP.get(),1.0F, 1.0F);
    }
    @Override
    public void registerControllers(AnimationData data) {
        // The third argument is GeckoLib's transition length between animations.
        data.addAnimationController(new AnimationController(this, "controller", 5f, this::predicate));
    }

    /**
     * The grow animation wins over sleep, and sleep wins over movement; with neither counter
     * running, a limb swing between -0.15 and 0.15 counts as standing still.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        if (getGrowAmethystTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("amethyst_golem_grow_amethyst", true));
        } else if (getSleepTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("amethyst_golem_sleep", true));
        } else {
            if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("amethyst_golem_idle", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("amethyst_golem_walk",true));
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
    /**
     * Runs when a heal target is within 5 blocks or the golem itself is hurt, but only when no
     * heal is already in progress (grow counter 0). It sets the counter to 70 and keeps running
     * while the counter is above zero. It heals when the counter reads 40, that is 30 decrements
     * after the start, and when the counter reaches zero the reset step puts the golem to sleep
     * for 300 ticks.
     */
    class HealMobGoal extends Goal {
        public HealMobGoal() {
            // Taking look, move and jump keeps the golem standing still and facing its target
            // during the heal.
            this.func_220684_a(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
        }
        public boolean func_75250_a() {
            return (AmethystGolemEntity.this.func_70638_az() != null && AmethystGolemEntity.this.func_70032_d(AmethystGolemEntity.this.func_70638_az()) < 5.0F || AmethystGolemEntity.this.func_110143_aJ() < AmethystGolemEntity.this.func_110138_aP()) && AmethystGolemEntity.this.getGrowAmethystTicks() == 0;
        }
        public boolean func_75253_b() {
            return AmethystGolemEntity.this.getGrowAmethystTicks() > 0;
        }
        public void func_75249_e() {
            AmethystGolemEntity.this.setGrowAmethystTicks(70);
            AmethystGolemEntity.this.func_184185_a(SoundEventInit.AMETHYST_GOLEM_HEAL.get(), 2.0F, AmethystGolemEntity.this.func_70647_i());
        }
        public void func_75246_d() {
            AmethystGolemEntity mob = AmethystGolemEntity.this;
            // The golem keeps facing the target the whole time so the heal visibly aims at it.
            if (mob.func_70638_az() != null) mob.func_70671_ap().func_75651_a(mob.func_70638_az(), mob.func_70646_bf(), mob.func_184649_cE());
            if (mob.getGrowAmethystTicks() == 40) {
                // With no target the golem heals itself by 10; otherwise the target gets the 10.
                // Either way status byte 4 starts the client particles.
                if (mob.func_70638_az() == null) {
                    mob.func_70691_i(10f);
                    mob.field_70170_p.func_72960_a(mob, (byte)4);
                } else {
                    mob.func_70638_az().func_70691_i(10f);
                    mob.field_70170_p.func_72960_a(mob, (byte)4);
                }
            }
        }
        /**
         * Clearing the target stops the golem from starting another heal on the same creature
         * right after it wakes.
         */
        public void func_75251_c() {
            AmethystGolemEntity.this.setGrowAmethystTicks(0);
            AmethystGolemEntity.this.setSleepTicks(300);
            AmethystGolemEntity.this.func_70624_b(null);
        }
    }
    /**
     * Has no tick logic: it only holds move, jump and look at top priority while the golem sleeps,
     * which freezes the golem in place.
     */
    class DoNothingGoal extends Goal {
        public DoNothingGoal() {
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean func_75250_a() {
            return AmethystGolemEntity.this.getSleepTicks() > 0;
        }
    }
    /**
     * The fraction is current health over max health, for example 12/30 = 0.4, which gives MEDIUM.
     */
    public Cracks getCrackiness() {
        return Cracks.byFraction(this.func_110143_aJ() / this.func_110138_aP());
    }

    public enum Cracks {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * The crack levels are sorted by ascending fraction (HIGH, MEDIUM, LOW, NONE), so
         * byFraction returns the most severe level whose threshold lies above the given fraction.
         */
        private static final List<Cracks> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((cracks) -> {
            return cracks.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        Cracks(float fraction) {
            this.fraction = fraction;
        }

        /**
         * Returns the first level whose threshold is strictly greater than the fraction: 0.2 gives
         * HIGH, 0.6 gives LOW, 0.9 gives NONE. At full health (1.0) nothing matches and the
         * fallback also gives NONE.
         */
        public static Cracks byFraction(float fraction) {
            for(Cracks crack : BY_DAMAGE) {
                if (fraction < crack.fraction) {
                    return crack;
                }
            }

            return NONE;
        }
    }
}
