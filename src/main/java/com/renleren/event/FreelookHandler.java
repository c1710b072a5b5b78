/*
 * Lets the camera look around independently of the player's facing while FreelookModule's camera
 * is active. Mouse motion is fed into the module's camera angles rather than the player. At the
 * start of each render tick, the player's rotation fields are pinned to the module's stored
 * original yaw and pitch. Camera setup then replaces the view angles with the module's angles,
 * interpolated between their previous and current values.
 */
package com.renleren.event;

import com.renleren.module.ModuleManager;
import com.renleren.module.impl.utility.FreelookModule;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class FreelookHandler {

    private final ModuleManager moduleManager;
    private final Minecraft mc = Minecraft.func_71410_x();

    public FreelookHandler(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
        FreelookModule freelook = moduleManager.getModule(FreelookModule.class);
        if (freelook != null && freelook.isCameraActive()) {
            // Interpolating by partial ticks smooths the view between ticks. For example, a
            // previous yaw of 10, a current yaw of 20 and partialTicks of 0.25 give 12.5.
            float partialTicks = (float) event.renderPartialTicks;

            float interpYaw = freelook.getPrevCameraYaw() + (freelook.getCameraYaw() - freelook.getPrevCameraYaw()) * partialTicks;
            float interpPitch = freelook.getPrevCameraPitch() + (freelook.getCameraPitch() - freelook.getPrevCameraPitch()) * partialTicks;

            event.yaw = interpYaw + 180f;
            event.pitch = interpPitch;
        }
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            FreelookModule freelook = moduleManager.getModule(FreelookModule.class);
            if (freelook != null && freelook.isCameraActive() && mc.field_71439_g != null) {
                // Writing each stored value into two fields at the start of every render tick
                // keeps the player's facing fixed at what the module saved, whatever the mouse
                // did.
                mc.field_71439_g.field_70177_z = freelook.getOriginalYaw();
                mc.field_71439_g.field_70126_B = freelook.getOriginalYaw();
                mc.field_71439_g.field_70125_A = freelook.getOriginalPitch();
                mc.field_71439_g.field_70127_C = freelook.getOriginalPitch();
            }
        }
    }

    @SubscribeEvent
    public void onMouseEvent(MouseEvent event) {
        FreelookModule freelook = moduleManager.getModule(FreelookModule.class);
        if (freelook == null || !freelook.isCameraActive()) return;

        // With a screen open, the motion is neither applied to the camera nor cancelled.
        if (mc.field_71462_r != null) return;

        // Sensitivity is mapped into 0.2 to 0.8, then cubed and multiplied by 8. An option of 0.5
        // gives 0.5 and a multiplier of 1.0, so with the 0.15 factor a 10-unit move adds 1.5 to
        // the yaw.
        float sensitivity = mc.field_71474_y.field_74341_c * 0.6F + 0.2F;
        float multiplier = sensitivity * sensitivity * sensitivity * 8.0F;

        float dx = event.dx * multiplier * 0.15f;
        float dy = event.dy * multiplier * 0.15f;

        freelook.addYaw(dx);
        // dy is negated, so a positive dy lowers the pitch value.
        freelook.addPitch(-dy);

        // Only plain motion is cancelled; button and wheel events go on, so attacking, using
        // items and scrolling the hotbar still work during freelook.
        if (event.button < 0 && event.dwheel == 0) event.setCanceled(true);
    }
}
