/*
 * Checks which source the ping HUD text takes and how it is coloured, reading the first text
 * command of each fresh frame. The steps share one game and module and must run in order:
 * singleplayer gives 0 ms, a listening local socket gives a measured time, a closed port gives the
 * server data's value, and a later tab-list entry overrides that.
 */
package com.renleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renleren.module.impl.hud.PingDisplayModule;

import java.net.InetAddress;
import java.net.ServerSocket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.NetworkPlayerInfo;

import org.junit.Test;

public class PingTest {

    private static String line() {
        // Draws one frame; get() throws if the frame drew no text command.
        return Game.frame().stream().filter(l -> l.startsWith("text ")).findFirst().get();
    }

    /** J40: the background TCP connect's time, else the tab-list entry, else the server data; 0 in singleplayer; coloured by the thresholds. */
    @Test
    public void ping() throws Exception {
        Minecraft mc = Game.start();
        EntityPlayerSP p = Game.enterWorld();
        PingDisplayModule m = HudTest.only(PingDisplayModule.class);
        m.setRefreshInterval(1);
        m.setDynamicColor(true);
        p.field_71174_a.addPlayerInfo(new NetworkPlayerInfo(p.func_146103_bH(), 50));
        assertEquals("text 16 155 FF55FF55 Ping: 0ms", line());
        p = Game.enterWorld();
        // Port 0 lets the system pick a free loopback port, and the connect completes through the
        // backlog even though nothing calls accept.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            mc.func_71351_a(new ServerData("Local", "127.0.0.1:" + server.getLocalPort()));
            String l = line();
            // Polls every 20 ms for at most 10 s until the shown time is no longer 0.
            for (long end = System.currentTimeMillis() + 10000; l.endsWith(" 0ms") && System.currentTimeMillis() < end; l = line()) {
                Thread.sleep(20);
            }
            assertTrue(l, l.matches("text 16 155 \\w{8} Ping: [1-9]\\d*ms"));
        }
        ServerData data = new ServerData("Closed", "localhost:" + HudTest.closedPort());
        data.field_78844_e = 201;
        mc.func_71351_a(data);
        assertEquals("text 16 155 FFFF5555 Ping: 201ms", line());
        p.field_71174_a.addPlayerInfo(new NetworkPlayerInfo(p.func_146103_bH(), 200));
        assertEquals("text 16 155 FFFFFF55 Ping: 200ms", line());
        // With the low threshold raised to 200, a ping of exactly 200 still draws yellow, so green
        // needs a ping below the low threshold.
        m.setLowThreshold(200);
        assertEquals("text 16 155 FFFFFF55 Ping: 200ms", line());
        m.setDynamicColor(false);
        assertEquals("text 16 155 FFFFFFFF Ping: 200ms", line());
    }
}
