/*
 * Small 2D drawing helpers built on Gui.func_73734_a rectangle fills, GL11 scissor state and one
 * textured quad. prepareScissor leaves the scissor test enabled until endScissor is called, so the
 * two must be used as a pair around clipped drawing.
 */
package com.renleren.util;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

public class RenderUtils {

    public static void drawRect(int left, int top, int right, int bottom, int color) {
        Gui.func_73734_a(left, top, right, bottom, color);
    }

    public static void drawBorderedRect(int left, int top, int right, int bottom, int borderWidth, int insideColor, int borderColor) {
        // Fills the whole rectangle first, then paints four border strips over it; the left and
        // right strips run only between the top and bottom strips, so each corner is painted once.
        Gui.func_73734_a(left, top, right, bottom, insideColor);
        // Draw borders
        Gui.func_73734_a(left, top, right, top + borderWidth, borderColor); // top
        Gui.func_73734_a(left, bottom - borderWidth, right, bottom, borderColor); // bottom
        Gui.func_73734_a(left, top + borderWidth, left + borderWidth, bottom - borderWidth, borderColor); // left
        Gui.func_73734_a(right - borderWidth, top + borderWidth, right, bottom - borderWidth, borderColor); // right
    }

    public static void drawRoundedPanel(int x, int y, int width, int height, int color) {
        // Draw corners cut out to simulate rounded panel
        drawRect(x + 2, y, x + width - 2, y + height, color); // vertical band
        drawRect(x, y + 2, x + width, y + height - 2, color); // horizontal band
        drawRect(x + 1, y + 1, x + width - 1, y + height - 1, color); // smooth inner
        // The smaller rectangular overlaps create soft rounded corners
    }

    public static void prepareScissor(int x, int y, int width, int height, int scaleFactor) {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // glScissor takes window pixels, so scaled GUI values are multiplied by scaleFactor; x =
        // 10 at scale 2 becomes 20.
        GL11.glScissor(x * scaleFactor, y * scaleFactor, width * scaleFactor, height * scaleFactor);
    }

    public static void endScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    public static void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        // Texture coordinates are pixel offsets times 1/256, so an offset of 256 maps to 1.0 and
        // textureX = 32 gives u = 0.125.
        float texelSize = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // Vertices go bottom-left, bottom-right, top-right, top-left on screen, each paired with
        // the matching texture corner.
        worldrenderer.func_181662_b(x, y + height, 0.0D).func_181673_a(textureX * texelSize, (textureY + height) * texelSize).func_181675_d();
        worldrenderer.func_181662_b(x + width, y + height, 0.0D).func_181673_a((textureX + width) * texelSize, (textureY + height) * texelSize).func_181675_d();
        worldrenderer.func_181662_b(x + width, y, 0.0D).func_181673_a((textureX + width) * texelSize, textureY * texelSize).func_181675_d();
        worldrenderer.func_181662_b(x, y, 0.0D).func_181673_a(textureX * texelSize, textureY * texelSize).func_181675_d();
        tessellator.func_78381_a();
    }
}
