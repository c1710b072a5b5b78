package com.renleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renleren.gui.ClickGuiScreen;
import com.renleren.gui.component.CategoryPanel;
import com.renleren.hud.HUDManager;
import com.renleren.module.ModuleManager;
import com.renleren.module.impl.hud.ClockModule;
import com.renleren.module.impl.hud.FPSDisplayModule;
import com.renleren.module.impl.hud.SpeedDisplayModule;
import com.renleren.module.impl.visuals.CustomCrosshairModule;
import com.renleren.module.impl.visuals.FullbrightModule;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class ConfigTest {
    private static ModuleManager mm;
    private static HUDManager hud;

    @BeforeClass
    public static void startWithASavedConfig() {
        Game.start("{\"modules\": {\"Fullbright\": true, \"Clock\": true, \"FPS Display_Scale\": 5.0,"
                + " \"Speed Display_Scale\": \"big\", \"CrosshairStyle\": \"NOPE\", \"Speed_Unit\": \"METERS_PER_SEC\"},"
                + " \"hud\": {\"fps\": {\"x\": 40, \"y\": 50}, \"cps\": {\"x\": \"left\"}, \"ping\": {\"x\": 100, \"y\": 100}},"
                + " \"categories\": {\"UTILITY\": {\"x\": 20, \"y\": 300, \"expanded\": true}}}");
        mm = RenleRen.instance.getModuleManager();
        hud = RenleRen.instance.getHUDManager();
    }

    /** J1, J3: start-up loads the file; a bad value skips its key, a bad coordinate ends the positions, a reload runs no hook twice. */
    @Test
    public void startUpLoadsTheSavedConfig() {
        assertTrue(mm.getModule(ClockModule.class).isEnabled());
        assertEquals(2.0f, mm.getModule(FPSDisplayModule.class).getScale(), 0f);
        assertEquals(1.0f, mm.getModule(SpeedDisplayModule.class).getScale(), 0f);
        assertEquals(CustomCrosshairModule.CrosshairStyle.CROSS, mm.getModule(CustomCrosshairModule.class).getStyle());
        assertEquals(SpeedDisplayModule.SpeedUnit.METERS_PER_SEC, mm.getModule(SpeedDisplayModule.class).getSpeedUnit());
        assertEquals(40, hud.getFpsHud().getX());
        assertEquals(50, hud.getFpsHud().getY());
        assertEquals(150, hud.getPingHud().getY());

        FullbrightModule fullbright = mm.getModule(FullbrightModule.class);
        assertEquals(100f, Game.mc.field_71474_y.field_74333_Y, 0f);
        fullbright.setEnabled(false);
        assertEquals(0f, Game.mc.field_71474_y.field_74333_Y, 0f);
        fullbright.setEnabled(true);
    }

    /** J2: a save writes every module, the 16 scales, the settings and the 16 HUD positions, and keeps the saved panels. */
    @Test
    public void saveWritesEveryKey() {
        RenleRen.instance.saveConfig();
        JsonObject config = Game.config();
        assertEquals(26 + 16 + 22, config.getAsJsonObject("modules").entrySet().size());
        assertEquals(16, config.getAsJsonObject("hud").entrySet().size());
        assertEquals(20, config.getAsJsonObject("categories").getAsJsonObject("UTILITY").get("x").getAsInt());
    }

    /** J4: the first click GUI of a run restores the saved panel layout; a header click is saved on release. */
    @Test
    public void panelLayoutIsRestoredAndSaved() {
        Game.enterWorld();
        Game.type(Keyboard.KEY_RSHIFT, '\0');
        Game.settle();
        CategoryPanel utility = ClickGuiScreen.getPanels().get(1);
        assertEquals(20, utility.getX());
        assertEquals(300, utility.getY());
        assertTrue(utility.isExpanded());

        Game.click(ClickGuiScreen.getPanels().get(0).getX() + 50, 80, 0);
        assertTrue(Game.config().getAsJsonObject("categories").getAsJsonObject("HUD").get("expanded").getAsBoolean());
        Game.type(Keyboard.KEY_ESCAPE, '\0');
    }

    /** J3: an empty file or a root that is not an object changes nothing. */
    @Test
    public void emptyOrNonObjectFilesKeepTheState() throws Exception {
        byte[] saved = Files.readAllBytes(Game.configFile().toPath());
        try {
            for (String content : new String[]{"", "[false]"}) {
                Files.write(Game.configFile().toPath(), content.getBytes("UTF-8"));
                RenleRen.instance.getConfigManager().loadConfig(mm, hud);
                assertTrue(mm.getModule(ClockModule.class).isEnabled());
            }
        } finally {
            Files.write(Game.configFile().toPath(), saved);
        }
    }
}
