// Stand-in for Minecraft 1.8.9's Gui: a filled rectangle is kept as "rect l t r b colour".
package net.minecraft.client.gui;

import org.lwjgl.opengl.Display;

public class Gui {
    /** drawRect: the corners may come in any order. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Display.drawn.add(String.format("rect %d %d %d %d %08X", Math.min(left, right), Math.min(top, bottom),
                Math.max(left, right), Math.max(top, bottom), color));
    }
}
