// Stand-in for Minecraft 1.16.5's IronGolemEntity (SRG names): player-created flag, anger at players who hurt it,
// the iron golem's hit (half to one and a half times its attack damage, thrown upwards) and its cracks.
package net.minecraft.entity.passive;

import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IAngerable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class IronGolemEntity extends GolemEntity implements IAngerable {
    private boolean playerCreated;
    private int offerFlowerTick;
    private UUID persistentAngerTarget;

    public IronGolemEntity(EntityType<? extends IronGolemEntity> type, World world) {
        super(type, world);
        this.field_70138_W = 1.0F;
    }

    protected void func_184651_r() {
        // Only three of Minecraft's iron golem goals are added here; the real golem also wanders,
        // offers flowers and defends its village.
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, MobEntity.class, 5, false, false, e -> e instanceof IMob && !(e instanceof CreeperEntity)));
    }

    public static AttributeModifierMap.MutableAttribute func_234200_m_() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 100.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233823_f_, 15.0D);
    }

    public boolean func_70850_q() { return playerCreated; }
    public void func_70849_f(boolean playerCreated) { this.playerCreated = playerCreated; }
    public int func_70853_p() { return offerFlowerTick; }
    /**
     * Minecraft's version also sends an entity state to clients; this stub only sets the tick.
     */
    public void func_70851_e(boolean offer) { this.offerFlowerTick = offer ? 400 : 0; }

    @Nullable
    public UUID func_230274_a_() { return persistentAngerTarget; }
    public void func_230259_a_(@Nullable UUID target) { this.persistentAngerTarget = target; }

    // A player-created golem never attacks players
    public boolean func_213358_a(EntityType<?> type) {
        if (playerCreated && type == EntityType.field_200729_aH) return false;
        // Minecraft's golem also refuses creepers at this point; this stub leaves creepers to the
        // superclass.
        return super.func_213358_a(type);
    }

    public void func_70604_c(@Nullable LivingEntity entity) {
        super.func_70604_c(entity);
        if (entity instanceof PlayerEntity && func_213358_a(entity.func_200600_R())) func_230259_a_(entity.func_110124_au());
    }

    public void func_70030_z() {
        super.func_70030_z();
        if (offerFlowerTick > 0) --offerFlowerTick;
    }

    /**
     * Unlike Minecraft, this hit starts no attack animation timer, applies no enchantments and
     * plays no sound.
     */
    public boolean func_70652_k(Entity entity) {
        float f = (float) func_233637_b_(Attributes.field_233823_f_);
        float damage = (int) f > 0 ? f / 2.0F + field_70146_Z.nextInt((int) f) : f;
        boolean hurt = entity.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) entity.func_213317_d(entity.func_213322_ci().func_72441_c(0.0D, 0.4D, 0.0D));
        return hurt;
    }


    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // Unlike Minecraft, this stub neither saves nor reads back the anger target.
        nbt.func_74757_a("PlayerCreated", playerCreated);
    }

    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        playerCreated = nbt.func_74767_n("PlayerCreated");
    }

    public enum Cracks {
        NONE(1.0F), LOW(0.75F), MEDIUM(0.5F), HIGH(0.25F);

        private static final List<Cracks> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble(c -> c.fraction)).collect(ImmutableList.toImmutableList());
        private final float fraction;

        Cracks(float fraction) { this.fraction = fraction; }

        public static Cracks func_226515_a_(float fraction) {
            for (Cracks cracks : BY_DAMAGE)
                if (fraction < cracks.fraction) return cracks;
            return NONE;
        }
    }
}
