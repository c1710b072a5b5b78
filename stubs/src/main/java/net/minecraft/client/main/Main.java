// Stand-in for Minecraft 1.8.9's Main: the one short example of the host's part. It starts the
// mod as FML does, shows the title screen, enters a world, runs ticks and frames, opens the click
// GUI with Right Shift and prints what each frame drew; then it quits from the title screen, and
// the mod's shutdown hook saves the config when the JVM exits.
package net.minecraft.client.main;

import java.io.File;

import com.renleren.RenleRen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class Main {

    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft(new File("run"));

        // What @Mod.Instance and @Mod.EventHandler ask FML to do.
        RenleRen mod = new RenleRen();
        RenleRen.instance = mod;
        mod.init(new FMLInitializationEvent());

        mc.func_147108_a(null);
        frame(mc, "Title screen");

        WorldClient world = new WorldClient(BiomeGenBase.field_76767_f);
        mc.func_71403_a(world);
        EntityPlayerSP player = new EntityPlayerSP(mc, world, new NetHandlerPlayClient(new NetworkManager(null)));
        player.func_70107_b(100.5, 64.0, -20.5);
        player.field_71071_by.field_70462_a[0] = new ItemStack(new Item("Iron Sword", 250), 1, 40);
        world.func_72838_d(player);
        mc.field_71439_g = player;
        mc.func_147108_a(null);
        for (int tick = 0; tick < 5; tick++) {
            mc.runTick();
            player.field_70161_v += 0.2;
            mc.renderFrame();
        }
        frame(mc, "In game");

        Keyboard.press(Keyboard.KEY_RSHIFT, '\0');
        Keyboard.release(Keyboard.KEY_RSHIFT);
        mc.runTick();
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            mc.renderFrame();
        }
        frame(mc, "Click GUI");

        Keyboard.press(Keyboard.KEY_ESCAPE, '\0');
        Keyboard.release(Keyboard.KEY_ESCAPE);
        mc.runTick();
        mc.func_71403_a(null);
        mc.func_147108_a(null);

        // Quit Game, the fifth button of the title screen, in window pixels from the bottom left.
        int scale = mc.field_71443_c / mc.field_71462_r.field_146294_l;
        Mouse.move(mc.field_71443_c / 2, mc.field_71440_d - (mc.field_71462_r.field_146295_m / 2 + 80 + 12) * scale);
        Mouse.press(0);
        Mouse.release(0);
        while (mc.running) {
            mc.runTick();
        }
        System.out.println("Config: " + new File(mc.field_71412_D, RenleRen.MODID + "/config.json").getAbsolutePath());
    }

    /** Draws one frame and prints its text. */
    private static void frame(Minecraft mc, String title) {
        mc.renderFrame();
        System.out.println("== " + title);
        for (String line : Display.drawn) {
            if (line.startsWith("text ") || line.startsWith("item ")) {
                System.out.println(line);
            }
        }
    }
}
