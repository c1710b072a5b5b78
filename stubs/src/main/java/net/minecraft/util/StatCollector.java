// Stand-in for Minecraft 1.8.9's StatCollector: there are no language files, so a key stays itself.
package net.minecraft.util;

public class StatCollector {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        return key;
    }
}
