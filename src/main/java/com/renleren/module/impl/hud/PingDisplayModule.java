/*
 * Holds the Ping Display HUD module's colour settings and refresh interval, and clamps each number
 * when it is set. The two threshold setters keep highThreshold at least 50 above lowThreshold by
 * moving the other value when a new one closes the gap.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class PingDisplayModule extends Module {

    private boolean dynamicColor = true;
    private int lowThreshold = 100;
    private int highThreshold = 200;

    private int refreshInterval = 3;

    public PingDisplayModule() {
        super(
                "Ping Display",
                "Displays network ping/latency on your HUD.",
                Category.HUD
        );
        setEnabled(true);
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int seconds) {
        // Clamped to 1..50: for example 0 becomes 1 and 80 becomes 50.
        this.refreshInterval = Math.max(1, Math.min(50, seconds));
    }

    public boolean isDynamicColor() {
        return dynamicColor;
    }

    public void setDynamicColor(boolean dynamicColor) {
        this.dynamicColor = dynamicColor;
    }

    public int getLowThreshold() {
        return lowThreshold;
    }

    public void setLowThreshold(int lowThreshold) {
        // Low is clamped to 1..450, which leaves room for a high value 50 above it within the 500
        // cap.
        this.lowThreshold = Math.max(1, Math.min(450, lowThreshold));
        if (highThreshold - this.lowThreshold < 50) {
            // When the gap is under 50, high is pushed up to low + 50, capped at 500. For example,
            // setting low to 300 while high is 200 makes high 350.
            this.highThreshold = Math.min(500, this.lowThreshold + 50);
            if (highThreshold - this.lowThreshold < 50) {
                this.lowThreshold = highThreshold - 50;
            }
        }
    }

    public int getHighThreshold() {
        return highThreshold;
    }

    public void setHighThreshold(int highThreshold) {
        // High is clamped to 51..500, so high - 50 is never below 1, the smallest allowed low
        // value.
        this.highThreshold = Math.max(51, Math.min(500, highThreshold));
        if (this.highThreshold - lowThreshold < 50) {
            // When the gap is under 50, low is pulled down instead. For example, setting high to
            // 120 while low is 100 makes low 70.
            this.lowThreshold = Math.max(1, this.highThreshold - 50);
            if (this.highThreshold - lowThreshold < 50) {
                this.highThreshold = lowThreshold + 50;
            }
        }
    }
}
