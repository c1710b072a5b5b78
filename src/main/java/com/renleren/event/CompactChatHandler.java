/*
 * Collapses repeated chat messages while the CompactChat module is enabled. Every other non-type-2
 * message is cancelled and posted again to the chat GUI under a new line id. A message whose
 * unformatted text equals the previous one is instead posted under that same id, with a counter
 * suffix.
 */
package com.renleren.event;

import com.renleren.RenleRen;
import com.renleren.module.impl.utility.CompactChatModule;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CompactChatHandler {

    private final Minecraft mc = Minecraft.func_71410_x();
    private String lastUnformattedText = "";
    private int messageCount = 1;
    private static final int CHAT_ID_BASE = 918471;
    private int lastLineId = CHAT_ID_BASE;

    @SubscribeEvent
    public void onChatReceived(ClientChatReceivedEvent event) {
        // Type 2 messages pass through untouched and leave the stored text and counter as they
        // were.
        if (event.type == 2 || RenleRen.instance == null || mc.field_71456_v == null) {
            return;
        }

        CompactChatModule module = RenleRen.instance.getModuleManager().getModule(CompactChatModule.class);
        // While the module is off, the comparison state is cleared, so the first repeat after
        // re-enabling starts a fresh run.
        if (module == null || !module.isEnabled()) {
            lastUnformattedText = "";
            messageCount = 1;
            return;
        }

        IChatComponent message = event.message;
        if (message == null) return;

        String unformattedText = message.func_150260_c();

        // The comparison uses unformatted text, so messages that differ only in formatting count
        // as repeats, and the suffix goes on the newest message's formatted text. Example: the
        // third identical message is shown followed by [x3].
        if (unformattedText.equals(lastUnformattedText)) {
            messageCount++;
            event.setCanceled(true);
            IChatComponent appended = new ChatComponentText(message.func_150254_d() + " §6§l[x" + messageCount + "]");
            mc.field_71456_v.func_146158_b().func_146234_a(appended, lastLineId);
        } else {
            lastUnformattedText = unformattedText;
            messageCount = 1;
            // Each new text takes the next id, so two different messages never share one, however
            // close together they arrive.
            lastLineId++;

            event.setCanceled(true);
            mc.field_71456_v.func_146158_b().func_146234_a(message, lastLineId);
        }
    }
}
