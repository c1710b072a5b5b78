// Stand-in for Minecraft 1.8.9's GlStateManager: no picture changes, but the modelview matrix
// stack and the current colour are kept.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    private static final Deque<float[]> stack = new ArrayDeque<>();
    private static float[] matrix = identity();
    /** The colour last set, as red, green, blue and alpha from 0 to 1. */
    public static final float[] colorState = {1f, 1f, 1f, 1f};

    private static float[] identity() {
        return new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    /** A copy of the current modelview matrix, column-major. */
    public static float[] getMatrix() {
        return matrix.clone();
    }

    /** Multiplies the current matrix by m (column-major) on the right. */
    private static void multiply(float[] m) {
        float[] result = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += matrix[k * 4 + row] * m[col * 4 + k];
                }
                result[col * 4 + row] = sum;
            }
        }
        matrix = result;
    }

    public static void func_179094_E() {
        stack.push(matrix.clone());
    }

    public static void func_179121_F() {
        // An empty stack gives the identity matrix here; in OpenGL, popping an empty stack raises
        // a stack-underflow error and leaves the matrix unchanged.
        matrix = stack.isEmpty() ? identity() : stack.pop();
    }

    public static void func_179109_b(float x, float y, float z) {
        func_179137_b(x, y, z);
    }

    public static void func_179137_b(double x, double y, double z) {
        float[] m = identity();
        m[12] = (float) x;
        m[13] = (float) y;
        m[14] = (float) z;
        multiply(m);
    }

    public static void func_179152_a(float x, float y, float z) {
        func_179139_a(x, y, z);
    }

    public static void func_179139_a(double x, double y, double z) {
        float[] m = identity();
        m[0] = (float) x;
        m[5] = (float) y;
        m[10] = (float) z;
        multiply(m);
    }

    /** rotate by angle degrees about the axis (x, y, z). */
    public static void func_179114_b(float angle, float x, float y, float z) {
        double length = Math.sqrt(x * x + y * y + z * z);
        float ux = (float) (x / length), uy = (float) (y / length), uz = (float) (z / length);
        float c = (float) Math.cos(Math.toRadians(angle));
        float s = (float) Math.sin(Math.toRadians(angle));
        float t = 1 - c;
        multiply(new float[]{
                t * ux * ux + c, t * ux * uy + s * uz, t * ux * uz - s * uy, 0,
                t * ux * uy - s * uz, t * uy * uy + c, t * uy * uz + s * ux, 0,
                t * ux * uz + s * uy, t * uy * uz - s * ux, t * uz * uz + c, 0,
                0, 0, 0, 1});
    }

    /**
     * The colour is only recorded here; the game's version also passes it on to OpenGL.
     */
    public static void func_179131_c(float red, float green, float blue, float alpha) {
        colorState[0] = red;
        colorState[1] = green;
        colorState[2] = blue;
        colorState[3] = alpha;
    }

    /**
     * Empty here, as are the methods below it; the game's versions change OpenGL state.
     */
    public static void func_179084_k() {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179126_j() {
    }

    public static void func_179132_a(boolean flagIn) {
    }

    public static void func_179140_f() {
    }

    public static void func_179147_l() {
    }
}
