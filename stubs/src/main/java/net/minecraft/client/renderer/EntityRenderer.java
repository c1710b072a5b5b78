// Stand-in for Minecraft 1.8.9's EntityRenderer: the post shader, the map renderer, and what the
// last frame's camera events left (yaw, pitch, field of view, the held item's matrix).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.MapItemRenderer;
import net.minecraft.util.ResourceLocation;

public class EntityRenderer {
    private final MapItemRenderer theMapItemRenderer = new MapItemRenderer();
    private ResourceLocation shaderResource;
    public float cameraYaw;
    public float cameraPitch;
    public float fov;
    /** The modelview matrix the first-person item was drawn with, or null when none was drawn. */
    public float[] heldItemMatrix;

    /** getMapItemRenderer */
    public MapItemRenderer func_147701_i() {
        return theMapItemRenderer;
    }

    /** isShaderActive */
    public boolean func_147702_a() {
        return shaderResource != null && OpenGlHelper.func_148822_b();
    }

    /** loadShader (public through Forge's access transformer) */
    public void func_175069_a(ResourceLocation location) {
        this.shaderResource = location;
    }

    /** stopUseShader */
    public void func_181022_b() {
        this.shaderResource = null;
    }

    /** The post shader in use, or null. */
    public ResourceLocation getShader() {
        return shaderResource;
    }
}
