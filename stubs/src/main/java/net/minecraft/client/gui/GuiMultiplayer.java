// Stand-in for Minecraft 1.8.9's GuiMultiplayer: the server list, with a Done button back to the parent screen.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiChildScreen {
    public GuiMultiplayer(GuiScreen parentScreen) {
        super(parentScreen, "multiplayer.title");
    }
}
