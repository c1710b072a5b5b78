// Stand-in for Minecraft 1.8.9's ServerAddress: host[:port], with [v6] brackets and port 25565 by
// default. There is no DNS here, so no SRV lookup is made.
package net.minecraft.client.multiplayer;

import java.net.IDN;

public class ServerAddress {
    private final String ipAddress;
    private final int serverPort;

    private ServerAddress(String address, int port) {
        this.ipAddress = address;
        this.serverPort = port;
    }

    /** getIP */
    public String func_78861_a() {
        return IDN.toASCII(ipAddress);
    }

    /** getPort */
    public int func_78864_b() {
        return serverPort;
    }

    /** fromString */
    public static ServerAddress func_78860_a(String address) {
        if (address == null) return null;
        String host = address.trim();
        String portText = null;
        if (host.startsWith("[")) {
            int end = host.indexOf(']');
            if (end > 0) {
                portText = host.length() > end + 2 && host.charAt(end + 1) == ':' ? host.substring(end + 2) : null;
                host = host.substring(1, end);
            }
        } else if (host.indexOf(':') >= 0 && host.indexOf(':') == host.lastIndexOf(':')) {
            portText = host.substring(host.indexOf(':') + 1);
            host = host.substring(0, host.indexOf(':'));
        }
        // Minecraft then tries an SRV record, but only while the port is still 25565.
        int port = 25565;
        if (portText != null) {
            try {
                port = Integer.parseInt(portText.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return new ServerAddress(host, port);
    }
}
