/*
 * Declares the No Weather utility module, which writes zero into four values on mc.field_71441_e
 * on every enabled tick.
 */
package com.renleren.module.impl.utility;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class NoWeatherModule extends Module {

    public NoWeatherModule() {
        super(
                "No Weather",
                "Disables rain and thunder visual and audio effects.",
                Category.UTILITY
        );
        setEnabled(true);
    }

    @Override
    public void onTick() {
        if (!isEnabled() || mc.field_71441_e == null) return;

        // Because this runs every tick, any nonzero value set elsewhere is overwritten by the next
        // tick.
        mc.field_71441_e.func_72894_k(0.0f);
        mc.field_71441_e.field_73003_n = 0.0f;
        mc.field_71441_e.func_147442_i(0.0f);
        mc.field_71441_e.field_73018_p = 0.0f;
    }
}
