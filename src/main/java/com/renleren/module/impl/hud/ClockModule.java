/*
 * Declares the Clock HUD module with its name, description and Category.HUD, and leaves it
 * disabled when constructed.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ClockModule extends Module {

    public ClockModule() {
        super(
                "Clock",
                "Displays current real-world time on HUD.",
                Category.HUD
        );
        setEnabled(false);
    }
}
