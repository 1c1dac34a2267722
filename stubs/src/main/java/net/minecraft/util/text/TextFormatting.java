// Stand-in for Minecraft 1.16.5's TextFormatting: colours and formats.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_RED(false), DARK_GRAY(false), AQUA(false), LIGHT_PURPLE(false), GRAY(false), BOLD(true), UNDERLINE(true), ITALIC(true);

    private final boolean isFormat;

    TextFormatting(boolean isFormat) { this.isFormat = isFormat; }

    public boolean func_96301_b() { return isFormat; }
}
