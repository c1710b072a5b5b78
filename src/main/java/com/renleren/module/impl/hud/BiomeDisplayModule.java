/*
 * Declares the Biome Display HUD module, passing name, description and Category.HUD to Module, and
 * enables it by default.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class BiomeDisplayModule extends Module {

    public BiomeDisplayModule() {
        super(
                "Biome Display",
                "Displays your current world biome.",
                Category.HUD
        );
        setEnabled(true);
    }
}
