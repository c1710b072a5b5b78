// Stand-in for Minecraft 1.8.9's MapItemRenderer: the map images loaded for drawing, by name.
package net.minecraft.client.gui;

import java.util.LinkedHashSet;
import java.util.Set;

public class MapItemRenderer {
    public final Set<String> loadedMaps = new LinkedHashSet<>();

    /** clearLoadedMaps */
    public void func_148249_a() {
        loadedMaps.clear();
    }
}
