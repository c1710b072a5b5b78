// Stand-in for Minecraft 1.8.9's NetworkManager: the connection to the server, by its address.
package net.minecraft.network;

import java.net.SocketAddress;

public class NetworkManager {
    private final SocketAddress remoteAddress;

    public NetworkManager(SocketAddress remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    /** getRemoteAddress */
    public SocketAddress func_74430_c() {
        return remoteAddress;
    }
}
