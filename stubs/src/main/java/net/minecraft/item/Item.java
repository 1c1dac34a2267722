// Stand-in for Minecraft 1.16.5's Item (SRG names): a registered item with its stack size, durability, tab and
// (Forge) item renderer; uses in air and on blocks pass unless an item says otherwise.
package net.minecraft.item;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final int maxDamage;
    private final Supplier<Callable<ItemStackTileEntityRenderer>> ister;
    private ItemStackTileEntityRenderer renderer;

    public Item(Item.Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.ister = properties.ister;
    }

    public Item func_199767_j() { return this; }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return ActionResult.func_226250_c_(player.func_184586_b(hand)); }
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) { return ActionResultType.PASS; }
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) { }

    public String func_77658_a() { return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a(); }
    public int func_77612_l() { return maxDamage; }

    // Forge: the renderer of an item drawn by code (builtin/entity models)
    public final ItemStackTileEntityRenderer getItemStackTileEntityRenderer() {
        if (renderer == null) {
            try {
                renderer = ister != null ? ister.get().call() : new ItemStackTileEntityRenderer();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return renderer;
    }

    // What the player looks at within reach (5 blocks)
    protected static BlockRayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        Vector3d eye = player.func_174824_e(1.0F);
        // The reach is fixed at 5 here; Forge's version reads it from the player's reach-distance
        // attribute.
        Vector3d end = eye.func_178787_e(player.func_70676_i(1.0F).func_186678_a(5.0D));
        return world.func_217299_a(new RayTraceContext(eye, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        private int maxDamage;
        private Supplier<Callable<ItemStackTileEntityRenderer>> ister;

        // Stack size and creative tab play no part here
        public Properties func_200917_a(int maxStackSize) { return this; }
        public Properties func_200916_a(ItemGroup category) { return this; }

        /**
         * The real method also limits the stack size to 1 when it sets the durability.
         */
        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public Properties setISTER(Supplier<Callable<ItemStackTileEntityRenderer>> ister) {
            this.ister = ister;
            return this;
        }
    }
}
