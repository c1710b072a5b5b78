// Stand-in for Minecraft 1.8.9's ChatComponentText: a plain line of chat text.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    private final String text;

    public ChatComponentText(String msg) {
        this.text = msg;
    }

    @Override
    public String func_150254_d() {
        return text;
    }

    /** The text without its section-sign formatting codes. */
    @Override
    public String func_150260_c() {
        return text.replaceAll("\u00a7.", "");
    }
}
