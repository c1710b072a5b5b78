/*
 * Declares the Zoom utility module with its name, description and Category.UTILITY, and enables it
 * at construction.
 */
package com.renleren.module.impl.utility;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ZoomModule extends Module {

    public ZoomModule() {
        super(
                "Zoom",
                "OptiFine-style smooth zoom while holding C key.",
                Category.UTILITY
        );
        setEnabled(true);
    }
}
