// Stand-in for Minecraft 1.16.5's DirectionProperty.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.Direction;

public class DirectionProperty extends Property<Direction> {
    private final Collection<Direction> values;

    private DirectionProperty(String name, Direction... values) {
        super(name);
        this.values = Arrays.asList(values);
    }

    public static DirectionProperty func_177712_a(String name, Direction... values) { return new DirectionProperty(name, values); }
    public Collection<Direction> func_177700_c() { return values; }
}
