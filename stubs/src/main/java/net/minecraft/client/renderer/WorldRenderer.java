// Stand-in for Minecraft 1.8.9's WorldRenderer: collects the vertices of one batch.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    int drawMode;
    final List<double[]> vertices = new ArrayList<>();
    private double[] current = new double[3];

    /** begin: a new batch in a GL mode (1 lines, 3 line strip, 7 quads). */
    public void func_181668_a(int glMode, VertexFormat format) {
        this.drawMode = glMode;
        this.vertices.clear();
    }

    /** pos */
    public WorldRenderer func_181662_b(double x, double y, double z) {
        current = new double[]{x, y, z};
        return this;
    }

    /** tex: the stand-in keeps no texture coordinates. */
    public WorldRenderer func_181673_a(double u, double v) {
        return this;
    }

    /** endVertex */
    public void func_181675_d() {
        vertices.add(current);
    }
}
