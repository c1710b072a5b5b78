/*
 * Draws a one-line panel with the player's horizontal speed, formatted to a chosen number of
 * decimals and followed by a unit label. getBPS derives speed from the position change since the
 * previous tick, and buildText formats it. getWidth and renderAt both call buildText, so the
 * measured and drawn text agree. Decimals, unit and scale come from SpeedDisplayModule, defaulting
 * to 2, BPS and 1.0.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.SpeedDisplayModule;
import com.renleren.util.RenderUtils;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class SpeedHud {
    private final Minecraft mc = Minecraft.func_71410_x();

    private int x = 8;
    private int y = 180;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private SpeedDisplayModule getModule() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            return RenleRen.instance.getModuleManager().getModule(SpeedDisplayModule.class);
        }
        return null;
    }

    private float getScale() {
        SpeedDisplayModule mod = getModule();
        return mod != null ? mod.getScale() : 1.0f;
    }

    /**
     * Horizontal distance between the current and previous positions, times 20 ticks per second;
     * vertical movement is ignored. For example, deltaX 0.2 and deltaZ 0.15 give 0.25 * 20 = 5.0.
     * Returns 0 when there is no player.
     */
    public double getBPS() {
        if (mc.field_71439_g == null) return 0.0;
        double deltaX = mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70169_q;
        double deltaZ = mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70166_s;
        return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 20.0;
    }

    public String buildText() {
        double bps = getBPS();
        SpeedDisplayModule mod = getModule();
        int decimals = mod != null ? mod.getDecimalPlaces() : 2;
        SpeedDisplayModule.SpeedUnit unit = mod != null ? mod.getSpeedUnit() : SpeedDisplayModule.SpeedUnit.BPS;

        // Builds a format such as "%.2f", and Locale.US keeps a dot as the decimal separator, so
        // 5.612 with 2 decimals gives "5.61".
        String pattern = "%." + decimals + "f";
        String formattedBps = String.format(Locale.US, pattern, bps);

        // The unit's label follows the formatted number after one space.
        return formattedBps + " " + unit.getLabel();
    }

    public int getWidth() {
        String text = buildText();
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

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0);
        GlStateManager.func_179152_a(scale, scale, 1);
        GlStateManager.func_179109_b(-renderX, -renderY, 0);

        String text = buildText();
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);

        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }
}
