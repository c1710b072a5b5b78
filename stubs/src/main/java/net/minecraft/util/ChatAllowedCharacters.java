// Stand-in for Minecraft 1.8.9's ChatAllowedCharacters.
package net.minecraft.util;

public class ChatAllowedCharacters {
    /** isAllowedCharacter: no section sign, no control characters, no DEL. */
    public static boolean func_71566_a(char character) {
        return character != '\u00a7' && character >= ' ' && character != 127;
    }
}
