/*
 * Declares the Memory Usage HUD module, giving Module its name, description and Category.HUD, and
 * leaves it disabled at start.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class MemoryUsageModule extends Module {

    public MemoryUsageModule() {
        super(
                "Memory Usage",
                "Displays JVM RAM memory usage percentage and MB on HUD.",
                Category.HUD
        );
        setEnabled(false);
    }
}
