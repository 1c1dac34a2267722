// Stand-in for Minecraft 1.16.5's Style: a colour and the formats applied.
package net.minecraft.util.text;

import java.util.EnumSet;
import java.util.Set;

public class Style {
    public static final Style field_240709_b_ = new Style(null, EnumSet.noneOf(TextFormatting.class));
    private final TextFormatting color;
    private final Set<TextFormatting> formats;

    private Style(TextFormatting color, Set<TextFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    public Style func_240712_a_(TextFormatting format) {
        if (!format.func_96301_b()) return new Style(format, formats);
        Set<TextFormatting> set = EnumSet.copyOf(formats.isEmpty() ? EnumSet.of(format) : formats);
        set.add(format);
        return new Style(color, set);
    }

    // The colour, kept here as its formatting code
    public TextFormatting func_240711_a_() { return color; }
    public boolean func_150234_e() { return formats.contains(TextFormatting.UNDERLINE); }
}
