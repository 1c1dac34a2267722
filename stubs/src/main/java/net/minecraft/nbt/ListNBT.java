// Stand-in for Minecraft 1.16.5's ListNBT (SRG names).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts mixed tag types, which real lists refuse.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    public byte func_74732_a() { return 9; }

    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : this) copy.add(tag.func_74737_b());
        return copy;
    }

    public CompoundNBT func_150305_b(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundNBT ? (CompoundNBT) get(i) : new CompoundNBT();
    }
}
