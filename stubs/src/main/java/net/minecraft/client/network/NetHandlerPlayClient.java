// Stand-in for Minecraft 1.8.9's NetHandlerPlayClient: the tab list and incoming chat.
package net.minecraft.client.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class NetHandlerPlayClient {
    private final NetworkManager netManager;
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public NetHandlerPlayClient(NetworkManager netManager) {
        this.netManager = netManager;
    }

    /** getNetworkManager */
    public NetworkManager func_147298_b() {
        return netManager;
    }

    /** A tab-list entry arriving from the server. */
    public void addPlayerInfo(NetworkPlayerInfo info) {
        playerInfoMap.put(info.func_178845_a().getId(), info);
    }

    /** getPlayerInfo by UUID */
    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerInfoMap.get(id);
    }

    /** getPlayerInfo by name */
    public NetworkPlayerInfo func_175104_a(String name) {
        for (NetworkPlayerInfo info : playerInfoMap.values()) {
            if (info.func_178845_a().getName().equals(name)) {
                return info;
            }
        }
        return null;
    }

    /** A chat packet: Forge's event first, and the chat prints the message unless it was cancelled. */
    public void handleChat(IChatComponent message, byte type) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(type, message);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.message != null) {
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146234_a(event.message, 0);
        }
    }
}
