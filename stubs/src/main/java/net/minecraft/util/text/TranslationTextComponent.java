// Stand-in for Minecraft 1.16.5's TranslationTextComponent: a language key, shown through LanguageMap.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;

    public TranslationTextComponent(String key) { this.key = key; }

    public String func_150261_e() { return ""; }
    public String getString() { return LanguageMap.func_74808_a().func_230503_a_(key); }
}
