/*
 * Owns one instance of each of the sixteen HUD overlay components and drives them whenever render
 * is called. render returns early when the F1 hide-HUD setting is on. Otherwise it runs
 * clampAllPositions, which passes every component's stored x and y through HUDClampUtils against
 * the current scaled screen. Only then does it draw each component whose matching module is
 * registered in the ModuleManager and enabled. Positions are the state the two passes share:
 * clamping writes them through setX and setY, and each component's render reads them back. The
 * getters hand out these same instances, so code that moves a component changes what the next
 * frame clamps and draws.
 */
package com.renleren.hud;

import com.renleren.RenleRen;
import com.renleren.hud.impl.ArmorStatusHud;
import com.renleren.hud.impl.BiomeHud;
import com.renleren.hud.impl.CPSHud;
import com.renleren.hud.impl.ClockHud;
import com.renleren.hud.impl.ComboHud;
import com.renleren.hud.impl.CoordinatesHud;
import com.renleren.hud.impl.FPSHud;
import com.renleren.hud.impl.ItemCounterHud;
import com.renleren.hud.impl.KeystrokesHud;
import com.renleren.hud.impl.MemoryHud;
import com.renleren.hud.impl.PingHud;
import com.renleren.hud.impl.PotionEffectsHud;
import com.renleren.hud.impl.ReachHud;
import com.renleren.hud.impl.ServerIPHud;
import com.renleren.hud.impl.SpeedHud;
import com.renleren.hud.impl.ToggleSprintHud;
import com.renleren.module.ModuleManager;
import com.renleren.module.impl.hud.ArmorStatusModule;
import com.renleren.module.impl.hud.BiomeDisplayModule;
import com.renleren.module.impl.hud.CPSDisplayModule;
import com.renleren.module.impl.hud.ClockModule;
import com.renleren.module.impl.hud.ComboCounterModule;
import com.renleren.module.impl.hud.CoordinatesModule;
import com.renleren.module.impl.hud.FPSDisplayModule;
import com.renleren.module.impl.hud.ItemCounterModule;
import com.renleren.module.impl.hud.KeystrokesModule;
import com.renleren.module.impl.hud.MemoryUsageModule;
import com.renleren.module.impl.hud.PingDisplayModule;
import com.renleren.module.impl.hud.PotionEffectsModule;
import com.renleren.module.impl.hud.ReachDisplayModule;
import com.renleren.module.impl.hud.ServerIPDisplayModule;
import com.renleren.module.impl.hud.SpeedDisplayModule;
import com.renleren.module.impl.utility.ToggleSprintModule;
import com.renleren.util.ClickTracker;
import com.renleren.util.HUDClampUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

/**
 * Holds no collection of components; each overlay is wired by hand through a field, a getter, an
 * x/y clamp pair and a render block, and a new overlay needs all four to be both kept in bounds
 * and drawn.
 */
public class HUDManager {
    /**
     * Each component is created together with the manager and lives as long as it; none is
     * recreated later, so positions set on them carry over from frame to frame. The shown
     * components also capture the Minecraft instance in a field at this moment.
     */
    private final FPSHud            fpsHud            = new FPSHud();
    private final CPSHud            cpsHud            = new CPSHud();
    private final KeystrokesHud     keystrokesHud     = new KeystrokesHud();
    private final PingHud           pingHud           = new PingHud();
    private final ArmorStatusHud    armorStatusHud    = new ArmorStatusHud();
    private final ToggleSprintHud   toggleSprintHud   = new ToggleSprintHud();
    private final ComboHud          comboHud          = new ComboHud();
    private final MemoryHud         memoryHud         = new MemoryHud();
    private final ClockHud          clockHud          = new ClockHud();
    private final CoordinatesHud    coordinatesHud    = new CoordinatesHud();
    private final ItemCounterHud    itemCounterHud    = new ItemCounterHud();
    private final ReachHud          reachHud          = new ReachHud();
    private final BiomeHud          biomeHud          = new BiomeHud();
    private final ServerIPHud       serverIPHud       = new ServerIPHud();
    private final PotionEffectsHud  potionEffectsHud  = new PotionEffectsHud();
    private final SpeedHud          speedHud          = new SpeedHud();

    /**
     * These return the live instances rather than copies, so a caller that moves or queries a
     * component shares exactly the state that clampAllPositions and render use.
     */
    public FPSHud           getFpsHud()           { return fpsHud;           }
    public CPSHud           getCpsHud()           { return cpsHud;           }
    public KeystrokesHud    getKeystrokesHud()    { return keystrokesHud;    }
    public PingHud          getPingHud()          { return pingHud;          }
    public ArmorStatusHud   getArmorStatusHud()   { return armorStatusHud;   }
    public ToggleSprintHud  getToggleSprintHud()  { return toggleSprintHud;  }
    public ComboHud         getComboHud()         { return comboHud;         }
    public MemoryHud        getMemoryHud()        { return memoryHud;        }
    public ClockHud         getClockHud()         { return clockHud;         }
    public CoordinatesHud   getCoordinatesHud()   { return coordinatesHud;   }
    public ItemCounterHud   getItemCounterHud()   { return itemCounterHud;   }
    public ReachHud         getReachHud()         { return reachHud;         }
    public BiomeHud         getBiomeHud()         { return biomeHud;         }
    public ServerIPHud      getServerIPHud()      { return serverIPHud;      }
    public PotionEffectsHud getPotionEffectsHud() { return potionEffectsHud; }
    public SpeedHud         getSpeedHud()         { return speedHud;         }

    /** Clamps every HUD component's x/y so it stays fully inside the screen. */
    public void clampAllPositions() {
        // Called by render on every frame before anything is drawn, and usable on its own. It
        // reads only each component's current size, so components whose module is disabled are
        // clamped as well.
        Minecraft mc = Minecraft.func_71410_x();
        // While mc.field_71441_e is null it returns before touching any component, so positions
        // stored earlier are kept unchanged until that field is set.
        if (mc.field_71441_e == null) return;
        // The scaled resolution is rebuilt on each call, so a window resize or GUI scale change is
        // taken into account on the very next frame.
        ScaledResolution sr = new ScaledResolution(mc);
        int sw = sr.func_78326_a();
        int sh = sr.func_78328_b();

        // Each component is clamped on x first and then y, passing its current on-screen size
        // (already multiplied by its module's scale) so the clamp can account for the whole panel
        // and not only its top-left corner. For text panels the width follows the current text, so
        // a panel that grows, such as a longer biome name, can be given a different x on the next
        // frame.
        fpsHud          .setX(HUDClampUtils.clampX(fpsHud          .getX(), fpsHud          .getWidth(),    sw));
        fpsHud          .setY(HUDClampUtils.clampY(fpsHud          .getY(), fpsHud          .getHeight(),   sh));
        // The CPS panel's width depends on the click counts shown, so a tracker is needed here; it
        // is taken from RenleRen.instance, and when that is null a null tracker is passed and
        // CPSHud measures the text for zero clicks.
        ClickTracker ct = (RenleRen.instance != null) ? RenleRen.instance.getClickTracker() : null;
        cpsHud          .setX(HUDClampUtils.clampX(cpsHud          .getX(), cpsHud          .getWidth(ct),  sw));
        cpsHud          .setY(HUDClampUtils.clampY(cpsHud          .getY(), cpsHud          .getHeight(),   sh));
        keystrokesHud   .setX(HUDClampUtils.clampX(keystrokesHud   .getX(), keystrokesHud   .getWidth(),    sw));
        keystrokesHud   .setY(HUDClampUtils.clampY(keystrokesHud   .getY(), keystrokesHud   .getHeight(),   sh));
        pingHud         .setX(HUDClampUtils.clampX(pingHud         .getX(), pingHud         .getWidth(),    sw));
        pingHud         .setY(HUDClampUtils.clampY(pingHud         .getY(), pingHud         .getHeight(),   sh));
        // ArmorStatusHud starts with x and y at -1 and computes a bottom-right position in its
        // getters; the first clamp here stores that computed value through setX and setY, and from
        // then on the stored value is used.
        armorStatusHud  .setX(HUDClampUtils.clampX(armorStatusHud  .getX(), armorStatusHud  .getWidth(),    sw));
        armorStatusHud  .setY(HUDClampUtils.clampY(armorStatusHud  .getY(), armorStatusHud  .getHeight(),   sh));
        toggleSprintHud .setX(HUDClampUtils.clampX(toggleSprintHud .getX(), toggleSprintHud .getWidth(),    sw));
        toggleSprintHud .setY(HUDClampUtils.clampY(toggleSprintHud .getY(), toggleSprintHud .getHeight(),   sh));
        comboHud        .setX(HUDClampUtils.clampX(comboHud        .getX(), comboHud        .getWidth(),    sw));
        comboHud        .setY(HUDClampUtils.clampY(comboHud        .getY(), comboHud        .getHeight(),   sh));
        memoryHud       .setX(HUDClampUtils.clampX(memoryHud       .getX(), memoryHud       .getWidth(),    sw));
        memoryHud       .setY(HUDClampUtils.clampY(memoryHud       .getY(), memoryHud       .getHeight(),   sh));
        clockHud        .setX(HUDClampUtils.clampX(clockHud        .getX(), clockHud        .getWidth(),    sw));
        clockHud        .setY(HUDClampUtils.clampY(clockHud        .getY(), clockHud        .getHeight(),   sh));
        coordinatesHud  .setX(HUDClampUtils.clampX(coordinatesHud  .getX(), coordinatesHud  .getWidth(),    sw));
        coordinatesHud  .setY(HUDClampUtils.clampY(coordinatesHud  .getY(), coordinatesHud  .getHeight(),   sh));
        itemCounterHud  .setX(HUDClampUtils.clampX(itemCounterHud  .getX(), itemCounterHud  .getWidth(),    sw));
        itemCounterHud  .setY(HUDClampUtils.clampY(itemCounterHud  .getY(), itemCounterHud  .getHeight(),   sh));
        reachHud        .setX(HUDClampUtils.clampX(reachHud        .getX(), reachHud        .getWidth(),    sw));
        reachHud        .setY(HUDClampUtils.clampY(reachHud        .getY(), reachHud        .getHeight(),   sh));
        biomeHud        .setX(HUDClampUtils.clampX(biomeHud        .getX(), biomeHud        .getWidth(),    sw));
        biomeHud        .setY(HUDClampUtils.clampY(biomeHud        .getY(), biomeHud        .getHeight(),   sh));
        serverIPHud     .setX(HUDClampUtils.clampX(serverIPHud     .getX(), serverIPHud     .getWidth(),    sw));
        serverIPHud     .setY(HUDClampUtils.clampY(serverIPHud     .getY(), serverIPHud     .getHeight(),   sh));
        potionEffectsHud.setX(HUDClampUtils.clampX(potionEffectsHud.getX(), potionEffectsHud.getWidth(),    sw));
        potionEffectsHud.setY(HUDClampUtils.clampY(potionEffectsHud.getY(), potionEffectsHud.getHeight(),   sh));
        speedHud        .setX(HUDClampUtils.clampX(speedHud        .getX(), speedHud        .getWidth(),    sw));
        speedHud        .setY(HUDClampUtils.clampY(speedHud        .getY(), speedHud        .getHeight(),   sh));
    }


    /**
     * Expects to be called once per frame with the module manager and the click tracker. Within
     * this method the tracker is passed only to the CPS and keystrokes components.
     */
    public void render(ModuleManager moduleManager, ClickTracker clickTracker) {
        Minecraft mc = Minecraft.func_71410_x();
        // Returning here also skips clampAllPositions, so positions are left untouched for as long
        // as the HUD is hidden.
        if (mc.field_71474_y.field_74330_P) return; // Hide HUD when F1 mode is enabled

        // Run clamping logic
        clampAllPositions();

        // Every block looks up its module again on each frame, so enabling or disabling a module
        // takes effect on the next render; a lookup that yields null just skips that component.
        // The blocks run in this fixed order, so where panels overlap the later one is drawn over
        // the earlier.
        FPSDisplayModule fpsModule = moduleManager.getModule(FPSDisplayModule.class);
        if (fpsModule != null && fpsModule.isEnabled()) {
            fpsHud.render();
        }

        CPSDisplayModule cpsModule = moduleManager.getModule(CPSDisplayModule.class);
        if (cpsModule != null && cpsModule.isEnabled()) {
            cpsHud.render(clickTracker);
        }

        KeystrokesModule keystrokesModule = moduleManager.getModule(KeystrokesModule.class);
        if (keystrokesModule != null && keystrokesModule.isEnabled()) {
            keystrokesHud.render(clickTracker);
        }

        PingDisplayModule pingModule = moduleManager.getModule(PingDisplayModule.class);
        if (pingModule != null && pingModule.isEnabled()) {
            pingHud.render();
        }

        ArmorStatusModule armorModule = moduleManager.getModule(ArmorStatusModule.class);
        if (armorModule != null && armorModule.isEnabled()) {
            armorStatusHud.render();
        }

        // The sprint indicator is gated by a module from the utility package rather than the hud
        // one, but follows the same present-and-enabled rule as the others.
        ToggleSprintModule toggleSprintModule = moduleManager.getModule(ToggleSprintModule.class);
        if (toggleSprintModule != null && toggleSprintModule.isEnabled()) {
            toggleSprintHud.render();
        }

        ComboCounterModule comboModule = moduleManager.getModule(ComboCounterModule.class);
        if (comboModule != null && comboModule.isEnabled()) {
            comboHud.render();
        }

        MemoryUsageModule memoryModule = moduleManager.getModule(MemoryUsageModule.class);
        if (memoryModule != null && memoryModule.isEnabled()) {
            memoryHud.render();
        }

        ClockModule clockModule = moduleManager.getModule(ClockModule.class);
        if (clockModule != null && clockModule.isEnabled()) {
            clockHud.render();
        }

        CoordinatesModule coordsModule = moduleManager.getModule(CoordinatesModule.class);
        if (coordsModule != null && coordsModule.isEnabled()) {
            coordinatesHud.render();
        }

        ItemCounterModule itemModule = moduleManager.getModule(ItemCounterModule.class);
        if (itemModule != null && itemModule.isEnabled()) {
            itemCounterHud.render();
        }

        ReachDisplayModule reachModule = moduleManager.getModule(ReachDisplayModule.class);
        if (reachModule != null && reachModule.isEnabled()) {
            reachHud.render();
        }

        BiomeDisplayModule biomeModule = moduleManager.getModule(BiomeDisplayModule.class);
        if (biomeModule != null && biomeModule.isEnabled()) {
            biomeHud.render();
        }

        ServerIPDisplayModule serverIPModule = moduleManager.getModule(ServerIPDisplayModule.class);
        if (serverIPModule != null && serverIPModule.isEnabled()) {
            serverIPHud.render();
        }

        PotionEffectsModule potionModule = moduleManager.getModule(PotionEffectsModule.class);
        if (potionModule != null && potionModule.isEnabled()) {
            potionEffectsHud.render();
        }

        // Speed is the last component drawn, so it appears on top of any panel it overlaps.
        SpeedDisplayModule speedModule = moduleManager.getModule(SpeedDisplayModule.class);
        if (speedModule != null && speedModule.isEnabled()) {
            speedHud.render();
        }
    }
}
