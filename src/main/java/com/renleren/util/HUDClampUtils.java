package com.renleren.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

public class HUDClampUtils {
    private static final int SNAP_DISTANCE = 5;

    /**
     * Clamps and snaps a HUD element's X coordinate.
     */
    public static int clampX(int x, int elementWidth, int screenWidth) {
        // The floor of 0 pins an element wider than the screen to x = 0.
        int maxX = Math.max(0, screenWidth - elementWidth);
        // Within 5 px of either edge snaps flush. With screen 320 and width 100, maxX is 220, so 3
        // becomes 0 and 217 becomes 220.
        if (x < SNAP_DISTANCE) {
            x = 0;
        } else if (x > maxX - SNAP_DISTANCE) {
            x = maxX;
        }
        // Final clamp keeps the result inside 0..maxX after snapping.
        return Math.max(0, Math.min(x, maxX));
    }

    /**
     * Clamps and snaps a HUD element's Y coordinate.
     */
    public static int clampY(int y, int elementHeight, int screenHeight) {
        // Same rules as clampX: the floor of 0 pins an element taller than the screen to y = 0.
        int maxY = Math.max(0, screenHeight - elementHeight);
        if (y < SNAP_DISTANCE) {
            y = 0;
        } else if (y > maxY - SNAP_DISTANCE) {
            y = maxY;
        }
        return Math.max(0, Math.min(y, maxY));
    }

    /**
     * Convenience wrapper to get scaled resolution.
     */
    public static ScaledResolution getScaledResolution() {
        // Builds a new instance on each call instead of caching one.
        return new ScaledResolution(Minecraft.func_71410_x());
    }
}
