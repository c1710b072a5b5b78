/*
 * Feeds the shared ClickTracker with left and right mouse presses made in game while no screen is
 * open. At the end of each client tick it also drives the module manager's per-tick update, as
 * long as both checked game fields are set.
 */
package com.renleren.event;

import com.renleren.module.ModuleManager;
import com.renleren.util.ClickTracker;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

public class ClickHandler {

    private final ClickTracker clickTracker;
    private final ModuleManager moduleManager;

    public ClickHandler(ClickTracker clickTracker, ModuleManager moduleManager) {
        this.clickTracker = clickTracker;
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onMouseInput(InputEvent.MouseInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Clicks are ignored when either checked field is null or mc.field_71462_r holds a screen,
        // so clicks inside menus are not counted.
        if (mc.field_71441_e == null || mc.field_71439_g == null || mc.field_71462_r != null) return;

        // Only presses are counted. Releases fire the same event with a false state and would
        // otherwise double the count.
        if (Mouse.getEventButtonState()) {
            int button = Mouse.getEventButton();
            if (button == 0) {
                clickTracker.addLeftClick();
            } else if (button == 1) {
                clickTracker.addRightClick();
            }
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.func_71410_x();
            // onTick is skipped whenever either field is null.
            if (mc.field_71441_e != null && mc.field_71439_g != null) {
                moduleManager.onTick();
            }
        }
    }
}
