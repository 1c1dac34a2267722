// Stand-in for Minecraft 1.16.5's MobEntity (SRG names): goal and target selectors ticked each AI step, a target,
// straight-line navigation, a look control, melee hits, spawn finishing, interaction and persistence flags.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected final PathNavigator field_70699_by;
    protected final LookController field_70749_g;
    private LivingEntity target;
    private boolean persistenceRequired, noAi;
    private int ambientSoundTime;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.field_70699_by = new PathNavigator(this);
        this.field_70749_g = new LookController(this);
        if (world != null && !world.field_72995_K) this.func_184651_r();
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
    }

    protected void func_184651_r() { }

    @Nullable
    public LivingEntity func_70638_az() { return target; }
    public void func_70624_b(@Nullable LivingEntity target) { this.target = target; }
    public PathNavigator func_70661_as() { return field_70699_by; }
    public LookController func_70671_ap() { return field_70749_g; }
    public int func_70646_bf() { return 40; }
    public int func_184649_cE() { return 10; }
    public boolean func_213358_a(EntityType<?> type) { return true; }
    public void func_110163_bv() { this.persistenceRequired = true; }
    public boolean func_104002_bU() { return persistenceRequired; }
    public void func_94061_f(boolean noAi) { this.noAi = noAi; }
    public boolean func_175446_cd() { return noAi; }
    /**
     * Does nothing here, so no mob despawns; Minecraft removes mobs far from every player unless
     * persistence is required.
     */
    public void func_70623_bb() { }
    public boolean func_213380_a(IWorld world, SpawnReason reason) { return true; }
    public boolean func_205019_a(net.minecraft.world.IWorldReader world) { return true; }
    public boolean func_213389_a(BlockPos pos) { return true; }

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        // Returns the data unchanged here; Minecraft also adds a random bonus to follow range and
        // may make the mob left-handed.
        return spawnData;
    }

    public final ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        // Leash and name-tag use is not checked first as in Minecraft, so the action goes straight
        // to the mob's own interaction.
        if (!func_70089_S()) return ActionResultType.PASS;
        ActionResultType result = func_230254_b_(player, hand);
        return result.func_226246_a_() ? result : ActionResultType.PASS;
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }

    // A melee hit with the attack damage and knockback attributes
    public boolean func_70652_k(Entity entity) {
        // Enchantment damage, fire aspect and knockback enchantments are left out here; Minecraft
        // adds them to these attribute values.
        float damage = (float) func_233637_b_(Attributes.field_233823_f_);
        float knockback = (float) func_233637_b_(Attributes.field_233824_g_);
        boolean hurt = entity.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt && knockback > 0.0F && entity instanceof LivingEntity) {
            ((LivingEntity) entity).func_233627_a_(knockback * 0.5F, MathHelper.func_76126_a(field_70177_z * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(field_70177_z * ((float) Math.PI / 180F)));
        }
        return hurt;
    }

    protected boolean func_70613_aW() { return super.func_70613_aW() && !noAi; }

    protected void func_70626_be() {
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        func_70619_bc();
        field_70749_g.func_75649_a();
    }

    protected void func_70619_bc() { }

    public void func_70030_z() {
        super.func_70030_z();
        if (func_70089_S() && field_70146_Z.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent sound = func_184639_G();
            if (sound != null) func_184185_a(sound, func_70599_aP(), func_70647_i());
        }
    }

    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_74757_a("PersistenceRequired", persistenceRequired);
        if (noAi) nbt.func_74757_a("NoAI", true);
    }

    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        persistenceRequired = nbt.func_74767_n("PersistenceRequired");
        noAi = nbt.func_74767_n("NoAI");
    }
}
