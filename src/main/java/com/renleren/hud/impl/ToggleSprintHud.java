/*
 * Draws a one-line panel showing the player's movement state in brackets, chosen by getSprintText.
 * It is scaled by ToggleSprintModule's setting, or 1.0 without it.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.utility.ToggleSprintModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class ToggleSprintHud {
    private final Minecraft mc = Minecraft.func_71410_x();

    private int x = 8;
    private int y = 220;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            ToggleSprintModule mod = RenleRen.instance.getModuleManager().getModule(ToggleSprintModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    /**
     * Uses the same text as renderAt, so the width follows the length of the current state label.
     */
    public int getWidth() {
        String text = getSprintText();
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

        String text = getSprintText();
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);

        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }

    /**
     * Checks run in a fixed priority and the first match wins. No player, then flying
     * (field_75100_b of field_71075_bZ), then sneaking, then no movement input all return before
     * any sprint check. For example, sneaking with the sprint toggle on shows "[Sneaking]".
     */
    public String getSprintText() {
        if (mc.field_71439_g == null) {
            return "[Standing]";
        }
        if (mc.field_71439_g.field_71075_bZ != null && mc.field_71439_g.field_71075_bZ.field_75100_b) {
            return "[Flying]";
        }
        if (mc.field_71439_g.func_70093_af()) { // isSneaking()
            return "[Sneaking]";
        }
        // Moving means field_78900_b or field_78902_a is non-zero, so standing still with sprint
        // toggled shows "[Standing]".
        boolean isMoving = mc.field_71439_g.field_71158_b != null && (mc.field_71439_g.field_71158_b.field_78900_b != 0.0f || mc.field_71439_g.field_71158_b.field_78902_a != 0.0f);
        if (!isMoving) {
            return "[Standing]";
        }

        ToggleSprintModule module = RenleRen.instance != null && RenleRen.instance.getModuleManager() != null
                ? RenleRen.instance.getModuleManager().getModule(ToggleSprintModule.class)
                : null;
        // Toggled mode needs the module present, enabled and with its toggle on, and it outranks a
        // held key and the player's own sprint state.
        boolean isToggledMode = module != null && module.isEnabled() && module.isSprintToggled();

        if (isToggledMode) {
            return "[Sprinting (Toggled)]";
        }
        // Otherwise a held field_151444_V key counts first, then func_70051_ag(), and any
        // remaining movement reads "[Walking]".
        if (mc.field_71474_y != null && mc.field_71474_y.field_151444_V.func_151470_d()) {
            return "[Sprinting (Key Held)]";
        }
        if (mc.field_71439_g.func_70051_ag()) { // isSprinting()
            return "[Sprinting (Vanilla)]";
        }
        return "[Walking]";
    }
}
