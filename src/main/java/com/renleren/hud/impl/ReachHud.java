/*
 * Draws a one-line "Reach: ... blocks" panel with its value text from
 * ReachHandler.getFormattedReach(). It is scaled by ReachDisplayModule's setting, or 1.0 without
 * it.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.event.ReachHandler;
import com.renleren.module.impl.hud.ReachDisplayModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class ReachHud {
    private final Minecraft mc = Minecraft.func_71410_x();

    private int x = 8;
    private int y = 264;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    /**
     * Looks up the module on each call, so a scale change shows on the next frame.
     */
    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            ReachDisplayModule mod = RenleRen.instance.getModuleManager().getModule(ReachDisplayModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    /**
     * Text width plus 16 px padding, scaled and truncated. It builds the same string as renderAt
     * so the reported box matches the drawn panel.
     */
    public int getWidth() {
        String text = "Reach: " + ReachHandler.getFormattedReach() + " blocks";
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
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

        // Shifting to the corner, scaling and shifting back anchors the scaled panel at (renderX,
        // renderY), so the drawing below uses unscaled sizes.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0);
        GlStateManager.func_179152_a(scale, scale, 1);
        GlStateManager.func_179109_b(-renderX, -renderY, 0);

        String text = "Reach: " + ReachHandler.getFormattedReach() + " blocks";
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);

        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }
}
