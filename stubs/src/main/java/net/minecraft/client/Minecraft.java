// Stand-in for Minecraft 1.8.9's Minecraft: the game's state, and the host's part of the game loop
// (runTick for one client tick, renderFrame for one frame), in the order the game runs them.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.UUID;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.MovementInput;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class Minecraft {
    private static Minecraft theMinecraft;

    public final File field_71412_D;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final EntityRenderer field_71460_t = new EntityRenderer();
    public final GuiIngame field_71456_v;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public MovingObjectPosition field_71476_x;
    /** False once shutdown was asked for; the game loop ends when it sees that. */
    public volatile boolean running = true;
    private final Session session;
    private final TextureManager renderEngine = new TextureManager();
    private final RenderManager renderManager = new RenderManager();
    private final RenderItem renderItem = new RenderItem();
    private ServerData currentServerData;
    private final Deque<Long> frameTimes = new ArrayDeque<>();

    /** The game in gameDir, with an offline session named Player. */
    public Minecraft(File gameDir) {
        theMinecraft = this;
        this.field_71412_D = gameDir;
        this.session = new Session("Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)));
        this.field_71456_v = new GuiIngame(this);
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /** getSession */
    public Session func_110432_I() {
        return session;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return renderEngine;
    }

    /** getRenderManager */
    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /** getRenderItem */
    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** getCurrentServerData */
    public ServerData func_147104_D() {
        return currentServerData;
    }

    /** setServerData: the server being joined, or null for singleplayer. */
    public void func_71351_a(ServerData serverData) {
        this.currentServerData = serverData;
    }

    /** getNetHandler */
    public NetHandlerPlayClient func_147114_u() {
        return field_71439_g != null ? field_71439_g.field_71174_a : null;
    }

    /** isSingleplayer: in a world with no server data. */
    public boolean func_71356_B() {
        // The game decides this from whether its integrated server is running; here it only needs
        // a world and no server data.
        return field_71441_e != null && currentServerData == null;
    }

    /** getDebugFPS: the frames drawn in the last second. */
    public static int func_175610_ah() {
        // This counts frames in a sliding one-second window on each call, where the game returns a
        // value it updates once a second.
        Minecraft mc = theMinecraft;
        long now = System.currentTimeMillis();
        while (!mc.frameTimes.isEmpty() && now - mc.frameTimes.peekFirst() >= 1000) {
            mc.frameTimes.pollFirst();
        }
        return mc.frameTimes.size();
    }

    /** shutdown */
    public void func_71400_g() {
        running = false;
    }

    /** loadWorld: leaving a world posts its unload; null leaves for the menus. */
    public void func_71403_a(WorldClient world) {
        if (field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(field_71441_e));
        }
        field_71441_e = world;
        if (world == null) {
            field_71439_g = null;
            field_71476_x = null;
        }
    }

    /** displayGuiScreen */
    public void func_147108_a(GuiScreen screen) {
        // The game also opens its game-over screen when null is asked for and the player's health
        // is at or below 0; here it never does.
        if (screen == null && field_71441_e == null) {
            screen = new GuiMainMenu();
        }
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        if (field_71462_r != null && field_71462_r != screen) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /**
     * The server hurts an entity: the client sees its health drop and the hurt animation start.
     * Forge posts its hurt event on the logical server only, for the server's own entity object.
     */
    public void hurt(EntityLivingBase entity, float amount) {
        entity.health -= amount;
        entity.field_70737_aN = entity.field_70738_aO = 10;
    }

    /** One client tick. */
    public void runTick() throws IOException {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71441_e != null) {
            for (Entity entity : new ArrayList<>(field_71441_e.field_72996_f)) {
                entity.func_70071_h_();
            }
        }
        if (field_71439_g != null) {
            MovementInput input = field_71439_g.field_71158_b;
            input.field_78900_b = (field_71474_y.field_74351_w.func_151470_d() ? 1 : 0) - (field_71474_y.field_74368_y.func_151470_d() ? 1 : 0);
            input.field_78902_a = (field_71474_y.field_74370_x.func_151470_d() ? 1 : 0) - (field_71474_y.field_74366_z.func_151470_d() ? 1 : 0);
            input.field_78899_d = field_71474_y.field_74311_E.func_151470_d();
            if (input.field_78900_b <= 0) {
                field_71439_g.func_70031_b(false);
            }
        }

        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
        }
        while (Mouse.next()) {
            if (field_71462_r != null) {
                field_71462_r.func_146274_d();
                continue;
            }
            if (MinecraftForge.EVENT_BUS.post(new MouseEvent())) continue;
            if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState() && field_71439_g != null && field_71476_x != null
                    && field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
                MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(field_71439_g, field_71476_x.field_72308_g));
            }
            MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
        }
        while (Keyboard.next()) {
            if (field_71462_r != null) {
                field_71462_r.func_146282_l();
            } else {
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame, drawn into Display.drawn. */
    public void renderFrame() {
        // Partial ticks are fixed at 1, so every interpolation below yields the current position
        // and rotation, where the game takes the fraction from its timer.
        float partialTicks = 1.0f;
        Display.drawn.clear();
        frameTimes.add(System.currentTimeMillis());
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        ScaledResolution sr = new ScaledResolution(this);
        // updateCameraAndRender's mouse-look: with in-game focus the motion since the last frame turns the player.
        int mouseDX = Mouse.getDX();
        int mouseDY = Mouse.getDY();
        if (field_71439_g != null && field_71462_r == null && Display.isActive()) {
            float sensitivity = field_71474_y.field_74341_c * 0.6f + 0.2f;
            float factor = sensitivity * sensitivity * sensitivity * 8.0f;
            // The game multiplies the vertical turn by -1 when inverted mouse is set; here that
            // setting is never read.
            field_71439_g.func_70082_c(mouseDX * factor, mouseDY * factor);
        }

        if (field_71441_e != null && field_71439_g != null) {
            EntityPlayerSP player = field_71439_g;
            boolean firstPerson = field_71474_y.field_74320_O == 0;
            float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
            float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
            EntityViewRenderEvent.CameraSetup camera = new EntityViewRenderEvent.CameraSetup(field_71460_t, player, null, partialTicks, yaw + 180.0f, pitch, 0.0f);
            MinecraftForge.EVENT_BUS.post(camera);
            field_71460_t.cameraYaw = camera.yaw;
            field_71460_t.cameraPitch = camera.pitch;
            EntityViewRenderEvent.FOVModifier fov = new EntityViewRenderEvent.FOVModifier(field_71460_t, player, null, partialTicks, field_71474_y.field_74334_X);
            MinecraftForge.EVENT_BUS.post(fov);
            field_71460_t.fov = fov.getFOV();

            renderManager.field_78730_l = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
            renderManager.field_78731_m = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
            renderManager.field_78728_n = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;
            for (Entity entity : new ArrayList<>(field_71441_e.field_72996_f)) {
                if (!(entity instanceof EntityLivingBase) || (entity == player && firstPerson)) continue;
                RenderLivingEvent.Pre<EntityLivingBase> pre = new RenderLivingEvent.Pre<>((EntityLivingBase) entity, null,
                        entity.field_70165_t - renderManager.field_78730_l, entity.field_70163_u - renderManager.field_78731_m, entity.field_70161_v - renderManager.field_78728_n);
                if (!MinecraftForge.EVENT_BUS.post(pre)) {
                    Display.drawn.add("entity " + entity.func_70005_c_());
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, partialTicks));

            field_71460_t.heldItemMatrix = null;
            if (firstPerson) {
                GlStateManager.func_179094_E();
                if (!MinecraftForge.EVENT_BUS.post(new RenderHandEvent(null, partialTicks, 2)) && player.func_70694_bm() != null) {
                    field_71460_t.heldItemMatrix = GlStateManager.getMatrix();
                }
                GlStateManager.func_179121_F();
            }
        }

        if (field_71462_r != null || !field_71474_y.field_74319_N) {
            if (field_71441_e != null) {
                // Only a crosshairs Pre and a text Post are posted, where Forge's in-game overlay
                // posts a Pre and Post pair for each element it draws.
                if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(partialTicks, sr, RenderGameOverlayEvent.ElementType.CROSSHAIRS))) {
                    Display.drawn.add("crosshair");
                }
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, sr, RenderGameOverlayEvent.ElementType.TEXT));
                field_71456_v.func_146158_b().func_146230_a(sr.func_78328_b());
            }
        }
        if (field_71462_r != null) {
            int mouseX = Mouse.getX() * sr.func_78326_a() / field_71443_c;
            int mouseY = sr.func_78328_b() - Mouse.getY() * sr.func_78328_b() / field_71440_d - 1;
            field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
    }
}
