/*
 * Declares the Item Counter HUD module, passing name, description and Category.HUD to the Module
 * constructor, and starts it switched off.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ItemCounterModule extends Module {

    public ItemCounterModule() {
        super(
                "Item Counter",
                "Displays total quantity of currently held item in inventory.",
                Category.HUD
        );
        setEnabled(false);
    }
}
