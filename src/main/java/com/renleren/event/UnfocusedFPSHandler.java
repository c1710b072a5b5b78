/*
 * While the game window is not active, mutes master volume and sleeps at the start of each render
 * tick to cap the frame rate; on regaining focus it restores the saved volume. wasUnfocused marks
 * the change of focus, so the volume is saved and muted once per unfocused period and restored
 * once when focus returns.
 */
package com.renleren.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundCategory;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.Display;

public class UnfocusedFPSHandler {
    private final Minecraft mc = Minecraft.func_71410_x();
    private boolean wasUnfocused = false;
    /**
     * The default of 1.0 is what gets restored if no volume was ever saved.
     */
    private float previousMasterVolume = 1.0f;

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        boolean isFocused = Display.isActive();

        if (!isFocused) {
            if (!wasUnfocused) {
                wasUnfocused = true;
                // Store current master volume and mute
                if (mc.field_71474_y != null) {
                    previousMasterVolume = mc.field_71474_y.func_151438_a(SoundCategory.MASTER);
                    mc.field_71474_y.func_151439_a(SoundCategory.MASTER, 0.0f);
                }
            }

            // Throttle rendering to about 15 FPS
            long targetFrameNanos = 1000000000L / 15L;

            try {
                // 1000000000 / 15 is 66666666 ns, which integer division turns into 66 ms, so each
                // frame waits at least that long, about 15 FPS at most; Math.max keeps the sleep
                // at 1 ms or more.
                Thread.sleep(Math.max(1L, targetFrameNanos / 1000000L));
            } catch (InterruptedException ignored) {}
        } else if (wasUnfocused) {
            // Restore audio
            restoreAudio();
            wasUnfocused = false;
        }
    }

    private void restoreAudio() {
        if (mc.field_71474_y != null) {
            mc.field_71474_y.func_151439_a(SoundCategory.MASTER, previousMasterVolume);
        }
    }
}
