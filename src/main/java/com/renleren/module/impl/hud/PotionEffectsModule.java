/*
 * Holds the Potion Effects HUD module, enabled by default, with three separate display toggles for
 * icon, name and duration. All three start true. Each setter stores its flag as given, and no flag
 * depends on another.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class PotionEffectsModule extends Module {

    private boolean showIcon = true;
    private boolean showName = true;
    private boolean showDuration = true;

    public PotionEffectsModule() {
        super(
                "Potion Effects",
                "Displays active potion status, icons, duration, and amplifier on screen.",
                Category.HUD
        );
        setEnabled(true);
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public boolean isShowDuration() {
        return showDuration;
    }

    public void setShowDuration(boolean showDuration) {
        this.showDuration = showDuration;
    }
}
