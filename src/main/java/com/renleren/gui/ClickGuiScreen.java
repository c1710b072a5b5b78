/*
 * Renders a full-screen menu that is both a module browser and a HUD layout editor. func_73866_w_
 * builds or re-clamps the shared category panels, may start a blur shader and restarts the opening
 * animation. func_73863_a then draws each frame: either the centred settings page for one module,
 * or the zooming header, search bar and panels plus live previews of every enabled HUD element,
 * applying any drag or resize in progress. Mouse presses choose a drag or resize target, open a
 * module's page or change an option; releases end the drag and save; keys feed a numeric box, the
 * search bar or Escape. Click tests repeat the coordinates the drawing code uses, so both sides
 * must change together.
 */
package com.renleren.gui;

import com.renleren.RenleRen;
import com.renleren.gui.component.CategoryPanel;
import com.renleren.hud.HUDManager;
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
import com.renleren.module.Category;
import com.renleren.module.Module;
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
import com.renleren.module.impl.utility.MenuBlurModule;
import com.renleren.module.impl.utility.ToggleSprintModule;
import com.renleren.module.impl.visuals.CustomCrosshairModule;
import com.renleren.module.impl.visuals.HitboxesModule;
import com.renleren.module.impl.visuals.OldAnimationsModule;
import com.renleren.util.AnimationUtils;
import com.renleren.util.ClickTracker;
import com.renleren.util.HUDClampUtils;
import com.renleren.util.HUDSnapUtils;
import com.renleren.util.RenderUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * One instance serves both views, and guiState decides which one func_73863_a draws and
 * func_73864_a hit-tests. Every field except panels belongs to the instance. panels is static, so
 * panel positions outlive the screen and are shared by any instance.
 */
public class ClickGuiScreen extends GuiScreen {
    /**
     * MODULE_LIST_VIEW covers the panels, the search bar and HUD editing; MODULE_SETTINGS_VIEW
     * covers the centred page for selectedModule. Escape and the back button both lead from the
     * settings view back to the list view.
     */
    public enum GuiState {
        MODULE_LIST_VIEW,
        MODULE_SETTINGS_VIEW
    }

    /**
     * Starts in the list view and changes to the settings view only when a panel returns a module
     * from getClickedModuleSettings during a press.
     */
    private GuiState guiState = GuiState.MODULE_LIST_VIEW;
    /**
     * Module whose settings page is open. It is kept after the page closes; drawSettingsPanel
     * falls back to the list view when it is null.
     */
    private Module selectedModule = null;
    /**
     * Eased toward 1 while the settings view is open and toward 0 otherwise, at rate 12;
     * func_73866_w_ resets it to 0.
     */
    private float settingsAlpha = 0.0f;

    /**
     * Source of every module lookup in this screen. getModule results are null-checked before
     * isEnabled or any setter is called on them.
     */
    private final ModuleManager moduleManager;
    /**
     * Filled once, by the first func_73866_w_, and never rebuilt, so positions set by dragging or
     * by the config loader carry over between openings.
     */
    private static final List<CategoryPanel> panels = new ArrayList<>();
    /**
     * Returns the live static list itself, so any change a caller makes to it shows up in what
     * every instance draws and saves.
     */
    public static List<CategoryPanel> getPanels() {
        return panels;
    }

    /**
     * Handed to every panel as a filter at the start of each list-view frame, so typing, backspace
     * and the clear button all take effect on the next frame.
     */
    private String searchQuery = "";
    /**
     * True while typed characters go into searchQuery. A left press inside the bar or on its clear
     * box sets it; any other left press in the list view clears it.
     */
    private boolean searchFocused = false;

    /**
     * Which numeric box is being typed into. NONE lets keys take their usual route; any other
     * value makes func_73869_a consume every key for the box.
     */
    private enum ActiveThresholdEdit { NONE, LOW_PING, HIGH_PING, PING_REFRESH, SPEED_DECIMALS }
    private ActiveThresholdEdit activeThresholdEdit = ActiveThresholdEdit.NONE;
    /**
     * Digits typed so far for the active box, at most four. A press on a box seeds it with that
     * setting's current value.
     */
    private String thresholdInputText = "";

    /**
     * NONE plus one value for each of the sixteen draggable HUD elements. The same sixteen appear,
     * in this order, in the preview rendering, the drag update, the press hit-tests, the handle
     * checks and the scale lookups, so a new element needs an entry in each of those chains and
     * switches.
     */
    private enum DragTarget { NONE, FPS, CPS, KEYSTROKES, PING, ARMOR_STATUS, TOGGLE_SPRINT, COMBO, MEMORY, CLOCK, COORDS, ITEM_COUNTER, REACH, BIOME, SERVER_IP, POTION_EFFECTS, SPEED }
    /**
     * Element held since the last left press, or NONE. Every mouse release resets it, and
     * func_73863_a moves or rescales it while it is set.
     */
    private DragTarget dragTarget = DragTarget.NONE;
    /**
     * When true the held element is rescaled instead of moved. Only checkHandleForTarget sets it,
     * and a release clears it.
     */
    private boolean isResizing = false;
    /**
     * Distance from the held element's top-left corner to the press point, kept so the element
     * does not jump its corner to the cursor. Example: a press at x 130 on an element at x 100
     * stores 30, so a cursor at x 200 puts the element at x 170 before snapping.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    /**
     * Snap guide positions for the current frame, null when none. func_73863_a clears them at the
     * start of each list-view frame and a release clears them; when set they are drawn as
     * one-pixel orange lines across the screen.
     */
    private Integer activeGuideX = null;
    private Integer activeGuideY = null;
    /**
     * Wall-clock time of the previous frame, turned into the animation step. func_73866_w_ resets
     * it so the first frame after opening does not see a long gap.
     */
    private long lastFrameTime = System.currentTimeMillis();
    /**
     * Opening progress from 0 to 1, eased with easeOutCubic to grow the header, search bar and
     * panels from 0.85 to full size.
     */
    private float openProgress = 0.0f;

    /**
     * scrollY is the offset the panels actually use and follows targetScrollY smoothly at rate 12;
     * only the wheel handler changes targetScrollY.
     */
    private float scrollY = 0f;
    private float targetScrollY = 0f;

    /**
     * Only stores the manager. Panels are built on the first func_73866_w_, when field_146294_l is
     * known and the row can be centred.
     */
    public ClickGuiScreen(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    /**
     * Runs each time the screen is set up. The first run lays out one panel per Category in a
     * centred row and then lets the config manager overwrite their positions; later runs only pull
     * the existing panels back inside the screen. It then tries to start the blur shader, restarts
     * the open and fade animations and clamps every HUD position.
     */
    @Override
    public void func_73866_w_() {
        if (panels.isEmpty()) {
            // 136 is also the panel width assumed by the clamp branch below, so the two numbers
            // have to move together.
            int panelWidth = 136;
            int panelGap = 15;
            // n panels and n - 1 gaps. Example: with four categories this is 4*136 + 3*15 = 589,
            // and a field_146294_l of 854 gives startX (854 - 589) / 2 = 132; a row wider than the
            // screen gives a negative startX.
            int totalWidth = Category.values().length * panelWidth + (Category.values().length - 1) * panelGap;
            int startX = (field_146294_l - totalWidth) / 2;
            // Leaves room above for the header drawn from y 10 to 36 and the search bar from y 44
            // to 64.
            int startY = 74; // Absolute starting Y position

            int currentX = startX;
            for (Category category : Category.values()) {
                // Panels are added in Category.values() order and each is 151 pixels to the right
                // of the previous one, so the config loader receives them in that same order.
                panels.add(new CategoryPanel(category, currentX, startY, moduleManager));
                currentX += panelWidth + panelGap;
            }
            // Loading runs after the default layout so stored positions replace it; when the
            // singleton or its config manager is missing the centred defaults stay.
            if (RenleRen.instance != null && RenleRen.instance.getConfigManager() != null) {
                RenleRen.instance.getConfigManager().loadCategoryPanels(panels);
            }
        } else {
            // Ensure all panels stay within the screen boundaries when resolution changes/GUI re-inits
            int maxW = Math.max(field_146294_l - 136, 0);
            // The bounds keep at least 136 pixels of width and 24 of height on screen, and
            // Math.max stops a tiny screen from giving a negative bound. Example: field_146294_l
            // 400 gives maxW 264, so a panel at x 300 moves to 264.
            int maxH = Math.max(field_146295_m - 24, 0);
            for (CategoryPanel panel : panels) {
                // Min against the bound runs before max against 0, so when a bound is 0 every
                // panel is pinned to that edge.
                panel.setX(Math.max(0, Math.min(maxW, panel.getX())));
                panel.setY(Math.max(0, Math.min(maxH, panel.getY())));
            }
        }

        // The blur is only tried while the blur module is present and enabled and
        // field_146297_k.field_71441_e is non-null; otherwise the screen opens without it.
        MenuBlurModule blurModule = moduleManager.getModule(MenuBlurModule.class);
        if (blurModule != null && blurModule.isEnabled() && field_146297_k.field_71441_e != null) {
            // When OpenGlHelper.func_148822_b() is false no shader load is attempted at all.
            if (OpenGlHelper.func_148822_b()) {
                try {
                    // The same field_146297_k.field_71460_t is checked again in func_146281_b
                    // before anything is torn down.
                    field_146297_k.field_71460_t.func_175069_a(new ResourceLocation("shaders/post/blur.json"));
                } catch (Exception e) {
                    // Ignore load exceptions (e.g. missing shader resource)
                }
            }
        }

        // Resetting here replays the zoom-in and the fade on every setup, including a re-init
        // after a resolution change.
        openProgress = 0.0f;
        settingsAlpha = 0.0f;
        lastFrameTime = System.currentTimeMillis();

        // A drag clamps only the element being moved, so this pass catches elements left outside
        // after a resolution change.
        if (RenleRen.instance != null && RenleRen.instance.getHUDManager() != null) {
            RenleRen.instance.getHUDManager().clampAllPositions();
        }
    }

    /**
     * Draws one frame. The settings view returns early after its page; the list view applies the
     * search filter and any drag or resize, advances the animations, draws the scaled header,
     * search bar and panels, then the full-size HUD previews, snap guides and tooltips, and
     * finally the base class drawing.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        long now = System.currentTimeMillis();
        // Seconds since the last frame, capped at 0.1 so a stall does not make the animations
        // leap. Example: a 250 ms gap becomes 0.1, a 16 ms gap 0.016.
        float delta = Math.min(0.1f, (now - lastFrameTime) / 1000.0f);
        lastFrameTime = now;

        // Advanced in both views so it eases back toward 0 after returning to the list.
        settingsAlpha = AnimationUtils.animate(settingsAlpha, guiState == GuiState.MODULE_SETTINGS_VIEW ? 1.0f : 0.0f, 12f, delta);

        if (guiState == GuiState.MODULE_SETTINGS_VIEW) {
            // Background and a 0x99-alpha black overlay go down first so the page is drawn on top
            // of them.
            func_146276_q_();
            RenderUtils.drawRect(0, 0, field_146294_l, field_146295_m, 0x99000000);
            drawSettingsPanel(mouseX, mouseY, delta);
            // super runs after the page, so whatever the base class draws lands above it.
            super.func_73863_a(mouseX, mouseY, partialTicks);
            // Returns before the drag update, the scroll easing and the open animation, so all
            // three are paused while the page is open.
            return;
        }

        // Apply search query live to panels
        for (CategoryPanel panel : panels) {
            // Set on each frame rather than on each keystroke, so every way of changing
            // searchQuery is picked up the same way.
            panel.setSearchFilter(searchQuery);
        }

        // Cleared first so guides only show on frames in which the snap step below sets them.
        activeGuideX = null;
        activeGuideY = null;

        HUDManager hudManager = RenleRen.instance != null ? RenleRen.instance.getHUDManager() : null;
        // The held element is moved or rescaled here, inside drawing, once per frame, from the
        // live cursor position; a release ends it.
        if (hudManager != null && dragTarget != DragTarget.NONE) {
            int sw = field_146294_l;
            int sh = field_146295_m;

            ClickTracker tracker = RenleRen.instance.getClickTracker();

            // The cursor is read from LWJGL instead of the mouseX and mouseY parameters and
            // divided by the scale factor to reach GUI coordinates. LWJGL counts Y from the
            // bottom, hence the subtraction from field_146297_k.field_71440_d.
            ScaledResolution sr = new ScaledResolution(field_146297_k);
            int scaleFactor = sr.func_78325_e();
            int currentMouseX = Mouse.getX() / scaleFactor;
            int currentMouseY = (field_146297_k.field_71440_d - Mouse.getY()) / scaleFactor;

            // Resizing changes only the module's scale; the element keeps its position.
            if (isResizing) {
                // Scale the HUD element based on mouse drag
                Module mod = getTargetModule(dragTarget);
                if (mod != null) {
                    int hudX = getTargetHudX(hudManager, dragTarget);
                    // Width the element would have at scale 1, floored at 10 so a very narrow
                    // element does not turn small cursor moves into large scale jumps.
                    float unscaledW = Math.max(10, getTargetHudUnscaledWidth(hudManager, tracker, dragTarget));
                    // The handle sits on the element's right edge, so the wanted width is the
                    // cursor's distance from the element's left edge.
                    int targetW = currentMouseX - hudX;
                    // Example: element at x 100 with an unscaled width of 40 and the cursor at x
                    // 180 gives targetW 80 and a scale of 2.0; the cursor at x 120 gives 0.5.
                    float newScale = (float) targetW / unscaledW;
                    mod.setScale(newScale);
                    // The config is saved on each frame of a resize, as well as on release.
                    if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                }
            } else {
                // Gathers {x, y, width, height} for every enabled element except the held one, as
                // the candidates the held element can snap to.
                List<int[]> otherBounds = new ArrayList<>();
                addOtherBounds(otherBounds, DragTarget.FPS, hudManager.getFpsHud().getX(), hudManager.getFpsHud().getY(), hudManager.getFpsHud().getWidth(), hudManager.getFpsHud().getHeight(), FPSDisplayModule.class);
                addOtherBounds(otherBounds, DragTarget.CPS, hudManager.getCpsHud().getX(), hudManager.getCpsHud().getY(), hudManager.getCpsHud().getWidth(tracker), hudManager.getCpsHud().getHeight(), CPSDisplayModule.class);
                addOtherBounds(otherBounds, DragTarget.KEYSTROKES, hudManager.getKeystrokesHud().getX(), hudManager.getKeystrokesHud().getY(), hudManager.getKeystrokesHud().getWidth(), hudManager.getKeystrokesHud().getHeight(), KeystrokesModule.class);
                addOtherBounds(otherBounds, DragTarget.PING, hudManager.getPingHud().getX(), hudManager.getPingHud().getY(), hudManager.getPingHud().getWidth(), hudManager.getPingHud().getHeight(), PingDisplayModule.class);
                addOtherBounds(otherBounds, DragTarget.ARMOR_STATUS, hudManager.getArmorStatusHud().getX(), hudManager.getArmorStatusHud().getY(), hudManager.getArmorStatusHud().getWidth(), hudManager.getArmorStatusHud().getHeight(), ArmorStatusModule.class);
                addOtherBounds(otherBounds, DragTarget.TOGGLE_SPRINT, hudManager.getToggleSprintHud().getX(), hudManager.getToggleSprintHud().getY(), hudManager.getToggleSprintHud().getWidth(), hudManager.getToggleSprintHud().getHeight(), ToggleSprintModule.class);
                addOtherBounds(otherBounds, DragTarget.COMBO, hudManager.getComboHud().getX(), hudManager.getComboHud().getY(), hudManager.getComboHud().getWidth(), hudManager.getComboHud().getHeight(), ComboCounterModule.class);
                addOtherBounds(otherBounds, DragTarget.MEMORY, hudManager.getMemoryHud().getX(), hudManager.getMemoryHud().getY(), hudManager.getMemoryHud().getWidth(), hudManager.getMemoryHud().getHeight(), MemoryUsageModule.class);
                addOtherBounds(otherBounds, DragTarget.CLOCK, hudManager.getClockHud().getX(), hudManager.getClockHud().getY(), hudManager.getClockHud().getWidth(), hudManager.getClockHud().getHeight(), ClockModule.class);
                addOtherBounds(otherBounds, DragTarget.COORDS, hudManager.getCoordinatesHud().getX(), hudManager.getCoordinatesHud().getY(), hudManager.getCoordinatesHud().getWidth(), hudManager.getCoordinatesHud().getHeight(), CoordinatesModule.class);
                addOtherBounds(otherBounds, DragTarget.ITEM_COUNTER, hudManager.getItemCounterHud().getX(), hudManager.getItemCounterHud().getY(), hudManager.getItemCounterHud().getWidth(), hudManager.getItemCounterHud().getHeight(), ItemCounterModule.class);
                addOtherBounds(otherBounds, DragTarget.REACH, hudManager.getReachHud().getX(), hudManager.getReachHud().getY(), hudManager.getReachHud().getWidth(), hudManager.getReachHud().getHeight(), ReachDisplayModule.class);
                addOtherBounds(otherBounds, DragTarget.BIOME, hudManager.getBiomeHud().getX(), hudManager.getBiomeHud().getY(), hudManager.getBiomeHud().getWidth(), hudManager.getBiomeHud().getHeight(), BiomeDisplayModule.class);
                addOtherBounds(otherBounds, DragTarget.SERVER_IP, hudManager.getServerIPHud().getX(), hudManager.getServerIPHud().getY(), hudManager.getServerIPHud().getWidth(), hudManager.getServerIPHud().getHeight(), ServerIPDisplayModule.class);
                addOtherBounds(otherBounds, DragTarget.POTION_EFFECTS, hudManager.getPotionEffectsHud().getX(), hudManager.getPotionEffectsHud().getY(), hudManager.getPotionEffectsHud().getWidth(), hudManager.getPotionEffectsHud().getHeight(), PotionEffectsModule.class);
                addOtherBounds(otherBounds, DragTarget.SPEED, hudManager.getSpeedHud().getX(), hudManager.getSpeedHud().getY(), hudManager.getSpeedHud().getWidth(), hudManager.getSpeedHud().getHeight(), SpeedDisplayModule.class);

                // Where the element's top-left corner would sit with no snapping, keeping the
                // press offset.
                int rawX = currentMouseX - dragOffsetX;
                int rawY = currentMouseY - dragOffsetY;

                // 50 by 20 is only a fallback: every target except NONE has a case below, and NONE
                // never reaches this branch.
                int targetW = 50, targetH = 20;
                switch (dragTarget) {
                    case FPS: targetW = hudManager.getFpsHud().getWidth(); targetH = hudManager.getFpsHud().getHeight(); break;
                    // CPS is the only element whose width is asked for with the click tracker,
                    // here and in every other width lookup.
                    case CPS: targetW = hudManager.getCpsHud().getWidth(tracker); targetH = hudManager.getCpsHud().getHeight(); break;
                    case KEYSTROKES: targetW = hudManager.getKeystrokesHud().getWidth(); targetH = hudManager.getKeystrokesHud().getHeight(); break;
                    case PING: targetW = hudManager.getPingHud().getWidth(); targetH = hudManager.getPingHud().getHeight(); break;
                    case ARMOR_STATUS: targetW = hudManager.getArmorStatusHud().getWidth(); targetH = hudManager.getArmorStatusHud().getHeight(); break;
                    case TOGGLE_SPRINT: targetW = hudManager.getToggleSprintHud().getWidth(); targetH = hudManager.getToggleSprintHud().getHeight(); break;
                    case COMBO: targetW = hudManager.getComboHud().getWidth(); targetH = hudManager.getComboHud().getHeight(); break;
                    case MEMORY: targetW = hudManager.getMemoryHud().getWidth(); targetH = hudManager.getMemoryHud().getHeight(); break;
                    case CLOCK: targetW = hudManager.getClockHud().getWidth(); targetH = hudManager.getClockHud().getHeight(); break;
                    case COORDS: targetW = hudManager.getCoordinatesHud().getWidth(); targetH = hudManager.getCoordinatesHud().getHeight(); break;
                    case ITEM_COUNTER: targetW = hudManager.getItemCounterHud().getWidth(); targetH = hudManager.getItemCounterHud().getHeight(); break;
                    case REACH: targetW = hudManager.getReachHud().getWidth(); targetH = hudManager.getReachHud().getHeight(); break;
                    case BIOME: targetW = hudManager.getBiomeHud().getWidth(); targetH = hudManager.getBiomeHud().getHeight(); break;
                    case SERVER_IP: targetW = hudManager.getServerIPHud().getWidth(); targetH = hudManager.getServerIPHud().getHeight(); break;
                    case POTION_EFFECTS: targetW = hudManager.getPotionEffectsHud().getWidth(); targetH = hudManager.getPotionEffectsHud().getHeight(); break;
                    case SPEED: targetW = hudManager.getSpeedHud().getWidth(); targetH = hudManager.getSpeedHud().getHeight(); break;
                }

                // The raw corner, the held element's size, the other bounds, the screen size and 5
                // go to the snap helper; its result carries the corner to use and any guide lines
                // to show.
                HUDSnapUtils.SnapResult snap = HUDSnapUtils.calculateSnap(rawX, rawY, targetW, targetH, otherBounds, sw, sh, 5);
                activeGuideX = snap.guideX;
                activeGuideY = snap.guideY;

                // Clamping runs on the snapped corner, so the clamp has the last word over the
                // snap.
                int clampedX = HUDClampUtils.clampX(snap.x, targetW, sw);
                int clampedY = HUDClampUtils.clampY(snap.y, targetH, sh);

                // Writes the new corner to the held element only. Positions reach the config when
                // the mouse is released.
                switch (dragTarget) {
                    case FPS: hudManager.getFpsHud().setX(clampedX); hudManager.getFpsHud().setY(clampedY); break;
                    case CPS: hudManager.getCpsHud().setX(clampedX); hudManager.getCpsHud().setY(clampedY); break;
                    case KEYSTROKES: hudManager.getKeystrokesHud().setX(clampedX); hudManager.getKeystrokesHud().setY(clampedY); break;
                    case PING: hudManager.getPingHud().setX(clampedX); hudManager.getPingHud().setY(clampedY); break;
                    case ARMOR_STATUS: hudManager.getArmorStatusHud().setX(clampedX); hudManager.getArmorStatusHud().setY(clampedY); break;
                    case TOGGLE_SPRINT: hudManager.getToggleSprintHud().setX(clampedX); hudManager.getToggleSprintHud().setY(clampedY); break;
                    case COMBO: hudManager.getComboHud().setX(clampedX); hudManager.getComboHud().setY(clampedY); break;
                    case MEMORY: hudManager.getMemoryHud().setX(clampedX); hudManager.getMemoryHud().setY(clampedY); break;
                    case CLOCK: hudManager.getClockHud().setX(clampedX); hudManager.getClockHud().setY(clampedY); break;
                    case COORDS: hudManager.getCoordinatesHud().setX(clampedX); hudManager.getCoordinatesHud().setY(clampedY); break;
                    case ITEM_COUNTER: hudManager.getItemCounterHud().setX(clampedX); hudManager.getItemCounterHud().setY(clampedY); break;
                    case REACH: hudManager.getReachHud().setX(clampedX); hudManager.getReachHud().setY(clampedY); break;
                    case BIOME: hudManager.getBiomeHud().setX(clampedX); hudManager.getBiomeHud().setY(clampedY); break;
                    case SERVER_IP: hudManager.getServerIPHud().setX(clampedX); hudManager.getServerIPHud().setY(clampedY); break;
                    case POTION_EFFECTS: hudManager.getPotionEffectsHud().setX(clampedX); hudManager.getPotionEffectsHud().setY(clampedY); break;
                    case SPEED: hudManager.getSpeedHud().setX(clampedX); hudManager.getSpeedHud().setY(clampedY); break;
                }
            }
        }

        // The zoom-in advances at rate 6, half the rate used for scrolling and the settings fade.
        openProgress = AnimationUtils.animate(openProgress, 1.0f, 6f, delta);
        double ease = AnimationUtils.easeOutCubic(openProgress);
        // Example: openProgress 0 gives a scale of 0.85 and openProgress 1 gives 1.0, so the menu
        // grows by up to 15 percent as it opens.
        double scale = 0.85 + 0.15 * ease;
        // The wheel sets targetScrollY; the panels ease toward it at the same speed as the other
        // animations.
        scrollY = AnimationUtils.animate(scrollY, targetScrollY, 12f, delta);

        // Background and a 0x55-alpha black overlay are drawn before the scale transform so they
        // fill the screen at every stage of the animation.
        func_146276_q_();
        RenderUtils.drawRect(0, 0, field_146294_l, field_146295_m, 0x55000000);

        // Push, translate to the centre, scale, translate back: the header, search bar and panels
        // grow around the screen centre rather than the top-left corner. The matching pop follows
        // the panel loop.
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(field_146294_l / 2.0, field_146295_m / 2.0, 0.0);
        GlStateManager.func_179139_a(scale, scale, 1.0);
        GlStateManager.func_179137_b(-field_146294_l / 2.0, -field_146295_m / 2.0, 0.0);

        // Draw top Header
        RenderUtils.drawRoundedPanel(field_146294_l / 2 - 100, 10, 200, 26, 0xEE12121A);
        // Two-pixel orange underline 4 pixels in from each side of the 200-pixel header.
        RenderUtils.drawRect(field_146294_l / 2 - 96, 34, field_146294_l / 2 + 96, 36, 0xFFFF8000);
        String title = "FABLE CLIENT";
        int titleWidth = field_146289_q.func_78256_a(title);
        // Centred by subtracting half the measured width of the title.
        field_146289_q.func_175063_a(title, field_146294_l / 2 - titleWidth / 2, 18, 0xFFFF8000);

        // Draw Search Bar
        int searchBarX = field_146294_l / 2 - 100;
        // The bar's rectangle here is repeated in func_73864_a, and the two copies must agree for
        // presses to land on what is drawn.
        int searchBarY = 44;
        int searchBarWidth = 200;
        int searchBarHeight = 20;
        RenderUtils.drawRoundedPanel(searchBarX, searchBarY, searchBarWidth, searchBarHeight, 0xEE12121A);
        // Full-alpha border while focused, 0x66 alpha otherwise.
        int borderColor = searchFocused ? 0xFFFF8000 : 0x66FF8000;
        RenderUtils.drawBorderedRect(searchBarX, searchBarY, searchBarX + searchBarWidth, searchBarY + searchBarHeight, 1, 0x00000000, borderColor);
        
        // Placeholder and clear button exclude each other: the x is only drawn, and only
        // clickable, while there is text to clear.
        if (searchQuery.isEmpty()) {
            field_146289_q.func_175063_a("Search modules...", searchBarX + 8, searchBarY + 6, 0x88AAAAAA);
        } else {
            // The quotient of the time by 500 flips between even and odd every 500 ms, so the
            // underscore blinks, and only while the bar is focused.
            String cursor = (searchFocused && (System.currentTimeMillis() / 500) % 2 == 0) ? "_" : "";
            field_146289_q.func_175063_a(searchQuery + cursor, searchBarX + 8, searchBarY + 6, 0xFFFFFFFF);
            
            // Draw "x" button at the end of the search bar to clear search
            boolean xHovered = mouseX >= searchBarX + searchBarWidth - 16 && mouseX <= searchBarX + searchBarWidth - 4 &&
                               mouseY >= searchBarY + 4 && mouseY <= searchBarY + 16;
            // The hover area runs from 16 to 4 pixels before the bar's right end and from 4 to 16
            // pixels below its top, the same 12 by 12 box tested on a press.
            field_146289_q.func_175063_a("x", searchBarX + searchBarWidth - 12, searchBarY + 5, xHovered ? 0xFFFF8000 : 0x88AAAAAA);
        }

        for (CategoryPanel panel : panels) {
            // Panels get the eased scroll offset, cut to an int, before each one draws.
            panel.setScrollOffset((int) scrollY);
            panel.draw(mouseX, mouseY, delta);
        }

        // Ends the scale transform, so everything below is drawn at full size in screen
        // coordinates, where the element positions are stored.
        GlStateManager.func_179121_F();

        // Render HUD Modules on the GUI for active existing modules
        if (hudManager != null) {
            // Each enabled module's element is rendered as a preview and then outlined with its
            // resize handle; a missing or disabled module gets neither.
            ClickTracker tracker = RenleRen.instance.getClickTracker();
            FPSDisplayModule fpsModule = moduleManager.getModule(FPSDisplayModule.class);
            CPSDisplayModule cpsModule = moduleManager.getModule(CPSDisplayModule.class);
            KeystrokesModule keystrokesModule = moduleManager.getModule(KeystrokesModule.class);
            PingDisplayModule pingModule = moduleManager.getModule(PingDisplayModule.class);
            ArmorStatusModule armorModule = moduleManager.getModule(ArmorStatusModule.class);
            ToggleSprintModule toggleSprintModule = moduleManager.getModule(ToggleSprintModule.class);
            ComboCounterModule comboModule = moduleManager.getModule(ComboCounterModule.class);
            MemoryUsageModule memoryModule = moduleManager.getModule(MemoryUsageModule.class);
            ClockModule clockModule = moduleManager.getModule(ClockModule.class);
            CoordinatesModule coordsModule = moduleManager.getModule(CoordinatesModule.class);
            ItemCounterModule itemModule = moduleManager.getModule(ItemCounterModule.class);
            ReachDisplayModule reachModule = moduleManager.getModule(ReachDisplayModule.class);
            BiomeDisplayModule biomeModule = moduleManager.getModule(BiomeDisplayModule.class);
            ServerIPDisplayModule serverIPModule = moduleManager.getModule(ServerIPDisplayModule.class);

            // These sixteen blocks run in the same order as the press hit-tests, and each later
            // preview is drawn over earlier ones.
            if (fpsModule != null && fpsModule.isEnabled()) {
                FPSHud fpsHud = hudManager.getFpsHud();
                fpsHud.render();
                drawHudOutline(fpsHud.getX(), fpsHud.getY(), fpsHud.getWidth(), fpsHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.FPS);
            }
            if (cpsModule != null && cpsModule.isEnabled()) {
                CPSHud cpsHud = hudManager.getCpsHud();
                // The CPS and keystrokes previews are the two rendered with the click tracker.
                cpsHud.render(tracker);
                drawHudOutline(cpsHud.getX(), cpsHud.getY(), cpsHud.getWidth(tracker), cpsHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.CPS);
            }
            if (keystrokesModule != null && keystrokesModule.isEnabled()) {
                KeystrokesHud keystrokesHud = hudManager.getKeystrokesHud();
                keystrokesHud.render(tracker);
                drawHudOutline(keystrokesHud.getX(), keystrokesHud.getY(), keystrokesHud.getWidth(), keystrokesHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.KEYSTROKES);
            }
            if (pingModule != null && pingModule.isEnabled()) {
                PingHud pingHud = hudManager.getPingHud();
                pingHud.render();
                drawHudOutline(pingHud.getX(), pingHud.getY(), pingHud.getWidth(), pingHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.PING);
            }
            if (armorModule != null && armorModule.isEnabled()) {
                ArmorStatusHud armorHud = hudManager.getArmorStatusHud();
                armorHud.render();
                drawHudOutline(armorHud.getX(), armorHud.getY(), armorHud.getWidth(), armorHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.ARMOR_STATUS);
            }
            if (toggleSprintModule != null && toggleSprintModule.isEnabled()) {
                ToggleSprintHud sprintHud = hudManager.getToggleSprintHud();
                sprintHud.render();
                drawHudOutline(sprintHud.getX(), sprintHud.getY(), sprintHud.getWidth(), sprintHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.TOGGLE_SPRINT);
            }
            if (comboModule != null && comboModule.isEnabled()) {
                ComboHud comboHud = hudManager.getComboHud();
                comboHud.render();
                drawHudOutline(comboHud.getX(), comboHud.getY(), comboHud.getWidth(), comboHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.COMBO);
            }
            if (memoryModule != null && memoryModule.isEnabled()) {
                MemoryHud memoryHud = hudManager.getMemoryHud();
                memoryHud.render();
                drawHudOutline(memoryHud.getX(), memoryHud.getY(), memoryHud.getWidth(), memoryHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.MEMORY);
            }
            if (clockModule != null && clockModule.isEnabled()) {
                ClockHud clockHud = hudManager.getClockHud();
                clockHud.render();
                drawHudOutline(clockHud.getX(), clockHud.getY(), clockHud.getWidth(), clockHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.CLOCK);
            }
            if (coordsModule != null && coordsModule.isEnabled()) {
                CoordinatesHud coordsHud = hudManager.getCoordinatesHud();
                coordsHud.render();
                drawHudOutline(coordsHud.getX(), coordsHud.getY(), coordsHud.getWidth(), coordsHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.COORDS);
            }
            if (itemModule != null && itemModule.isEnabled()) {
                ItemCounterHud itemHud = hudManager.getItemCounterHud();
                itemHud.render();
                drawHudOutline(itemHud.getX(), itemHud.getY(), itemHud.getWidth(), itemHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.ITEM_COUNTER);
            }
            if (reachModule != null && reachModule.isEnabled()) {
                ReachHud reachHud = hudManager.getReachHud();
                reachHud.render();
                drawHudOutline(reachHud.getX(), reachHud.getY(), reachHud.getWidth(), reachHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.REACH);
            }
            if (biomeModule != null && biomeModule.isEnabled()) {
                BiomeHud biomeHud = hudManager.getBiomeHud();
                biomeHud.render();
                drawHudOutline(biomeHud.getX(), biomeHud.getY(), biomeHud.getWidth(), biomeHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.BIOME);
            }
            if (serverIPModule != null && serverIPModule.isEnabled()) {
                ServerIPHud serverIPHud = hudManager.getServerIPHud();
                serverIPHud.render();
                drawHudOutline(serverIPHud.getX(), serverIPHud.getY(), serverIPHud.getWidth(), serverIPHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.SERVER_IP);
            }
            // Potion effects and speed are looked up here rather than with the others above; the
            // handling is the same.
            PotionEffectsModule potionModule = moduleManager.getModule(PotionEffectsModule.class);
            if (potionModule != null && potionModule.isEnabled()) {
                PotionEffectsHud potionHud = hudManager.getPotionEffectsHud();
                potionHud.render();
                drawHudOutline(potionHud.getX(), potionHud.getY(), potionHud.getWidth(), potionHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.POTION_EFFECTS);
            }
            SpeedDisplayModule speedModule = moduleManager.getModule(SpeedDisplayModule.class);
            if (speedModule != null && speedModule.isEnabled()) {
                SpeedHud speedHud = hudManager.getSpeedHud();
                speedHud.render();
                drawHudOutline(speedHud.getX(), speedHud.getY(), speedHud.getWidth(), speedHud.getHeight(), mouseX, mouseY, dragTarget == DragTarget.SPEED);
            }
        }

        // Guides are drawn after the previews so the lines sit over them.
        if (activeGuideX != null) {
            RenderUtils.drawRect(activeGuideX, 0, activeGuideX + 1, field_146295_m, 0xFFFF6B00); // Vertical snap line
        }
        if (activeGuideY != null) {
            RenderUtils.drawRect(0, activeGuideY, field_146294_l, activeGuideY + 1, 0xFFFF6B00); // Horizontal snap line
        }

        // Tooltips come after this screen's own drawing so no panel or preview covers them.
        for (CategoryPanel panel : panels) {
            panel.drawTooltips(mouseX, mouseY);
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Adds {x, y, w, h} when the element is not the held one and its module exists and is enabled.
     * The caller computes the bounds before this test, including for the element that is skipped.
     */
    private <T extends Module> void addOtherBounds(List<int[]> list, DragTarget target, int x, int y, int w, int h, Class<T> clazz) {
        if (dragTarget != target) {
            T mod = moduleManager.getModule(clazz);
            if (mod != null && mod.isEnabled()) {
                list.add(new int[]{x, y, w, h});
            }
        }
    }

    /**
     * Draws the page for selectedModule: a 360 by 240 box centred on screen, a header with back
     * button and title, the wrapped description, an optional scale slider, then a block of rows
     * chosen by the module's class. Rows are 24 pixels apart and controls sit at fixed x offsets;
     * func_73864_a rebuilds the same positions to hit-test them.
     */
    private void drawSettingsPanel(int mouseX, int mouseY, float delta) {
        // Without a selected module there is nothing to show, so it switches to the list view and
        // draws nothing; the next frame draws the list.
        if (selectedModule == null) {
            guiState = GuiState.MODULE_LIST_VIEW;
            return;
        }

        int panelW = 360;
        int panelH = 240;
        // Centred with integer division. Example: field_146294_l 854 gives panelX (854 - 360) / 2
        // = 247.
        int panelX = (field_146294_l - panelW) / 2;
        int panelY = (field_146295_m - panelH) / 2;

        // Panel background and border
        RenderUtils.drawRoundedPanel(panelX, panelY, panelW, panelH, 0xEE12121A);
        // One-pixel orange frame around the whole page, with a transparent fill so the rounded
        // panel under it shows.
        RenderUtils.drawBorderedRect(panelX, panelY, panelX + panelW, panelY + panelH, 1, 0x00000000, 0xFFFF6B00);

        // Header strip
        RenderUtils.drawRoundedPanel(panelX, panelY, panelW, 32, 0xFF1F1F2E);
        // Two-pixel orange line under the 32-pixel header strip, 6 pixels in from each side.
        RenderUtils.drawRect(panelX + 6, panelY + 31, panelX + panelW - 6, panelY + 33, 0xFFFF6B00);

        // Back button
        boolean backHovered = isInside(mouseX, mouseY, panelX + 10, panelY + 6, 60, 20);
        int backColor = backHovered ? 0xFFFF6B00 : 0xFFAAAAAA;
        RenderUtils.drawRoundedPanel(panelX + 10, panelY + 6, 60, 20, backHovered ? 0x44FF6B00 : 0x22FFFFFF);
        field_146289_q.func_175063_a("← Back", panelX + 18, panelY + 12, backColor);

        // Header title
        String headerTitle = selectedModule.getName() + " Settings";
        int titleW = field_146289_q.func_78256_a(headerTitle);
        // Centred in the 360-pixel page from the measured title width.
        field_146289_q.func_175063_a(headerTitle, panelX + (panelW - titleW) / 2, panelY + 12, 0xFFFF6B00);

        // Description lines
        int maxDescWidth = panelW - 48;
        // Wrapped to 312 pixels, the page width minus 48. The number of lines decides where every
        // control below starts, and func_73864_a wraps with the same width for that reason.
        List<String> descLines = field_146289_q.func_78271_c(selectedModule.getDescription(), maxDescWidth);
        int currentY = panelY + 44;
        for (String line : descLines) {
            field_146289_q.func_175063_a(line, panelX + 24, currentY, 0xFFBBBBBB);
            // Each line advances field_78288_b plus 3. Example: two lines with field_78288_b 9 end
            // at panelY + 68, and the 12 added next puts the first row at panelY + 80.
            currentY += field_146289_q.field_78288_b + 3;
        }

        // Gap between description and controls; func_73864_a adds the same 12.
        currentY += 12;

        if (hasScaleOption(selectedModule)) {
            // The label shows the scale with one decimal, for example 1.5x.
            String scaleTxt = String.format("Scale (%.1fx):", selectedModule.getScale());
            field_146289_q.func_175063_a(scaleTxt, panelX + 24, currentY + 4, 0xFFCCCCCC);
            int sliderX = panelX + 180;
            int sliderY = currentY + 4;
            int sliderW = 140;
            int sliderH = 10;
            RenderUtils.drawRoundedPanel(sliderX, sliderY, sliderW, sliderH, 0xFF28283E);
            float currentScale = selectedModule.getScale();
            // Maps scale 0.5 to 2.0 onto 0 to 1. Example: scale 1.25 gives 0.5, so the fill is 70
            // of 140 pixels and the knob sits at sliderX + 66; a scale outside that range pins the
            // bar to one end.
            float ratio = Math.max(0f, Math.min(1f, (currentScale - 0.5f) / 1.5f));
            int fillW = (int) (sliderW * ratio);
            // Skipped at zero width so no empty rounded shape is drawn at scale 0.5 or below.
            if (fillW > 0) {
                RenderUtils.drawRoundedPanel(sliderX, sliderY, fillW, sliderH, 0xFFFF6B00);
            }
            // The knob travels over 132 pixels rather than 140, so the 8-pixel knob stays inside
            // the track at ratio 1.
            int knobX = sliderX + (int) ((sliderW - 8) * ratio);
            RenderUtils.drawRoundedPanel(knobX, sliderY - 2, 8, 14, 0xFFFFFFFF);

            // Dragging the slider lives here: while the left button is held over the track, padded
            // 4 pixels on each side, the scale follows the cursor and is saved on each frame, on
            // top of the single update the press makes in func_73864_a.
            if (Mouse.isButtonDown(0) && isInside(mouseX, mouseY, sliderX - 4, sliderY - 4, sliderW + 8, sliderH + 8)) {
                float newRatio = (float) (mouseX - sliderX) / sliderW;
                newRatio = Math.max(0f, Math.min(1f, newRatio));
                // Inverse of the ratio above. Example: a cursor 35 pixels into the 140-pixel track
                // gives 0.25 and scale 0.5 + 0.375 = 0.875.
                float newScale = 0.5f + newRatio * 1.5f;
                selectedModule.setScale(newScale);
                if (RenleRen.instance != null) RenleRen.instance.saveConfig();
            }
            // The slider uses one 24-pixel row, so every row below starts lower for modules that
            // can be scaled.
            currentY += 24;
        }

        // At most one of the module blocks below runs, picked by instanceof in this order, and
        // func_73864_a tests the classes in the same order.
        if (selectedModule instanceof CustomCrosshairModule) {
            // Draw style selector options
            CustomCrosshairModule crosshair = (CustomCrosshairModule) selectedModule;
            
            field_146289_q.func_175063_a("Crosshair Style:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            
            CustomCrosshairModule.CrosshairStyle[] styles = CustomCrosshairModule.CrosshairStyle.values();
            // Style buttons run left to right from panelX + 140 on one row, each as wide as its
            // label plus 14 with 8 pixels between; func_73864_a walks the same widths.
            int styleX = panelX + 140;
            for (CustomCrosshairModule.CrosshairStyle s : styles) {
                // The current style is filled orange; others show an orange tint on hover.
                boolean active = crosshair.getStyle() == s;
                int btnW = field_146289_q.func_78256_a(s.getDisplayName()) + 14;
                
                boolean btnHovered = isInside(mouseX, mouseY, styleX, currentY, btnW, 18);
                int btnBg = active ? 0xFFFF6B00 : (btnHovered ? 0x44FF6B00 : 0xFF28283E);
                RenderUtils.drawRoundedPanel(styleX, currentY, btnW, 18, btnBg);
                
                field_146289_q.func_175063_a(s.getDisplayName(), styleX + 7, currentY + 5, active ? 0xFFFFFFFF : 0xFFAAAAAA);
                
                styleX += btnW + 8;
            }
        } else if (selectedModule instanceof KeystrokesModule) {
            // Draw Option for showing mouse buttons
            KeystrokesModule keys = (KeystrokesModule) selectedModule;
            field_146289_q.func_175063_a("Show Mouse Buttons:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            // Toggle rows share one pattern: an 80 by 18 button at panelX + 180, orange when on,
            // tinted on hover, with ENABLED or DISABLED centred in it.
            boolean mouseOptActive = keys.isShowMouseButtons();
            boolean mouseOptHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int mouseOptBg = mouseOptActive ? 0xFFFF6B00 : (mouseOptHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, mouseOptBg);
            String mouseOptTxt = mouseOptActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(mouseOptTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(mouseOptTxt)) / 2, currentY + 5, 0xFFFFFFFF);

            currentY += 24;

            // The CPS row depends on the mouse-buttons option: while that is off the row is greyed
            // and cannot be clicked, and the stored CPS value is left as it is.
            boolean mouseEnabled = keys.isShowMouseButtons();
            int cpsLabelColor = mouseEnabled ? 0xFFCCCCCC : 0xFF666666;
            field_146289_q.func_175063_a("Show CPS:", panelX + 24, currentY + 4, cpsLabelColor);

            if (mouseEnabled) {
                boolean cpsOptActive = keys.isShowCPS();
                boolean cpsOptHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
                int cpsOptBg = cpsOptActive ? 0xFFFF6B00 : (cpsOptHovered ? 0x44FF6B00 : 0xFF28283E);
                RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, cpsOptBg);
                String cpsOptTxt = cpsOptActive ? "ENABLED" : "DISABLED";
                field_146289_q.func_175063_a(cpsOptTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(cpsOptTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            } else {
                // Disabled look: darker fill, grey border and grey text, whatever the stored CPS
                // setting is.
                RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, 0xFF1C1C28);
                RenderUtils.drawBorderedRect(panelX + 180, currentY, panelX + 260, currentY + 18, 1, 0x00000000, 0xFF333344);
                String cpsOptTxt = "DISABLED";
                field_146289_q.func_175063_a(cpsOptTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(cpsOptTxt)) / 2, currentY + 5, 0xFF666666);
            }

            currentY += 24;

            field_146289_q.func_175063_a("Show Spacebar:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean spaceOptActive = keys.isShowSpacebar();
            boolean spaceOptHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int spaceOptBg = spaceOptActive ? 0xFFFF6B00 : (spaceOptHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, spaceOptBg);
            String spaceOptTxt = spaceOptActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(spaceOptTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(spaceOptTxt)) / 2, currentY + 5, 0xFFFFFFFF);

        } else if (selectedModule instanceof PingDisplayModule) {
            // Four rows: the dynamic colour toggle, then low, high and refresh rows that each have
            // a 20-pixel minus button at +180, a 36-pixel value box at +202 and a 20-pixel plus
            // button at +240.
            PingDisplayModule pingMod = (PingDisplayModule) selectedModule;
            
            // Toggle Dynamic Coloring
            field_146289_q.func_175063_a("Dynamic Color:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean dynActive = pingMod.isDynamicColor();
            boolean dynHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int dynBg = dynActive ? 0xFFFF6B00 : (dynHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, dynBg);
            String dynTxt = dynActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(dynTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(dynTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            
            currentY += 24;
            
            // Low Threshold Controls
            field_146289_q.func_175063_a("Low Threshold:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            
            boolean minusHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 20, 18);
            boolean plusHovered = isInside(mouseX, mouseY, panelX + 240, currentY, 20, 18);
            boolean lowBoxHovered = isInside(mouseX, mouseY, panelX + 202, currentY, 36, 18);
            // While this box is being edited it shows the typed digits plus an underscore instead
            // of the stored value with its unit.
            boolean isLowEditing = activeThresholdEdit == ActiveThresholdEdit.LOW_PING;
            
            // Minus Button
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 20, 18, minusHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("-", panelX + 180 + (20 - field_146289_q.func_78256_a("-")) / 2, currentY + 5, 0xFFFF6B00);
            
            // Value Textfield
            String lowValTxt = isLowEditing ? (thresholdInputText + "_") : (pingMod.getLowThreshold() + "ms");
            // Three looks for the box: dark orange while editing, orange tint on hover, dark
            // otherwise.
            int lowBoxBg = isLowEditing ? 0xFF3D2514 : (lowBoxHovered ? 0x44FF6B00 : 0xFF1C1C28);
            int lowBoxBorder = isLowEditing ? 0xFFFF6B00 : 0xFF333344;
            RenderUtils.drawRoundedPanel(panelX + 202, currentY, 36, 18, lowBoxBg);
            RenderUtils.drawBorderedRect(panelX + 202, currentY, panelX + 238, currentY + 18, 1, 0x00000000, lowBoxBorder);
            // Centred in the 36-pixel box from its measured width; the text turns orange while
            // editing.
            field_146289_q.func_175063_a(lowValTxt, panelX + 202 + (36 - field_146289_q.func_78256_a(lowValTxt)) / 2, currentY + 5, isLowEditing ? 0xFFFF6B00 : 0xFFFFFFFF);
            
            // Plus Button
            RenderUtils.drawRoundedPanel(panelX + 240, currentY, 20, 18, plusHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("+", panelX + 240 + (20 - field_146289_q.func_78256_a("+")) / 2, currentY + 5, 0xFFFF6B00);
            
            currentY += 24;
            
            // High Threshold Controls
            field_146289_q.func_175063_a("High Threshold:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            
            boolean minusHighHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 20, 18);
            boolean plusHighHovered = isInside(mouseX, mouseY, panelX + 240, currentY, 20, 18);
            boolean highBoxHovered = isInside(mouseX, mouseY, panelX + 202, currentY, 36, 18);
            boolean isHighEditing = activeThresholdEdit == ActiveThresholdEdit.HIGH_PING;
            
            // Minus Button
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 20, 18, minusHighHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("-", panelX + 180 + (20 - field_146289_q.func_78256_a("-")) / 2, currentY + 5, 0xFFFF6B00);
            
            // Value Textfield
            String highValTxt = isHighEditing ? (thresholdInputText + "_") : (pingMod.getHighThreshold() + "ms");
            // The high row repeats the low row 24 pixels lower; only its edit flag and value
            // differ.
            int highBoxBg = isHighEditing ? 0xFF3D2514 : (highBoxHovered ? 0x44FF6B00 : 0xFF1C1C28);
            int highBoxBorder = isHighEditing ? 0xFFFF6B00 : 0xFF333344;
            RenderUtils.drawRoundedPanel(panelX + 202, currentY, 36, 18, highBoxBg);
            RenderUtils.drawBorderedRect(panelX + 202, currentY, panelX + 238, currentY + 18, 1, 0x00000000, highBoxBorder);
            field_146289_q.func_175063_a(highValTxt, panelX + 202 + (36 - field_146289_q.func_78256_a(highValTxt)) / 2, currentY + 5, isHighEditing ? 0xFFFF6B00 : 0xFFFFFFFF);
            
            // Plus Button
            RenderUtils.drawRoundedPanel(panelX + 240, currentY, 20, 18, plusHighHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("+", panelX + 240 + (20 - field_146289_q.func_78256_a("+")) / 2, currentY + 5, 0xFFFF6B00);
            
            currentY += 24;
            
            // Refresh Interval Controls
            field_146289_q.func_175063_a("Refresh Delay:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            
            boolean minusRefreshHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 20, 18);
            boolean plusRefreshHovered = isInside(mouseX, mouseY, panelX + 240, currentY, 20, 18);
            boolean refreshBoxHovered = isInside(mouseX, mouseY, panelX + 202, currentY, 36, 18);
            boolean isRefreshEditing = activeThresholdEdit == ActiveThresholdEdit.PING_REFRESH;
            
            // Minus Button
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 20, 18, minusRefreshHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("-", panelX + 180 + (20 - field_146289_q.func_78256_a("-")) / 2, currentY + 5, 0xFFFF6B00);
            
            // Value Textfield
            String refreshValTxt = isRefreshEditing ? (thresholdInputText + "_") : (pingMod.getRefreshInterval() + "s");
            // The refresh row shows its value in seconds instead of milliseconds, with the same
            // box colours as the threshold rows.
            int refreshBoxBg = isRefreshEditing ? 0xFF3D2514 : (refreshBoxHovered ? 0x44FF6B00 : 0xFF1C1C28);
            int refreshBoxBorder = isRefreshEditing ? 0xFFFF6B00 : 0xFF333344;
            RenderUtils.drawRoundedPanel(panelX + 202, currentY, 36, 18, refreshBoxBg);
            RenderUtils.drawBorderedRect(panelX + 202, currentY, panelX + 238, currentY + 18, 1, 0x00000000, refreshBoxBorder);
            field_146289_q.func_175063_a(refreshValTxt, panelX + 202 + (36 - field_146289_q.func_78256_a(refreshValTxt)) / 2, currentY + 5, isRefreshEditing ? 0xFFFF6B00 : 0xFFFFFFFF);
            
            // Plus Button
            RenderUtils.drawRoundedPanel(panelX + 240, currentY, 20, 18, plusRefreshHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("+", panelX + 240 + (20 - field_146289_q.func_78256_a("+")) / 2, currentY + 5, 0xFFFF6B00);

        } else if (selectedModule instanceof CPSDisplayModule) {
            CPSDisplayModule cpsMod = (CPSDisplayModule) selectedModule;
            
            // CPS Mode Type Selector
            field_146289_q.func_175063_a("CPS Type:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean typeHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            // The type button has no active look, only hover, because it cycles through values on
            // each press.
            int typeBg = typeHovered ? 0x44FF6B00 : 0xFF28283E;
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, typeBg);
            String typeTxt = cpsMod.getCpsType().getName();
            field_146289_q.func_175063_a(typeTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(typeTxt)) / 2, currentY + 5, 0xFFFF6B00);
            
            currentY += 24;
            
            // Remove CPS Text Toggle
            field_146289_q.func_175063_a("Remove CPS Text:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean remActive = cpsMod.isRemoveCpsText();
            boolean remHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int remBg = remActive ? 0xFFFF6B00 : (remHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, remBg);
            // This toggle reads ON or OFF rather than ENABLED or DISABLED.
            String remTxt = remActive ? "ON" : "OFF";
            field_146289_q.func_175063_a(remTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(remTxt)) / 2, currentY + 5, 0xFFFFFFFF);

        } else if (selectedModule instanceof PotionEffectsModule) {
            PotionEffectsModule potionMod = (PotionEffectsModule) selectedModule;
            
            // Show Icon Toggle
            field_146289_q.func_175063_a("Show Icon:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            // Three toggles, 24 pixels apart, matching the three branches in func_73864_a.
            boolean iconActive = potionMod.isShowIcon();
            boolean iconHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int iconBg = iconActive ? 0xFFFF6B00 : (iconHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, iconBg);
            String iconTxt = iconActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(iconTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(iconTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            
            currentY += 24;
            
            // Show Name Toggle
            field_146289_q.func_175063_a("Show Potion Name:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean nameActive = potionMod.isShowName();
            boolean nameHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int nameBg = nameActive ? 0xFFFF6B00 : (nameHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, nameBg);
            String nameTxt = nameActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(nameTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(nameTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            
            currentY += 24;
            
            // Show Duration Toggle
            field_146289_q.func_175063_a("Show Duration:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean durActive = potionMod.isShowDuration();
            boolean durHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int durBg = durActive ? 0xFFFF6B00 : (durHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, durBg);
            String durTxt = durActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(durTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(durTxt)) / 2, currentY + 5, 0xFFFFFFFF);
        } else if (selectedModule instanceof OldAnimationsModule) {
            OldAnimationsModule oldAnim = (OldAnimationsModule) selectedModule;
            
            // Rod & Bow position toggle
            field_146289_q.func_175063_a("1.7 Rod & Bow Position:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            // Two toggles, 24 pixels apart, matching the two branches in func_73864_a.
            boolean posActive = oldAnim.isRodBowPosition();
            boolean posHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int posBg = posActive ? 0xFFFF6B00 : (posHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, posBg);
            String posTxt = posActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(posTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(posTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            
            currentY += 24;
            
            // Smooth Sneaking toggle
            field_146289_q.func_175063_a("1.7 Smooth Sneaking:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean sneakActive = oldAnim.isSmoothSneaking();
            boolean sneakHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int sneakBg = sneakActive ? 0xFFFF6B00 : (sneakHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, sneakBg);
            String sneakTxt = sneakActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(sneakTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(sneakTxt)) / 2, currentY + 5, 0xFFFFFFFF);
        } else if (selectedModule instanceof HitboxesModule) {
            HitboxesModule hitboxes = (HitboxesModule) selectedModule;

            // Show Players Toggle
            field_146289_q.func_175063_a("Show Players:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            // Five rows: three toggles, then two colour cyclers that show the colour's display
            // name and advance with next() on a press.
            boolean pActive = hitboxes.isShowPlayers();
            boolean pHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int pBg = pActive ? 0xFFFF6B00 : (pHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, pBg);
            String pTxt = pActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(pTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(pTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            currentY += 24;

            // Show Mobs Toggle
            field_146289_q.func_175063_a("Show Mobs:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean mActive = hitboxes.isShowMobs();
            boolean mHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int mBg = mActive ? 0xFFFF6B00 : (mHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, mBg);
            String mTxt = mActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(mTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(mTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            currentY += 24;

            // Show Eye Vector Toggle
            field_146289_q.func_175063_a("Show Eye Line:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean eActive = hitboxes.isShowEyeVector();
            boolean eHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int eBg = eActive ? 0xFFFF6B00 : (eHovered ? 0x44FF6B00 : 0xFF28283E);
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, eBg);
            String eTxt = eActive ? "ENABLED" : "DISABLED";
            field_146289_q.func_175063_a(eTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(eTxt)) / 2, currentY + 5, 0xFFFFFFFF);
            currentY += 24;

            // Player Color Cycler
            field_146289_q.func_175063_a("Player Color:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            // Cyclers have no on state, only a hover tint, and their text is orange.
            boolean pcHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int pcBg = pcHovered ? 0x44FF6B00 : 0xFF28283E;
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, pcBg);
            String pcTxt = hitboxes.getPlayerColor().getDisplayName();
            field_146289_q.func_175063_a(pcTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(pcTxt)) / 2, currentY + 5, 0xFFFF6B00);
            currentY += 24;

            // Mob Color Cycler
            field_146289_q.func_175063_a("Mob Color:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean mcHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int mcBg = mcHovered ? 0x44FF6B00 : 0xFF28283E;
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, mcBg);
            String mcTxt = hitboxes.getMobColor().getDisplayName();
            field_146289_q.func_175063_a(mcTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(mcTxt)) / 2, currentY + 5, 0xFFFF6B00);
        } else if (selectedModule instanceof SpeedDisplayModule) {
            // Decimal places uses the same minus, box and plus layout as the ping rows, followed
            // by a unit cycler on the next row.
            SpeedDisplayModule speedMod = (SpeedDisplayModule) selectedModule;
            
            // Decimal Places Option
            field_146289_q.func_175063_a("Decimal Places:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            
            boolean minusHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 20, 18);
            boolean plusHovered = isInside(mouseX, mouseY, panelX + 240, currentY, 20, 18);
            boolean decBoxHovered = isInside(mouseX, mouseY, panelX + 202, currentY, 36, 18);
            boolean isDecEditing = activeThresholdEdit == ActiveThresholdEdit.SPEED_DECIMALS;
            
            // Minus Button
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 20, 18, minusHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("-", panelX + 180 + (20 - field_146289_q.func_78256_a("-")) / 2, currentY + 5, 0xFFFF6B00);
            
            // Value Textfield
            String decTxt = isDecEditing ? (thresholdInputText + "_") : String.valueOf(speedMod.getDecimalPlaces());
            // Same box colours as the ping rows; the value is shown without a unit.
            int decBoxBg = isDecEditing ? 0xFF3D2514 : (decBoxHovered ? 0x44FF6B00 : 0xFF1C1C28);
            int decBoxBorder = isDecEditing ? 0xFFFF6B00 : 0xFF333344;
            RenderUtils.drawRoundedPanel(panelX + 202, currentY, 36, 18, decBoxBg);
            RenderUtils.drawBorderedRect(panelX + 202, currentY, panelX + 238, currentY + 18, 1, 0x00000000, decBoxBorder);
            field_146289_q.func_175063_a(decTxt, panelX + 202 + (36 - field_146289_q.func_78256_a(decTxt)) / 2, currentY + 5, isDecEditing ? 0xFFFF6B00 : 0xFFFFFFFF);
            
            // Plus Button
            RenderUtils.drawRoundedPanel(panelX + 240, currentY, 20, 18, plusHovered ? 0x44FF6B00 : 0xFF28283E);
            field_146289_q.func_175063_a("+", panelX + 240 + (20 - field_146289_q.func_78256_a("+")) / 2, currentY + 5, 0xFFFF6B00);
            
            currentY += 24;
            
            // Custom Label Option
            field_146289_q.func_175063_a("Custom Label:", panelX + 24, currentY + 4, 0xFFCCCCCC);
            boolean unitHovered = isInside(mouseX, mouseY, panelX + 180, currentY, 80, 18);
            int unitBg = unitHovered ? 0x44FF6B00 : 0xFF28283E;
            RenderUtils.drawRoundedPanel(panelX + 180, currentY, 80, 18, unitBg);
            // The cycler shows the current unit's label and advances through next() on a press.
            String unitTxt = speedMod.getSpeedUnit().getLabel();
            field_146289_q.func_175063_a(unitTxt, panelX + 180 + (80 - field_146289_q.func_78256_a(unitTxt)) / 2, currentY + 5, 0xFFFF6B00);
        }
    }

    /**
     * Outlines one element and draws its resize handle, an 8-pixel square whose bottom-right
     * corner is the element's. The outline brightens while the element is hovered or held; the
     * handle is brightest when hovered within 2 pixels or while this element is being resized.
     */
    private void drawHudOutline(int x, int y, int w, int h, int mouseX, int mouseY, boolean isDragging) {
        // Inclusive on every edge, like isInside.
        boolean hovered = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
        int outlineColor = isDragging || hovered ? 0xFFFF8000 : 0x66FF8000;
        
        // Draw outer border
        RenderUtils.drawBorderedRect(x, y, x + w, y + h, 1, 0x00000000, outlineColor);
        
        // Draw small resize dot in the bottom-right corner
        int handleSize = 8;
        int handleX = x + w - handleSize;
        int handleY = y + h - handleSize;
        
        boolean handleHovered = mouseX >= handleX - 2 && mouseX <= handleX + handleSize + 2 &&
                                mouseY >= handleY - 2 && mouseY <= handleY + handleSize + 2;
        // isDragging && isResizing picks out the element being resized rather than moved.
        // Otherwise hovering the element gives 0xEE alpha and the idle handle 0x99.
        int handleBg = (isDragging && isResizing) || handleHovered ? 0xFFFF6B00 : (hovered ? 0xEEFF6B00 : 0x99FF6B00);
        
        // Drawn one pixel larger than handleSize on each side, then framed in white.
        RenderUtils.drawRoundedPanel(handleX - 1, handleY - 1, handleSize + 2, handleSize + 2, handleBg);
        RenderUtils.drawBorderedRect(handleX - 1, handleY - 1, handleX + handleSize + 1, handleY + handleSize + 1, 1, 0x00000000, 0xFFFFFFFF);
    }

    /**
     * Handles a press. In the settings view it tests the back button and the selected module's
     * controls, rebuilding their positions as drawSettingsPanel does, and then returns. In the
     * list view a left press tries, in order, the clear box, the search bar, every resize handle
     * and every enabled element's body, and the first hit starts its action and returns. Presses
     * none of these take are offered to each panel.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (guiState == GuiState.MODULE_SETTINGS_VIEW) {
            int panelW = 360;
            int panelH = 240;
            int panelX = (field_146294_l - panelW) / 2;
            int panelY = (field_146295_m - panelH) / 2;

            // The back button is tested first and does not need a selectedModule. Leaving the page
            // also ends a numeric edit, so keys no longer go to a field that is not shown.
            if (isInside(mouseX, mouseY, panelX + 10, panelY + 6, 60, 20)) {
                guiState = GuiState.MODULE_LIST_VIEW;
                activeThresholdEdit = ActiveThresholdEdit.NONE;
                return;
            }

            if (selectedModule != null) {
                // Read dynamic description lines count to position control buttons correctly!
                int maxDescWidth = panelW - 48;
                List<String> descLines = field_146289_q.func_78271_c(selectedModule.getDescription(), maxDescWidth);
                // Must equal the y drawSettingsPanel reaches before its first control: panelY +
                // 44, plus field_78288_b + 3 per description line, plus 12. If one side changes
                // alone, presses land on the wrong row.
                int optionsY = panelY + 44 + descLines.size() * (field_146289_q.field_78288_b + 3) + 12;

                if (hasScaleOption(selectedModule)) {
                    int sliderX = panelX + 180;
                    int sliderY = optionsY + 4;
                    int sliderW = 140;
                    int sliderH = 10;
                    // A press sets the scale straight away; holding and dragging is then handled
                    // by drawSettingsPanel each frame.
                    if (isInside(mouseX, mouseY, sliderX - 4, sliderY - 4, sliderW + 8, sliderH + 8)) {
                        float newRatio = (float) (mouseX - sliderX) / sliderW;
                        newRatio = Math.max(0f, Math.min(1f, newRatio));
                        float newScale = 0.5f + newRatio * 1.5f;
                        selectedModule.setScale(newScale);
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    // Same 24-pixel step as in drawSettingsPanel, so the module rows below shift
                    // by one row.
                    optionsY += 24;
                }

                if (selectedModule instanceof CustomCrosshairModule) {
                    CustomCrosshairModule crosshair = (CustomCrosshairModule) selectedModule;
                    CustomCrosshairModule.CrosshairStyle[] styles = CustomCrosshairModule.CrosshairStyle.values();
                    int styleX = panelX + 140;
                    // Walks the styles in values() order with the drawing loop's width formula, so
                    // the hit button is the one drawn there; the first hit wins.
                    for (CustomCrosshairModule.CrosshairStyle s : styles) {
                        int btnW = field_146289_q.func_78256_a(s.getDisplayName()) + 14;
                        if (isInside(mouseX, mouseY, styleX, optionsY, btnW, 18)) {
                            crosshair.setStyle(s);
                            if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                            return;
                        }
                        styleX += btnW + 8;
                    }
                } else if (selectedModule instanceof KeystrokesModule) {
                    KeystrokesModule keys = (KeystrokesModule) selectedModule;
                    
                    // Toggle mouse buttons option
                    int optY = optionsY;
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        keys.setShowMouseButtons(!keys.isShowMouseButtons());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    // Toggle show CPS option (only clickable when buttons are enabled)
                    optY += 24;
                    // Gated on the same option that greys out the row in drawSettingsPanel.
                    if (keys.isShowMouseButtons() && isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        keys.setShowCPS(!keys.isShowCPS());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }

                    // Toggle spacebar option
                    optY += 24;
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        keys.setShowSpacebar(!keys.isShowSpacebar());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                } else if (selectedModule instanceof PingDisplayModule) {
                    PingDisplayModule pingMod = (PingDisplayModule) selectedModule;
                    int optY = optionsY;
                    
                    // Dynamic Coloring Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        pingMod.setDynamicColor(!pingMod.isDynamicColor());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // Low Threshold Box click
                    if (isInside(mouseX, mouseY, panelX + 202, optY, 36, 18)) {
                        // A press on the value box starts an edit seeded with the current value.
                        // The setting changes once digits or backspace arrive.
                        activeThresholdEdit = ActiveThresholdEdit.LOW_PING;
                        thresholdInputText = String.valueOf(pingMod.getLowThreshold());
                        return;
                    }
                    // Low Threshold Minus
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 20, 18)) {
                        // Steps of 10. The edit flag is cleared so a box left open cannot
                        // overwrite the stepped value on the next key.
                        pingMod.setLowThreshold(pingMod.getLowThreshold() - 10);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    // Low Threshold Plus
                    if (isInside(mouseX, mouseY, panelX + 240, optY, 20, 18)) {
                        pingMod.setLowThreshold(pingMod.getLowThreshold() + 10);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // High Threshold Box click
                    if (isInside(mouseX, mouseY, panelX + 202, optY, 36, 18)) {
                        activeThresholdEdit = ActiveThresholdEdit.HIGH_PING;
                        thresholdInputText = String.valueOf(pingMod.getHighThreshold());
                        return;
                    }
                    // High Threshold Minus
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 20, 18)) {
                        pingMod.setHighThreshold(pingMod.getHighThreshold() - 10);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    // High Threshold Plus
                    if (isInside(mouseX, mouseY, panelX + 240, optY, 20, 18)) {
                        pingMod.setHighThreshold(pingMod.getHighThreshold() + 10);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // Refresh Threshold Box click
                    if (isInside(mouseX, mouseY, panelX + 202, optY, 36, 18)) {
                        activeThresholdEdit = ActiveThresholdEdit.PING_REFRESH;
                        thresholdInputText = String.valueOf(pingMod.getRefreshInterval());
                        return;
                    }
                    // Refresh Threshold Minus
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 20, 18)) {
                        // The refresh interval steps by 1 rather than 10.
                        pingMod.setRefreshInterval(pingMod.getRefreshInterval() - 1);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    // Refresh Threshold Plus
                    if (isInside(mouseX, mouseY, panelX + 240, optY, 20, 18)) {
                        pingMod.setRefreshInterval(pingMod.getRefreshInterval() + 1);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                } else if (selectedModule instanceof CPSDisplayModule) {
                    CPSDisplayModule cpsMod = (CPSDisplayModule) selectedModule;
                    int optY = optionsY;
                    
                    // CPS Type Switcher
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        // The CPS type advances through next() on each press.
                        cpsMod.setCpsType(cpsMod.getCpsType().next());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // Remove CPS Text Switcher
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        cpsMod.setRemoveCpsText(!cpsMod.isRemoveCpsText());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                } else if (selectedModule instanceof PotionEffectsModule) {
                    PotionEffectsModule potionMod = (PotionEffectsModule) selectedModule;
                    int optY = optionsY;
                    
                    // Icon Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        potionMod.setShowIcon(!potionMod.isShowIcon());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // Show Potion Name Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        potionMod.setShowName(!potionMod.isShowName());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // Show Duration Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        potionMod.setShowDuration(!potionMod.isShowDuration());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                } else if (selectedModule instanceof OldAnimationsModule) {
                    OldAnimationsModule oldAnim = (OldAnimationsModule) selectedModule;
                    int optY = optionsY;
                    
                    // Rod & Bow Position Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        oldAnim.setRodBowPosition(!oldAnim.isRodBowPosition());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // Smooth Sneaking Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        oldAnim.setSmoothSneaking(!oldAnim.isSmoothSneaking());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                } else if (selectedModule instanceof HitboxesModule) {
                    HitboxesModule hitboxes = (HitboxesModule) selectedModule;
                    int optY = optionsY;

                    // Show Players Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        hitboxes.setShowPlayers(!hitboxes.isShowPlayers());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    optY += 24;

                    // Show Mobs Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        hitboxes.setShowMobs(!hitboxes.isShowMobs());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    optY += 24;

                    // Show Eye Vector Toggle
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        hitboxes.setShowEyeVector(!hitboxes.isShowEyeVector());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    optY += 24;

                    // Player Color Cycler
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        hitboxes.setPlayerColor(hitboxes.getPlayerColor().next());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    optY += 24;

                    // Mob Color Cycler
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        hitboxes.setMobColor(hitboxes.getMobColor().next());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                } else if (selectedModule instanceof SpeedDisplayModule) {
                    SpeedDisplayModule speedMod = (SpeedDisplayModule) selectedModule;
                    int optY = optionsY;
                    
                    // Decimal Places Box Text Field
                    if (isInside(mouseX, mouseY, panelX + 202, optY, 36, 18)) {
                        // Starts an edit of the decimal places, seeded from the current value, as
                        // the ping boxes do.
                        activeThresholdEdit = ActiveThresholdEdit.SPEED_DECIMALS;
                        thresholdInputText = String.valueOf(speedMod.getDecimalPlaces());
                        return;
                    }
                    // Decimal Places Minus
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 20, 18)) {
                        // Steps of 1; clearing the edit flag keeps an open box from overwriting
                        // the new value.
                        speedMod.setDecimalPlaces(speedMod.getDecimalPlaces() - 1);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    // Decimal Places Plus
                    if (isInside(mouseX, mouseY, panelX + 240, optY, 20, 18)) {
                        speedMod.setDecimalPlaces(speedMod.getDecimalPlaces() + 1);
                        activeThresholdEdit = ActiveThresholdEdit.NONE;
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                    
                    optY += 24;
                    
                    // Custom Label Type Switcher
                    if (isInside(mouseX, mouseY, panelX + 180, optY, 80, 18)) {
                        speedMod.setSpeedUnit(speedMod.getSpeedUnit().next());
                        if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                        return;
                    }
                }
            }
            // Settings-view presses stop here even when nothing was hit, so they never reach the
            // HUD or panel handling below.
            return;
        }

        // Same bar rectangle as in func_73863_a.
        int searchBarX = field_146294_l / 2 - 100;
        int searchBarY = 44;
        int searchBarWidth = 200;
        int searchBarHeight = 20;

        // Only the left button reaches the search and HUD handling; any other button goes straight
        // to the panel loop.
        if (mouseButton == 0) { // Left click
            // Check if click is on X button to clear search
            if (!searchQuery.isEmpty() && isInside(mouseX, mouseY, searchBarX + searchBarWidth - 16, searchBarY + 4, 12, 12)) {
                searchQuery = "";
                searchFocused = true;
                return;
            }
            // Check if click is inside search bar to focus it
            if (isInside(mouseX, mouseY, searchBarX, searchBarY, searchBarWidth, searchBarHeight)) {
                searchFocused = true;
                return;
            } else {
                // Any left press outside the bar drops focus, even one that then grabs an element
                // or reaches a panel.
                searchFocused = false; // Unfocus if clicking outside
            }

            // HUD handling needs the singleton; without it left presses go straight to the panels.
            if (RenleRen.instance != null) {
                HUDManager hudManager = RenleRen.instance.getHUDManager();
                ClickTracker tracker = RenleRen.instance.getClickTracker();

                // Handles of all sixteen elements are tested before any body, so a handle lying
                // over another element's body still starts a resize.
                if (checkCornerHandleClick(hudManager, tracker, mouseX, mouseY)) {
                    return;
                }

                FPSDisplayModule fpsModule = moduleManager.getModule(FPSDisplayModule.class);
                if (fpsModule != null && fpsModule.isEnabled()) {
                    FPSHud fpsHud = hudManager.getFpsHud();
                    if (isInside(mouseX, mouseY, fpsHud.getX(), fpsHud.getY(), fpsHud.getWidth(), fpsHud.getHeight())) {
                        dragTarget = DragTarget.FPS;
                        // Each block stores the press offset from the element's corner so
                        // func_73863_a can move it without a jump.
                        dragOffsetX = mouseX - fpsHud.getX();
                        dragOffsetY = mouseY - fpsHud.getY();
                        return;
                    }
                }

                CPSDisplayModule cpsModule = moduleManager.getModule(CPSDisplayModule.class);
                if (cpsModule != null && cpsModule.isEnabled()) {
                    CPSHud cpsHud = hudManager.getCpsHud();
                    // The CPS rectangle is measured with the click tracker, as in every other CPS
                    // width lookup.
                    if (isInside(mouseX, mouseY, cpsHud.getX(), cpsHud.getY(), cpsHud.getWidth(tracker), cpsHud.getHeight())) {
                        dragTarget = DragTarget.CPS;
                        dragOffsetX = mouseX - cpsHud.getX();
                        dragOffsetY = mouseY - cpsHud.getY();
                        return;
                    }
                }

                KeystrokesModule keystrokesModule = moduleManager.getModule(KeystrokesModule.class);
                if (keystrokesModule != null && keystrokesModule.isEnabled()) {
                    KeystrokesHud keystrokesHud = hudManager.getKeystrokesHud();
                    if (isInside(mouseX, mouseY, keystrokesHud.getX(), keystrokesHud.getY(), keystrokesHud.getWidth(), keystrokesHud.getHeight())) {
                        dragTarget = DragTarget.KEYSTROKES;
                        dragOffsetX = mouseX - keystrokesHud.getX();
                        dragOffsetY = mouseY - keystrokesHud.getY();
                        return;
                    }
                }

                PingDisplayModule pingModule = moduleManager.getModule(PingDisplayModule.class);
                if (pingModule != null && pingModule.isEnabled()) {
                    PingHud pingHud = hudManager.getPingHud();
                    if (isInside(mouseX, mouseY, pingHud.getX(), pingHud.getY(), pingHud.getWidth(), pingHud.getHeight())) {
                        dragTarget = DragTarget.PING;
                        dragOffsetX = mouseX - pingHud.getX();
                        dragOffsetY = mouseY - pingHud.getY();
                        return;
                    }
                }

                ArmorStatusModule armorModule = moduleManager.getModule(ArmorStatusModule.class);
                if (armorModule != null && armorModule.isEnabled()) {
                    ArmorStatusHud armorHud = hudManager.getArmorStatusHud();
                    if (isInside(mouseX, mouseY, armorHud.getX(), armorHud.getY(), armorHud.getWidth(), armorHud.getHeight())) {
                        dragTarget = DragTarget.ARMOR_STATUS;
                        dragOffsetX = mouseX - armorHud.getX();
                        dragOffsetY = mouseY - armorHud.getY();
                        return;
                    }
                }

                ToggleSprintModule toggleSprintModule = moduleManager.getModule(ToggleSprintModule.class);
                if (toggleSprintModule != null && toggleSprintModule.isEnabled()) {
                    ToggleSprintHud sprintHud = hudManager.getToggleSprintHud();
                    if (isInside(mouseX, mouseY, sprintHud.getX(), sprintHud.getY(), sprintHud.getWidth(), sprintHud.getHeight())) {
                        dragTarget = DragTarget.TOGGLE_SPRINT;
                        dragOffsetX = mouseX - sprintHud.getX();
                        dragOffsetY = mouseY - sprintHud.getY();
                        return;
                    }
                }

                ComboCounterModule comboModule = moduleManager.getModule(ComboCounterModule.class);
                if (comboModule != null && comboModule.isEnabled()) {
                    ComboHud comboHud = hudManager.getComboHud();
                    if (isInside(mouseX, mouseY, comboHud.getX(), comboHud.getY(), comboHud.getWidth(), comboHud.getHeight())) {
                        dragTarget = DragTarget.COMBO;
                        dragOffsetX = mouseX - comboHud.getX();
                        dragOffsetY = mouseY - comboHud.getY();
                        return;
                    }
                }

                MemoryUsageModule memoryModule = moduleManager.getModule(MemoryUsageModule.class);
                if (memoryModule != null && memoryModule.isEnabled()) {
                    MemoryHud memoryHud = hudManager.getMemoryHud();
                    if (isInside(mouseX, mouseY, memoryHud.getX(), memoryHud.getY(), memoryHud.getWidth(), memoryHud.getHeight())) {
                        dragTarget = DragTarget.MEMORY;
                        dragOffsetX = mouseX - memoryHud.getX();
                        dragOffsetY = mouseY - memoryHud.getY();
                        return;
                    }
                }

                ClockModule clockModule = moduleManager.getModule(ClockModule.class);
                if (clockModule != null && clockModule.isEnabled()) {
                    ClockHud clockHud = hudManager.getClockHud();
                    if (isInside(mouseX, mouseY, clockHud.getX(), clockHud.getY(), clockHud.getWidth(), clockHud.getHeight())) {
                        dragTarget = DragTarget.CLOCK;
                        dragOffsetX = mouseX - clockHud.getX();
                        dragOffsetY = mouseY - clockHud.getY();
                        return;
                    }
                }

                CoordinatesModule coordsModule = moduleManager.getModule(CoordinatesModule.class);
                if (coordsModule != null && coordsModule.isEnabled()) {
                    CoordinatesHud coordsHud = hudManager.getCoordinatesHud();
                    if (isInside(mouseX, mouseY, coordsHud.getX(), coordsHud.getY(), coordsHud.getWidth(), coordsHud.getHeight())) {
                        dragTarget = DragTarget.COORDS;
                        dragOffsetX = mouseX - coordsHud.getX();
                        dragOffsetY = mouseY - coordsHud.getY();
                        return;
                    }
                }

                ItemCounterModule itemModule = moduleManager.getModule(ItemCounterModule.class);
                if (itemModule != null && itemModule.isEnabled()) {
                    ItemCounterHud itemHud = hudManager.getItemCounterHud();
                    if (isInside(mouseX, mouseY, itemHud.getX(), itemHud.getY(), itemHud.getWidth(), itemHud.getHeight())) {
                        dragTarget = DragTarget.ITEM_COUNTER;
                        dragOffsetX = mouseX - itemHud.getX();
                        dragOffsetY = mouseY - itemHud.getY();
                        return;
                    }
                }

                ReachDisplayModule reachModule = moduleManager.getModule(ReachDisplayModule.class);
                if (reachModule != null && reachModule.isEnabled()) {
                    ReachHud reachHud = hudManager.getReachHud();
                    if (isInside(mouseX, mouseY, reachHud.getX(), reachHud.getY(), reachHud.getWidth(), reachHud.getHeight())) {
                        dragTarget = DragTarget.REACH;
                        dragOffsetX = mouseX - reachHud.getX();
                        dragOffsetY = mouseY - reachHud.getY();
                        return;
                    }
                }

                BiomeDisplayModule biomeModule = moduleManager.getModule(BiomeDisplayModule.class);
                if (biomeModule != null && biomeModule.isEnabled()) {
                    BiomeHud biomeHud = hudManager.getBiomeHud();
                    if (isInside(mouseX, mouseY, biomeHud.getX(), biomeHud.getY(), biomeHud.getWidth(), biomeHud.getHeight())) {
                        dragTarget = DragTarget.BIOME;
                        dragOffsetX = mouseX - biomeHud.getX();
                        dragOffsetY = mouseY - biomeHud.getY();
                        return;
                    }
                }

                ServerIPDisplayModule serverIPModule = moduleManager.getModule(ServerIPDisplayModule.class);
                if (serverIPModule != null && serverIPModule.isEnabled()) {
                    ServerIPHud serverIPHud = hudManager.getServerIPHud();
                    if (isInside(mouseX, mouseY, serverIPHud.getX(), serverIPHud.getY(), serverIPHud.getWidth(), serverIPHud.getHeight())) {
                        dragTarget = DragTarget.SERVER_IP;
                        dragOffsetX = mouseX - serverIPHud.getX();
                        dragOffsetY = mouseY - serverIPHud.getY();
                        return;
                    }
                }
                PotionEffectsModule potionModule = moduleManager.getModule(PotionEffectsModule.class);
                if (potionModule != null && potionModule.isEnabled()) {
                    PotionEffectsHud potionHud = hudManager.getPotionEffectsHud();
                    if (isInside(mouseX, mouseY, potionHud.getX(), potionHud.getY(), potionHud.getWidth(), potionHud.getHeight())) {
                        dragTarget = DragTarget.POTION_EFFECTS;
                        dragOffsetX = mouseX - potionHud.getX();
                        dragOffsetY = mouseY - potionHud.getY();
                        return;
                    }
                }
                SpeedDisplayModule speedModule = moduleManager.getModule(SpeedDisplayModule.class);
                if (speedModule != null && speedModule.isEnabled()) {
                    SpeedHud speedHud = hudManager.getSpeedHud();
                    if (isInside(mouseX, mouseY, speedHud.getX(), speedHud.getY(), speedHud.getWidth(), speedHud.getHeight())) {
                        dragTarget = DragTarget.SPEED;
                        dragOffsetX = mouseX - speedHud.getX();
                        dragOffsetY = mouseY - speedHud.getY();
                        return;
                    }
                }
            }
        }

        // Left presses that missed everything above, and all other buttons, reach the panels. A
        // panel that returns a module opens that module's page, and the first such panel wins.
        for (CategoryPanel panel : panels) {
            Module settingsModule = panel.getClickedModuleSettings(mouseX, mouseY, mouseButton);
            if (settingsModule != null) {
                selectedModule = settingsModule;
                guiState = GuiState.MODULE_SETTINGS_VIEW;
                return;
            }
        }
    }

    /**
     * Handles the release of any button: ends any drag or resize, hides the guides, lets every
     * panel finish its own handling, then saves panel layout and config. HUD moves are only saved
     * here, not while dragging.
     */
    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        dragTarget = DragTarget.NONE;
        isResizing = false;
        activeGuideX = null;
        activeGuideY = null;
        for (CategoryPanel panel : panels) {
            // Every panel gets the release, not only one that was pressed.
            panel.mouseReleased(mouseX, mouseY, state);
        }
        if (RenleRen.instance != null) {
            // Panel positions are handed to the config manager first, then the config is saved.
            RenleRen.instance.getConfigManager().saveCategoryPanels(panels);
            RenleRen.instance.saveConfig();
        }
    }

    /**
     * Handles a key with three priorities: an open numeric box takes every key; otherwise Escape
     * leaves the settings page or closes the screen; otherwise a focused search bar takes typing.
     * Any key still left goes to the base class.
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (activeThresholdEdit != ActiveThresholdEdit.NONE) {
            // Both modules are looked up because the open box may belong to either; a null module
            // makes that box's update do nothing.
            PingDisplayModule pingMod = moduleManager.getModule(PingDisplayModule.class);
            SpeedDisplayModule speedMod = moduleManager.getModule(SpeedDisplayModule.class);
            // Escape and both Enter keys end the edit and save. The value has already been applied
            // key by key, so nothing is committed here, and Escape does not also close the page or
            // screen.
            if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
                activeThresholdEdit = ActiveThresholdEdit.NONE;
                if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                return;
            } else if (keyCode == Keyboard.KEY_BACK) {
                if (!thresholdInputText.isEmpty()) {
                    // Backspace drops the last digit; on an empty text it changes nothing.
                    thresholdInputText = thresholdInputText.substring(0, thresholdInputText.length() - 1);
                }
            } else if (Character.isDigit(typedChar)) {
                // Only digits, at most four, so the typed text always parses as an int no larger
                // than 9999.
                if (thresholdInputText.length() < 4) {
                    thresholdInputText = thresholdInputText + typedChar;
                }
            }
            
            // Applied after each key, backspace included. Example: typing 1, 5, 0 into the low box
            // sets 1, then 15, then 150; erasing to an empty text applies nothing, so the last
            // applied value stays.
            if (!thresholdInputText.isEmpty()) {
                try {
                    int val = Integer.parseInt(thresholdInputText);
                    if (activeThresholdEdit == ActiveThresholdEdit.LOW_PING && pingMod != null) {
                        pingMod.setLowThreshold(val);
                    } else if (activeThresholdEdit == ActiveThresholdEdit.HIGH_PING && pingMod != null) {
                        pingMod.setHighThreshold(val);
                    } else if (activeThresholdEdit == ActiveThresholdEdit.PING_REFRESH && pingMod != null) {
                        pingMod.setRefreshInterval(val);
                    } else if (activeThresholdEdit == ActiveThresholdEdit.SPEED_DECIMALS && speedMod != null) {
                        speedMod.setDecimalPlaces(val);
                    }
                    // Saved on every key that changes a value.
                    if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                } catch (Exception ignored) {
                }
            }
            // Consumes the key even when it was neither a digit nor an edit key.
            return;
        }

        if (keyCode == Keyboard.KEY_ESCAPE) {
            // In the settings view Escape only goes back to the list; a second Escape closes the
            // screen.
            if (guiState == GuiState.MODULE_SETTINGS_VIEW) {
                guiState = GuiState.MODULE_LIST_VIEW;
                return;
            }
            field_146297_k.func_147108_a(null);
            return;
        }

        // While the bar is focused it swallows every other key, so the base class sees none of
        // them.
        if (searchFocused) {
            if (keyCode == Keyboard.KEY_BACK) {
                if (!searchQuery.isEmpty()) {
                    searchQuery = searchQuery.substring(0, searchQuery.length() - 1);
                }
            } else if (ChatAllowedCharacters.func_71566_a(typedChar)) {
                // Only characters passing ChatAllowedCharacters.func_71566_a are appended, with no
                // length limit.
                searchQuery = searchQuery + typedChar;
            }
            return;
        }

        super.func_73869_a(typedChar, keyCode);
    }

    /**
     * Returns false for this screen whatever its state.
     */
    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * When OpenGlHelper.func_148822_b() and field_71460_t.func_147702_a() both hold, calls
     * func_181022_b on the same object func_73866_w_ handed the blur shader to. Then saves panel
     * layout and config, as a release does.
     */
    @Override
    public void func_146281_b() {
        if (field_146297_k != null && field_146297_k.field_71460_t != null) {
            if (OpenGlHelper.func_148822_b() && field_146297_k.field_71460_t.func_147702_a()) {
                field_146297_k.field_71460_t.func_181022_b();
            }
        }
        if (RenleRen.instance != null) {
            RenleRen.instance.getConfigManager().saveCategoryPanels(panels);
            RenleRen.instance.saveConfig();
        }
    }

    /**
     * Handles one mouse event. The base class runs first, then the wheel: only in the list view, a
     * wheel over an enabled element changes its scale by 0.1 per event, and anywhere else it moves
     * the panel scroll target by 24.
     */
    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int dwheel = Mouse.getEventDWheel();
        if (dwheel != 0 && guiState == GuiState.MODULE_LIST_VIEW) {
            ScaledResolution sr = new ScaledResolution(field_146297_k);
            int scaleFactor = sr.func_78325_e();
            // Event coordinates are converted to GUI space with the same scale factor and Y flip
            // as the drag code.
            int mouseX = Mouse.getEventX() / scaleFactor;
            int mouseY = (field_146297_k.field_71440_d - Mouse.getEventY()) / scaleFactor;

            HUDManager hudManager = RenleRen.instance != null ? RenleRen.instance.getHUDManager() : null;
            ClickTracker tracker = RenleRen.instance != null ? RenleRen.instance.getClickTracker() : null;

            // Both managers are needed to find a hovered element; without them the wheel always
            // scrolls.
            if (hudManager != null && moduleManager != null) {
                Module hoveredModule = getHoveredHudModule(hudManager, tracker, mouseX, mouseY);
                if (hoveredModule != null) {
                    // Only the sign of the wheel delta counts, so any notch size changes the scale
                    // by 0.1. Example: scale 1.0 scrolled up once becomes 1.1.
                    float change = dwheel > 0 ? 0.1f : -0.1f;
                    hoveredModule.setScale(hoveredModule.getScale() + change);
                    if (RenleRen.instance != null) RenleRen.instance.saveConfig();
                    return;
                }
            }

            // Not hovering a HUD element, adjust the scroll target instead
            if (dwheel > 0) {
                // Up moves toward the top and stops at 0; down adds 24 per event.
                targetScrollY = Math.max(0, targetScrollY - 24f);
            } else {
                targetScrollY += 24f;
            }
        }
    }

    /**
     * Returns the first enabled module, in the fixed element order, whose element rectangle
     * contains the point, or null. The wheel handler uses it to pick what to rescale.
     */
    private Module getHoveredHudModule(HUDManager hudManager, ClickTracker tracker, int mouseX, int mouseY) {
        FPSDisplayModule fpsModule = moduleManager.getModule(FPSDisplayModule.class);
        if (fpsModule != null && fpsModule.isEnabled()) {
            FPSHud fpsHud = hudManager.getFpsHud();
            if (isInside(mouseX, mouseY, fpsHud.getX(), fpsHud.getY(), fpsHud.getWidth(), fpsHud.getHeight())) return fpsModule;
        }

        CPSDisplayModule cpsModule = moduleManager.getModule(CPSDisplayModule.class);
        if (cpsModule != null && cpsModule.isEnabled()) {
            CPSHud cpsHud = hudManager.getCpsHud();
            if (isInside(mouseX, mouseY, cpsHud.getX(), cpsHud.getY(), cpsHud.getWidth(tracker), cpsHud.getHeight())) return cpsModule;
        }

        KeystrokesModule keystrokesModule = moduleManager.getModule(KeystrokesModule.class);
        if (keystrokesModule != null && keystrokesModule.isEnabled()) {
            KeystrokesHud keystrokesHud = hudManager.getKeystrokesHud();
            if (isInside(mouseX, mouseY, keystrokesHud.getX(), keystrokesHud.getY(), keystrokesHud.getWidth(), keystrokesHud.getHeight())) return keystrokesModule;
        }

        PingDisplayModule pingModule = moduleManager.getModule(PingDisplayModule.class);
        if (pingModule != null && pingModule.isEnabled()) {
            PingHud pingHud = hudManager.getPingHud();
            if (isInside(mouseX, mouseY, pingHud.getX(), pingHud.getY(), pingHud.getWidth(), pingHud.getHeight())) return pingModule;
        }

        ArmorStatusModule armorModule = moduleManager.getModule(ArmorStatusModule.class);
        if (armorModule != null && armorModule.isEnabled()) {
            ArmorStatusHud armorHud = hudManager.getArmorStatusHud();
            if (isInside(mouseX, mouseY, armorHud.getX(), armorHud.getY(), armorHud.getWidth(), armorHud.getHeight())) return armorModule;
        }

        ToggleSprintModule toggleSprintModule = moduleManager.getModule(ToggleSprintModule.class);
        if (toggleSprintModule != null && toggleSprintModule.isEnabled()) {
            ToggleSprintHud sprintHud = hudManager.getToggleSprintHud();
            if (isInside(mouseX, mouseY, sprintHud.getX(), sprintHud.getY(), sprintHud.getWidth(), sprintHud.getHeight())) return toggleSprintModule;
        }

        ComboCounterModule comboModule = moduleManager.getModule(ComboCounterModule.class);
        if (comboModule != null && comboModule.isEnabled()) {
            ComboHud comboHud = hudManager.getComboHud();
            if (isInside(mouseX, mouseY, comboHud.getX(), comboHud.getY(), comboHud.getWidth(), comboHud.getHeight())) return comboModule;
        }

        MemoryUsageModule memoryModule = moduleManager.getModule(MemoryUsageModule.class);
        if (memoryModule != null && memoryModule.isEnabled()) {
            MemoryHud memoryHud = hudManager.getMemoryHud();
            if (isInside(mouseX, mouseY, memoryHud.getX(), memoryHud.getY(), memoryHud.getWidth(), memoryHud.getHeight())) return memoryModule;
        }

        ClockModule clockModule = moduleManager.getModule(ClockModule.class);
        if (clockModule != null && clockModule.isEnabled()) {
            ClockHud clockHud = hudManager.getClockHud();
            if (isInside(mouseX, mouseY, clockHud.getX(), clockHud.getY(), clockHud.getWidth(), clockHud.getHeight())) return clockModule;
        }

        CoordinatesModule coordsModule = moduleManager.getModule(CoordinatesModule.class);
        if (coordsModule != null && coordsModule.isEnabled()) {
            CoordinatesHud coordsHud = hudManager.getCoordinatesHud();
            if (isInside(mouseX, mouseY, coordsHud.getX(), coordsHud.getY(), coordsHud.getWidth(), coordsHud.getHeight())) return coordsModule;
        }

        ItemCounterModule itemModule = moduleManager.getModule(ItemCounterModule.class);
        if (itemModule != null && itemModule.isEnabled()) {
            ItemCounterHud itemHud = hudManager.getItemCounterHud();
            if (isInside(mouseX, mouseY, itemHud.getX(), itemHud.getY(), itemHud.getWidth(), itemHud.getHeight())) return itemModule;
        }

        ReachDisplayModule reachModule = moduleManager.getModule(ReachDisplayModule.class);
        if (reachModule != null && reachModule.isEnabled()) {
            ReachHud reachHud = hudManager.getReachHud();
            if (isInside(mouseX, mouseY, reachHud.getX(), reachHud.getY(), reachHud.getWidth(), reachHud.getHeight())) return reachModule;
        }

        BiomeDisplayModule biomeModule = moduleManager.getModule(BiomeDisplayModule.class);
        if (biomeModule != null && biomeModule.isEnabled()) {
            BiomeHud biomeHud = hudManager.getBiomeHud();
            if (isInside(mouseX, mouseY, biomeHud.getX(), biomeHud.getY(), biomeHud.getWidth(), biomeHud.getHeight())) return biomeModule;
        }

        ServerIPDisplayModule serverIPModule = moduleManager.getModule(ServerIPDisplayModule.class);
        if (serverIPModule != null && serverIPModule.isEnabled()) {
            ServerIPHud serverIPHud = hudManager.getServerIPHud();
            if (isInside(mouseX, mouseY, serverIPHud.getX(), serverIPHud.getY(), serverIPHud.getWidth(), serverIPHud.getHeight())) return serverIPModule;
        }

        PotionEffectsModule potionModule = moduleManager.getModule(PotionEffectsModule.class);
        if (potionModule != null && potionModule.isEnabled()) {
            PotionEffectsHud potionHud = hudManager.getPotionEffectsHud();
            if (isInside(mouseX, mouseY, potionHud.getX(), potionHud.getY(), potionHud.getWidth(), potionHud.getHeight())) return potionModule;
        }

        SpeedDisplayModule speedModule = moduleManager.getModule(SpeedDisplayModule.class);
        if (speedModule != null && speedModule.isEnabled()) {
            SpeedHud speedHud = hudManager.getSpeedHud();
            if (isInside(mouseX, mouseY, speedHud.getX(), speedHud.getY(), speedHud.getWidth(), speedHud.getHeight())) return speedModule;
        }

        return null;
    }

    /**
     * Tests the resize handle of each of the sixteen elements in the fixed order and stops at the
     * first hit; true means a resize has started.
     */
    private boolean checkCornerHandleClick(HUDManager hudManager, ClickTracker tracker, int mouseX, int mouseY) {
        // FPS
        if (checkHandleForTarget(DragTarget.FPS, hudManager.getFpsHud().getX(), hudManager.getFpsHud().getY(), hudManager.getFpsHud().getWidth(), hudManager.getFpsHud().getHeight(), FPSDisplayModule.class, mouseX, mouseY)) return true;
        // CPS
        if (checkHandleForTarget(DragTarget.CPS, hudManager.getCpsHud().getX(), hudManager.getCpsHud().getY(), hudManager.getCpsHud().getWidth(tracker), hudManager.getCpsHud().getHeight(), CPSDisplayModule.class, mouseX, mouseY)) return true;
        // Keystrokes
        if (checkHandleForTarget(DragTarget.KEYSTROKES, hudManager.getKeystrokesHud().getX(), hudManager.getKeystrokesHud().getY(), hudManager.getKeystrokesHud().getWidth(), hudManager.getKeystrokesHud().getHeight(), KeystrokesModule.class, mouseX, mouseY)) return true;
        // Ping
        if (checkHandleForTarget(DragTarget.PING, hudManager.getPingHud().getX(), hudManager.getPingHud().getY(), hudManager.getPingHud().getWidth(), hudManager.getPingHud().getHeight(), PingDisplayModule.class, mouseX, mouseY)) return true;
        // Armor Status
        if (checkHandleForTarget(DragTarget.ARMOR_STATUS, hudManager.getArmorStatusHud().getX(), hudManager.getArmorStatusHud().getY(), hudManager.getArmorStatusHud().getWidth(), hudManager.getArmorStatusHud().getHeight(), ArmorStatusModule.class, mouseX, mouseY)) return true;
        // Toggle Sprint
        if (checkHandleForTarget(DragTarget.TOGGLE_SPRINT, hudManager.getToggleSprintHud().getX(), hudManager.getToggleSprintHud().getY(), hudManager.getToggleSprintHud().getWidth(), hudManager.getToggleSprintHud().getHeight(), ToggleSprintModule.class, mouseX, mouseY)) return true;
        // Combo
        if (checkHandleForTarget(DragTarget.COMBO, hudManager.getComboHud().getX(), hudManager.getComboHud().getY(), hudManager.getComboHud().getWidth(), hudManager.getComboHud().getHeight(), ComboCounterModule.class, mouseX, mouseY)) return true;
        // Memory
        if (checkHandleForTarget(DragTarget.MEMORY, hudManager.getMemoryHud().getX(), hudManager.getMemoryHud().getY(), hudManager.getMemoryHud().getWidth(), hudManager.getMemoryHud().getHeight(), MemoryUsageModule.class, mouseX, mouseY)) return true;
        // Clock
        if (checkHandleForTarget(DragTarget.CLOCK, hudManager.getClockHud().getX(), hudManager.getClockHud().getY(), hudManager.getClockHud().getWidth(), hudManager.getClockHud().getHeight(), ClockModule.class, mouseX, mouseY)) return true;
        // Coords
        if (checkHandleForTarget(DragTarget.COORDS, hudManager.getCoordinatesHud().getX(), hudManager.getCoordinatesHud().getY(), hudManager.getCoordinatesHud().getWidth(), hudManager.getCoordinatesHud().getHeight(), CoordinatesModule.class, mouseX, mouseY)) return true;
        // Item Counter
        if (checkHandleForTarget(DragTarget.ITEM_COUNTER, hudManager.getItemCounterHud().getX(), hudManager.getItemCounterHud().getY(), hudManager.getItemCounterHud().getWidth(), hudManager.getItemCounterHud().getHeight(), ItemCounterModule.class, mouseX, mouseY)) return true;
        // Reach
        if (checkHandleForTarget(DragTarget.REACH, hudManager.getReachHud().getX(), hudManager.getReachHud().getY(), hudManager.getReachHud().getWidth(), hudManager.getReachHud().getHeight(), ReachDisplayModule.class, mouseX, mouseY)) return true;
        // Biome
        if (checkHandleForTarget(DragTarget.BIOME, hudManager.getBiomeHud().getX(), hudManager.getBiomeHud().getY(), hudManager.getBiomeHud().getWidth(), hudManager.getBiomeHud().getHeight(), BiomeDisplayModule.class, mouseX, mouseY)) return true;
        // Server IP
        if (checkHandleForTarget(DragTarget.SERVER_IP, hudManager.getServerIPHud().getX(), hudManager.getServerIPHud().getY(), hudManager.getServerIPHud().getWidth(), hudManager.getServerIPHud().getHeight(), ServerIPDisplayModule.class, mouseX, mouseY)) return true;
        // Potion Effects
        if (checkHandleForTarget(DragTarget.POTION_EFFECTS, hudManager.getPotionEffectsHud().getX(), hudManager.getPotionEffectsHud().getY(), hudManager.getPotionEffectsHud().getWidth(), hudManager.getPotionEffectsHud().getHeight(), PotionEffectsModule.class, mouseX, mouseY)) return true;
        // Speed
        if (checkHandleForTarget(DragTarget.SPEED, hudManager.getSpeedHud().getX(), hudManager.getSpeedHud().getY(), hudManager.getSpeedHud().getWidth(), hudManager.getSpeedHud().getHeight(), SpeedDisplayModule.class, mouseX, mouseY)) return true;

        return false;
    }

    /**
     * A hit on an enabled module's handle starts a resize of that target. The grab area is the
     * 8-pixel handle widened by 3 pixels each side, one more than drawHudOutline's hover area.
     * Example: an element at x 100 with width 50 has its handle at x 142 and takes presses from x
     * 139 to 153.
     */
    private <T extends Module> boolean checkHandleForTarget(DragTarget target, int x, int y, int w, int h, Class<T> clazz, int mouseX, int mouseY) {
        T mod = moduleManager.getModule(clazz);
        // A missing or disabled module has no grabbable handle, just as its outline is not drawn.
        if (mod != null && mod.isEnabled()) {
            int handleSize = 8;
            int handleX = x + w - handleSize;
            int handleY = y + h - handleSize;
            if (mouseX >= handleX - 3 && mouseX <= handleX + handleSize + 3 && mouseY >= handleY - 3 && mouseY <= handleY + handleSize + 3) {
                dragTarget = target;
                isResizing = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a target to its module, and NONE to null; the resize code skips its update when this is
     * null.
     */
    private Module getTargetModule(DragTarget target) {
        switch (target) {
            case FPS: return moduleManager.getModule(FPSDisplayModule.class);
            case CPS: return moduleManager.getModule(CPSDisplayModule.class);
            case KEYSTROKES: return moduleManager.getModule(KeystrokesModule.class);
            case PING: return moduleManager.getModule(PingDisplayModule.class);
            case ARMOR_STATUS: return moduleManager.getModule(ArmorStatusModule.class);
            case TOGGLE_SPRINT: return moduleManager.getModule(ToggleSprintModule.class);
            case COMBO: return moduleManager.getModule(ComboCounterModule.class);
            case MEMORY: return moduleManager.getModule(MemoryUsageModule.class);
            case CLOCK: return moduleManager.getModule(ClockModule.class);
            case COORDS: return moduleManager.getModule(CoordinatesModule.class);
            case ITEM_COUNTER: return moduleManager.getModule(ItemCounterModule.class);
            case REACH: return moduleManager.getModule(ReachDisplayModule.class);
            case BIOME: return moduleManager.getModule(BiomeDisplayModule.class);
            case SERVER_IP: return moduleManager.getModule(ServerIPDisplayModule.class);
            case POTION_EFFECTS: return moduleManager.getModule(PotionEffectsModule.class);
            case SPEED: return moduleManager.getModule(SpeedDisplayModule.class);
            default: return null;
        }
    }

    /**
     * Left edge of the target's element, and 0 for NONE; the resize code measures the new width
     * from this edge.
     */
    private int getTargetHudX(HUDManager hudManager, DragTarget target) {
        switch (target) {
            case FPS: return hudManager.getFpsHud().getX();
            case CPS: return hudManager.getCpsHud().getX();
            case KEYSTROKES: return hudManager.getKeystrokesHud().getX();
            case PING: return hudManager.getPingHud().getX();
            case ARMOR_STATUS: return hudManager.getArmorStatusHud().getX();
            case TOGGLE_SPRINT: return hudManager.getToggleSprintHud().getX();
            case COMBO: return hudManager.getComboHud().getX();
            case MEMORY: return hudManager.getMemoryHud().getX();
            case CLOCK: return hudManager.getClockHud().getX();
            case COORDS: return hudManager.getCoordinatesHud().getX();
            case ITEM_COUNTER: return hudManager.getItemCounterHud().getX();
            case REACH: return hudManager.getReachHud().getX();
            case BIOME: return hudManager.getBiomeHud().getX();
            case SERVER_IP: return hudManager.getServerIPHud().getX();
            case POTION_EFFECTS: return hudManager.getPotionEffectsHud().getX();
            case SPEED: return hudManager.getSpeedHud().getX();
            default: return 0;
        }
    }

    /**
     * Divides the element's current width by its module's scale to get its width at scale 1.
     * Example: width 60 at scale 1.5 gives 40. A missing module counts as scale 1, and NONE keeps
     * the fallback width of 50.
     */
    private float getTargetHudUnscaledWidth(HUDManager hudManager, ClickTracker tracker, DragTarget target) {
        Module mod = getTargetModule(target);
        float scale = mod != null ? mod.getScale() : 1.0f;
        int currentW = 50;
        switch (target) {
            case FPS: currentW = hudManager.getFpsHud().getWidth(); break;
            case CPS: currentW = hudManager.getCpsHud().getWidth(tracker); break;
            case KEYSTROKES: currentW = hudManager.getKeystrokesHud().getWidth(); break;
            case PING: currentW = hudManager.getPingHud().getWidth(); break;
            case ARMOR_STATUS: currentW = hudManager.getArmorStatusHud().getWidth(); break;
            case TOGGLE_SPRINT: currentW = hudManager.getToggleSprintHud().getWidth(); break;
            case COMBO: currentW = hudManager.getComboHud().getWidth(); break;
            case MEMORY: currentW = hudManager.getMemoryHud().getWidth(); break;
            case CLOCK: currentW = hudManager.getClockHud().getWidth(); break;
            case COORDS: currentW = hudManager.getCoordinatesHud().getWidth(); break;
            case ITEM_COUNTER: currentW = hudManager.getItemCounterHud().getWidth(); break;
            case REACH: currentW = hudManager.getReachHud().getWidth(); break;
            case BIOME: currentW = hudManager.getBiomeHud().getWidth(); break;
            case SERVER_IP: currentW = hudManager.getServerIPHud().getWidth(); break;
            case POTION_EFFECTS: currentW = hudManager.getPotionEffectsHud().getWidth(); break;
            case SPEED: currentW = hudManager.getSpeedHud().getWidth(); break;
            default: break;
        }
        return (float) currentW / scale;
    }

    /**
     * True for any module in Category.HUD and for ToggleSprintModule, false for null. Both
     * drawSettingsPanel and func_73864_a use it to decide whether the slider row exists, which
     * shifts every row below it.
     */
    public static boolean hasScaleOption(Module module) {
        return module != null && (module.getCategory() == Category.HUD || module instanceof ToggleSprintModule);
    }

    /**
     * Inclusive on all four edges, so a box of width w spans w + 1 columns. Example: x 100 and w
     * 60 accept mouseX from 100 to 160.
     */
    private boolean isInside(int mouseX, int mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
    }
}
