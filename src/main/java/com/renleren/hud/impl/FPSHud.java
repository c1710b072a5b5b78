/*
 * Shows the client's frame rate as "FPS: n" in a padded panel with a left accent strip. The scale
 * comes from FPSDisplayModule or defaults to 1.0. Both the size query and renderAt read the frame
 * counter again, so the width follows the number of digits.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.FPSDisplayModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class FPSHud {

    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * This default corner is at the top left of the screen.
     */
    private int x = 8, y = 8;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            FPSDisplayModule mod = RenleRen.instance.getModuleManager().getModule(FPSDisplayModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    public int getWidth() {
        int fps = Minecraft.func_175610_ah();
        String text = "FPS: " + fps;
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        // The width follows the digit count. A rate of 99 and a rate of 120 give different widths,
        // so a caller should query the width again each frame rather than cache it.
        return (int) (baseW * getScale());
    }

    public int getHeight() {
        return (int) (18 * getScale());
    }

    public void render() {
        renderAt(x, y);
    }

    public void renderAt(int renderX, int renderY) {
        float scale = getScale();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0f);
        // The scale pivots on the panel's corner, so the panel grows right and down from (renderX,
        // renderY).
        GlStateManager.func_179152_a(scale, scale, 1f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0f);

        int fps = Minecraft.func_175610_ah();
        String text = "FPS: " + fps;
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        // This pop matches the push above, and skipping it would leave the scale applied to
        // everything drawn afterwards.
        GlStateManager.func_179121_F();
    }
}
