/*
 * Draws a keyboard-style overlay showing W on top, A S D below, an optional LMB/RMB row with
 * optional clicks-per-second counts, and an optional spacebar bar. Each key lights up while its
 * key binding is held. KeystrokesModule supplies the scale and the visibility toggles. When the
 * module is missing, the mouse row and spacebar show while the CPS counts stay hidden. getHeight
 * adds rows using the same toggles as renderAt so the reported size matches what is drawn. The
 * click counts come from the ClickTracker passed to render.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.KeystrokesModule;
import com.renleren.util.ClickTracker;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class KeystrokesHud {

    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * An x of -1 anchors the overlay to the right edge with an 8-pixel margin instead of using a
     * fixed position.
     */
    private int x = -1, y = 8;

    public int getX() {
        if (x == -1 && mc != null) {
            ScaledResolution sr = new ScaledResolution(mc);
            // The scaled width is used. On a 480-wide scaled screen at scale 1, this gives 480 -
            // 72 - 8 = 400.
            return sr.func_78326_a() - getWidth() - 8;
        }
        return x;
    }

    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        KeystrokesModule module = getModule();
        return module != null ? module.getScale() : 1.0f;
    }

    public int getWidth() {
        int boxSize = 22;
        int gap = 3;
        // Three 22-pixel keys with two 3-pixel gaps make 72 pixels.
        int baseW = (boxSize * 3) + (gap * 2);
        return (int) (baseW * getScale());
    }

    public int getHeight() {
        int boxSize = 22;
        int gap = 3;
        // The two key rows plus one gap make 22 * 2 + 3 = 47.
        int h = (boxSize * 2) + gap; // W + ASD rows
        KeystrokesModule module = getModule();
        boolean showMouse = module == null || module.isShowMouseButtons();
        boolean showSpace = module == null || module.isShowSpacebar();

        if (showMouse) h += gap + boxSize;
        // The mouse row adds 25 and the 14-pixel spacebar adds 17, so with both shown the base
        // height is 47 + 25 + 17 = 89 before scaling.
        if (showSpace) h += gap + 14;
        return (int) (h * getScale());
    }

    private KeystrokesModule getModule() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            return RenleRen.instance.getModuleManager().getModule(KeystrokesModule.class);
        }
        return null;
    }

    public void render(ClickTracker tracker) {
        renderAt(getX(), getY(), tracker);
    }

    public void renderAt(int startX, int startY, ClickTracker tracker) {
        float scale = getScale();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(startX, startY, 0f);
        GlStateManager.func_179152_a(scale, scale, 1f);
        GlStateManager.func_179109_b(-startX, -startY, 0f);

        int boxSize = 22;
        int gap = 3;

        KeystrokesModule module = getModule();
        boolean showMouse = module == null || module.isShowMouseButtons();
        // CPS text requires both a visible mouse row and a present module, so a missing module
        // hides it even though the row shows.
        boolean showCps = showMouse && module != null && module.isShowCPS();
        boolean showSpace = module == null || module.isShowSpacebar();

        // --- Draw top row (W key) ---
        boolean wDown = mc.field_71474_y.field_74351_w.func_151470_d();
        // W sits in the middle column, offset by one key plus one gap, which puts it above S.
        drawKey(startX + boxSize + gap, startY, boxSize, boxSize, "W", wDown);

        // --- Draw second row (A, S, D keys) ---
        int currentY = startY + boxSize + gap;
        boolean aDown = mc.field_71474_y.field_74370_x.func_151470_d();
        boolean sDown = mc.field_71474_y.field_74368_y.func_151470_d();
        boolean dDown = mc.field_71474_y.field_74366_z.func_151470_d();

        drawKey(startX, currentY, boxSize, boxSize, "A", aDown);
        drawKey(startX + boxSize + gap, currentY, boxSize, boxSize, "S", sDown);
        drawKey(startX + (boxSize + gap) * 2, currentY, boxSize, boxSize, "D", dDown);

        // --- Draw mouse row (LMB, RMB) ---
        currentY += boxSize + gap;
        if (showMouse) {
            // Two mouse keys share the row width minus one gap. (66 + 6 - 3) / 2 = 34 each, so the
            // pair spans 34 + 3 + 34 = 71.
            int mouseBoxWidth = (boxSize * 3 + gap * 2 - gap) / 2;

            boolean lmbDown = mc.field_71474_y.field_74312_F.func_151470_d();
            boolean rmbDown = mc.field_71474_y.field_74313_G.func_151470_d();
            // A null tracker shows zero clicks instead of failing.
            int leftCps = tracker != null ? tracker.getLeftCPS() : 0;
            int rightCps = tracker != null ? tracker.getRightCPS() : 0;

            String lmbSub = showCps ? leftCps + " CPS" : null;
            String rmbSub = showCps ? rightCps + " CPS" : null;
            drawMouseKey(startX, currentY, mouseBoxWidth, boxSize, "LMB", lmbSub, lmbDown);
            drawMouseKey(startX + mouseBoxWidth + gap, currentY, mouseBoxWidth, boxSize, "RMB", rmbSub, rmbDown);

            // The cursor moves down only when the mouse row was drawn, so a hidden row leaves no
            // empty space.
            currentY += boxSize + gap;
        }

        // --- Draw spacebar ---
        if (showSpace) {
            int spaceWidth = (boxSize * 3) + (gap * 2);
            boolean spaceDown = mc.field_71474_y.field_74314_A.func_151470_d();
            // The spacebar spans the full 72-pixel width and is only 14 pixels tall, shorter than
            // the letter keys.
            drawKey(startX, currentY, spaceWidth, 14, "--------", spaceDown);
        }

        GlStateManager.func_179121_F();
    }

    private void drawKey(int x, int y, int width, int height, String label, boolean pressed) {
        int bgColor = pressed ? 0xFFFF8000 : 0xCC14141E;
        int textColor = pressed ? 0xFFFFFFFF : 0xDDDDDD;
        RenderUtils.drawRoundedPanel(x, y, width, height, bgColor);
        // The label is centered horizontally by measured width and vertically by treating it as 8
        // pixels tall. In a 22-pixel box the text starts at y + 7.
        int textX = x + (width - mc.field_71466_p.func_78256_a(label)) / 2;
        int textY = y + (height - 8) / 2;
        mc.field_71466_p.func_175063_a(label, textX, textY, textColor);
    }

    private void drawMouseKey(int x, int y, int width, int height, String label, String subtext, boolean pressed) {
        int bgColor = pressed ? 0xFFFF8000 : 0xCC14141E;
        int textColor = pressed ? 0xFFFFFFFF : 0xDDDDDD;

        RenderUtils.drawRoundedPanel(x, y, width, height, bgColor);

        // With a CPS line, the label moves up to y + 2 and the count sits at y + 11. Without one,
        // the label is centered as in drawKey.
        if (subtext != null) {
            int mainY = y + 2;
            int textX = x + (width - mc.field_71466_p.func_78256_a(label)) / 2;
            mc.field_71466_p.func_175063_a(label, textX, mainY, textColor);

            int subY = y + 11;
            int subX = x + (width - mc.field_71466_p.func_78256_a(subtext)) / 2;
            mc.field_71466_p.func_175063_a(subtext, subX, subY, pressed ? 0xFFFFFFFF : 0xFFAAAAAA);
        } else {
            int textX = x + (width - mc.field_71466_p.func_78256_a(label)) / 2;
            int textY = y + (height - 8) / 2;
            mc.field_71466_p.func_175063_a(label, textX, textY, textColor);
        }
    }
}
