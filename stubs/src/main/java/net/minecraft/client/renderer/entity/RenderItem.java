// Stand-in for Minecraft 1.8.9's RenderItem: an item icon is kept as "item name x y".
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.Display;

public class RenderItem {
    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
        if (stack != null) {
            Display.drawn.add("item " + stack.func_82833_r() + " " + x + " " + y);
        }
    }

    /** renderItemOverlays: the count when it is not 1, and the durability bar of a worn item. */
    public void func_175030_a(FontRenderer fr, ItemStack stack, int x, int y) {
        if (stack == null) return;
        if (stack.field_77994_a != 1) {
            String count = String.valueOf(stack.field_77994_a);
            fr.func_175063_a(count, x + 19 - 2 - fr.func_78256_a(count), y + 6 + 3, 0xFFFFFF);
        }
        if (stack.func_77984_f() && stack.func_77952_i() > 0) {
            int left = (int) Math.round(13.0 - stack.func_77952_i() * 13.0 / stack.func_77958_k());
            Gui.func_73734_a(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
            Gui.func_73734_a(x + 2, y + 13, x + 2 + left, y + 14, 0xFF00FF00);
        }
    }
}
