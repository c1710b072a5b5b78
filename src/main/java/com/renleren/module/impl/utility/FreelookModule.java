/*
 * Runs a freelook camera. Each tick, onTick reads the Alt keys and starts or stops a session.
 * While a session is active, it writes the saved yaw and pitch back onto mc.field_71439_g. Callers
 * steer the separate camera angles through addYaw and addPitch, and read them and their previous
 * values through the getters. startFreelook saves the current angles and
 * mc.field_71474_y.field_74320_O, and stopFreelook restores them.
 */
package com.renleren.module.impl.utility;

import com.renleren.module.Category;
import com.renleren.module.Module;

import org.lwjgl.input.Keyboard;

public class FreelookModule extends Module {

    /**
     * Camera angles kept apart from mc.field_71439_g's own. Each prev field holds the value from
     * before the last add call.
     */
    private boolean cameraActive = false;
    private float cameraYaw = 0.0f;
    private float cameraPitch = 0.0f;
    private float prevCameraYaw = 0.0f;
    private float prevCameraPitch = 0.0f;

    /**
     * Snapshot taken in startFreelook. It is written back on every active tick and again when the
     * session stops.
     */
    private float originalYaw = 0.0f;
    private float originalPitch = 0.0f;
    private int previousPerspective = 0;

    public FreelookModule() {
        super(
                "Freelook",
                "Allows 360-degree camera rotation while holding Alt key.",
                Category.UTILITY
        );
        setEnabled(true);
    }

    public boolean isCameraActive() {
        // Also checks isEnabled, so callers see false once the module is off, even before the next
        // tick ends the session.
        return cameraActive && this.isEnabled();
    }

    public float getCameraYaw() {
        return cameraYaw;
    }

    public float getCameraPitch() {
        return cameraPitch;
    }

    public float getPrevCameraYaw() {
        return prevCameraYaw;
    }

    public float getPrevCameraPitch() {
        return prevCameraPitch;
    }

    public float getOriginalYaw() {
        return originalYaw;
    }

    public float getOriginalPitch() {
        return originalPitch;
    }

    public void addYaw(float deltaYaw) {
        // Saves the old yaw first so that prevCameraYaw is one call behind. Yaw is neither wrapped
        // nor clamped.
        prevCameraYaw = cameraYaw;
        cameraYaw += deltaYaw;
    }

    public void addPitch(float deltaPitch) {
        prevCameraPitch = cameraPitch;
        cameraPitch += deltaPitch;

        // Pitch is clamped to -90..90: for example 85 plus 10 gives 90, not 95.
        if (cameraPitch > 90.0f) {
            cameraPitch = 90.0f;
        }
        if (cameraPitch < -90.0f) {
            cameraPitch = -90.0f;
        }
    }

    @Override
    public void onTick() {
        // Both mc fields must exist before anything runs, since startFreelook reads them.
        if (mc.field_71439_g == null || mc.field_71474_y == null) return;

        // Disabling the module in the middle of a session still restores the perspective and
        // angles before returning.
        if (!this.isEnabled()) {
            if (cameraActive) {
                stopFreelook();
            }
            return;
        }

        // Left or right Alt; ignored while a screen is open
        boolean altDown = (Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU)) && mc.field_71462_r == null;

        // Acts only when the Alt state changes, so holding Alt starts one session and releasing it
        // ends that session.
        if (altDown && !cameraActive) {
            startFreelook();
        } else if (!altDown && cameraActive) {
            stopFreelook();
        }

        if (cameraActive) {
            // Keep the player's own rotation fixed while the camera moves freely
            mc.field_71439_g.field_70177_z = originalYaw;
            mc.field_71439_g.field_70126_B = originalYaw;
            mc.field_71439_g.field_70125_A = originalPitch;
            mc.field_71439_g.field_70127_C = originalPitch;
        }
    }

    private void startFreelook() {
        cameraActive = true;
        // The perspective value is saved before it is overwritten below, so stopFreelook can put
        // it back.
        previousPerspective = mc.field_71474_y.field_74320_O;
        originalYaw = mc.field_71439_g.field_70177_z;
        originalPitch = mc.field_71439_g.field_70125_A;
        // The camera starts from the current angles, with the prev values equal to them, so both
        // pairs agree before any add call.
        cameraYaw = originalYaw;
        cameraPitch = originalPitch;
        prevCameraYaw = originalYaw;
        prevCameraPitch = originalPitch;

        // Switch to third-person view
        mc.field_71474_y.field_74320_O = 1;
    }

    private void stopFreelook() {
        // cameraActive is cleared first, so isCameraActive reports false even when a null check
        // below skips a restore.
        cameraActive = false;

        if (mc.field_71474_y != null) {
            mc.field_71474_y.field_74320_O = previousPerspective;
        }

        if (mc.field_71439_g != null) {
            mc.field_71439_g.field_70177_z = originalYaw;
            mc.field_71439_g.field_70125_A = originalPitch;
        }
    }
}
