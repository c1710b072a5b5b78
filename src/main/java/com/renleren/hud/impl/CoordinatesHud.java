/*
 * Shows the player's block coordinates and facing direction in a panel whose scale comes from
 * CoordinatesModule. When no custom x has been set, the panel centers itself horizontally on the
 * scaled screen. getCoordsText builds the label for both the size query and drawing. render passes
 * the resolved getX() rather than the raw field so the centering applies.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.CoordinatesModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;

public class CoordinatesHud {

    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * An x of -1 is a sentinel for centering horizontally, and calling setX(-1) brings centering
     * back.
     */
    private int x = -1, y = 8;

    public int getX() {
        if (x == -1 && mc != null) {
            ScaledResolution sr = new ScaledResolution(mc);
            // Centering uses the scaled width. On a 480-wide scaled screen, a panel 200 wide gives
            // (480 - 200) / 2 = 140.
            return (sr.func_78326_a() - getWidth()) / 2;
        }
        return x;
    }

    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            CoordinatesModule mod = RenleRen.instance.getModuleManager().getModule(CoordinatesModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    public int getWidth() {
        String text = getCoordsText();
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        return (int) (baseW * getScale());
    }

    public int getHeight() {
        return (int) (18 * getScale());
    }

    public void render() {
        // This calls getX() instead of reading x, so the -1 sentinel becomes a real position
        // before drawing.
        renderAt(getX(), getY());
    }

    public void renderAt(int renderX, int renderY) {
        float scale = getScale();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0f);
        GlStateManager.func_179152_a(scale, scale, 1f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0f);

        String text = getCoordsText();
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }

    private String getCoordsText() {
        // With no player, for example before a world loads, a fixed placeholder keeps the width
        // and drawing valid.
        if (mc.field_71439_g == null) return "XYZ: 0, 0, 0";
        // Flooring turns a position of -0.5 into block -1 instead of 0, which matches the block
        // that holds the player.
        int posX = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t);
        int posY = MathHelper.func_76128_c(mc.field_71439_g.field_70163_u);
        int posZ = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
        EnumFacing facing = mc.field_71439_g.func_174811_aO();
        // The facing name gets its first letter upper-cased, so a name like "north" shows as
        // "North" inside the parentheses.
        return "XYZ: " + posX + ", " + posY + ", " + posZ + " (" + facing.func_176610_l().substring(0, 1).toUpperCase() + facing.func_176610_l().substring(1) + ")";
    }
}
