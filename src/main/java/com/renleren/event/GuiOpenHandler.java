/*
 * Swaps any vanilla main menu that is about to open for a CustomMainMenu; the second check leaves
 * an opening CustomMainMenu in place.
 */
package com.renleren.event;

import com.renleren.gui.CustomMainMenu;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GuiOpenHandler {

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.gui instanceof GuiMainMenu && !(event.gui instanceof CustomMainMenu)) {
            event.gui = new CustomMainMenu();
        }
    }
}
