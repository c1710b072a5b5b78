/*
 * Draws one draggable, collapsible column of module buttons for a single category and turns
 * presses in it into toggles, drag starts or a request to open a module's settings. The
 * constructor builds one ModuleButton per module from getModulesByCategory; draw then animates
 * expansion and height, lays the visible buttons out under the header and clips them with a GL
 * scissor box. A left press on the header starts a drag that draw follows and mouseReleased ends,
 * with a nearly still press counting as an expand toggle. x and y stay unscrolled while drawing
 * and hit-testing subtract scrollOffset, and a non-empty search filter hides non-matching buttons
 * and forces the panel open.
 */
package com.renleren.gui.component;

import com.renleren.RenleRen;
import com.renleren.module.Category;
import com.renleren.module.Module;
import com.renleren.module.ModuleManager;
import com.renleren.util.AnimationUtils;
import com.renleren.util.RenderUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.opengl.GL11;

public class CategoryPanel {
    private final Category category;
    private int x;
    private int y;
    private final int width = 136;
    private final int headerHeight = 24;
    private final List<ModuleButton> buttons = new ArrayList<>();
    private boolean expanded = false;
    private float expandAnimation = 0f; // 0.0 = collapsed, 1.0 = expanded
    private float headerHoverAnimation = 0f;
    /**
     * Starting at headerHeight means a collapsed panel shows only its header on the first frame
     * instead of growing from zero.
     */
    private float animatedHeight = 24f;
    private String searchFilter = "";
    private int scrollOffset = 0;

    // Dragging
    private boolean dragging = false;
    /**
     * dragX and dragY hold the press point's offset from the unscrolled corner, so the panel keeps
     * its place under the cursor instead of jumping to it.
     */
    private int dragX = 0;
    private int dragY = 0;
    /**
     * The press point is kept so mouseReleased can tell a click from a drag.
     */
    private int startClickX = 0;
    private int startClickY = 0;

    public CategoryPanel(Category category, int x, int y, ModuleManager moduleManager) {
        this.category = category;
        this.x = x;
        this.y = y;
        this.expanded = false;
        this.expandAnimation = 0f;

        for (Module module : moduleManager.getModulesByCategory(category)) {
            // Buttons get 4-pixel side margins and a width of 128, but draw repositions each one
            // every frame, so these coordinates only matter until the first draw.
            buttons.add(new ModuleButton(module, x + 4, y + headerHeight, width - 8, 22));
        }
    }

    public void setPosition(int x, int y) {
        // Ignored during a drag so an outside layout pass cannot fight the cursor-following
        // position that draw sets.
        if (!dragging) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Unlike setPosition these apply mid-drag too, though while dragging lasts the next draw
     * overwrites x and y.
     */
    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * How far up the click GUI's wheel has scrolled the panels. x and y stay the unscrolled
     * position, the one that is dragged and saved.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setSearchFilter(String filter) {
        // Stored trimmed and lower-cased so isButtonVisible only lower-cases the module name; null
        // and an all-space filter both become no filter.
        this.searchFilter = filter != null ? filter.trim().toLowerCase() : "";
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void toggleExpanded() {
        this.expanded = !this.expanded;
    }

    public float getAnimatedHeight() {
        return animatedHeight;
    }

    private boolean isButtonVisible(ModuleButton button) {
        if (searchFilter.isEmpty()) {
            return true;
        }
        // Substring match, so "spr" keeps a module named "Sprint".
        return button.getModule().getName().toLowerCase().contains(searchFilter);
    }

    public void draw(int mouseX, int mouseY, float delta) {
        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution sr = new ScaledResolution(mc);

        // Follow the mouse while dragging
        if (dragging) {
            x = mouseX - dragX;
            y = mouseY - dragY;
            // Keep on screen
            x = Math.max(0, Math.min(sr.func_78326_a() - width, x));
            // Clamped so the header stays reachable: with sr.func_78326_a() at 480, x is held to 0
            // through 344, and y to 0 through sr.func_78328_b() - 24.
            y = Math.max(0, Math.min(sr.func_78328_b() - headerHeight, y));
        }

        // From here on y is where the panel is drawn and hit-tested: scrolled up by the wheel.
        int y = this.y - scrollOffset;

        // Animate boolean states
        boolean effectivelyExpanded = expanded || !searchFilter.isEmpty();
        // A non-empty search filter forces the open target even on a collapsed panel, so matches
        // never hide behind a closed header.
        this.expandAnimation = AnimationUtils.animate(this.expandAnimation, effectivelyExpanded ? 1f : 0f, 14f, delta);

        // Animate header hover state
        boolean headerHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + headerHeight;
        this.headerHoverAnimation = AnimationUtils.animate(this.headerHoverAnimation, headerHovered ? 1f : 0f, 12f, delta);

        // Calculate content height from the visible buttons
        int dyContentHeight = 0;
        // Each visible button adds its height plus a 3-pixel gap, so two 22-high buttons give 2 *
        // 25 + 3 = 53. With nothing visible the total stays 0 and the panel shrinks to its header.
        for (ModuleButton button : buttons) {
            if (!isButtonVisible(button)) continue;
            dyContentHeight += button.getDynamicHeight() + 3; // 3 padding
        }
        if (dyContentHeight > 0) {
            dyContentHeight += 3; // bottom padding
        }

        // Animate module box heights smoothly
        int targetTotalHeight = headerHeight + (int) (dyContentHeight * expandAnimation);
        // Two easings stack: expandAnimation scales the content, then animatedHeight eases toward
        // the result. At 0.5 with 53 content pixels the target is 24 + 26 = 50.
        this.animatedHeight = AnimationUtils.animate(this.animatedHeight, targetTotalHeight, 14f, delta);

        // Draw panel background
        RenderUtils.drawRoundedPanel(x, y, width, (int) this.animatedHeight, 0xEE12121A);

        // Header background (dark gray/color blend based on hover)
        int headerBg = AnimationUtils.interpolateColor(0xFF1F1F2E, 0xFF2A2A3E, headerHoverAnimation);
        RenderUtils.drawRoundedPanel(x, y, width, headerHeight, headerBg);

        // Premium accent underline under header
        if (expandAnimation > 0.05f) {
            int alpha = (int) (255 * expandAnimation);
            // Alpha follows expansion: at 0.5 it is (int) 127.5 = 127, shifted into the top byte
            // over the orange RGB.
            int accentColor = (alpha << 24) | 0xFF8000; // Fable Client accent orange
            RenderUtils.drawRect(x + 4, y + headerHeight - 1, x + width - 4, y + headerHeight, accentColor);
        }

        // Draw category name
        String title = category.getName();
        mc.field_71466_p.func_175063_a(title, x + 8, y + 8, 0xFFFF8000);

        // Draw collapse/expand symbol
        String symbol = (expandAnimation >= 0.5f) ? "-" : "+";
        int symW = mc.field_71466_p.func_78256_a(symbol);
        // The sign flips at the animation's halfway point, not on the expanded flag, and is
        // centred on a point 14 pixels in from the right edge.
        mc.field_71466_p.func_175063_a(symbol, x + width - 14 - symW / 2, y + 8, 0xFFFF8000);

        // Render expandable module contents
        if (expandAnimation > 0.01f && dyContentHeight > 0) {
            // glScissor takes framebuffer pixels from a bottom-left origin, so GUI values are
            // multiplied by func_78325_e() and y is subtracted from mc.field_71440_d: with scale
            // 2, scissorY2 100 and 720, scInnerY is 520.
            int scale = sr.func_78325_e();
            int startYPixel = y + headerHeight;
            int endYPixel = y + (int) this.animatedHeight;
            
            // Clip to the visible screen area
            int scissorY1 = Math.max(startYPixel, 0);
            // Clamping keeps the box on screen for panels scrolled partly off the top; when
            // nothing remains the content is skipped.
            int scissorY2 = Math.min(endYPixel, sr.func_78328_b());
            
            if (scissorY2 > scissorY1) {
                int scInnerX = x * scale;
                int scInnerY = mc.field_71440_d - (scissorY2 * scale);
                int scInnerW = width * scale;
                int scInnerH = (scissorY2 - scissorY1) * scale;

                GL11.glEnable(GL11.GL_SCISSOR_TEST);
                GL11.glScissor(scInnerX, scInnerY, scInnerW, scInnerH);

                // This layout repeats the height loop above with the same 3-pixel top offset and
                // gap, so the last button ends where dyContentHeight says; changing one spacing
                // means changing both.
                int currentY = y + headerHeight + 3;
                for (ModuleButton button : buttons) {
                    if (!isButtonVisible(button)) continue;

                    button.setPosition(x + 4, currentY);
                    button.draw(mouseX, mouseY, delta);

                    currentY += button.getDynamicHeight() + 3;
                }

                // Turned off right after the loop so later drawing on the screen is not clipped to
                // this panel.
                GL11.glDisable(GL11.GL_SCISSOR_TEST);
            }
        }
    }

    /**
     * Returns the module whose settings should open, or null for header presses, toggles and
     * misses; a toggle saves config through RenleRen.instance when that is set.
     */
    public Module getClickedModuleSettings(int mouseX, int mouseY, int mouseButton) {
        // Tested where the panel is drawn, scrolled up by the wheel.
        int y = this.y - scrollOffset;
        // Check header dragging & toggling
        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + headerHeight) {
            // Any header press returns null, but only the left button starts a drag; dragY uses
            // the unscrolled this.y because draw assigns that field from it.
            if (mouseButton == 0) {
                dragging = true;
                dragX = mouseX - x;
                dragY = mouseY - this.y;
                startClickX = mouseX;
                startClickY = mouseY;
            }
            return null;
        }

        // Check buttons if expanded or partially expanded
        if (expandAnimation > 0.1f && mouseY > y + headerHeight && mouseY <= y + (int) animatedHeight) {
            for (ModuleButton button : buttons) {
                if (!isButtonVisible(button)) continue;

                // The first visible button whose result is not NONE ends the search.
                ModuleButton.ClickResult result = button.handleClick(mouseX, mouseY, mouseButton);
                if (result == ModuleButton.ClickResult.OPEN_SETTINGS) {
                    return button.getModule();
                } else if (result == ModuleButton.ClickResult.TOGGLE) {
                    if (RenleRen.instance != null) {
                        RenleRen.instance.saveConfig();
                    }
                    return null;
                }
            }
        }

        return null;
    }

    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // This runs the full click logic, so calling it as well as getClickedModuleSettings for
        // the same press would toggle or start a drag twice.
        return getClickedModuleSettings(mouseX, mouseY, mouseButton) != null;
    }

    public void mouseReleased(int mouseX, int mouseY, int state) {
        if (state == 0 && dragging) {
            dragging = false;
            // Check for quick click to toggle category open/collapsed
            int dist = (mouseX - startClickX) * (mouseX - startClickX) + (mouseY - startClickY) * (mouseY - startClickY);
            // Squared distance avoids a square root: a release 3 right and 2 down gives 9 + 4 =
            // 13, under 16, and toggles; 4 pixels straight gives 16 and counts as a drag.
            if (dist < 16) { // Less than 4 pixels of drag
                toggleExpanded();
            }
        }
    }

    public void drawTooltips(int mouseX, int mouseY) {
        // Tooltips wait until the panel is half open. Hover uses the positions draw last assigned,
        // so this has to run after draw in a frame, and only the first hovered button gets one.
        if (expandAnimation < 0.5f) return;

        Minecraft mc = Minecraft.func_71410_x();
        for (ModuleButton button : buttons) {
            if (!isButtonVisible(button)) continue;

            if (button.isHovered(mouseX, mouseY)) {
                String desc = button.getModule().getDescription();
                int tw = mc.field_71466_p.func_78256_a(desc);
                
                int ttX = mouseX + 10;
                int ttY = mouseY - 10;

                // The backing panel is 8 wider than the text and 16 tall, starting 4 pixels up and
                // left of it.
                RenderUtils.drawRoundedPanel(ttX - 4, ttY - 4, tw + 8, 16, 0xF0000000);
                mc.field_71466_p.func_175063_a(desc, ttX, ttY, 0x00DDDDDD);
                break;
            }
        }
    }
}
