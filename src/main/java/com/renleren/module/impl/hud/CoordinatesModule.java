/*
 * Declares the Coordinates HUD module by passing its display name, description and Category.HUD to
 * Module, and enables it on construction.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class CoordinatesModule extends Module {

    public CoordinatesModule() {
        super(
                "Coordinates",
                "Displays player position coordinates (X, Y, Z) and facing direction.",
                Category.HUD
        );
        setEnabled(true);
    }
}
