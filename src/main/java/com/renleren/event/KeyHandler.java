/*
 * Opens a ClickGuiScreen built with the shared ModuleManager when right Shift is pressed, but only
 * while a world and player are loaded and no screen is already showing.
 */
package com.renleren.event;

import com.renleren.gui.ClickGuiScreen;
import com.renleren.module.ModuleManager;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

public class KeyHandler {
    private final ModuleManager moduleManager;

    public KeyHandler(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Presses outside a loaded world are ignored.
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;

        // Open GUI with right SHIFT (54)
        if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_RSHIFT) {
            // This check keeps the key from replacing a screen that is already open.
            if (mc.field_71462_r == null) {
                mc.func_147108_a(new ClickGuiScreen(moduleManager));
            }
        }
    }
}
