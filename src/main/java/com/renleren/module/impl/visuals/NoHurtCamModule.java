/*
 * While enabled, sets two fields of mc.field_71439_g to 0 on every tick.
 */
package com.renleren.module.impl.visuals;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class NoHurtCamModule extends Module {

    public NoHurtCamModule() {
        super("No Hurt Cam", "Disables camera tilt and screen shake when taking damage.", Category.VISUALS);
        setEnabled(true);
    }

    @Override
    public void onTick() {
        // Skips ticks where mc.field_71439_g is null, so nothing is written while it is absent.
        if (isEnabled() && mc.field_71439_g != null) {
            mc.field_71439_g.field_70737_aN = 0; // hurtTime
            mc.field_71439_g.field_70738_aO = 0; // maxHurtTime
        }
    }
}
