// Stand-in for Minecraft 1.16.5's NonNullList (SRG names): a fixed list filled with a default.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;

public class NonNullList<E> extends AbstractList<E> {
    private final Object[] items;

    private NonNullList(Object[] items) { this.items = items; }

    public static <E> NonNullList<E> func_191197_a(int size, E defaultValue) {
        // A null default is accepted here; the real method throws.
        Object[] items = new Object[size];
        Arrays.fill(items, defaultValue);
        return new NonNullList<>(items);
    }

    @SuppressWarnings("unchecked")
    public E get(int i) { return (E) items[i]; }

    @SuppressWarnings("unchecked")
    public E set(int i, E value) {
        if (value == null) throw new NullPointerException();
        E old = (E) items[i];
        items[i] = value;
        return old;
    }

    public int size() { return items.length; }
}
