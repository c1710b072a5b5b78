/*
 * Runs a sprint toggle each tick. A press of mc.field_71474_y.field_151444_V flips sprintToggled.
 * While that flag is on and field_74351_w is held, the player is set sprinting if three checks
 * pass. The module starts disabled, with sprintToggled already true.
 */
package com.renleren.module.impl.utility;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ToggleSprintModule extends Module {

    private boolean sprintToggled = true;
    /**
     * Last tick's sprint key state, used to detect the press edge.
     */
    private boolean wasSprintKeyDown = false;

    public ToggleSprintModule() {
        super(
                "Toggle Sprint",
                "Toggles sprint mode with Sprint key and automatically sprints while walking.",
                Category.UTILITY
        );
        setEnabled(false);
    }

    public boolean isSprintToggled() {
        return sprintToggled;
    }

    public void setSprintToggled(boolean sprintToggled) {
        this.sprintToggled = sprintToggled;
    }

    @Override
    public void onTick() {
        if (mc.field_71439_g == null || mc.field_71474_y == null) return;
        if (!isEnabled()) return;

        boolean isSprintKeyDown = mc.field_71474_y.field_151444_V.func_151470_d();

        // Toggle only on the press edge of the sprint key
        if (isSprintKeyDown && !wasSprintKeyDown) {
            sprintToggled = !sprintToggled;
        }
        // Updated on every enabled tick, pressed or not, so a held key flips the toggle once
        // rather than every tick.
        wasSprintKeyDown = isSprintKeyDown;

        if (sprintToggled) {
            if (mc.field_71474_y.field_74351_w.func_151470_d()) {
                // All three must hold: func_70093_af false, field_70123_F false, and
                // func_71024_bL().func_75116_a() above 6. Only then is func_70031_b(true) called;
                // nothing here ever passes false.
                if (!mc.field_71439_g.func_70093_af() &&
                        !mc.field_71439_g.field_70123_F &&
                        mc.field_71439_g.func_71024_bL().func_75116_a() > 6) {
                    mc.field_71439_g.func_70031_b(true);
                }
            }
        }
    }
}
