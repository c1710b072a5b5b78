/*
 * Declares the Armor Status HUD module, passing its name, description and Category.HUD to Module,
 * and switches it on at construction.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ArmorStatusModule extends Module {

    public ArmorStatusModule() {
        super(
                "Armor Status",
                "Displays equipped armor status and held item durability.",
                Category.HUD
        );
        setEnabled(true);
    }
}
