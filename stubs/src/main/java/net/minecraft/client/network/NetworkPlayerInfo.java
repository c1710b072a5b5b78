// Stand-in for Minecraft 1.8.9's NetworkPlayerInfo: a tab-list entry.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

public class NetworkPlayerInfo {
    private final GameProfile gameProfile;
    /**
     * Fixed here; the game updates it from latency packets.
     */
    private final int responseTime;

    public NetworkPlayerInfo(GameProfile profile, int responseTime) {
        this.gameProfile = profile;
        this.responseTime = responseTime;
    }

    /** getGameProfile */
    public GameProfile func_178845_a() {
        return gameProfile;
    }

    /** getResponseTime */
    public int func_178853_c() {
        return responseTime;
    }
}
