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
import com.renleren.module.impl.hud.KeystrokesModule;
import com.renleren.module.impl.hud.PingDisplayModule;
import com.renleren.module.impl.hud.SpeedDisplayModule;
import com.renleren.module.impl.visuals.CustomCrosshairModule;
import com.renleren.module.impl.visuals.FullbrightModule;
import com.renleren.module.impl.visuals.HitboxesModule;

import java.io.File;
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

    /** J3: an empty file, one that does not parse or a root that is not an object changes nothing. */
    @Test
    public void emptyOrNonObjectFilesKeepTheState() throws Exception {
        byte[] saved = Files.readAllBytes(Game.configFile().toPath());
        try {
            for (String content : new String[]{"", "{\"modules\": {", "[false]"}) {
                Files.write(Game.configFile().toPath(), content.getBytes("UTF-8"));
                RenleRen.instance.getConfigManager().loadConfig(mm, hud);
                assertTrue(mm.getModule(ClockModule.class).isEnabled());
            }
        } finally {
            Files.write(Game.configFile().toPath(), saved);
        }
    }

    /** J2, J1: a run that quits saves through its shutdown hook, and the next run, in a fresh game directory, starts in that state. */
    @Test
    public void theShutdownHookSavesWhatTheNextRunLoads() throws Exception {
        File work = Files.createTempDirectory("runs").toFile();
        String[] saved = StartTest.java(work, ConfigTest.class.getName()).trim().split("\n");
        String[] loaded = StartTest.java(work, ConfigTest.class.getName(), saved[saved.length - 1]).trim().split("\n");
        assertEquals("true 1.5 DOT false 90 GREEN 40,50", loaded[loaded.length - 1]);
    }

    /** The two runs of the test above: with no argument one changes a handful of values and quits; the other starts from the file given. */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            Game.start();
            Game.module(ClockModule.class).setEnabled(true);
            Game.module(FPSDisplayModule.class).setScale(1.5f);
            Game.module(CustomCrosshairModule.class).setStyle(CustomCrosshairModule.CrosshairStyle.DOT);
            Game.module(KeystrokesModule.class).setShowSpacebar(false);
            Game.module(PingDisplayModule.class).setLowThreshold(90);
            Game.module(HitboxesModule.class).setPlayerColor(HitboxesModule.HitboxColor.GREEN);
            RenleRen.instance.getHUDManager().getFpsHud().setX(40);
            RenleRen.instance.getHUDManager().getFpsHud().setY(50);
            System.out.println(Game.configFile());
            return;
        }
        Game.start(new String(Files.readAllBytes(new File(args[0]).toPath()), "UTF-8"));
        HUDManager hud = RenleRen.instance.getHUDManager();
        System.out.println(Game.module(ClockModule.class).isEnabled() + " " + Game.module(FPSDisplayModule.class).getScale()
                + " " + Game.module(CustomCrosshairModule.class).getStyle() + " " + Game.module(KeystrokesModule.class).isShowSpacebar()
                + " " + Game.module(PingDisplayModule.class).getLowThreshold() + " " + Game.module(HitboxesModule.class).getPlayerColor()
                + " " + hud.getFpsHud().getX() + "," + hud.getFpsHud().getY());
    }
}
