// Stand-in for Minecraft 1.16.5's CompoundNBT (SRG names): named tags; numbers are kept with their type id.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, Object> e : tags.entrySet())
            copy.tags.put(e.getKey(), e.getValue() instanceof INBT ? ((INBT) e.getValue()).func_74737_b() : e.getValue());
        return copy;
    }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    // Type ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound; 99 any number
    public boolean func_150297_b(String key, int type) {
        int id = typeOf(tags.get(key));
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private static int typeOf(Object o) {
        if (o instanceof Byte) return 1;
        if (o instanceof Short) return 2;
        if (o instanceof Integer) return 3;
        if (o instanceof Long) return 4;
        if (o instanceof Float) return 5;
        if (o instanceof Double) return 6;
        if (o instanceof String) return 8;
        if (o instanceof INBT) return ((INBT) o).func_74732_a();
        return 0;
    }

    private Number num(String key) { Object o = tags.get(key); return o instanceof Number ? (Number) o : 0; }

    public void func_74774_a(String key, byte v) { tags.put(key, v); }
    public void func_74777_a(String key, short v) { tags.put(key, v); }
    public void func_74768_a(String key, int v) { tags.put(key, v); }
    public void func_74776_a(String key, float v) { tags.put(key, v); }
    public void func_74780_a(String key, double v) { tags.put(key, v); }
    public void func_74778_a(String key, String v) { tags.put(key, v); }
    public void func_74757_a(String key, boolean v) { tags.put(key, (byte) (v ? 1 : 0)); }
    public INBT func_218657_a(String key, INBT tag) { tags.put(key, tag); return tag; }

    public byte func_74771_c(String key) { return num(key).byteValue(); }
    public short func_74765_d(String key) { return num(key).shortValue(); }
    public int func_74762_e(String key) { return num(key).intValue(); }
    public float func_74760_g(String key) { return num(key).floatValue(); }
    public double func_74769_h(String key) { return num(key).doubleValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
    public String func_74779_i(String key) { Object o = tags.get(key); return o instanceof String ? (String) o : ""; }
    public CompoundNBT func_74775_l(String key) { Object o = tags.get(key); return o instanceof CompoundNBT ? (CompoundNBT) o : new CompoundNBT(); }
    /**
     * The type argument is ignored here; the real method gives an empty list when a stored
     * non-empty list holds elements of another type.
     */
    public ListNBT func_150295_c(String key, int type) { Object o = tags.get(key); return o instanceof ListNBT ? (ListNBT) o : new ListNBT(); }

    public String toString() { return tags.toString(); }
}
