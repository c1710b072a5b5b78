package com.renleren;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;
import com.renleren.event.ComboHandler;
import com.renleren.gui.ClickGuiScreen;
import com.renleren.module.Module;
import com.renleren.module.impl.utility.*;
import com.renleren.module.impl.visuals.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.*;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ModulesTest {
    static Minecraft mc;
    static GameSettings gs;
    EntityPlayerSP p;

    @Before
    public void world() {
        mc = Game.start();
        gs = mc.field_71474_y;
        p = Game.enterWorld();
        gs.field_74320_O = 0;
        gs.field_74319_N = false;
    }

    static <T extends Module> T mod(Class<T> c, boolean on) {
        T m = Game.module(c);
        m.setEnabled(on);
        return m;
    }

    static void key(int key, boolean down) {
        if (down) Keyboard.press(key, (char) 0);
        else Keyboard.release(key);
        Game.tick();
    }

    static <E extends Entity> E put(E e, double x, double z) {
        e.func_70107_b(x, 64, z);
        mc.field_71441_e.func_72838_d(e);
        return e;
    }

    static List<String> batches() {
        List<String> v = new ArrayList<>();
        for (String s : Game.frame()) if (s.startsWith("vertices")) v.add(s);
        return v;
    }

    static float[] weather(World w) {
        return new float[]{w.field_73003_n, w.field_73004_o, w.field_73018_p, w.field_73017_q};
    }

    /** J56: holding C divides the FOV by 3; an open screen, the module off or the release restore it. */
    @Test
    public void zoom() {
        ZoomModule z = mod(ZoomModule.class, true);
        key(46, true);
        Game.frame();
        assertEquals(70 / 3f, mc.field_71460_t.fov, 1e-4);
        mc.func_147108_a(new GuiScreen() {});
        Game.frame();
        assertEquals(70, mc.field_71460_t.fov, 0);
        mc.func_147108_a(null);
        z.setEnabled(false);
        Game.frame();
        assertEquals(70, mc.field_71460_t.fov, 0);
        z.setEnabled(true);
        key(46, false);
        Game.frame();
        assertEquals(70, mc.field_71460_t.fov, 0);
    }

    /** J57: holding Alt gives a third-person camera the mouse turns; tick and frame pull the player back to its facing; clicks still attack; release restores. */
    @Test
    public void freelook() {
        mod(FreelookModule.class, true);
        p.field_70177_z = 30;
        p.field_70125_A = 10;
        key(56, true);
        assertEquals(1, gs.field_74320_O);
        for (int i = 1; i <= 2; i++) {
            Mouse.move(Mouse.getX() + 100, Mouse.getY() + 40);
            Game.tick();
            Game.frame();
            assertEquals(210 + 15 * i, mc.field_71460_t.cameraYaw, 1e-3);
            assertEquals(10 - 6 * i, mc.field_71460_t.cameraPitch, 1e-3);
            if (i == 1) Game.tick();
            else Game.frame();
            assertEquals(30, p.field_70177_z, 0);
            assertEquals(10, p.field_70125_A, 0);
        }
        ComboHandler.resetCombo();
        for (int i = 0; i < 2; i++) {
            mc.field_71476_x = new MovingObjectPosition(put(new EntityZombie(mc.field_71441_e), i, 1), null);
            Mouse.press(0);
            Mouse.release(0);
            Game.tick();
        }
        assertEquals(2, ComboHandler.getCombo());
        key(56, false);
        Game.frame();
        assertEquals(0, gs.field_74320_O);
        assertEquals(210, mc.field_71460_t.cameraYaw, 0);
        assertEquals(10, mc.field_71460_t.cameraPitch, 0);
    }

    /** J57: right Alt works and pitch stops at 90; disabling mid-use restores view and rotation; under a screen Alt does nothing. */
    @Test
    public void freelookRules() {
        FreelookModule f = mod(FreelookModule.class, true);
        gs.field_74320_O = 2;
        p.field_70125_A = 80;
        key(184, true);
        Mouse.move(Mouse.getX(), Mouse.getY() - 200);
        Game.tick();
        Game.frame();
        assertEquals(90, mc.field_71460_t.cameraPitch, 0);
        f.setEnabled(false);
        Game.tick();
        assertEquals(2, gs.field_74320_O);
        assertEquals(80, p.field_70125_A, 0);
        key(184, false);
        mc.func_147108_a(new GuiScreen() {});
        f.setEnabled(true);
        key(56, true);
        assertEquals(2, gs.field_74320_O);
        mc.func_147108_a(null);
        key(56, false);
    }

    /** J58: the sprint key's press edge flips the toggle; toggled, with W held, the player sprints; module off it does not. */
    @Test
    public void toggleSprint() {
        ToggleSprintModule t = mod(ToggleSprintModule.class, true);
        t.setSprintToggled(true);
        key(17, true);
        assertTrue(p.func_70051_ag());
        key(17, false);
        key(29, true);
        key(29, false);
        key(17, true);
        assertFalse(p.func_70051_ag());
        key(29, true);
        Game.tick();
        assertTrue(t.isSprintToggled());
        assertTrue(p.func_70051_ag());
        key(29, false);
        key(17, false);
        t.setEnabled(false);
        key(17, true);
        assertFalse(p.func_70051_ag());
        key(17, false);
    }

    /** J58: sneaking, a wall or food at 6 keep the player from sprinting; food 7 lets it. */
    @Test
    public void sprintConditions() {
        mod(ToggleSprintModule.class, true).setSprintToggled(true);
        for (int i = 0; i < 4; i++) {
            if (i == 0) Keyboard.press(42, (char) 0);
            p.field_70123_F = i == 1;
            p.func_71024_bL().func_75114_a(i == 2 ? 6 : 7);
            key(17, true);
            assertEquals(i == 3, p.func_70051_ag());
            key(17, false);
            if (i == 0) key(42, false);
        }
    }

    /** J60: rain and thunder are held at 0 every tick and every frame; module off they stay. */
    @Test
    public void noWeather() {
        NoWeatherModule n = mod(NoWeatherModule.class, true);
        World w = mc.field_71441_e;
        for (int i = 0; i < 3; i++) {
            if (i == 2) n.setEnabled(false);
            w.func_72894_k(1);
            w.func_147442_i(1);
            if (i == 1) Game.frame();
            else Game.tick();
            assertArrayEquals(i == 2 ? new float[]{1, 1, 1, 1} : new float[4], weather(w), 0);
        }
        Game.frame();
        assertEquals(1, w.field_73004_o, 0);
    }

    /** J61: Right Shift in a world opens the click GUI with the blur shader; Escape or the module off removes it. */
    @Test
    public void menuBlur() {
        MenuBlurModule b = mod(MenuBlurModule.class, true);
        Game.type(54, (char) 0);
        assertTrue(mc.field_71462_r instanceof ClickGuiScreen);
        assertEquals("minecraft:shaders/post/blur.json", String.valueOf(mc.field_71460_t.getShader()));
        assertTrue(mc.field_71460_t.func_147702_a());
        Game.type(1, (char) 0);
        assertNull(mc.field_71462_r);
        assertNull(mc.field_71460_t.getShader());
        Game.type(54, (char) 0);
        assertNotNull(mc.field_71460_t.getShader());
        b.setEnabled(false);
        assertNull(mc.field_71460_t.getShader());
        Game.type(1, (char) 0);
        Game.type(54, (char) 0);
        assertNull(mc.field_71460_t.getShader());
        Game.type(1, (char) 0);
    }

    /** J62: each style replaces the game's crosshair with its rectangles at (480,270); off, the game's returns. */
    @Test
    public void crosshair() {
        CustomCrosshairModule c = mod(CustomCrosshairModule.class, true);
        String g = " FFCCCCCC", k = " AA000000";
        String[] want = {
                "475 269 486 272" + k + ",479 265 482 276" + k + ",476 270 485 271" + g + ",480 266 481 275" + g,
                "478 268 482 272" + k + ",479 269 481 271" + g,
                "477 267 484 274" + k + ",479 267 482 268" + g + ",479 273 482 274" + g + ",477 269 478 272" + g + ",483 269 484 272" + g,
                "476 266 485 275" + k + ",477 267 484 268" + g + ",477 273 484 274" + g + ",477 268 478 273" + g + ",483 268 484 273" + g};
        for (CustomCrosshairModule.CrosshairStyle s : CustomCrosshairModule.CrosshairStyle.values()) {
            c.setStyle(s);
            List<String> d = Game.frame();
            assertFalse(d.contains("crosshair"));
            assertEquals(want[s.ordinal()], centre(d));
        }
        c.setEnabled(false);
        List<String> d = Game.frame();
        assertTrue(d.contains("crosshair"));
        assertEquals("", centre(d));
        c.setStyle(null);
    }

    static String centre(List<String> d) {
        StringBuilder b = new StringBuilder();
        for (String s : d) {
            String[] r = s.split(" ");
            if (r[0].equals("rect") && !r[5].startsWith("00") && Integer.parseInt(r[1]) > 470 && Integer.parseInt(r[3]) < 490
                    && Integer.parseInt(r[2]) > 260 && Integer.parseInt(r[4]) < 280) b.append(b.length() > 0 ? "," : "").append(s.substring(5));
        }
        return b.toString();
    }

    /** J63: on, gamma is 100 and put back each tick; off restores the gamma saved at enable. */
    @Test
    public void fullbright() {
        FullbrightModule f = mod(FullbrightModule.class, false);
        gs.field_74333_Y = 0.4f;
        f.setEnabled(true);
        assertEquals(100, gs.field_74333_Y, 0);
        gs.field_74333_Y = 0.7f;
        Game.tick();
        assertEquals(100, gs.field_74333_Y, 0);
        f.setEnabled(false);
        assertEquals(0.4f, gs.field_74333_Y, 0);
    }

    /** J63: enabling again keeps the saved gamma, a saved gamma above 1 comes back as 1, and ticks leave it alone while off. */
    @Test
    public void fullbrightRules() {
        FullbrightModule f = mod(FullbrightModule.class, false);
        gs.field_74333_Y = 0.3f;
        f.setEnabled(true);
        f.setEnabled(true);
        f.toggle();
        assertEquals(0.3f, gs.field_74333_Y, 0);
        Game.tick();
        assertEquals(0.3f, gs.field_74333_Y, 0);
        gs.field_74333_Y = 2.5f;
        f.toggle();
        f.toggle();
        assertEquals(1f, gs.field_74333_Y, 0);
    }

    /** J64: boxes (bottom, top, verticals) and eye lines for another player and a mob; not for yourself, the dead or items. */
    @Test
    public void hitboxes() {
        HitboxesModule h = mod(HitboxesModule.class, true);
        h.setShowPlayers(true);
        h.setShowMobs(true);
        h.setShowEyeVector(true);
        put(new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Other")), 3, 3);
        put(new EntityZombie(mc.field_71441_e), -2.5, 3.5);
        put(new EntityItem(mc.field_71441_e, new ItemStack(new Item("Stone", 0), 1, 0)), 1, 2);
        put(new EntityZombie(mc.field_71441_e), 2, -2).field_70128_L = true;
        List<String> v = batches();
        assertEquals(8, v.size());
        assertEquals("vertices 3 5 2.20,0.00,2.20 2.80,0.00,2.20 2.80,0.00,2.80 2.20,0.00,2.80 2.20,0.00,2.20", v.get(0));
        assertTrue(v.get(1).startsWith("vertices 3 5 2.20,1.80,2.20"));
        assertTrue(v.get(2).startsWith("vertices 1 8 2.20,0.00,2.20 2.20,1.80,2.20"));
        assertEquals("vertices 1 2 2.50,1.62,2.50 2.50,1.62,4.50", v.get(3));
        assertTrue(v.get(4).startsWith("vertices 3 5 -3.30,0.00,2.70"));
        assertTrue(v.get(7).startsWith("vertices 1 2 -3.00,1.66,3.00"));
        h.setEnabled(false);
        assertEquals(0, batches().size());
    }

    /** J64: Show Players/Mobs pick the boxes, each in its colour, Show Eye Line the lines; yourself in third person. */
    @Test
    public void hitboxRules() {
        HitboxesModule h = mod(HitboxesModule.class, true);
        h.setPlayerColor(HitboxesModule.HitboxColor.BLUE);
        h.setMobColor(HitboxesModule.HitboxColor.YELLOW);
        h.setShowEyeVector(false);
        h.setShowPlayers(false);
        h.setShowMobs(true);
        put(new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Other")), 3, 3);
        put(new EntityZombie(mc.field_71441_e), -2.5, 3.5);
        gs.field_74319_N = true;
        assertEquals(3, batches().size());
        assertArrayEquals(new float[]{1, 1, 85 / 255f, 1}, GlStateManager.colorState, 1e-6f);
        h.setShowPlayers(true);
        h.setShowMobs(false);
        gs.field_74320_O = 1;
        assertEquals(6, batches().size());
        assertArrayEquals(new float[]{85 / 255f, 85 / 255f, 1, 1}, GlStateManager.colorState, 1e-6f);
        h.setShowEyeVector(true);
        assertEquals(8, batches().size());
        assertArrayEquals(new float[]{1, 0.2f, 0.2f, 1}, GlStateManager.colorState, 1e-6f);
        h.setEnabled(false);
    }

    /** J65: a hurt's hurt time and max hurt time are zeroed by the next tick or frame; module off they stay. */
    @Test
    public void noHurtCam() {
        NoHurtCamModule n = mod(NoHurtCamModule.class, false);
        for (int i = 0; i < 3; i++) {
            n.setEnabled(false);
            mc.hurt(p, 2);
            n.setEnabled(i < 2);
            if (i == 1) Game.frame();
            else Game.tick();
            assertEquals(i < 2 ? 0 : 9, p.field_70737_aN);
            assertEquals(i < 2 ? 0 : 10, p.field_70738_aO);
        }
        n.setEnabled(true);
    }

    static final float[] SHIFT = {0.99863f, -0.00183f, -0.05230f, 0, 0, 0.99939f, -0.03490f, 0, 0.05234f, 0.03485f, 0.99802f, 0, 0, -0.04f, 0.03f, 1};
    static final float[] ID = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    /** J66: a rod or bow held in first person gets the 1.7 shift; another item, or the module off, does not. */
    @Test
    public void rodBowPosition() {
        OldAnimationsModule o = mod(OldAnimationsModule.class, true);
        o.setRodBowPosition(true);
        Item[] items = {new ItemBow(), new ItemFishingRod(), new Item("Sword", 100), new ItemBow()};
        for (int i = 0; i < 4; i++) {
            o.setEnabled(i < 3);
            p.field_71071_by.field_70462_a[0] = new ItemStack(items[i], 1, 0);
            Game.frame();
            assertArrayEquals(i < 2 ? SHIFT : ID, mc.field_71460_t.heldItemMatrix, 1e-4f);
        }
        o.setEnabled(true);
    }

    /** J67: sneaking eases the camera a quarter of the way to 1.54 each tick, and back to 1.62 after; switched off, it stands at once. */
    @Test
    public void smoothSneak() {
        OldAnimationsModule o = mod(OldAnimationsModule.class, true);
        o.setSmoothSneaking(true);
        for (int i = 0; i < 40; i++) Game.tick();
        key(42, true);
        assertEquals(1.60f, p.func_70047_e(), 1e-4);
        Game.tick();
        assertEquals(1.585f, p.func_70047_e(), 1e-4);
        for (int i = 0; i < 30; i++) Game.tick();
        assertEquals(1.54f, p.func_70047_e(), 1e-3);
        key(42, false);
        assertEquals(1.56f, p.func_70047_e(), 1e-3);
        o.setEnabled(false);
        Game.tick();
        assertEquals(1.62f, p.func_70047_e(), 0);
    }
}
