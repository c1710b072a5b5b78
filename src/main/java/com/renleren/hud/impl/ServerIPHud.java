/*
 * Draws a one-line "Server: ..." panel showing the current server entry's address string, or
 * "Singleplayer". It is scaled by ServerIPDisplayModule's setting, or 1.0 without it.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.ServerIPDisplayModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class ServerIPHud {
    private final Minecraft mc = Minecraft.func_71410_x();

    private int x = 8;
    private int y = 304;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            ServerIPDisplayModule mod = RenleRen.instance.getModuleManager().getModule(ServerIPDisplayModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    /**
     * Returns "Singleplayer" both when func_71356_B() is true and when there is no server entry or
     * address string. The address is shown exactly as stored in the entry.
     */
    public String getServerIP() {
        if (mc.func_71356_B()) {
            return "Singleplayer";
        }
        if (mc.func_147104_D() != null && mc.func_147104_D().field_78845_b != null) {
            return mc.func_147104_D().field_78845_b;
        }
        return "Singleplayer";
    }

    /**
     * Uses the same string and 16 px padding as renderAt, scaled and truncated, so the box matches
     * the drawn panel.
     */
    public int getWidth() {
        String text = "Server: " + getServerIP();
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

        // The opening call pairs with the one at the end; between them the scale is anchored at
        // (renderX, renderY).
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0);
        GlStateManager.func_179152_a(scale, scale, 1);
        GlStateManager.func_179109_b(-renderX, -renderY, 0);

        String text = "Server: " + getServerIP();
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);

        // Text starts 8 px in to clear the 3 px accent strip and 5 px down to sit inside the 18 px
        // panel.
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }
}
