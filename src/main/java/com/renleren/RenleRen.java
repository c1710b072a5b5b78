/*
 * Forge entry point for a client-only mod that accepts only Minecraft 1.8.9. On the initialization
 * event it builds one click tracker, module manager, HUD manager and config manager, and passes
 * them to the event handlers that need them. It then registers every handler on the Forge event
 * bus and loads the saved settings into the modules and HUD. A JVM shutdown hook writes the
 * settings back through saveConfig, and the getters let other code reach the same manager
 * instances through the static instance field.
 */
package com.renleren;

import com.renleren.config.ConfigManager;
import com.renleren.event.ClickHandler;
import com.renleren.event.ComboHandler;
import com.renleren.event.CompactChatHandler;
import com.renleren.event.CustomCrosshairHandler;
import com.renleren.event.EntityCullingHandler;
import com.renleren.event.FreelookHandler;
import com.renleren.event.GuiOpenHandler;
import com.renleren.event.HitboxesHandler;
import com.renleren.event.KeyHandler;
import com.renleren.event.MemoryCleanerHandler;
import com.renleren.event.OldAnimationsHandler;
import com.renleren.event.ReachHandler;
import com.renleren.event.RenderHandler;
import com.renleren.event.UnfocusedFPSHandler;
import com.renleren.event.WeatherHurtCamHandler;
import com.renleren.event.ZoomHandler;
import com.renleren.hud.HUDManager;
import com.renleren.module.ModuleManager;
import com.renleren.util.ClickTracker;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = RenleRen.MODID, name = RenleRen.NAME, version = RenleRen.VERSION,
      clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class RenleRen {

    public static final String MODID = "renleren";
    public static final String NAME = "Fable Client";
    public static final String VERSION = "1.0";

    /**
     * Forge injects the loaded mod object here, and handlers such as CompactChatHandler reach the
     * managers through it; it stays null until Forge sets it.
     */
    @Mod.Instance(MODID)
    public static RenleRen instance;

    /**
     * These stay null until init runs, so the getters return null before the initialization event.
     */
    private ModuleManager moduleManager;
    private HUDManager hudManager;
    private ClickTracker clickTracker;
    private ConfigManager configManager;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The managers are created before any handler because several handler constructors take
        // them and keep the references, so each handler shares one instance with this class.
        clickTracker = new ClickTracker();
        moduleManager = new ModuleManager();
        hudManager = new HUDManager();
        configManager = new ConfigManager();


        KeyHandler keyHandler = new KeyHandler(moduleManager);
        RenderHandler renderHandler = new RenderHandler(moduleManager, hudManager, clickTracker);
        ClickHandler clickHandler = new ClickHandler(clickTracker, moduleManager);
        FreelookHandler freelookHandler = new FreelookHandler(moduleManager);
        ComboHandler comboHandler = new ComboHandler();
        GuiOpenHandler guiOpenHandler = new GuiOpenHandler();
        ZoomHandler zoomHandler = new ZoomHandler(moduleManager);
        CustomCrosshairHandler crosshairHandler = new CustomCrosshairHandler(moduleManager);
        ReachHandler reachHandler = new ReachHandler();
        WeatherHurtCamHandler weatherHurtCamHandler = new WeatherHurtCamHandler();
        CompactChatHandler compactChatHandler = new CompactChatHandler();
        OldAnimationsHandler oldAnimationsHandler = new OldAnimationsHandler(moduleManager);
        HitboxesHandler hitboxesHandler = new HitboxesHandler(moduleManager);
        UnfocusedFPSHandler unfocusedFPSHandler = new UnfocusedFPSHandler();
        MemoryCleanerHandler memoryCleanerHandler = new MemoryCleanerHandler();
        EntityCullingHandler entityCullingHandler = new EntityCullingHandler();

        // No handler is kept in a field, so after these calls the bus holds the only reference,
        // and each annotated method receives events only from this point on.
        MinecraftForge.EVENT_BUS.register(keyHandler);
        MinecraftForge.EVENT_BUS.register(renderHandler);
        MinecraftForge.EVENT_BUS.register(clickHandler);
        MinecraftForge.EVENT_BUS.register(freelookHandler);
        MinecraftForge.EVENT_BUS.register(comboHandler);
        MinecraftForge.EVENT_BUS.register(guiOpenHandler);
        MinecraftForge.EVENT_BUS.register(zoomHandler);
        MinecraftForge.EVENT_BUS.register(crosshairHandler);
        MinecraftForge.EVENT_BUS.register(reachHandler);
        MinecraftForge.EVENT_BUS.register(weatherHurtCamHandler);
        MinecraftForge.EVENT_BUS.register(compactChatHandler);
        MinecraftForge.EVENT_BUS.register(oldAnimationsHandler);
        MinecraftForge.EVENT_BUS.register(hitboxesHandler);
        MinecraftForge.EVENT_BUS.register(unfocusedFPSHandler);
        MinecraftForge.EVENT_BUS.register(memoryCleanerHandler);
        MinecraftForge.EVENT_BUS.register(entityCullingHandler);


        // Loading runs after the handlers exist, so the saved state is applied to the same module
        // and HUD objects the handlers already hold.
        configManager.loadConfig(moduleManager, hudManager);


        // The hook runs saveConfig on its own thread when the JVM exits, so settings are written
        // on a normal close without any in-game save step.
        Runtime.getRuntime().addShutdownHook(new Thread(this::saveConfig));
    }

    public void saveConfig() {
        // This guards against a call made before init has created the config manager.
        if (configManager != null) {
            configManager.saveConfig(moduleManager, hudManager);
        }
    }

    public ConfigManager getConfigManager() { return configManager; }
    public ModuleManager getModuleManager() { return moduleManager; }
    public HUDManager getHUDManager() { return hudManager; }
    public ClickTracker getClickTracker() { return clickTracker; }
}
