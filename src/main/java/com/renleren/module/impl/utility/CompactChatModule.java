/*
 * Declares the Compact Chat utility module, passing its name, description and Category.UTILITY to
 * Module, and enables it at construction.
 */
package com.renleren.module.impl.utility;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class CompactChatModule extends Module {

    public CompactChatModule() {
        super(
                "Compact Chat",
                "Combines consecutive identical chat messages into a single line with a counter tag.",
                Category.UTILITY
        );
        setEnabled(true);
    }
}
