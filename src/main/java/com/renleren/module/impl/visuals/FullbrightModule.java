/*
 * Holds mc.field_71474_y.field_74333_Y at 100 while enabled. onEnable saves the prior value in
 * lastGamma, onTick writes 100 back whenever the value has changed, and onDisable restores the
 * saved value.
 */
package com.renleren.module.impl.visuals;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class FullbrightModule extends Module {

    private float lastGamma = 1.0f;

    public FullbrightModule() {
        super("Fullbright", "Maximizes brightness to see clearly in darkness.", Category.VISUALS);
        setEnabled(true);
    }

    @Override
    public void onEnable() {
        if (mc != null && mc.field_71474_y != null) {
            lastGamma = mc.field_71474_y.field_74333_Y;
            mc.field_71474_y.field_74333_Y = 100.0f;
        }
    }

    @Override
    public void onDisable() {
        if (mc != null && mc.field_71474_y != null) {
            // Restores the saved value capped at 1.0, so a saved 0.5 comes back as 0.5 and a saved
            // 3.0 as 1.0; if onEnable never saved anything, the default 1.0 is used.
            mc.field_71474_y.field_74333_Y = lastGamma > 1.0f ? 1.0f : lastGamma;
        }
    }

    @Override
    public void onTick() {
        if (isEnabled() && mc != null && mc.field_71474_y != null) {
            if (mc.field_71474_y.field_74333_Y != 100.0f) {
                mc.field_71474_y.field_74333_Y = 100.0f;
            }
        }
    }
}
