// Stand-in for Minecraft's net.minecraft.util.text.TranslationTextComponent: text looked up by key.
package net.minecraft.util.text;

public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** The language table's text for the key, %s filled with the arguments; the key when unknown. */
    @Override
    public String getString() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        }
        return String.format(LanguageMap.translate(key), shown);
    }
}
