package com.renleren.event;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MemoryCleanerHandler {
    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * The clock starts at construction, so the first timed clean comes at least 180000 ms later.
     */
    private long lastCleanTime = System.currentTimeMillis();

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Automatically triggers a clean on world exit. Only the client's world counts; the
        // integrated server's worlds unload on the server thread.
        if (!event.world.field_72995_K) return;
        performSilentClean();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase passes, so the interval check runs once per client tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Background clean pass every 3 minutes (180000ms)
        if (System.currentTimeMillis() - lastCleanTime > 180000L) {
            performSilentClean();
        }
    }

    public void performSilentClean() {
        try {
            // Act on the entity renderer's current shader group, if any
            if (mc.field_71460_t != null && mc.field_71460_t.func_147701_i() != null) {
                mc.field_71460_t.func_147701_i().func_148249_a();
            }

            MinecraftForgeClient.getRenderPass();
            
            // Safely trigger garbage collection hint
            System.gc();
        } catch (Exception ignored) {
        }
        // This is set even when the clean threw and after a world-unload clean, so every clean
        // restarts the 180000 ms interval.
        lastCleanTime = System.currentTimeMillis();
    }
}
