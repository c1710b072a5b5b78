package com.renleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renleren.gui.CustomMainMenu;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Test;

public class StartTest {

    /** Through the host's part the mod starts: its handlers answer events, and in a world the HUD draws. */
    @Test
    public void theModStartsAndItsHudDrawsInAWorld() {
        Minecraft mc = Game.start();
        mc.func_147108_a(null);
        assertTrue(mc.field_71462_r instanceof CustomMainMenu);

        Game.enterWorld();
        Game.frame();
        List<String> texts = Game.texts(Game.frame());
        assertTrue(texts.toString(), texts.contains("FPS: 2"));
    }

    /** The start example runs to its end: the title screen, the HUD, the click GUI, then Quit Game and the saved config. */
    @Test
    public void theStartExampleQuitsFromTheTitleScreenAndSavesTheConfig() throws Exception {
        File workDir = Files.createTempDirectory("start").toFile();
        String out = java(workDir, "net.minecraft.client.main.Main");
        for (String shown : new String[]{"Singleplayer", "Quit Game", "FPS: ", "Ping: 0ms", "Biome: Forest", "XYZ: 100, 64, -20 (South)", "HUD", "Utility", "Visuals"}) {
            assertTrue(shown + " in\n" + out, out.contains(shown));
        }
        assertTrue(new File(workDir, "run/renleren/config.json").isFile());
    }

    /** Runs a main class of this class path in a JVM of its own; returns what it printed once it ended well. */
    static String java(File workDir, String mainClass, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), mainClass));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).directory(workDir).redirectErrorStream(true).start();
        String out = new String(readAll(process), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    private static byte[] readAll(Process process) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = process.getInputStream().read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
