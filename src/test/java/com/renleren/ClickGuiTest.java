package com.renleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renleren.gui.ClickGuiScreen;
import com.renleren.module.Category;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;

import org.junit.Test;
import org.lwjgl.input.Mouse;

public class ClickGuiTest extends GuiTestBase {

    /** J11: Right Shift in a world opens the click GUI, blurred, with its title, search bar and panels; not over another screen. */
    @Test
    public void rightShiftOpensTheClickGui() {
        mc.func_147108_a(null);
        Game.type(54, '\0');
        assertTrue(mc.field_71462_r instanceof ClickGuiScreen);
        assertEquals("minecraft:shaders/post/blur.json", String.valueOf(mc.field_71460_t.getShader()));
        List<String> texts = Game.texts(Game.settle());
        assertTrue(texts.containsAll(Arrays.asList(RenleRen.NAME.toUpperCase(), "Search modules...", "HUD", "Utility", "Visuals")));
        GuiScreen other = new GuiOptions(null, mc.field_71474_y);
        mc.func_147108_a(other);
        Game.type(54, '\0');
        assertSame(other, mc.field_71462_r);
    }

    /** J12: Escape closes the GUI, even with the search focused, removes the blur and writes the config. */
    @Test
    public void escapeClosesTheGuiAndSaves() {
        open();
        Game.click(480, 54, 0);
        assertTrue(Game.configFile().delete());
        Game.type(1, '\0');
        assertNull(mc.field_71462_r);
        assertNull(mc.field_71460_t.getShader());
        assertTrue(Game.configFile().isFile());
    }

    /** J13: typed search text opens every panel on the matching rows only; Backspace edits; the "x" clears and keeps focus. */
    @Test
    public void searchFiltersTheRows() {
        List<String> hud = rows(open(Category.HUD));
        assertEquals(15, hud.size());
        Game.click(480, 54, 0);
        typeText("mem");
        List<String> d = Game.settle();
        assertEquals(Collections.singletonList("Memory Usage"), rows(d));
        assertEquals("273 108 00FFFFFF", at(d, "Memory Usage"));
        assertEquals("388 50 FFFFFFFF", at(d, "mem_") != null ? at(d, "mem_") : at(d, "mem"));
        assertTrue(d.contains("rect 380 44 580 45 FFFF8000"));
        Game.type(14, '\0');
        assertEquals(Arrays.asList("Biome Display", "Memory Usage", "Menu Blur"), rows(Game.settle()));
        Game.click(570, 54, 0);
        d = Game.frame();
        assertNotNull(at(d, "Search modules..."));
        assertTrue(rows(d).containsAll(hud));
        typeText("z");
        assertEquals(Collections.singletonList("Zoom"), rows(Game.settle()));
    }

    /** J14: a click on a header collapses the open panel and opens it again, its symbol following; the layout is saved. */
    @Test
    public void headerClickCollapsesAndExpands() {
        open();
        Game.click(620, 80, 0);
        List<String> d = Game.settle();
        assertTrue(d.contains("text 682 82 FFFF8000 +"));
        assertNull(at(d, "Fullbright"));
        assertFalse(visuals().get("expanded").getAsBoolean());
        Game.click(620, 80, 0);
        d = Game.settle();
        assertTrue(d.contains("text 682 82 FFFF8000 -"));
        assertEquals("575 133 00FFFFFF", at(d, "Fullbright"));
        assertTrue(visuals().get("expanded").getAsBoolean());
    }

    /** J15: a header drag moves the panel with the cursor, kept on screen; the release saves the place without toggling. */
    @Test
    public void headerDragMovesThePanel() {
        open();
        Game.moveTo(573, 79);
        Mouse.press(0);
        Game.tick();
        Game.moveTo(0, 0);
        assertEquals("8 8 FFFF8000", at(Game.frame(), "Visuals"));
        Game.moveTo(959, 539);
        assertEquals("832 524 FFFF8000", at(Game.frame(), "Visuals"));
        Mouse.release(0);
        Game.tick();
        JsonObject v = visuals();
        assertEquals(824, v.get("x").getAsInt());
        assertEquals(516, v.get("y").getAsInt());
        assertTrue(v.get("expanded").getAsBoolean());
    }

    /** J16: a click on a row's switch toggles its module: the HUD element comes and goes, Fullbright's gamma and Menu Blur's shader follow, the config records it. */
    @Test
    public void rowClickTogglesTheModule() {
        List<String> d = open();
        flip(d, "Clock");
        d = Game.settle();
        assertTrue(Game.texts(d).toString().contains("Time: "));
        assertTrue(d.contains("rect 378 183 382 191 FFFFFFFF"));
        assertTrue(saved("Clock").getAsBoolean());
        flip(d, "Clock");
        assertFalse(Game.texts(Game.frame()).toString().contains("Time: "));
        assertFalse(saved("Clock").getAsBoolean());
        flip(d, "Fullbright");
        assertTrue(mc.field_71474_y.field_74333_Y <= 1f);
        assertFalse(saved("Fullbright").getAsBoolean());
        flip(d, "Fullbright");
        assertEquals(100f, mc.field_71474_y.field_74333_Y, 0f);
        flip(d, "Menu Blur");
        assertNull(mc.field_71460_t.getShader());
        assertFalse(saved("Menu Blur").getAsBoolean());
        flip(d, "Menu Blur");
        assertTrue(saved("Menu Blur").getAsBoolean());
    }

    /** J17: a left click on the gear, or a right click on the row, opens "<Name> Settings" with the wrapped description, leaving the module as it was. */
    @Test
    public void gearOrRightClickOpensTheSettingsPage() {
        List<String> d = open();
        int[] p = xy(d, "Potion Effects");
        Game.click(p[0] + 81, p[1] + 4, 0);
        d = Game.frame();
        assertEquals("411 162 FFFF6B00", at(d, "Potion Effects Settings"));
        assertEquals("324 194 FFBBBBBB", at(d, "Displays active potion status, icons, duration, and"));
        assertEquals("324 206 FFBBBBBB", at(d, "amplifier on screen."));
        assertTrue(saved("Potion Effects").getAsBoolean());
        Game.type(1, '\0');
        p = xy(Game.frame(), "Zoom");
        Game.click(p[0], p[1], 1);
        assertNotNull(at(Game.frame(), "Zoom Settings"));
        assertTrue(saved("Zoom").getAsBoolean());
    }

    /** J18: hovering a row of an open panel draws its description beside the cursor. */
    @Test
    public void hoverShowsTheDescription() {
        String desc = "OptiFine-style smooth zoom while holding C key.";
        int[] p = xy(open(), "Zoom");
        Game.moveTo(p[0], p[1]);
        assertEquals((p[0] + 10) + " " + (p[1] - 10) + " 00DDDDDD", at(Game.frame(), desc));
        Game.moveTo(480, 520);
        assertNull(at(Game.frame(), desc));
    }

    /** J19: wheel notches away from HUD elements scroll the panels up; rows are drawn and clicked at the scrolled place. */
    @Test
    public void wheelScrollsThePanels() {
        open();
        Game.moveTo(480, 300);
        Mouse.scroll(-120);
        Mouse.scroll(-120);
        Game.tick();
        List<String> d = Game.settle();
        assertEquals("269 34 FFFF8000", at(d, "HUD"));
        assertEquals("273 135 00FFFFFF", at(d, "Clock"));
        Game.click(378, 139, 0);
        assertTrue(saved("Clock").getAsBoolean());
        Game.click(378, 139, 0);
        assertFalse(saved("Clock").getAsBoolean());
    }

    /** J20: Back, and Escape, leave a settings page for the list, the GUI staying open. */
    @Test
    public void backAndEscapeReturnToTheList() {
        int[] p = xy(open(), "Zoom");
        Game.click(p[0], p[1], 1);
        assertNotNull(at(Game.frame(), "Zoom Settings"));
        Game.click(340, 166, 0);
        List<String> d = Game.frame();
        assertNull(at(d, "Zoom Settings"));
        assertNotNull(at(d, "Search modules..."));
        Game.click(p[0], p[1], 1);
        assertNotNull(at(Game.frame(), "Zoom Settings"));
        Game.type(1, '\0');
        assertNotNull(at(Game.frame(), "Search modules..."));
        assertTrue(mc.field_71462_r instanceof ClickGuiScreen);
    }

    /** J14, J16: a header press released 4 px away or made with the right button leaves the panel, 3 px away toggles it; a collapsed panel's rows take no clicks. */
    @Test
    public void headerAndRowClickRules() {
        int[] z = xy(open(), "Zoom");
        pressAndRelease(4, 0);
        Game.click(620, 80, 1);
        assertTrue(visuals().get("expanded").getAsBoolean());
        pressAndRelease(3, 2);
        assertFalse(visuals().get("expanded").getAsBoolean());
        Game.click(480, 80, 0);
        Game.settle();
        Game.click(z[0] + 105, z[1] + 4, 0);
        assertTrue(saved("Zoom").getAsBoolean());
    }

    /** J13, J17: the section sign and control characters are not typed, a click outside the bar drops the search focus, and a click missing a settings page's controls reaches nothing behind it. */
    @Test
    public void searchAndSettingsPageClickRules() {
        int[] z = xy(open(), "Zoom");
        Game.click(z[0], z[1], 1);
        Game.click(378, 187, 0);
        assertFalse(saved("Clock").getAsBoolean());
        Game.type(1, '\0');
        Game.click(480, 54, 0);
        Game.type(0, '\u00a7');
        Game.type(0, '\t');
        typeText("z");
        Game.click(480, 520, 0);
        typeText("m");
        List<String> d = Game.frame();
        assertEquals("388 50 FFFFFFFF", at(d, "z"));
        assertEquals(Collections.singletonList("Zoom"), rows(d));
    }

    private static void pressAndRelease(int dx, int dy) {
        Game.moveTo(620, 80);
        Mouse.press(0);
        Game.moveTo(620 + dx, 80 + dy);
        Mouse.release(0);
        Game.tick();
    }

    private static void flip(List<String> drawn, String name) {
        int[] p = xy(drawn, name);
        Game.click(p[0] + 105, p[1] + 4, 0);
    }

    private static JsonObject visuals() {
        return Game.config().getAsJsonObject("categories").getAsJsonObject("VISUALS");
    }
}
