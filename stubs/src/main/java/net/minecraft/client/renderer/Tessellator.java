// Stand-in for Minecraft 1.8.9's Tessellator: a drawn batch is kept as
// "vertices mode count x,y,z ..." with two decimals.
package net.minecraft.client.renderer;

import java.util.Locale;

import org.lwjgl.opengl.Display;

public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();

    /** getInstance */
    public static Tessellator func_178181_a() {
        return instance;
    }

    /** getWorldRenderer */
    public WorldRenderer func_178180_c() {
        return worldRenderer;
    }

    /** draw */
    public void func_78381_a() {
        StringBuilder line = new StringBuilder("vertices " + worldRenderer.drawMode + " " + worldRenderer.vertices.size());
        for (double[] v : worldRenderer.vertices) {
            line.append(String.format(Locale.US, " %.2f,%.2f,%.2f", v[0], v[1], v[2]));
        }
        Display.drawn.add(line.toString());
        worldRenderer.vertices.clear();
    }
}
