/*
 * Shows the current combo count read from ComboHandler's static getter in a panel that has the
 * same layout as the other HUD panels. ComboCounterModule supplies the scale and it defaults to
 * 1.0 when unavailable. getWidth rebuilds the same label as renderAt, so the reported size follows
 * the number of digits in the count.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.event.ComboHandler;
import com.renleren.module.impl.hud.ComboCounterModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class ComboHud {

    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * The starting position sits on the left edge, below the panels whose defaults lie higher up.
     */
    private int x = 8, y = 244;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            ComboCounterModule mod = RenleRen.instance.getModuleManager().getModule(ComboCounterModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    public int getWidth() {
        String text = "Combo: " + ComboHandler.getCombo();
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        // The width grows with the digits. Going from a combo of 9 to 10 widens the label by one
        // character, and the scale is applied after the 16-pixel padding is added.
        return (int) (baseW * getScale());
    }

    public int getHeight() {
        // The height is fixed at 18 pixels before scaling, so at scale 0.75 it becomes 13 after
        // int truncation.
        return (int) (18 * getScale());
    }

    public void render() {
        renderAt(x, y);
    }

    public void renderAt(int renderX, int renderY) {
        float scale = getScale();
        // The push, translate, scale and translate-back sequence scales the panel about its own
        // top-left corner, not about the screen origin.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0f);
        GlStateManager.func_179152_a(scale, scale, 1f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0f);

        int combo = ComboHandler.getCombo();
        String text = "Combo: " + combo;
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        // The 3-pixel accent strip runs down the left edge for the full panel height.
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }
}
