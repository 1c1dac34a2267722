// Stand-in for Minecraft 1.16.5's BlockState (SRG names): a block with values for its properties.
package net.minecraft.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(values);
    }

    public Block func_177230_c() { return block; }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.func_177700_c().stream().filter(v -> v.equals(values.get(property))).findFirst().get();
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        // A value outside the property's allowed values is not rejected here, unlike Minecraft,
        // which throws IllegalArgumentException.
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A new state on each call, unlike Minecraft's one shared instance per combination;
        // compare states with equals here.
        return new BlockState(block, changed);
    }

    public boolean func_196958_f() { return block instanceof AirBlock; }
    public boolean func_200132_m() { return !func_196958_f(); }
    public int func_185906_d() { return block.properties.lightEmission.applyAsInt(this); }
    public int func_185911_a(IBlockReader world, BlockPos pos, Direction side) { return block.func_180656_a(this, world, pos, side); }

    public boolean equals(Object o) { return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values); }
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    public String toString() { return block + "" + values; }
}
