// Stand-in for Minecraft 1.8.9's GuiNewChat: the chat lines, newest first, each with its id.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat extends Gui {
    private final Minecraft mc;
    private final List<IChatComponent> lines = new ArrayList<>();
    private final List<Integer> lineIds = new ArrayList<>();

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    /** printChatMessageWithOptionalDeletion: removes the lines with that id (0 removes none), then adds. */
    public void func_146234_a(IChatComponent component, int chatLineId) {
        if (chatLineId != 0) {
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lineIds.get(i) == chatLineId) {
                    lines.remove(i);
                    lineIds.remove(i);
                }
            }
        }
        lines.add(0, component);
        lineIds.add(0, chatLineId);
        while (lines.size() > 100) {
            lines.remove(100);
            lineIds.remove(100);
        }
    }

    /** drawChat: the newest ten lines upward from above the hotbar, newest lowest. */
    public void func_146230_a(int screenHeight) {
        for (int i = 0; i < lines.size() && i < 10; i++) {
            mc.field_71466_p.func_175063_a(lines.get(i).func_150254_d(), 2, screenHeight - 48 - i * 9, 0xFFFFFFFF);
        }
    }
}
