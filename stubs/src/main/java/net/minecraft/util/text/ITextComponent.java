// Stand-in for Minecraft 1.16.5's ITextComponent (SRG names).
package net.minecraft.util.text;

public interface ITextComponent {
    // The component's own text: a literal's text, empty for a translation
    String func_150261_e();

    // The text as shown: a translation is looked up in the loaded language files
    String getString();

    Style func_150256_b();
}
