// Stand-in for Minecraft 1.8.9's RenderHelper: lighting changes no picture here.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74520_c() {
    }
}
