// Stand-in for Minecraft 1.16.5's TextComponent: a component with a style.
package net.minecraft.util.text;

public abstract class TextComponent implements IFormattableTextComponent {
    private Style style = Style.field_240709_b_;

    public Style func_150256_b() { return style; }

    public IFormattableTextComponent func_240699_a_(TextFormatting format) {
        this.style = style.func_240712_a_(format);
        return this;
    }

    /**
     * Gives the shown text; the real toString lists text, style and siblings.
     */
    public String toString() { return getString(); }
}
