/*
 * Draws a one-line panel with the left and/or right click rates from a ClickTracker, formatted by
 * the CPSDisplayModule's type and its remove-text setting. buildText is the single source of the
 * string: getWidth measures it for clamping and renderAt draws it, so both size the panel from the
 * same counts.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.CPSDisplayModule;
import com.renleren.util.ClickTracker;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

/**
 * HUD overlay for the CPS Display feature.
 * Shows left/right mouse CPS in one panel.
 */
public class CPSHud {

    private final Minecraft mc = Minecraft.func_71410_x();

    // Default position, left side
    private int x = 8;
    private int y = 32;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Looked up on every call. Returns null when the client instance or its module manager is
     * missing, and each caller then falls back to its own default.
     */
    private CPSDisplayModule getModule() {
        if (RenleRen.instance != null
                && RenleRen.instance.getModuleManager() != null) {
            return RenleRen.instance.getModuleManager()
                    .getModule(CPSDisplayModule.class);
        }
        return null;
    }

    private float getScale() {
        CPSDisplayModule mod = getModule();
        return mod != null ? mod.getScale() : 1.0f;
    }

    /**
     * A null tracker counts as zero clicks, and a missing module means both counts shown with the
     * " CPS" suffix. With 7 left and 3 right clicks, LMB gives "7 CPS", RMB "3 CPS", the default
     * "7 | 3 CPS", and with the text removed "7 | 3".
     */
    public String buildText(ClickTracker tracker) {
        int leftCps  = tracker != null ? tracker.getLeftCPS()  : 0;
        int rightCps = tracker != null ? tracker.getRightCPS() : 0;

        CPSDisplayModule mod = getModule();
        CPSDisplayModule.CpsType type =
                mod != null ? mod.getCpsType() : CPSDisplayModule.CpsType.LMB_RMB;
        boolean removeText = mod != null && mod.isRemoveCpsText();

        String numberStr;
        switch (type) {
            case LMB: numberStr = String.valueOf(leftCps); break;
            case RMB: numberStr = String.valueOf(rightCps); break;
            // Covers LMB_RMB and any other type value, showing both counts.
            default:  numberStr = leftCps + " | " + rightCps; break;
        }

        if (removeText) {
            return numberStr;
        }
        return numberStr + " CPS";
    }

    /**
     * Takes the tracker because the width follows the digits shown: "12 | 10 CPS" is wider than "7
     * | 3 CPS", so the clamp result can change as click rates change.
     */
    public int getWidth(ClickTracker tracker) {
        String text = buildText(tracker);
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        return (int)(baseW * getScale());
    }

    public int getHeight() {
        return (int)(18 * getScale());
    }

    public void render(ClickTracker tracker) {
        renderAt(x, y, tracker);
    }

    public void renderAt(int renderX, int renderY, ClickTracker tracker) {
        float scale = getScale();
        
        // Apply matrix transformations for scaling around top-left
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0.0f);
        GlStateManager.func_179152_a(scale, scale, 1.0f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0.0f);

        String text = buildText(tracker);
        // Unscaled width; under the scale transform above it spans the same on-screen width as
        // getWidth, apart from getWidth's truncation.
        int width  = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xcc14141e);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFff8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xffffff);

        GlStateManager.func_179121_F();
    }
}
