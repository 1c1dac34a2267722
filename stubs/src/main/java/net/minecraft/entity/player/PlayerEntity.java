// Stand-in for Minecraft 1.16.5's PlayerEntity (SRG names): hands, abilities (creative), stats, attacks and uses on
// entities as the game runs them for a player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final GameProfile gameProfile;
    protected final Map<Stat<?>, Integer> stats = new HashMap<>();

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.field_200729_aH, world);
        this.gameProfile = profile;
    }

    public static AttributeModifierMap.MutableAttribute func_234570_el_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.1D);
    }

    public ITextComponent func_200200_C_() { return new StringTextComponent(gameProfile.getName()); }
    public String func_195047_I_() { return gameProfile.getName(); }
    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
    /**
     * Unlike the game, where the base player ignores stats and only the server player records
     * them, this stub counts each one here.
     */
    public void func_71029_a(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    // A hit with the player's attack damage
    public void func_71059_n(Entity target) {
        target.func_70097_a(DamageSource.func_76365_a(this), (float) func_233637_b_(Attributes.field_233823_f_));
    }

    // Right-click on an entity: the entity's interaction first, then the held item's
    public ActionResultType func_190775_a(Entity entity, Hand hand) {
        ItemStack stack = func_184586_b(hand);
        ItemStack copy = stack.func_77946_l();
        ActionResultType result = entity.func_184230_a(this, hand);
        if (result.func_226246_a_()) {
            if (func_184812_l_() && stack == func_184586_b(hand) && stack.func_190916_E() < copy.func_190916_E()) stack.func_190920_e(copy.func_190916_E());
            return result;
        }
        if (!stack.func_190926_b() && entity instanceof LivingEntity) {
            // Unlike the game, creative players use the stack rather than its copy, and a used-up
            // stack stays in the hand.
            ActionResultType itemResult = stack.func_111282_a_(this, (LivingEntity) entity, hand);
            if (itemResult.func_226246_a_()) return itemResult;
        }
        return ActionResultType.PASS;
    }
}
