// Stand-in for Minecraft 1.8.9's GuiMainMenu, the title screen the mod replaces.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
