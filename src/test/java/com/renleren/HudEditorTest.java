package com.renleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renleren.hud.impl.PingHud;
import com.renleren.module.impl.hud.PingDisplayModule;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Mouse;

public class HudEditorTest extends GuiTestBase {
    private static final String PING = "FF55FF55 Ping: 0ms";

    @Before
    public void pingAtHome() {
        PingHud ping = RenleRen.instance.getHUDManager().getPingHud();
        ping.setX(8);
        ping.setY(150);
        Game.module(PingDisplayModule.class).setScale(1f);
    }

    /** J35: each enabled element is previewed with a faint outline and a white-bordered handle; hovered, the outline is bright. */
    @Test
    public void previewsAndOutlines() {
        List<String> d = open();
        assertEquals(2, count(d, "text 16 155 " + PING));
        assertTrue(d.contains("rect 8 150 78 151 66FF8000"));
        assertTrue(d.contains("rect 69 159 79 160 FFFFFFFF"));
        assertFalse(Game.texts(d).toString().contains("Time: "));
        Game.moveTo(20, 155);
        assertTrue(Game.frame().contains("rect 8 150 78 151 FFFF8000"));
    }

    /** J32: a dragged element snaps to the screen centre, to another element's edge and to the screen edge, with orange guides; the release saves it. */
    @Test
    public void dragSnapsWithGuides() {
        open();
        Game.moveTo(20, 155);
        Mouse.press(0);
        Game.tick();
        List<String> d = dragTo(455, 404);
        assertTrue(d.contains("text 453 405 " + PING));
        assertTrue(d.contains("rect 480 0 481 540 FFFF6B00"));
        assertFalse(String.join("\n", d).matches("(?s).*rect 0 \\d+ 960 \\d+ FFFF6B00.*"));
        d = dragTo(712, 103);
        assertTrue(d.contains("text 708 102 " + PING));
        assertTrue(d.contains("rect 0 97 960 98 FFFF6B00"));
        d = dragTo(900, 404);
        assertTrue(d.contains("text 898 405 " + PING));
        assertTrue(d.contains("rect 960 0 961 540 FFFF6B00"));
        Mouse.release(0);
        Game.tick();
        assertFalse(Game.frame().contains("rect 960 0 961 540 FFFF6B00"));
        JsonObject saved = Game.config().getAsJsonObject("hud").getAsJsonObject("ping");
        assertEquals(890, saved.get("x").getAsInt());
        assertEquals(400, saved.get("y").getAsInt());
    }

    /** J33: dragging the corner handle to the right scales the element about its corner, the handle bright, and saves the scale. */
    @Test
    public void cornerHandleResizes() {
        open();
        Game.moveTo(74, 164);
        Mouse.press(0);
        Game.tick();
        List<String> d = dragTo(148, 300);
        Mouse.release(0);
        Game.tick();
        assertTrue(d.contains("rect 8 150 148 151 FFFF8000"));
        assertTrue(d.contains("rect 141 177 147 187 FFFF6B00"));
        assertEquals(2.0, saved("Ping Display_Scale").getAsDouble(), 1e-6);
    }

    /** J34: a wheel notch over an element scales it by 0.1 and saves it, without scrolling the panels. */
    @Test
    public void wheelOverAnElementScalesIt() {
        open();
        Game.moveTo(20, 155);
        Mouse.scroll(120);
        Game.tick();
        assertEquals(1.1, saved("Ping Display_Scale").getAsDouble(), 1e-6);
        List<String> d = Game.settle();
        assertTrue(d.contains("rect 8 150 85 151 FFFF8000"));
        assertEquals("269 82 FFFF8000", at(d, "HUD"));
    }

    /** J33, J34: neither the corner drag nor the wheel takes the scale out of 0.5..2.0. */
    @Test
    public void scaleStaysWithinItsRange() {
        open();
        Game.moveTo(74, 164);
        Mouse.press(0);
        Game.tick();
        dragTo(400, 164);
        assertEquals(2.0, saved("Ping Display_Scale").getAsDouble(), 1e-6);
        dragTo(0, 164);
        Mouse.release(0);
        Game.tick();
        assertEquals(0.5, saved("Ping Display_Scale").getAsDouble(), 1e-6);
        Game.moveTo(12, 152);
        Mouse.scroll(-120);
        Game.tick();
        assertEquals(0.5, saved("Ping Display_Scale").getAsDouble(), 1e-6);
        assertTrue(Game.frame().contains("rect 8 150 43 151 FFFF8000"));
    }

    private static List<String> dragTo(int x, int y) {
        Game.moveTo(x, y);
        return Game.frame();
    }
}
