// Stand-in for Minecraft 1.8.9's GuiButton (width and height public, as Forge makes them).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.field_146127_k = buttonId;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.field_146126_j = buttonText;
    }

    /** drawButton */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        // Unlike Minecraft, there is no texture, hover colour or visibility check, just a plain
        // grey box.
        func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, 0xFF6F6F6F);
        int textWidth = mc.field_71466_p.func_78256_a(field_146126_j);
        mc.field_71466_p.func_175063_a(field_146126_j, field_146128_h + (field_146120_f - textWidth) / 2,
                field_146129_i + (field_146121_g - 8) / 2, 0xE0E0E0);
    }

    /** mousePressed: left and top edges inside, right and bottom outside. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // Minecraft also requires the button to be enabled and visible.
        return mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
