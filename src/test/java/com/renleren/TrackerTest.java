/*
 * Drives three trackers through client ticks: clicks per second, combo count and reach. Before
 * each test a game is started and a world entered holding two zombies. Mouse presses go through
 * the Mouse queue and one tick, and a target is aimed at by setting the client's mouse-over hit
 * before a left press. Time-based resets are reached either by sleeping past one second or by
 * shifting a handler's static last-hit time back through reflection.
 */
package com.renleren;

import static com.renleren.HudTest.only;
import static com.renleren.HudTest.shows;

import com.renleren.event.ComboHandler;
import com.renleren.event.ReachHandler;
import com.renleren.module.impl.hud.CPSDisplayModule;
import com.renleren.module.impl.hud.CPSDisplayModule.CpsType;
import com.renleren.module.impl.hud.ComboCounterModule;
import com.renleren.module.impl.hud.ReachDisplayModule;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Mouse;

public class TrackerTest {
    private Minecraft mc;
    private EntityPlayerSP p;
    private EntityZombie a;
    private EntityZombie b;

    @Before
    public void enter() {
        mc = Game.start();
        p = Game.enterWorld();
        a = new EntityZombie(mc.field_71441_e);
        a.func_70107_b(3.5, 64, 4.5);
        mc.field_71441_e.func_72838_d(a);
        b = new EntityZombie(mc.field_71441_e);
        mc.field_71441_e.func_72838_d(b);
    }

    /**
     * Press and release are queued together, so the single tick drains both events and counts one
     * click.
     */
    private static void press(int button) {
        Mouse.press(button);
        Mouse.release(button);
        Game.tick();
    }

    /**
     * With the mouse-over hit set, the left press in runTick posts an attack on target.
     */
    private void hit(Entity target, Vec3 at) {
        mc.field_71476_x = new MovingObjectPosition(target, at);
        press(0);
    }

    /**
     * The field is static, hence null as the instance; subtracting ms makes the handler see its
     * last hit as that much older without sleeping.
     */
    private static void ago(Class<?> handler, long ms) throws Exception {
        Field f = handler.getDeclaredField("lastHitTime");
        f.setAccessible(true);
        f.setLong(null, f.getLong(null) - ms);
    }

    /** J38, J53: in-game left and right presses of the last second, in the chosen form, with or without " CPS"; none while a screen is open. */
    @Test
    public void cps() throws Exception {
        CPSDisplayModule m = only(CPSDisplayModule.class);
        m.setCpsType(CpsType.LMB_RMB);
        m.setRemoveCpsText(false);
        // Waiting just over a second lets clicks from earlier tests leave the one-second window.
        Thread.sleep(1001);
        press(0);
        press(0);
        press(1);
        // The middle button counts as neither left nor right, so the result stays 2 left and 1
        // right.
        press(2);
        shows("2 | 1 CPS");
        // While a screen is open runTick hands mouse events to the screen, so these two presses
        // are not counted.
        mc.func_147108_a(new GuiScreen() { });
        press(0);
        press(1);
        mc.func_147108_a(null);
        shows("2 | 1 CPS");
        m.setCpsType(CpsType.LMB);
        shows("2 CPS");
        m.setCpsType(CpsType.RMB);
        m.setRemoveCpsText(true);
        shows("1");
        // After another second every earlier click has aged out, giving 0 for both buttons.
        Thread.sleep(1001);
        m.setCpsType(CpsType.LMB_RMB);
        shows("0 | 0");
    }

    /** J43, J54: hits on living targets counted, a repeat on one target within 400 ms once, shown from 2; reset after 2.5 s and when the player is hurt. */
    @Test
    public void combo() throws Exception {
        only(ComboCounterModule.class);
        // The combo state is static and may carry over from an earlier test.
        ComboHandler.resetCombo();
        hit(a, null);
        // A second hit on the same target within 400 ms adds nothing, and a combo of 1 still shows
        // as 0.
        hit(a, null);
        shows("Combo: 0");
        hit(b, null);
        shows("Combo: 2");
        // An item is not a living entity, so the hit is not counted.
        hit(new EntityItem(mc.field_71441_e, null), null);
        shows("Combo: 2");
        // Once the last hit is 401 ms old, a repeat on b counts again: 2 becomes 3.
        ago(ComboHandler.class, 401);
        hit(b, null);
        shows("Combo: 3");
        // Hurting another entity keeps the combo; only the player's own hurt, a few lines below,
        // resets it.
        mc.hurt(a, 1);
        Game.tick();
        shows("Combo: 3");
        mc.hurt(p, 1);
        Game.tick();
        shows("Combo: 0");
        hit(a, null);
        hit(b, null);
        // Backdating the last hit by 2501 ms and ticking once clears the combo of 2.
        ago(ComboHandler.class, 2501);
        Game.tick();
        shows("Combo: 0");
    }

    /** J48, J55: reach from the eyes to the hit point, else to the target's feet; 0.00 after 2 s. */
    @Test
    public void reach() throws Exception {
        only(ReachDisplayModule.class);
        hit(a, new Vec3(2.9, 64.82, 1.4));
        shows("Reach: 2.69 blocks");
        hit(a, null);
        shows("Reach: 5.00 blocks");
        // Backdating the last hit past 2 s makes the display fall back to 0.00.
        ago(ReachHandler.class, 2001);
        shows("Reach: 0.00 blocks");
    }
}
