// Stand-in for Minecraft 1.8.9's DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /**
     * Both formats are empty here, unlike the game's.
     */
    public static final VertexFormat field_181705_e = new VertexFormat();
    public static final VertexFormat field_181707_g = new VertexFormat();
}
