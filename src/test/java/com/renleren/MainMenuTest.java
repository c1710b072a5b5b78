package com.renleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renleren.gui.ClickGuiScreen;
import com.renleren.gui.CustomMainMenu;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;

import org.junit.Before;
import org.junit.Test;

public class MainMenuTest {
    private final Minecraft mc = Game.start();

    @Before
    public void titleScreen() {
        mc.func_71403_a(null);
        mc.func_147108_a(null);
        Game.moveTo(0, 0);
    }

    /** J5: with no world the title screen is the mod's menu: its background, title and five buttons. */
    @Test
    public void titleScreenIsTheModsMenu() {
        assertTrue(mc.field_71462_r instanceof CustomMainMenu);
        List<String> d = Game.frame();
        assertTrue(d.contains("rect 0 0 960 540 FF0D0D14"));
        String title = RenleRen.NAME.toUpperCase();
        assertTrue(d.contains("text " + (480 - 3 * title.length()) + " 173 FFFF8000 " + title));
        int labels = 0;
        for (int i = 0; i < 5; i++) {
            assertTrue(d.contains("rect 382 " + (230 + 30 * i) + " 578 " + (254 + 30 * i) + " FF181824"));
            for (String line : d) if (line.matches("text \\d+ " + (238 + 30 * i) + " FFDDDDDD .+")) labels++;
        }
        assertEquals(5, labels);
        assertTrue(Game.texts(d).containsAll(Arrays.asList("Singleplayer", "Multiplayer", "Options", "Quit Game")));
    }

    /** J6: Singleplayer opens the world list, whose Done returns to the menu. */
    @Test
    public void singleplayerOpensTheWorldList() {
        opensWithTheMenuAsParent(0, GuiSelectWorld.class);
    }

    /** J7: Multiplayer opens the server list, whose Done returns to the menu. */
    @Test
    public void multiplayerOpensTheServerList() {
        opensWithTheMenuAsParent(1, GuiMultiplayer.class);
    }

    /** J8: Options opens the options, whose Done returns to the menu. */
    @Test
    public void optionsOpensTheOptions() {
        opensWithTheMenuAsParent(2, GuiOptions.class);
    }

    /** J9: the fourth button opens the click GUI without a world: no blur, panels and HUD previews; Escape shows the menu again. */
    @Test
    public void settingsButtonOpensTheClickGuiWithoutAWorld() {
        Game.click(480, 332, 0);
        assertTrue(mc.field_71462_r instanceof ClickGuiScreen);
        assertNull(mc.field_71460_t.getShader());
        assertTrue(Game.texts(Game.settle()).containsAll(Arrays.asList("HUD", "Utility", "Visuals", "Ping: 0ms")));
        Game.type(1, '\0');
        assertTrue(mc.field_71462_r instanceof CustomMainMenu);
    }

    /** J10: Quit Game asks the game to shut down. */
    @Test
    public void quitGameShutsTheGameDown() {
        Game.click(480, 362, 0);
        assertFalse(mc.running);
        mc.running = true;
    }

    private void opensWithTheMenuAsParent(int button, Class<?> type) {
        GuiScreen menu = mc.field_71462_r;
        Game.click(480, 242 + 30 * button, 0);
        assertTrue(type.isInstance(mc.field_71462_r));
        Game.click(480, 520, 0);
        assertSame(menu, mc.field_71462_r);
    }
}
