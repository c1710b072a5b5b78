/*
 * Draws a panel listing the held item and the worn armor pieces that have durability, each row
 * showing the item icon and its remaining/maximum durability, coloured by how much is left.
 * getItemsToRender builds the rows fresh on each call, and both getHeight and renderAt size the
 * panel from that list, so the size HUDManager clamps with matches the drawn panel. All sizes are
 * multiplied by the ArmorStatusModule's scale, and until a position is stored the panel sits in
 * the bottom-right corner.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.ArmorStatusModule;
import com.renleren.util.RenderUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;

/**
 * HUD overlay for the Armor Status display.
 * Draws a vertical stack of armor/held items with their durability on a panel background.
 */
public class ArmorStatusHud {

    private final Minecraft mc = Minecraft.func_71410_x();

    /** Stored x/y. If -1, uses default (bottom right). */
    private int x = -1;
    private int y = -1;

    /**
     * With x unset (-1), the right edge is placed 8 pixels in from the scaled screen width: on a
     * 427-wide screen at scale 1 the width is 110, so x is 427 - 110 - 8 = 309. Once HUDManager
     * has clamped and stored that value it is returned as is, even if the screen size changes
     * later.
     */
    public int getX() {
        if (x == -1 && mc != null) {
            ScaledResolution sr = new ScaledResolution(mc);
            return sr.func_78326_a() - getWidth() - 8;
        }
        return x;
    }
    public void setX(int x) { this.x = x; }

    /**
     * Same rule vertically: three rows at scale 1 give a height of 60, so on a 240-high screen y
     * is 240 - 60 - 8 = 172.
     */
    public int getY() {
        if (y == -1 && mc != null) {
            ScaledResolution sr = new ScaledResolution(mc);
            return sr.func_78328_b() - getHeight() - 8;
        }
        return y;
    }
    public void setY(int y) { this.y = y; }

    /**
     * Falls back to 1.0 whenever the client instance, its module manager or the module cannot be
     * found, so the width and height are always defined.
     */
    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            ArmorStatusModule mod = RenleRen.instance.getModuleManager().getModule(ArmorStatusModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    /**
     * Reports the scaled width that HUDManager clamps against, while renderAt draws the unscaled
     * 110 inside its scaling transform, so both describe the same span on screen. The cast
     * truncates: at scale 1.25 this gives 137 rather than 137.5.
     */
    public int getWidth() {
        return (int)(110 * getScale());
    }

    /**
     * An empty list still counts as one row so the "Armor: None" line fits. Each row is 18 pixels,
     * plus 6 of padding: three items at scale 1.5 give (3 * 18 + 6) * 1.5 = 90.
     */
    public int getHeight() {
        List<ItemStack> items = getItemsToRender();
        int itemCount = items.isEmpty() ? 1 : items.size();
        return (int)((itemCount * 18 + 6) * getScale());
    }

    public void render() {
        renderAt(getX(), getY());
    }

    public void renderAt(int renderX, int renderY) {
        float scale = getScale();
        
        // Apply matrix transformations for scaling around top-left
        GlStateManager.func_179094_E();
        // Translating to the corner, scaling, then translating back scales around (renderX,
        // renderY), so the panel's top-left stays at the clamped position and only its extent
        // grows or shrinks.
        GlStateManager.func_179109_b(renderX, renderY, 0.0f);
        GlStateManager.func_179152_a(scale, scale, 1.0f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0.0f);

        List<ItemStack> items = getItemsToRender();
        int groupW = 110;
        // Must use the same formula as getHeight before scaling; otherwise the clamped area and
        // the drawn panel would differ.
        int groupH = (items.isEmpty() ? 1 : items.size()) * 18 + 6;

        // Dark panel background
        RenderUtils.drawRoundedPanel(renderX, renderY, groupW, groupH, 0xcc14141e);

        // 3px left accent bar
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + groupH, 0xFFff8000);

        if (items.isEmpty()) {
            mc.field_71466_p.func_175063_a("Armor: None", renderX + 8, renderY + 5, 0xaaaaaaaa);
            // The matrix pushed at the top of the method has to be popped before this early
            // return, or the transform stack is left unbalanced for everything drawn afterwards.
            GlStateManager.func_179121_F();
            return;
        }

        // Rows start 3 pixels below the top and advance by 18 each; the icon sits at x + 6 and the
        // text at x + 26, 4 pixels lower, so it lines up beside the icon.
        int currentY = renderY + 3;
        for (ItemStack stack : items) {
            if (stack == null) continue;

            // Render item icon
            GlStateManager.func_179094_E();
            // Each icon gets its own push/pop with the lighting switched and reverted around it,
            // so that change does not carry over into the text or later panels.
            RenderHelper.func_74520_c(); // Ensure standard lighting
            mc.func_175599_af().func_180450_b(stack, renderX + 6, currentY);
            mc.func_175599_af().func_175030_a(mc.field_71466_p, stack, renderX + 6, currentY);
            RenderHelper.func_74518_a(); // Revert
            GlStateManager.func_179121_F();

            // Value/Durability string
            int valueColor = 0xffffff;
            String valStr;
            // Remaining durability is the maximum minus the damage, and the ratio picks the
            // colour: 120/200 = 0.6 is not above 0.6 and so is yellow, 121/200 is green, and
            // 50/200 = 0.25 falls through to red.
            if (stack.func_77984_f()) {
                int maxDur = stack.func_77958_k();
                int dur = maxDur - stack.func_77952_i();
                valStr = dur + "/" + maxDur;
                
                float ratio = (float) dur / maxDur;
                if (ratio > 0.6f) valueColor = 0xff55ff55;      // Green
                else if (ratio > 0.25f) valueColor = 0xffffff55; // Yellow
                else valueColor = 0xffff5555;                    // Red
            } else {
                valStr = "x" + stack.field_77994_a;
            }

            mc.field_71466_p.func_175063_a(valStr, renderX + 26, currentY + 4, valueColor);
            currentY += 18;
        }

        GlStateManager.func_179121_F();
    }

    /**
     * Rebuilt on every call, in the order held item, then armor slots 3 down to 0. Any stack that
     * is null or not damageable is left out, so an item in hand without durability adds no row. An
     * empty list is returned while the player field is null.
     */
    private List<ItemStack> getItemsToRender() {
        List<ItemStack> list = new ArrayList<>();
        if (mc.field_71439_g == null) return list;

        // 1. Held Item
        ItemStack held = mc.field_71439_g.func_70694_bm();
        if (held != null && held.func_77984_f()) {
            list.add(held);
        }

        // 2. Armor Slots (Helmet, Chestplate, Leggings, Boots)
        if (mc.field_71439_g.field_71071_by != null && mc.field_71439_g.field_71071_by.field_70460_b != null) {
            // Slots: 3 = Helmet, 2 = Chestplate, 1 = Leggings, 0 = Boots
            for (int i = 3; i >= 0; i--) {
                ItemStack armor = mc.field_71439_g.field_71071_by.field_70460_b[i];
                if (armor != null && armor.func_77984_f()) {
                    list.add(armor);
                }
            }
        }

        return list;
    }
}
