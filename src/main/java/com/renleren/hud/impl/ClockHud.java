/*
 * Draws a small panel that reads "Time: " followed by the current time on a 12-hour clock with an
 * AM/PM marker, formatted again on every call. The scale comes from the registered ClockModule and
 * falls back to 1.0 when the client instance, module manager or module is missing. getWidth and
 * getHeight report the scaled size so a caller can lay out the panel. renderAt draws the panel at
 * any top-left corner, and render uses the stored position.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.ClockModule;
import com.renleren.util.RenderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class ClockHud {

    private final Minecraft mc = Minecraft.func_71410_x();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
    /**
     * Default top-left position in scaled screen coordinates, changed through the setters.
     */
    private int x = 8, y = 292;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            ClockModule mod = RenleRen.instance.getModuleManager().getModule(ClockModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    public int getWidth() {
        String text = "Time: " + dateFormat.format(new Date());
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        // The base width is the text width plus 16, which leaves 8 pixels on each side because the
        // text starts at +8. For example, 60-pixel text at scale 1.5 gives (60 + 16) * 1.5 = 114,
        // truncated to an int.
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
        // Translating to the corner, scaling, then translating back makes the scale pivot on
        // (renderX, renderY). With renderX 8 and scale 2, text drawn at x 16 lands at 8 + 8 * 2 =
        // 24.
        GlStateManager.func_179109_b(renderX, renderY, 0f);
        GlStateManager.func_179152_a(scale, scale, 1f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0f);

        String text = "Time: " + dateFormat.format(new Date());
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        // Sizes here stay unscaled because the matrix set up above already applies the factor.
        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        // Pops the matrix pushed at the start so the scale does not leak into later HUD drawing,
        // and keeps every push matched by a pop.
        GlStateManager.func_179121_F();
    }
}
