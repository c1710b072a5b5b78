/*
 * Exercises each HUD element in a live world, reading back the drawn frame as "text x y colour
 * string", "rect" and "item" entries. The class-level boot starts the game once and shares the
 * Minecraft and HUDManager instances. Every test then releases the inputs that tests hold down,
 * re-enters the world and ticks once. Tests call only() first so that just the element under test
 * draws. Their expected positions treat the screen as 960 by 540 unless it is resized.
 */
package com.renleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renleren.hud.HUDManager;
import com.renleren.hud.impl.FPSHud;
import com.renleren.module.Category;
import com.renleren.module.Module;
import com.renleren.module.impl.hud.ArmorStatusModule;
import com.renleren.module.impl.hud.BiomeDisplayModule;
import com.renleren.module.impl.hud.ClockModule;
import com.renleren.module.impl.hud.CoordinatesModule;
import com.renleren.module.impl.hud.FPSDisplayModule;
import com.renleren.module.impl.hud.ItemCounterModule;
import com.renleren.module.impl.hud.KeystrokesModule;
import com.renleren.module.impl.hud.MemoryUsageModule;
import com.renleren.module.impl.hud.PotionEffectsModule;
import com.renleren.module.impl.hud.ServerIPDisplayModule;
import com.renleren.module.impl.hud.SpeedDisplayModule;
import com.renleren.module.impl.utility.ToggleSprintModule;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.biome.BiomeGenBase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class HudTest {
    /**
     * Static because boot() runs once per class. Every test shares the same game and HUD manager.
     */
    private static Minecraft mc;
    private static HUDManager hud;
    private EntityPlayerSP p;

    @BeforeClass
    public static void boot() {
        mc = Game.start();
        hud = RenleRen.instance.getHUDManager();
    }

    @Before
    public void enter() {
        // LWJGL key codes for W, left Control, A and left Shift, the keys these tests press.
        // Releasing them keeps a test that failed mid-press from leaking held keys into the next
        // one.
        for (int k : new int[]{17, 29, 30, 42}) Keyboard.release(k);
        Mouse.release(0);
        p = Game.enterWorld();
        Game.tick();
    }

    static <T extends Module> T only(Class<T> c) {
        for (Module m : RenleRen.instance.getModuleManager().getModules()) {
            // Enables a module only on an exact class match, so every other HUD module goes off.
            // ToggleSprintModule is included because it also draws a label.
            if (m.getCategory() == Category.HUD || m instanceof ToggleSprintModule) m.setEnabled(m.getClass() == c);
        }
        // Resets the scale because several tests change it and the module instances outlive a
        // test.
        Game.module(c).setScale(1f);
        return Game.module(c);
    }

    static List<String> texts() {
        return Game.texts(Game.frame());
    }

    static void shows(String... expected) {
        // Compares the whole list in order. Called with no arguments, it asserts that nothing was
        // drawn.
        assertEquals(Arrays.asList(expected), texts());
    }

    static int closedPort() throws Exception {
        // Port 0 asks the system for any free port. The socket closes on leaving the block, so the
        // returned port no longer has this socket behind it.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** J36: only enabled elements draw, clamped on screen and sized by their module's scale; nothing with F3 on or without a player. */
    @Test
    public void hudPass() {
        only(FPSDisplayModule.class).setScale(2f);
        KeystrokesModule k = Game.module(KeystrokesModule.class);
        k.setEnabled(true);
        k.setScale(1.5f);
        k.setShowMouseButtons(true);
        k.setShowCPS(false);
        k.setShowSpacebar(true);
        FPSHud fps = hud.getFpsHud();
        // x = 5000 lies far past the right edge, so the clamp must pull the element back. y = 3 is
        // within 5 px of the top, so it snaps to 0.
        fps.setX(5000);
        fps.setY(3);
        hud.getKeystrokesHud().setX(-1);
        hud.getKeystrokesHud().setY(8);
        List<String> d = Game.frame();
        List<String> t = Game.texts(d);
        // The FPS text comes first and the keystroke labels follow. The CPS row is absent because
        // it was switched off.
        assertEquals(Arrays.asList("W", "A", "S", "D", "LMB", "RMB", "--------"), t.subList(1, t.size()));
        String f = t.get(0);
        // At scale 2 the element is 2 × (6 per character + 16) wide and sits flush right, with the
        // text 8 px in. For "FPS: 60" that is 960 − 116 + 8 = 852.
        assertTrue(f, d.contains("text " + (960 - 2 * (6 * f.length() + 16) + 8) + " 5 00FFFFFF " + f));
        // 18 px unscaled, doubled by the scale of 2.
        assertEquals(36, fps.getHeight());
        assertTrue(d.contains("text 877 15 00DDDDDD W"));
        assertEquals(133, hud.getKeystrokesHud().getHeight());
        mc.field_71474_y.field_74330_P = true;
        try {
            // The flag is reset in finally so later tests still draw.
            shows();
        } finally {
            mc.field_71474_y.field_74330_P = false;
        }
        // With no player nothing draws. The next test's enter() puts a player back.
        mc.field_71439_g = null;
        shows();
    }

    /** J37: "FPS: N" counts the frames drawn in the last second. */
    @Test
    public void fps() throws Exception {
        only(FPSDisplayModule.class);
        // Waiting just over a second drops every earlier frame out of the count. The two frames
        // here plus the one shows() draws give 3.
        Thread.sleep(1001);
        Game.frame();
        Game.frame();
        shows("FPS: 3");
    }

    /** J39: held keys and buttons highlighted, CPS under the mouse buttons, optional rows left out. */
    @Test
    public void keystrokes() {
        KeystrokesModule k = only(KeystrokesModule.class);
        k.setShowMouseButtons(true);
        k.setShowCPS(true);
        k.setShowSpacebar(true);
        hud.getKeystrokesHud().setX(-1);
        hud.getKeystrokesHud().setY(8);
        Keyboard.press(17, 'w');
        Mouse.press(0);
        // The tick lets the press register, so LMB shows 1 CPS while the untouched RMB shows 0 in
        // grey.
        Game.tick();
        assertTrue(Game.frame().containsAll(Arrays.asList("rect 907 8 925 30 FFFF8000", "text 913 15 FFFFFFFF W",
                "text 888 40 00DDDDDD A", "text 888 60 FFFFFFFF LMB", "text 882 69 FFFFFFFF 1 CPS",
                "text 925 60 00DDDDDD RMB", "text 919 69 FFAAAAAA 0 CPS", "text 892 86 00DDDDDD --------")));
        Keyboard.release(17);
        Mouse.release(0);
        Game.tick();
        k.setShowMouseButtons(false);
        List<String> d = Game.frame();
        // With the mouse-button row gone, the spacebar moves up 25 px, from y 86 to 61.
        assertTrue(d.contains("text 892 61 00DDDDDD --------"));
        assertEquals(Arrays.asList("W", "A", "S", "D", "--------"), Game.texts(d));
        k.setShowSpacebar(false);
        shows("W", "A", "S", "D");
    }

    /** J41: the held damageable item, then armour helmet first, "cur/max" coloured by ratio; "Armor: None". */
    @Test
    public void armorStatus() {
        only(ArmorStatusModule.class);
        hud.getArmorStatusHud().setX(-1);
        hud.getArmorStatusHud().setY(-1);
        InventoryPlayer inv = p.field_71071_by;
        inv.field_70462_a[0] = new ItemStack(new Item("Sword", 100), 1, 30);
        inv.field_70460_b[0] = new ItemStack(new Item("Boots", 400), 1, 300);
        inv.field_70460_b[2] = new ItemStack(new Item("Shirt", 0), 1, 0);
        inv.field_70460_b[3] = new ItemStack(new Item("Helmet", 400), 1, 200);
        // The third ItemStack argument is subtracted from the item's maximum: 100 − 30 = 70 shows
        // green, 200/400 yellow and 100/400 red. The "Shirt" with maximum 0 is left out. Rows are
        // 18 px apart, with the held item above the helmet and the helmet above the boots.
        assertTrue(Game.frame().containsAll(Arrays.asList("item Sword 848 475", "text 868 479 FF55FF55 70/100",
                "item Helmet 848 493", "text 868 497 FFFFFF55 200/400", "item Boots 848 511", "text 868 515 FFFF5555 100/400")));
        // A fresh, empty inventory leaves nothing to list.
        p.field_71071_by = new InventoryPlayer();
        shows("Armor: None");
    }

    /** J42: the movement label walks through flying, sneaking, standing, the three sprint kinds and walking. */
    @Test
    public void toggleSprintState() {
        only(ToggleSprintModule.class).setSprintToggled(true);
        p.field_71075_bZ.field_75100_b = true;
        // Flying is checked while the toggle is on and no key is held, so it outranks the sprint
        // labels.
        shows("[Flying]");
        p.field_71075_bZ.field_75100_b = false;
        Keyboard.press(42, ' ');
        Game.tick();
        shows("[Sneaking]");
        Keyboard.release(42);
        Game.tick();
        shows("[Standing]");
        Keyboard.press(17, 'w');
        Game.tick();
        shows("[Sprinting (Toggled)]");
        Keyboard.press(29, ' ');
        Game.tick();
        // Holding Control with W held reports the key as the sprint reason. Releasing it below
        // leaves a vanilla sprint.
        shows("[Sprinting (Key Held)]");
        Keyboard.release(29);
        Game.tick();
        shows("[Sprinting (Vanilla)]");
        Keyboard.release(17);
        // A alone moves the player without forward input, so the label falls back to walking.
        Keyboard.press(30, 'a');
        Game.tick();
        shows("[Walking]");
    }

    /** J44: "Mem: P% (UMB / MMB)" from the runtime's heap figures. */
    @Test
    public void memory() {
        only(MemoryUsageModule.class);
        Matcher m = Pattern.compile("Mem: (\\d+)% \\((\\d+)MB / (\\d+)MB\\)").matcher(texts().get(0));
        assertTrue(m.matches());
        // Shifting right by 20 converts bytes to MB, as the display does.
        long max = Runtime.getRuntime().maxMemory() >> 20;
        assertEquals(max, Long.parseLong(m.group(3)));
        assertTrue(Long.parseLong(m.group(2)) < Runtime.getRuntime().totalMemory() >> 20);
        // The percentage is used × 100 / max, with a tolerance of 1 for rounding. For example, 256
        // MB of 4096 gives 6.
        assertEquals(Long.parseLong(m.group(2)) * 100 / max, Long.parseLong(m.group(1)), 1);
    }

    /** J45: "Time: hh:mm a" in local time. */
    @Test
    public void clock() {
        only(ClockModule.class);
        SimpleDateFormat f = new SimpleDateFormat("hh:mm a");
        String before = "Time: " + f.format(new Date());
        String shown = texts().get(0);
        // The time is formatted before and after the draw, so a minute boundary crossed between
        // the two reads still passes.
        assertTrue(shown, shown.equals(before) || shown.equals("Time: " + f.format(new Date())));
    }

    /** J46: floored position and facing, centred at the top. */
    @Test
    public void coordinates() {
        only(CoordinatesModule.class);
        hud.getCoordinatesHud().setX(-1);
        hud.getCoordinatesHud().setY(8);
        p.func_70107_b(-3.5, 70.9, 12.2);
        p.field_70177_z = -90;
        String s = "XYZ: -4, 70, 12 (East)";
        // The position floors to −4, 70, 12. The 22-character string is 6 × 22 + 16 = 148 px wide,
        // so it starts at (960 − 148) / 2 + 8 = 414.
        assertTrue(Game.frame().contains("text " + ((960 - 6 * s.length() - 16) / 2 + 8) + " 13 00FFFFFF " + s));
    }

    /** J47: held item's name and the count of that item with that metadata; "Item: None". */
    @Test
    public void itemCounter() {
        only(ItemCounterModule.class);
        Item apple = new Item("Apple", 0);
        ItemStack[] main = p.field_71071_by.field_70462_a;
        main[0] = new ItemStack(apple, 5, 0);
        main[10] = new ItemStack(apple, 7, 0);
        main[11] = new ItemStack(apple, 3, 1);
        main[12] = new ItemStack(new Item("Apple", 0), 9, 0);
        // 5 + 7 = 12. Slot 11 has other metadata, and slot 12 holds a different Item instance with
        // the same name, so matching is by item identity, not by name.
        shows("Apple x12");
        // Slot 1 is empty, so nothing is held.
        p.field_71071_by.field_70461_c = 1;
        shows("Item: None");
    }

    /** J49: the biome of the column at the player's feet. */
    @Test
    public void biome() {
        only(BiomeDisplayModule.class);
        mc.field_71441_e.setBiome(0, 0, BiomeGenBase.field_76769_d);
        shows("Biome: Desert");
        // x = −0.5 floors to column −1, outside the column changed above.
        p.func_70107_b(-0.5, 64, 0.5);
        shows("Biome: Plains");
    }

    /** J50: the server's address, or "Singleplayer". */
    @Test
    public void serverIp() throws Exception {
        only(ServerIPDisplayModule.class);
        shows("Server: Singleplayer");
        String ip = "127.0.0.1:" + closedPort();
        mc.func_71351_a(new ServerData("Test", ip));
        // The address is shown exactly as given, port included.
        shows("Server: " + ip);
    }

    /** J51: a row per effect with icon, name with amplifier and m:ss, each part following its flag; "No active effects". */
    @Test
    public void potionEffects() {
        PotionEffectsModule m = only(PotionEffectsModule.class);
        m.setShowIcon(true);
        m.setShowName(true);
        m.setShowDuration(true);
        hud.getPotionEffectsHud().setX(8);
        hud.getPotionEffectsHud().setY(180);
        shows("No active effects");
        // Durations are in ticks: 1250 / 20 = 62.5 s shows as 1:02, and 200 ticks shows as 0:10.
        // Amplifier 1 adds "II", while amplifier 0 adds no numeral.
        p.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 1250, 1));
        p.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 200, 0));
        assertTrue(Game.frame().containsAll(Arrays.asList(
                "vertices 7 4 14.00,202.00,0.00 32.00,202.00,0.00 32.00,184.00,0.00 14.00,184.00,0.00",
                "text 34 189 FF7CAFC6 potion.moveSpeed II (1:02)",
                "vertices 7 4 14.00,222.00,0.00 32.00,222.00,0.00 32.00,204.00,0.00 14.00,204.00,0.00",
                "text 34 209 FFCD5CAB potion.regeneration (0:10)")));
        m.setShowIcon(false);
        m.setShowName(false);
        List<String> d = Game.frame();
        assertFalse(d.toString().contains("vertices"));
        // Without icons the text moves from x 34 to 16. The rows stay 20 px apart, and each keeps
        // its effect colour.
        assertTrue(d.containsAll(Arrays.asList("text 16 189 FF7CAFC6 1:02", "text 16 209 FFCD5CAB 0:10")));
        m.setShowName(true);
        m.setShowDuration(false);
        shows("potion.moveSpeed II", "potion.regeneration");
    }

    /** J52: horizontal distance moved in the last tick times 20, with the chosen decimals and unit label. */
    @Test
    public void speed() {
        SpeedDisplayModule m = only(SpeedDisplayModule.class);
        m.setDecimalPlaces(2);
        m.setSpeedUnit(SpeedDisplayModule.SpeedUnit.BPS);
        p.field_70165_t += 0.168;
        p.field_70163_u += 1;
        p.field_70161_v += 0.224;
        // Only x and z count: √(0.168² + 0.224²) = 0.28 per tick, × 20 = 5.60. The 1-block y
        // change is ignored.
        shows("5.60 BPS");
        m.setDecimalPlaces(1);
        m.setSpeedUnit(SpeedDisplayModule.SpeedUnit.BLOCKS_PER_SEC);
        shows("5.6 blocks/s");
        m.setDecimalPlaces(0);
        m.setSpeedUnit(SpeedDisplayModule.SpeedUnit.METERS_PER_SEC);
        shows("6 m/s");
        // After a tick the previous position equals the current one, so the speed drops to 0.
        Game.tick();
        shows("0 m/s");
    }

    /** J36: the clamp snaps elements within 5 px of an edge flush and pins those larger than the screen at 0. */
    @Test
    public void clampRules() {
        only(FPSDisplayModule.class);
        Game.module(ArmorStatusModule.class).setScale(2f);
        Game.module(KeystrokesModule.class).setScale(2f);
        Game.module(KeystrokesModule.class).setShowMouseButtons(true);
        Game.module(KeystrokesModule.class).setShowSpacebar(true);
        hud.getFpsHud().setX(3);
        hud.getFpsHud().setY(110);
        hud.getArmorStatusHud().setX(-1);
        hud.getKeystrokesHud().setX(-1);
        hud.getKeystrokesHud().setY(8);
        // The screen shrinks so these elements no longer fit. The finally block restores the full
        // size for later tests.
        mc.field_71443_c = 200;
        mc.field_71440_d = 120;
        try {
            Game.frame();
            // FPS snaps from x 3 to 0. Its y becomes 120 − 18 = 102, because 110 would overflow
            // the bottom. The armour and keystroke elements, too large at scale 2, are pinned at 0
            // on the overflowing axis.
            assertEquals(Arrays.asList(0, 102, 0, 48, 0), Arrays.asList(hud.getFpsHud().getX(), hud.getFpsHud().getY(),
                    hud.getArmorStatusHud().getX(), hud.getKeystrokesHud().getX(), hud.getKeystrokesHud().getY()));
        } finally {
            mc.field_71443_c = 1920;
            mc.field_71440_d = 1080;
        }
    }
}
