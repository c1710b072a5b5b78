/*
 * Shows JVM heap use as a percentage of the maximum heap, together with used and maximum
 * megabytes, in the shared panel layout. MemoryUsageModule supplies the scale and it defaults to
 * 1.0. getMemoryText reads the runtime again on each call, so the size query and the drawing can
 * show slightly different numbers when memory changes between them.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.MemoryUsageModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class MemoryHud {

    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * The default position is on the left, placed in the stack of left-side panels.
     */
    private int x = 8, y = 268;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            MemoryUsageModule mod = RenleRen.instance.getModuleManager().getModule(MemoryUsageModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    public int getWidth() {
        String text = getMemoryText();
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        // The width follows the label, which grows as the megabyte figures gain digits.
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
        GlStateManager.func_179152_a(scale, scale, 1f);
        // Translating back after scaling keeps the panel anchored at its own corner at any scale.
        GlStateManager.func_179109_b(-renderX, -renderY, 0f);

        String text = getMemoryText();
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }

    private String getMemoryText() {
        long maxMem = Runtime.getRuntime().maxMemory();
        long totalMem = Runtime.getRuntime().totalMemory();
        long freeMem = Runtime.getRuntime().freeMemory();
        // Used memory is the allocated heap minus its free part, so heap that the JVM has not yet
        // allocated does not count.
        long usedMem = totalMem - freeMem;
        // Dividing by 1048576 (1024 * 1024) converts bytes to megabytes and truncates, so 1.9 MB
        // shows as 1MB.
        long usedMB = usedMem / 1048576L;
        long maxMB = maxMem / 1048576L;
        // The percentage is measured against the maximum heap, not the allocated heap. 512 MB used
        // of 2048 MB gives 25%. Multiplying before dividing keeps precision, and a non-positive
        // maximum is replaced by 1 to avoid dividing by zero.
        int percent = (int) ((usedMem * 100) / (maxMem > 0 ? maxMem : 1));
        return "Mem: " + percent + "% (" + usedMB + "MB / " + maxMB + "MB)";
    }
}
