// Stand-in for Minecraft 1.16.5's BooleanProperty.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name); }

    public static BooleanProperty func_177716_a(String name) { return new BooleanProperty(name); }
    public Collection<Boolean> func_177700_c() { return Arrays.asList(false, true); }
}
