// Stand-in for LWJGL 2's Display: the window's focus, and the picture, kept as one line per thing
// drawn (see FontRenderer, Gui, RenderItem, Tessellator and Minecraft.renderFrame).
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class Display {
    public static final List<String> drawn = new ArrayList<>();
    private static boolean active = true;

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean focused) {
        active = focused;
    }
}
