package com.renleren;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renleren.module.Module;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * The host's part the tests share: the game and the mod started once per JVM in a temporary game
 * directory, a world to enter, input as the devices deliver it, ticks and frames. The window is
 * 1920x1080 at GUI scale 2, so screens are 960x540 and one GUI pixel is two window pixels.
 */
public final class Game {
    public static Minecraft mc;
    public static File dir;

    private Game() {
    }

    /** Starts the game and the mod as FML does, once; a config given here is there before the mod loads. */
    public static Minecraft start(String config) {
        if (mc != null) return mc;
        try {
            dir = Files.createTempDirectory("game").toFile();
            if (config != null) {
                new File(dir, "renleren").mkdirs();
                try (Writer w = new FileWriter(configFile())) {
                    w.write(config);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        mc = new Minecraft(dir);
        mc.field_71443_c = 1920;
        mc.field_71440_d = 1080;
        mc.field_71474_y.field_74335_Z = 2;
        RenleRen mod = new RenleRen();
        RenleRen.instance = mod;
        mod.init(new FMLInitializationEvent());
        return mc;
    }

    public static Minecraft start() {
        return start(null);
    }

    /** Starts if needed, then enters a new plains world, singleplayer, with no screen open. */
    public static EntityPlayerSP enterWorld() {
        start();
        mc.func_71403_a(null);
        mc.func_71351_a(null);
        WorldClient world = new WorldClient(BiomeGenBase.field_76772_c);
        mc.func_71403_a(world);
        EntityPlayerSP player = new EntityPlayerSP(mc, world, new NetHandlerPlayClient(new NetworkManager(null)));
        player.func_70107_b(0.5, 64.0, 0.5);
        world.func_72838_d(player);
        mc.field_71439_g = player;
        mc.field_71462_r = null;
        return player;
    }

    /** The mod's instance of a module. */
    public static <T extends Module> T module(Class<T> type) {
        return RenleRen.instance.getModuleManager().getModule(type);
    }

    public static void tick() {
        try {
            mc.runTick();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses and releases a key, then runs the tick that delivers both. */
    public static void type(int key, char character) {
        Keyboard.press(key, character);
        Keyboard.release(key);
        tick();
    }

    /** Moves the cursor to a GUI position. */
    public static void moveTo(int guiX, int guiY) {
        Mouse.move(guiX * 2, (539 - guiY) * 2);
    }

    /** Presses and releases a mouse button at a GUI position, then runs the tick that delivers it. */
    public static void click(int guiX, int guiY, int button) {
        moveTo(guiX, guiY);
        Mouse.press(button);
        Mouse.release(button);
        tick();
    }

    /** Draws one frame and returns what it drew. */
    public static List<String> frame() {
        mc.renderFrame();
        return new ArrayList<>(Display.drawn);
    }

    /** Draws frames 110 ms apart until the GUI's animations have finished; returns the last. */
    public static List<String> settle() {
        try {
            for (int i = 0; i < 4; i++) {
                Thread.sleep(110);
                mc.renderFrame();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return new ArrayList<>(Display.drawn);
    }

    /** The strings of the text lines drawn. */
    public static List<String> texts(List<String> drawn) {
        List<String> texts = new ArrayList<>();
        for (String line : drawn) {
            if (line.startsWith("text ")) {
                texts.add(line.split(" ", 5)[4]);
            }
        }
        return texts;
    }

    public static File configFile() {
        return new File(dir, "renleren/config.json");
    }

    public static JsonObject config() {
        try (Reader r = new FileReader(configFile())) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
