/*
 * Declares the Server IP Display HUD module, passing its name, description and Category.HUD to
 * Module, and switches it on by default.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class ServerIPDisplayModule extends Module {

    public ServerIPDisplayModule() {
        super(
                "Server IP Display",
                "Displays the current multiplayer server IP or singleplayer status.",
                Category.HUD
        );
        setEnabled(true);
    }
}
