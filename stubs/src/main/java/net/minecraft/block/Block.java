// Stand-in for Minecraft 1.16.5's Block (SRG names): a registered block with its state properties and default state,
// placement state, item form and (Forge) tile entity.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.IItemProvider;
import net.minecraft.item.Item;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements IItemProvider {
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>();
        func_206840_a(builder);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : builder.properties) values.put(property, property.func_177700_c().iterator().next());
        this.defaultState = new BlockState(this, values);
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { }
    public final BlockState func_176223_P() { return defaultState; }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }

    // The item registered for this block, or air
    public Item func_199767_j() {
        // Scans every registered item on each call, unlike Minecraft, which reads a block-to-item
        // map filled as block items are registered.
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof net.minecraft.item.BlockItem && ((net.minecraft.item.BlockItem) item).func_179223_d() == this) return item;
        return net.minecraft.item.Items.field_190931_a;
    }

    public boolean hasTileEntity(BlockState state) { return false; }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
