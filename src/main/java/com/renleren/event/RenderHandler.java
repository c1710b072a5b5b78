/*
 * Draws the HUD by calling HUDManager.render with the module manager and click tracker after the
 * overlay's TEXT element, and only while a world and player are loaded.
 */
package com.renleren.event;

import com.renleren.hud.HUDManager;
import com.renleren.module.ModuleManager;
import com.renleren.util.ClickTracker;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class RenderHandler {
    private final ModuleManager moduleManager;
    private final HUDManager hudManager;
    private final ClickTracker clickTracker;

    public RenderHandler(ModuleManager moduleManager, HUDManager hudManager, ClickTracker clickTracker) {
        this.moduleManager = moduleManager;
        this.hudManager = hudManager;
        this.clickTracker = clickTracker;
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires for many overlay elements each frame, so filtering to one type draws the HUD
        // once per frame instead of repeatedly.
        if (event.type == RenderGameOverlayEvent.ElementType.TEXT) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71441_e != null && mc.field_71439_g != null) {
                hudManager.render(moduleManager, clickTracker);
            }
        }
    }
}
