// Stand-in for Minecraft 1.16.5's ItemStack (SRG names): an item, a count, damage, a tag and a custom name.
package net.minecraft.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;
    private int damage;
    private CompoundNBT tag;
    private ITextComponent hoverName;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190918_g(int amount) { this.count -= amount; }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        this.func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        copy.hoverName = hoverName;
        return copy;
    }

    @Nullable
    public CompoundNBT func_77978_p() { return tag; }

    public ITextComponent func_200301_q() { return hoverName != null ? hoverName : new TranslationTextComponent(func_77973_b().func_77658_a()); }
    public boolean func_82837_s() { return hoverName != null; }

    public ItemStack func_200302_a(@Nullable ITextComponent name) {
        this.hoverName = name;
        return this;
    }

    public int func_77952_i() { return damage; }

    // Wears the item by the amount; when worn out it breaks and the callback runs
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (item.func_77612_l() <= 0 || entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_()) return;
        // There is no Unbreaking roll and no server-only check here; the real method may skip
        // damage points for Unbreaking and wears items only on the server.
        damage += amount;
        if (damage >= item.func_77612_l()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }

    public ActionResult<ItemStack> func_77957_a(World world, PlayerEntity player, Hand hand) { return func_77973_b().func_77659_a(world, player, hand); }
    public ActionResultType func_196084_a(ItemUseContext context) { return func_77973_b().func_195939_a(context); }
    public ActionResultType func_111282_a_(PlayerEntity player, LivingEntity target, Hand hand) { return func_77973_b().func_111207_a(this, player, target, hand); }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        nbt.func_74774_a("Count", (byte) count);
        // In the real class, damage and the custom name live inside the stack's tag (Damage, and
        // display.Name as JSON text), not as top-level keys.
        if (damage > 0) nbt.func_74768_a("Damage", damage);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        if (hoverName != null) nbt.func_74778_a("Name", hoverName.getString());
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        if (!nbt.func_74764_b("id")) return field_190927_a;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74771_c("Count"));
        stack.damage = nbt.func_74762_e("Damage");
        if (nbt.func_74764_b("tag")) stack.tag = nbt.func_74775_l("tag");
        if (nbt.func_74764_b("Name")) stack.hoverName = new StringTextComponent(nbt.func_74779_i("Name"));
        return stack;
    }

    public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
