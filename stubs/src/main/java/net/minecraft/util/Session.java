// Stand-in for Minecraft 1.8.9's Session: the logged-in account.
package net.minecraft.util;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class Session {
    private final String username;
    private final UUID playerID;

    /**
     * The game's constructor takes the id as text, along with a token and an account type.
     */
    public Session(String username, UUID playerID) {
        this.username = username;
        this.playerID = playerID;
    }

    /** getProfile */
    public GameProfile func_148256_e() {
        return new GameProfile(playerID, username);
    }
}
