/*
 * Drives chat, entity culling, unfocused-window behaviour and the memory cleaner through the game
 * loop and checks the drawn frame or game state afterwards. Each test starts from a fresh world
 * from the @Before method. Chat goes through chat(), which hands each text to the client network
 * handler. lines() then reads the frame's left-column text entries back, newest first. The
 * memory-cleaner test finds the handler registered on the Forge event bus by reflection and moves
 * its clock instead of waiting.
 */
package com.renleren;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;
import com.renleren.event.MemoryCleanerHandler;
import com.renleren.module.impl.utility.CompactChatModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.Display;

public class HandlersTest {
    /**
     * The suffix expected after a merged line's text, completed by the count and "]", as in "a" +
     * X + "3]".
     */
    static final String X = " \u00a76\u00a7l[x";
    Minecraft mc;
    EntityPlayerSP p;

    @Before
    public void world() {
        mc = Game.start();
        p = Game.enterWorld();
        // Resets this setting to 0 before each test, because culling() switches it to 1.
        mc.field_71474_y.field_74320_O = 0;
    }

    /**
     * Sends every text with the same type byte, one handleChat call each and in argument order.
     */
    void chat(int type, String... texts) {
        for (String t : texts) mc.func_147114_u().handleChat(new ChatComponentText(t), (byte) type);
    }

    static List<String> lines(int n) {
        List<String> l = new ArrayList<>();
        // Splitting with a limit of 5 keeps everything after the fourth space as the fifth
        // element, so a message containing spaces survives whole: "text 2 y colour a x" yields "a
        // x". Only entries at x = 2 count, and at most n of them are taken, in frame order.
        for (String s : Game.frame()) if (s.startsWith("text 2 ") && l.size() < n) l.add(s.split(" ", 5)[4]);
        return l;
    }

    /**
     * Toggles the registered module instance directly, so the change applies to the very next chat
     * message.
     */
    static void compact(boolean on) {
        RenleRen.instance.getModuleManager().getModule(CompactChatModule.class).setEnabled(on);
    }

    /** J59: repeats merge into one line with [x2], [x3], other texts stay apart, action-bar messages are untouched; off, chat is. */
    @Test
    public void compactChat() {
        compact(true);
        chat(0, "a", "a", "a", "b");
        // The type-2 "b" between the two type-0 "b"s checks that such a message does not add to
        // the count.
        chat(2, "b");
        chat(0, "b");
        assertEquals(Arrays.asList("b" + X + "2]", "b", "a" + X + "3]"), lines(3));
        compact(false);
        // The two "b"s sent while the module is off stay as plain separate lines. The "b" sent
        // after it is back on is not merged with them, which leaves "b [x2]" as the fourth-newest
        // line.
        chat(0, "b", "b");
        compact(true);
        chat(0, "b");
        assertEquals(Arrays.asList("b", "b", "b", "b" + X + "2]"), lines(4));
    }

    /** J59 (gap 3 mended): different messages arriving in the same millisecond all stay on screen. */
    @Test
    public void sameMillisecondMessagesAllStay() {
        compact(true);
        chat(0, "warm", "up");
        String[] m = {"m7", "m6", "m5", "m4", "m3", "m2", "m1", "m0"};
        // m[7] is "m0", so "m0" is sent first and "m7" last. Because lines() reads newest first,
        // the expected list is m itself.
        for (int i = 7; i >= 0; i--) chat(0, m[i]);
        assertEquals(Arrays.asList(m), lines(8));
    }

    /** J68: living entities behind the camera are not drawn, those in view are, and the player always is. */
    @Test
    public void culling() {
        for (String n : new String[]{"Front", "Behind"}) {
            EntityOtherPlayerMP o = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), n));
            // "Front" stands 6 blocks ahead of the start position and "Behind" 6 blocks back along
            // z.
            o.func_70107_b(0.5, 64, n.equals("Front") ? 6.5 : -5.5);
            mc.field_71441_e.func_72838_d(o);
        }
        // Set to 1 so the player's own entity is drawn and can be asserted. It is reset at the end
        // of the test.
        mc.field_71474_y.field_74320_O = 1;
        List<String> d = Game.frame();
        assertTrue(d.toString(), d.containsAll(Arrays.asList("entity Player", "entity Front")));
        assertFalse(d.contains("entity Behind"));
        // Turning the player 180 degrees swaps which of the two others must be culled.
        p.field_70177_z = 180;
        d = Game.frame();
        assertTrue(d.containsAll(Arrays.asList("entity Player", "entity Behind")));
        assertFalse(d.contains("entity Front"));
        mc.field_71474_y.field_74320_O = 0;
    }

    /** J69: losing focus mutes the master volume once and slows each frame to about 66 ms; focus back restores both. */
    @Test
    public void unfocused() {
        mc.field_71474_y.func_151439_a(SoundCategory.MASTER, 0.7f);
        Game.frame();
        // The window is made inactive only after one focused frame, so the 0.7 volume is in place
        // to be saved.
        Display.setActive(false);
        long t = System.nanoTime();
        try {
            Game.frame();
            Game.frame();
            assertEquals(0, mc.field_71474_y.func_151438_a(SoundCategory.MASTER), 0);
        } finally {
            Display.setActive(true);
        }
        // Two throttled frames at about 66 ms each give the 132 ms lower bound.
        assertTrue(System.nanoTime() - t >= 132_000_000L);
        Game.frame();
        assertEquals(0.7f, mc.field_71474_y.func_151438_a(SoundCategory.MASTER), 0);
        t = System.nanoTime();
        Game.frame();
        // One focused frame must take less than a single throttled frame.
        assertTrue(System.nanoTime() - t < 66_000_000L);
    }

    /** J70: the clean runs once 3 minutes have passed since the last one and on world unload, emptying the loaded maps. */
    @Test
    public void memoryCleaner() throws Exception {
        // Reads the bus's private listener list and each listener's "target" field to reach the
        // registered MemoryCleanerHandler instance, whose timestamp the test then rewrites.
        Field l = EventBus.class.getDeclaredField("listeners");
        l.setAccessible(true);
        Object h = null;
        for (Object o : (List<?>) l.get(MinecraftForge.EVENT_BUS)) {
            Field t = o.getClass().getDeclaredField("target");
            t.setAccessible(true);
            if (t.get(o) instanceof MemoryCleanerHandler) h = t.get(o);
        }
        Field last = MemoryCleanerHandler.class.getDeclaredField("lastCleanTime");
        last.setAccessible(true);
        Set<String> maps = mc.field_71460_t.func_147701_i().loadedMaps;
        maps.add("map_0");
        long now = System.currentTimeMillis();
        // At 179 s, one second short of 180,000 ms, the tick must leave "map_0" in place.
        last.setLong(h, now - 179_000);
        Game.tick();
        assertEquals(1, maps.size());
        // At 181 s the threshold is passed, so the next tick clears the set.
        last.setLong(h, now - 181_000);
        Game.tick();
        assertTrue(maps.isEmpty());
        // The clean stores the current time, so the next clean waits another 180 s.
        assertTrue(last.getLong(h) >= now);
        maps.add("map_1");
        mc.func_71403_a(null);
        assertTrue(maps.isEmpty());
    }
}
