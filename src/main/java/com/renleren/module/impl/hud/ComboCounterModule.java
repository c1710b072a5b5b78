/*
 * Declares the Combo Counter HUD module, handing its name and description to Module under
 * Category.HUD, and starts it disabled.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ComboCounterModule extends Module {

    public ComboCounterModule() {
        super(
                "Combo Counter",
                "Displays current hit combo on HUD.",
                Category.HUD
        );
        setEnabled(false);
    }
}
