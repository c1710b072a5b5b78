/*
 * Draws a one-line panel reading "Ping: Nms", where getPing supplies the number and getTextColor
 * tints it. getPing first asks updateBackgroundPing to maybe start a daemon thread that times a
 * TCP connect to the current server. It returns that thread's last result when positive, otherwise
 * the latency on the player-list entry, then the server entry's value. lastMeasuredPing and
 * isPinging are written by the worker thread and read by the render thread, which is why they are
 * volatile. Scale, refresh interval and colour thresholds come from PingDisplayModule, with
 * defaults when it is absent.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.PingDisplayModule;
import com.renleren.util.RenderUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerAddress;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.GlStateManager;

public class PingHud {
    private final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Top-left corner in unscaled screen pixels, read by render() and moved through the setters.
     */
    private int x = 8;
    private int y = 150;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    /**
     * Returns null while the client instance or its module manager is not available, so every
     * caller supplies its own default.
     */
    private PingDisplayModule getModule() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            return RenleRen.instance.getModuleManager().getModule(PingDisplayModule.class);
        }
        return null;
    }

    private float getScale() {
        PingDisplayModule mod = getModule();
        return mod != null ? mod.getScale() : 1.0f;
    }

    /**
     * Reports the scaled size: text width plus 16 px padding, times scale, truncated by the int
     * cast. For example, a 50 px string at scale 1.5 gives 66 * 1.5 = 99. It calls getPing, so it
     * can also start a background measurement.
     */
    public int getWidth() {
        String text = "Ping: " + getPing() + "ms";
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        return (int) (baseW * getScale());
    }

    /**
     * Fixed 18 px base height, scaled and truncated, so 18 * 1.25 = 22.5 becomes 22.
     */
    public int getHeight() {
        return (int) (18 * getScale());
    }

    public void render() {
        renderAt(x, y);
    }

    /**
     * The matrix is shifted to (renderX, renderY), scaled, then shifted back, so the panel keeps
     * its corner in place while everything drawn grows by scale. That is why the width and height
     * below are unscaled while getWidth returns scaled ones. The closing call at the end must pair
     * with the first one.
     */
    public void renderAt(int renderX, int renderY) {
        float scale = getScale();

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0);
        GlStateManager.func_179152_a(scale, scale, 1);
        GlStateManager.func_179109_b(-renderX, -renderY, 0);

        int ping = getPing();
        String text = "Ping: " + ping + "ms";
        int width = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        // A 3 px accent strip along the left edge; the text starts at +8 to clear it.
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);

        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, getTextColor(ping));

        GlStateManager.func_179121_F();
    }

    /**
     * With dynamic colour on, ping below low is green, low up to high inclusive is yellow, and
     * above high is red. For example, low 50 and high 150 give 49 green, 150 yellow and 151 red.
     * Without the module, or with the option off, the text is white.
     */
    private int getTextColor(int ping) {
        PingDisplayModule mod = getModule();
        if (mod != null && mod.isDynamicColor()) {
            int low = mod.getLowThreshold();
            int high = mod.getHighThreshold();
            if (ping < low) {
                return 0xFF55FF55; // Green
            } else if (ping <= high) {
                return 0xFFFFFF55; // Yellow
            } else {
                return 0xFFFF5555; // Red
            }
        }
        return 0xFFFFFFFF; // White
    }

    /**
     * Time the last measurement was launched; 0 means none yet, so the next check starts at once.
     */
    private long lastPingCheckTime = 0;
    /**
     * Last good value from the worker thread; 0 means nothing measured, which makes getPing use
     * its fallbacks.
     */
    private volatile int lastMeasuredPing = 0;
    /**
     * True while a worker thread runs, so at most one measurement is in flight.
     */
    private volatile boolean isPinging = false;
    /**
     * Host the cached result belongs to; a different host resets it.
     */
    private String lastServerHost = "";

    /**
     * Returns 0 without measuring when func_71356_B() is true.
     */
    private int getPing() {
        if (mc.func_71356_B()) return 0;

        // Background ping async update
        updateBackgroundPing();

        // A positive cached measurement always wins over the fallbacks.
        if (lastMeasuredPing > 0) {
            return lastMeasuredPing;
        }

        // Fallback: Multi-method check
        if (mc.field_71439_g != null && mc.func_147114_u() != null) {
            NetworkPlayerInfo info = null;

            if (mc.field_71439_g.func_110124_au() != null) {
                info = mc.func_147114_u().func_175102_a(mc.field_71439_g.func_110124_au());
            }

            if (info == null && mc.field_71439_g.func_146103_bH() != null && mc.field_71439_g.func_146103_bH().getId() != null) {
                info = mc.func_147114_u().func_175102_a(mc.field_71439_g.func_146103_bH().getId());
            }

            if (info == null && mc.func_110432_I() != null && mc.func_110432_I().func_148256_e() != null && mc.func_110432_I().func_148256_e().getId() != null) {
                info = mc.func_147114_u().func_175102_a(mc.func_110432_I().func_148256_e().getId());
            }

            if (info == null && mc.field_71439_g.func_70005_c_() != null) {
                info = mc.func_147114_u().func_175104_a(mc.field_71439_g.func_70005_c_());
            }

            if (info != null && info.func_178853_c() > 0) {
                return info.func_178853_c();
            }
        }

        // Last resort is field_78844_e of the current server entry, again only when positive.
        if (mc.func_147104_D() != null && mc.func_147104_D().field_78844_e > 0) {
            return (int) mc.func_147104_D().field_78844_e;
        }

        return 0;
    }

    /**
     * Takes the host and port either by parsing the server entry's address string or from the
     * connection's InetSocketAddress. It returns quietly if neither yields a host.
     */
    private void updateBackgroundPing() {
        String host = null;
        int port = 25565;

        if (mc.func_147104_D() != null && mc.func_147104_D().field_78845_b != null) {
            ServerAddress addr = ServerAddress.func_78860_a(mc.func_147104_D().field_78845_b);
            host = addr.func_78861_a();
            port = addr.func_78864_b();
        } else if (mc.func_147114_u() != null && mc.func_147114_u().func_147298_b() != null && mc.func_147114_u().func_147298_b().func_74430_c() != null) {
            SocketAddress sa = mc.func_147114_u().func_147298_b().func_74430_c();
            if (sa instanceof InetSocketAddress) {
                InetSocketAddress isa = (InetSocketAddress) sa;
                host = isa.getHostString();
                port = isa.getPort();
            }
        }

        if (host == null || host.isEmpty()) {
            return;
        }

        // On a host change, the cache and timer are cleared so the old server's ping is not shown
        // and a new check runs immediately.
        if (!host.equals(lastServerHost)) {
            lastServerHost = host;
            lastMeasuredPing = 0;
            lastPingCheckTime = 0;
        }

        long now = System.currentTimeMillis();
        PingDisplayModule mod = getModule();
        // Refresh interval in seconds, 3 without the module; 5 gives 5000 ms between launches.
        int intervalSec = mod != null ? mod.getRefreshInterval() : 3;
        long intervalMs = intervalSec * 1000L;

        // getWidth and renderAt both reach this through getPing, so this throttle keeps launches
        // to one per interval. The isPinging check also blocks a new thread while a slow connect,
        // up to its 2000 ms timeout, is still running.
        if (now - lastPingCheckTime < intervalMs || isPinging) {
            return;
        }

        // The timestamp and flag are set before the thread starts, so calls made while it runs
        // already see it as busy.
        lastPingCheckTime = now;
        isPinging = true;
        final String pingHost = host;
        final int pingPort = port;

        Thread thread = new Thread(() -> {
            try {
                long start = System.currentTimeMillis();
                Socket socket = new Socket();
                // Times only the connect. A 0 ms result is discarded, leaving the previous value.
                socket.connect(new InetSocketAddress(pingHost, pingPort), 2000);
                long elapsed = System.currentTimeMillis() - start;
                socket.close();
                if (elapsed > 0) {
                    lastMeasuredPing = (int) elapsed;
                }
            } catch (Exception e) {
                // When the connect throws, the worker copies the player-list latency instead,
                // trying only the two player ids.
                if (mc.field_71439_g != null && mc.func_147114_u() != null) {
                    NetworkPlayerInfo info = null;
                    if (mc.field_71439_g.func_110124_au() != null) {
                        info = mc.func_147114_u().func_175102_a(mc.field_71439_g.func_110124_au());
                    }
                    if (info == null && mc.field_71439_g.func_146103_bH() != null && mc.field_71439_g.func_146103_bH().getId() != null) {
                        info = mc.func_147114_u().func_175102_a(mc.field_71439_g.func_146103_bH().getId());
                    }
                    if (info != null && info.func_178853_c() > 0) {
                        lastMeasuredPing = info.func_178853_c();
                    }
                }
            } finally {
                // Cleared in finally so a failed or timed-out attempt never blocks later
                // measurements.
                isPinging = false;
            }
        }, "RenleRen-PingThread");
        // Marked daemon, so a pending connect does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }
}
