// Stand-in for Minecraft 1.8.9's GuiOptions: the options, with a Done button back to the parent screen.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiChildScreen {
    public GuiOptions(GuiScreen parentScreen, GameSettings settings) {
        super(parentScreen, "options.title");
    }
}
