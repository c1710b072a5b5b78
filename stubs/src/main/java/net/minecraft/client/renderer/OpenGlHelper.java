// Stand-in for Minecraft 1.8.9's OpenGlHelper.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    /** isFramebufferEnabled: the stand-in renderer supports post shaders. */
    public static boolean func_148822_b() {
        return true;
    }
}
