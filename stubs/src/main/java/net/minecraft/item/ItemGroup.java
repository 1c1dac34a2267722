// Stand-in for Minecraft 1.16.5's ItemGroup (SRG names): the creative tabs the mod names.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78030_b = new ItemGroup("buildingBlocks");
    public static final ItemGroup field_78028_d = new ItemGroup("redstone");
    public static final ItemGroup field_78026_f = new ItemGroup("misc");
    private final String name;

    private ItemGroup(String name) { this.name = name; }

    public String toString() { return name; }
}
