// Stand-in for Minecraft 1.8.9's GuiIngame: the in-game overlay's chat.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    private final GuiNewChat persistantChatGUI;

    public GuiIngame(Minecraft mc) {
        this.persistantChatGUI = new GuiNewChat(mc);
    }

    /** getChatGUI */
    public GuiNewChat func_146158_b() {
        return persistantChatGUI;
    }
}
