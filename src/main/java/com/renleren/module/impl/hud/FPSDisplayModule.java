/*
 * Declares the FPS Display HUD module with its name, description and Category.HUD, and switches it
 * on when it is constructed.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class FPSDisplayModule extends Module {

    public FPSDisplayModule() {
        super(
                "FPS Display",
                "Shows your current frames per second on screen.",
                Category.HUD
        );
        setEnabled(true);
    }
}
