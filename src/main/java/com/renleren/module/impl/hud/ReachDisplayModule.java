/*
 * Declares the Reach Display HUD module with its name, description and Category.HUD, and enables
 * it at construction.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ReachDisplayModule extends Module {

    public ReachDisplayModule() {
        super(
                "Reach Display",
                "Shows real-time reach distance on entity hit.",
                Category.HUD
        );
        setEnabled(true);
    }
}
