// Stand-in for LWJGL 2's GL11: there is no OpenGL context, so these calls change no picture.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_SCISSOR_TEST = 3089;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }

    public static void glLineWidth(float width) {
    }
}
