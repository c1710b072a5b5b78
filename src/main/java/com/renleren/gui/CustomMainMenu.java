/*
 * Replaces the standard title screen with a dark, orange-accented menu of five stacked buttons
 * whose ids drive navigation. func_73866_w_ rebuilds the button list from field_146294_l and
 * field_146295_m, func_73863_a paints that same list every frame, and func_146284_a switches on
 * the clicked button's id to open the next screen with this menu as parent or to call
 * func_71400_g. Layout and render both compute startY as field_146295_m / 2 - 40, which keeps the
 * title panel just above the first button.
 */
package com.renleren.gui;

import com.renleren.RenleRen;
import com.renleren.util.RenderUtils;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;

public class CustomMainMenu extends GuiScreen {

    @Override
    public void func_73866_w_() {
        // Clearing first keeps the list at exactly five buttons when this method runs again;
        // without it each call would append another full set.
        this.field_146292_n.clear();
        int btnW = 200;
        int btnH = 24;
        int startY = this.field_146295_m / 2 - 40;
        // startX centres the 200-wide column: with field_146294_l at 400 it is (400 - 200) / 2 =
        // 100. Rows are 30 apart and buttons 24 high, leaving a 6-pixel gap, so the fifth button
        // spans startY + 120 to startY + 144.
        int startX = (this.field_146294_l - btnW) / 2;

        // The first argument is the id that func_146284_a switches on, so these ids and its cases
        // must stay in step.
        this.field_146292_n.add(new GuiButton(1, startX, startY, btnW, btnH, "Singleplayer"));
        this.field_146292_n.add(new GuiButton(2, startX, startY + 30, btnW, btnH, "Multiplayer"));
        this.field_146292_n.add(new GuiButton(3, startX, startY + 60, btnW, btnH, "Options"));
        this.field_146292_n.add(new GuiButton(4, startX, startY + 90, btnW, btnH, "Fable Settings"));
        this.field_146292_n.add(new GuiButton(5, startX, startY + 120, btnW, btnH, "Quit Game"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Solid background
        RenderUtils.drawRect(0, 0, this.field_146294_l, this.field_146295_m, 0xFF0D0D14);

        // Semi-transparent title panel
        int startY = this.field_146295_m / 2 - 40;
        // The 240-wide panel runs from startY - 70 to startY - 34, so the 2-pixel orange rule
        // drawn next at startY - 37 sits inside its bottom edge and the title at startY - 57 sits
        // near its middle.
        RenderUtils.drawRoundedPanel(this.field_146294_l / 2 - 120, startY - 70, 240, 36, 0xEE12121A);

        // Draw title
        RenderUtils.drawRect(this.field_146294_l / 2 - 116, startY - 37, this.field_146294_l / 2 + 116, startY - 35, 0xFFFF8000);
        String title = "FABLE CLIENT";
        int tw = this.field_146289_q.func_78256_a(title);
        // Subtracting half the measured width from the midpoint centres the title; for an odd
        // width, integer division moves it one pixel.
        this.field_146289_q.func_175063_a(title, this.field_146294_l / 2 - tw / 2, startY - 57, 0xFFFF8000);

        // Draw buttons
        for (GuiButton btn : this.field_146292_n) {
            // This method never calls the superclass render, so buttons are painted here and hover
            // is tested by hand with both edges inclusive: a button at 100 with width 200 reacts
            // from 100 through 300.
            boolean hovered = mouseX >= btn.field_146128_h && mouseX <= btn.field_146128_h + btn.field_146120_f &&
                              mouseY >= btn.field_146129_i && mouseY <= btn.field_146129_i + btn.field_146121_g;

            int bgColor = hovered ? 0xFF803E00 : 0xFF181824;
            int borderColor = hovered ? 0xFFFF8000 : 0x66FF8000;
            
            RenderUtils.drawRoundedPanel(btn.field_146128_h, btn.field_146129_i, btn.field_146120_f, btn.field_146121_g, bgColor);
            // The border is drawn after the filled panel so it ends on top; hover raises its alpha
            // byte from 0x66 to 0xFF.
            RenderUtils.drawBorderedRect(btn.field_146128_h, btn.field_146129_i, btn.field_146128_h + btn.field_146120_f, btn.field_146129_i + btn.field_146121_g, 1, 0, borderColor);

            int textColor = hovered ? 0xFFFFFFFF : 0xFFDDDDDD;
            int btnTextW = this.field_146289_q.func_78256_a(btn.field_146126_j);
            // The label is centred on both axes: a 60-wide label on a 200-wide button starts at x
            // + 70, and a height of 24 gives y + (24 - 8) / 2 = y + 8.
            this.field_146289_q.func_175063_a(btn.field_146126_j, btn.field_146128_h + (btn.field_146120_f - btnTextW) / 2, btn.field_146129_i + (btn.field_146121_g - 8) / 2, textColor);
        }

        // Version footer
        String versionText = "Fable Client v1.0 - 1.8.9 Forge";
        this.field_146289_q.func_175063_a(versionText, 10.0F, this.field_146295_m - 18, 0xAAAAAAAA);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Cases 1 to 3 pass this menu as the parent screen, case 5 calls func_71400_g on
        // field_146297_k, and any other id is ignored.
        switch (button.field_146127_k) {
            case 1:
                this.field_146297_k.func_147108_a(new GuiSelectWorld(this));
                break;
            case 2:
                this.field_146297_k.func_147108_a(new GuiMultiplayer(this));
                break;
            case 3:
                this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
                break;
            case 4:
                // Without a RenleRen instance the click does nothing.
                if (RenleRen.instance != null) {
                    this.field_146297_k.func_147108_a(new ClickGuiScreen(RenleRen.instance.getModuleManager()));
                }
                break;
            case 5:
                this.field_146297_k.func_71400_g();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
