// Stand-in for Minecraft 1.8.9's GuiSelectWorld: the world list, with a Done button back to the parent screen.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiChildScreen {
    public GuiSelectWorld(GuiScreen parentScreen) {
        super(parentScreen, "selectWorld.title");
    }
}
