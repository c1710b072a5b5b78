/*
 * Shows the held item's display name followed by "x" and the total count of matching items across
 * the player's inventory. Matching needs both the same item and the same damage value.
 * ItemCounterModule supplies the scale. getItemText feeds both the size query and the drawing, so
 * the width follows the name length.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.ItemCounterModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;

public class ItemCounterHud {

    private final Minecraft mc = Minecraft.func_71410_x();
    private int x = 8, y = 340;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            ItemCounterModule mod = RenleRen.instance.getModuleManager().getModule(ItemCounterModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    public int getWidth() {
        String text = getItemText();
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
        GlStateManager.func_179109_b(renderX, renderY, 0f);
        GlStateManager.func_179152_a(scale, scale, 1f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0f);

        String text = getItemText();
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xFFFFFF);

        GlStateManager.func_179121_F();
    }

    private String getItemText() {
        // With no player or an empty hand, the label falls back to "Item: None", which keeps the
        // later dereference of the held stack from running on null.
        if (mc.field_71439_g == null || mc.field_71439_g.func_70694_bm() == null) return "Item: None";

        ItemStack held = mc.field_71439_g.func_70694_bm();
        int count = 0;
        if (mc.field_71439_g.field_71071_by != null) {
            // The loop scans every slot the inventory reports and skips empty slots.
            for (int i = 0; i < mc.field_71439_g.field_71071_by.func_70302_i_(); i++) {
                ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(i);
                // Requiring the same damage value keeps variants that share an item but differ in
                // damage counted apart.
                if (stack != null && stack.func_77973_b() == held.func_77973_b() && stack.func_77960_j() == held.func_77960_j()) {
                    // Stack sizes add up. Stacks of 64 and 10 of the same item and damage give
                    // "x74".
                    count += stack.field_77994_a;
                }
            }
        }
        // The count covers every matching stack the loop reaches, so the held stack is included
        // only when it lies within the scanned slots.
        return held.func_82833_r() + " x" + count;
    }
}
