package com.renleren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.renleren.module.impl.hud.PingDisplayModule;
import com.renleren.module.impl.visuals.HitboxesModule;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class SettingsPageTest extends GuiTestBase {

    @Before
    public void freshWorldAndPingDefaults() {
        Game.enterWorld();
        PingDisplayModule ping = Game.module(PingDisplayModule.class);
        ping.setLowThreshold(100);
        ping.setHighThreshold(200);
        ping.setRefreshInterval(3);
    }

    /** J21: a click on the scale slider sets the scale and a held button drags it; the label, the element's size and the config follow. */
    @Test
    public void scaleSliderClickAndHold() {
        int y = xy(page("Biome Display"), label(1.0))[1] + 5;
        Game.click(550, y, 0);
        assertNotNull(at(Game.frame(), label(1.25)));
        Game.moveTo(550, y);
        Mouse.press(0);
        Game.tick();
        Game.moveTo(620, y);
        Game.frame();
        List<String> d = Game.frame();
        Mouse.release(0);
        Game.tick();
        assertNotNull(at(d, label(2.0)));
        assertEquals(2.0, saved("Biome Display_Scale").getAsDouble(), 1e-6);
        Game.type(1, '\0');
        assertTrue(Game.frame().contains("rect 8 284 196 285 66FF8000"));
    }

    /** J22: a style button sets the crosshair style, drawn at once and saved. */
    @Test
    public void crosshairStyle() {
        assertTrue(page("Custom Crosshair").contains("rect 475 269 486 272 AA000000"));
        List<String> d = press("Crosshair Style:", 507);
        assertTrue(d.contains("rect 478 268 482 272 AA000000"));
        assertTrue(d.contains("rect 479 269 481 271 FFCCCCCC"));
        assertEquals("DOT", saved("CrosshairStyle").getAsString());
    }

    /** J23: the keystrokes flags show CPS, the mouse row and the spacebar; CPS only reacts while the mouse row shows. */
    @Test
    public void keystrokesFlags() {
        page("Keystrokes");
        assertEquals(2, Collections.frequency(Game.texts(press("Show CPS:", 520)), "0 CPS"));
        List<String> d = press("Show Mouse Buttons:", 520);
        assertFalse(Game.texts(d).contains("LMB"));
        assertFalse(Game.texts(d).contains("0 CPS"));
        assertEquals("324 270 FF666666", at(d, "Show CPS:"));
        press("Show CPS:", 520);
        assertFalse(saved("Keystrokes_ShowCPS").getAsBoolean());
        d = press("Show Spacebar:", 520);
        assertFalse(Game.texts(d).contains("--------"));
        assertFalse(saved("Keystrokes_ShowMouseButtons").getAsBoolean());
        assertFalse(saved("Keystrokes_ShowSpacebar").getAsBoolean());
    }

    /** J24: dynamic colour colours the ping by its band; off, the ping is white. */
    @Test
    public void pingDynamicColour() {
        assertEquals("16 155 FF55FF55", at(page("Ping Display"), "Ping: 0ms"));
        assertEquals("16 155 FFFFFFFF", at(press("Dynamic Color:", 520), "Ping: 0ms"));
        assertFalse(saved("Ping_DynamicColor").getAsBoolean());
        assertEquals("16 155 FF55FF55", at(press("Dynamic Color:", 520), "Ping: 0ms"));
    }

    /** J25: - and + move the thresholds by 10 and the refresh by 1, within the module's clamps and 50 ms gap; the ping's colour band follows. */
    @Test
    public void pingThresholdsAndRefresh() {
        ServerData server = new ServerData("Test", null);
        server.field_78844_e = 150;
        mc.func_71351_a(server);
        try {
            assertEquals("16 155 FFFFFF55", at(page("Ping Display"), "Ping: 150ms"));
            for (int i = 0; i < 6; i++) press("Low Threshold:", 550);
            List<String> d = Game.frame();
            assertNotNull(at(d, "160ms"));
            assertNotNull(at(d, "210ms"));
            assertEquals("16 155 FF55FF55", at(d, "Ping: 150ms"));
            for (int i = 0; i < 7; i++) press("High Threshold:", 490);
            d = Game.frame();
            assertNotNull(at(d, "90ms"));
            assertNotNull(at(d, "140ms"));
            assertEquals("16 155 FFFF5555", at(d, "Ping: 150ms"));
            for (int i = 0; i < 3; i++) press("Refresh Delay:", 490);
            assertNotNull(at(Game.frame(), "1s"));
            assertNotNull(at(press("Refresh Delay:", 550), "2s"));
            assertEquals(90, saved("Ping_LowThreshold").getAsInt());
            assertEquals(140, saved("Ping_HighThreshold").getAsInt());
            assertEquals(2, saved("Ping_RefreshInterval").getAsInt());
        } finally {
            mc.func_71351_a(null);
        }
    }

    /** J26: a value box takes digits (at most 4) and Backspace, applies them through the clamps, swallows other keys, and Enter or Escape end the edit. */
    @Test
    public void typedNumericField() {
        page("Ping Display");
        press("Low Threshold:", 520);
        for (int i = 0; i < 4; i++) Game.type(14, '\0');
        assertEquals("517 271 FFFF6B00", at(Game.frame(), "_"));
        typeText("10057a");
        List<String> d = Game.frame();
        assertEquals("505 271 FFFF6B00", at(d, "1005_"));
        assertNotNull(at(d, "500ms"));
        Game.type(28, '\0');
        assertNotNull(at(Game.frame(), "450ms"));
        assertEquals(450, saved("Ping_LowThreshold").getAsInt());
        press("Refresh Delay:", 520);
        Game.type(14, '\0');
        Game.type(14, '\0');
        typeText("37");
        Game.type(1, '\0');
        d = Game.frame();
        assertNotNull(at(d, "Ping Display Settings"));
        assertNotNull(at(d, "37s"));
    }

    /** J26: Back ends a numeric edit, so later digits go to the search and Escape closes the GUI. */
    @Test
    public void backEndsTheNumericEdit() {
        page("Ping Display");
        press("Low Threshold:", 520);
        int low = saved("Ping_LowThreshold").getAsInt();
        Game.click(340, 166, 0);
        Game.click(480, 54, 0);
        typeText("55");
        List<String> d = Game.frame();
        assertEquals("388 50 FFFFFFFF", at(d, "55_") != null ? at(d, "55_") : at(d, "55"));
        assertEquals(low, saved("Ping_LowThreshold").getAsInt());
        Game.type(1, '\0');
        assertNull(mc.field_71462_r);
    }

    /** J27: the decimals (by - / + or typed) and the unit change the Speed text and are saved. */
    @Test
    public void speedDecimalsAndUnit() {
        page("Speed Display");
        assertNotNull(at(press("Decimal Places:", 550), "0.000 BPS"));
        assertNotNull(at(press("Custom Label:", 520), "0.000 blocks/s"));
        press("Custom Label:", 520);
        press("Decimal Places:", 520);
        Game.type(14, '\0');
        typeText("1");
        Game.type(28, '\0');
        assertNotNull(at(Game.frame(), "0.0 m/s"));
        assertEquals(1, saved("Speed_DecimalPlaces").getAsInt());
        assertEquals("METERS_PER_SEC", saved("Speed_Unit").getAsString());
    }

    /** J28: the CPS type cycles LMB/RMB, LMB, RMB and the text switch drops " CPS" from the CPS element. */
    @Test
    public void cpsTypeAndText() {
        assertEquals("16 37 00FFFFFF", at(page("CPS Display"), "0 | 0 CPS"));
        List<String> d = press("CPS Type:", 520);
        assertTrue(d.contains("text 511 247 FFFF6B00 LMB"));
        assertEquals("16 37 00FFFFFF", at(d, "0 CPS"));
        assertTrue(press("CPS Type:", 520).contains("text 511 247 FFFF6B00 RMB"));
        assertEquals("16 37 00FFFFFF", at(press("Remove CPS Text:", 520), "0"));
        assertEquals("RMB", saved("CPS_Type").getAsString());
        assertTrue(saved("CPS_RemoveText").getAsBoolean());
    }

    /** J29: the potion flags drop the icon, the name and the duration from the Potion Effects element. */
    @Test
    public void potionFlags() {
        mc.field_71439_g.func_70690_d(new PotionEffect(1, 600, 1));
        List<String> d = page("Potion Effects");
        assertEquals("34 189 FF7CAFC6", at(d, "potion.moveSpeed II (0:30)"));
        assertEquals(1, count(d, "vertices 7 4"));
        d = press("Show Icon:", 520);
        assertEquals(0, count(d, "vertices 7 4"));
        assertEquals("16 189 FF7CAFC6", at(d, "potion.moveSpeed II (0:30)"));
        assertEquals("16 189 FF7CAFC6", at(press("Show Potion Name:", 520), "0:30"));
        assertEquals("16 189 FF7CAFC6", at(press("Show Duration:", 520), ""));
        assertFalse(saved("Potion_ShowIcon").getAsBoolean());
        assertFalse(saved("Potion_ShowName").getAsBoolean());
        assertFalse(saved("Potion_ShowDuration").getAsBoolean());
    }

    /** J30: the old-animation flags turn the 1.7 bow position and the smooth sneaking off and on. */
    @Test
    public void oldAnimationFlags() {
        mc.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack(new ItemBow(), 1, 0);
        page("Old Animations");
        assertEquals(-0.04f, mc.field_71460_t.heldItemMatrix[13], 1e-4f);
        press("1.7 Rod & Bow Position:", 520);
        assertEquals(0f, mc.field_71460_t.heldItemMatrix[13], 1e-4f);
        press("1.7 Smooth Sneaking:", 520);
        Keyboard.press(42, '\0');
        Game.tick();
        Game.tick();
        assertEquals(1.62f, mc.field_71439_g.eyeHeight, 0f);
        press("1.7 Smooth Sneaking:", 520);
        Game.tick();
        Keyboard.release(42);
        Game.tick();
        assertTrue(mc.field_71439_g.eyeHeight < 1.62f);
        assertFalse(saved("OldAnim_RodBowPosition").getAsBoolean());
        assertTrue(saved("OldAnim_SmoothSneaking").getAsBoolean());
    }

    /** J31: the hitbox switches drop players, mobs and eye lines, and the colour buttons cycle the box colours. */
    @Test
    public void hitboxOptions() {
        spawn(new EntityZombie(mc.field_71441_e));
        spawn(new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Other")));
        Game.module(HitboxesModule.class).setEnabled(true);
        List<String> d = page("Hitboxes");
        assertEquals(4, count(d, "vertices 3 5"));
        assertEquals(2, count(d, "vertices 1 2"));
        assertEquals(2, count(press("Show Players:", 520), "vertices 3 5"));
        assertEquals(0, count(press("Show Mobs:", 520), "vertices 3 5"));
        press("Show Eye Line:", 520);
        d = press("Show Mobs:", 520);
        assertEquals(0, count(d, "vertices 1 2"));
        press("Mob Color:", 520);
        assertArrayEquals(new float[]{1, 1, 1 / 3f, 1}, GlStateManager.colorState, 1e-3f);
        press("Player Color:", 520);
        press("Show Players:", 520);
        assertArrayEquals(new float[]{1 / 3f, 1, 1 / 3f, 1}, GlStateManager.colorState, 1e-3f);
        assertEquals("GREEN", saved("Hitboxes_PlayerColor").getAsString());
        assertEquals("YELLOW", saved("Hitboxes_MobColor").getAsString());
        assertFalse(saved("Hitboxes_ShowEyeVector").getAsBoolean());
    }

    private static String label(double scale) {
        return String.format("Scale (%.1fx):", scale);
    }

    private static void spawn(Entity entity) {
        entity.func_70107_b(2.5, 64, 2.5);
        mc.field_71441_e.func_72838_d(entity);
    }
}
