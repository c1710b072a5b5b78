/*
 * Helpers shared by the click GUI tests: each test class enters a world once, opens the GUI with a
 * known panel layout and reads back what a frame drew. Drawn lines have the form kind, x, y,
 * colour, text, split into at most five fields so the text keeps its spaces.
 */
package com.renleren;

import com.google.gson.JsonElement;
import com.renleren.gui.ClickGuiScreen;
import com.renleren.gui.component.CategoryPanel;
import com.renleren.module.Category;
import com.renleren.module.Module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;

abstract class GuiTestBase {
    static Minecraft mc;

    @BeforeClass
    public static void enterWorld() {
        Game.enterWorld();
        mc = Game.mc;
    }

    static String at(List<String> drawn, String s) {
        for (String line : drawn) {
            String[] p = line.split(" ", 5);
            // Only the first line whose text equals s counts. A string that was not drawn gives
            // null, and xy then fails with a NullPointerException.
            if (p[0].equals("text") && p[4].equals(s)) return p[1] + " " + p[2] + " " + p[3];
        }
        return null;
    }

    static int[] xy(List<String> drawn, String s) {
        String[] p = at(drawn, s).split(" ");
        return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])};
    }

    static int count(List<String> drawn, String prefix) {
        int n = 0;
        for (String line : drawn) if (line.startsWith(prefix)) n++;
        return n;
    }

    static void typeText(String s) {
        for (char c : s.toCharArray()) Game.type(0, c);
    }

    static List<String> rows(List<String> drawn) {
        List<String> names = new ArrayList<>(), rows = new ArrayList<>();
        for (Module m : RenleRen.instance.getModuleManager().getModules()) names.add(m.getName());
        // Keeps draw order, and a name drawn twice appears twice.
        for (String t : Game.texts(drawn)) if (names.contains(t)) rows.add(t);
        return rows;
    }

    static List<String> open(Category... expanded) {
        // Key 54 is Right Shift, which opens the GUI only when no other screen is up, so any
        // screen is closed first.
        mc.func_147108_a(null);
        Game.type(54, '\0');
        int i = 0;
        for (CategoryPanel p : ClickGuiScreen.getPanels()) {
            // Panels go left to right at x 261, 412 and 563, all at y 74. Only the listed
            // categories stay expanded.
            p.setX(261 + 151 * i++);
            p.setY(74);
            p.setExpanded(Arrays.asList(expanded).contains(p.getCategory()));
        }
        // The cursor parks at (480, 520) so no row is hovered while the animations settle.
        Game.moveTo(480, 520);
        return Game.settle();
    }

    static List<String> open() {
        return open(Category.values());
    }

    static List<String> page(String name) {
        int[] p = xy(open(), name);
        Game.click(p[0], p[1], 1);
        return Game.frame();
    }

    static List<String> press(String label, int x) {
        Game.click(x, xy(Game.frame(), label)[1] + 5, 0);
        return Game.frame();
    }

    static JsonElement saved(String key) {
        return Game.config().getAsJsonObject("modules").get(key);
    }
}
