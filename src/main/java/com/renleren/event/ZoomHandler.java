/*
 * Cuts the field of view to a third while ZoomModule is enabled, C is held and no GUI screen is
 * open, by dividing the value in each FOVModifier event; for example 90 becomes 30.
 */
package com.renleren.event;

import com.renleren.module.ModuleManager;
import com.renleren.module.impl.utility.ZoomModule;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Keyboard;

public class ZoomHandler {
    private final ModuleManager moduleManager;
    private final Minecraft mc = Minecraft.func_71410_x();

    public ZoomHandler(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onFOVModifier(EntityViewRenderEvent.FOVModifier event) {
        ZoomModule zoomModule = moduleManager.getModule(ZoomModule.class);
        if (zoomModule != null && zoomModule.isEnabled()) {
            // Zoom while C is held and no GUI screen is open
            if (mc.field_71462_r == null && Keyboard.isKeyDown(Keyboard.KEY_C)) {
                // Dividing the incoming value keeps earlier changes to it in proportion, and
                // releasing C just stops the division, so no state needs restoring.
                event.setFOV(event.getFOV() / 3.0f);
            }
        }
    }
}
