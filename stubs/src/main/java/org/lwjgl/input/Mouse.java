// Stand-in for LWJGL 2's Mouse: the cursor, the held buttons and a queue of mouse events, filled
// by the host. Positions are window pixels with the origin at the bottom left.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final boolean[] down = new boolean[8];
    private static final Deque<int[]> queue = new ArrayDeque<>();
    private static int x, y;
    private static int dx, dy;
    /** button, state, dwheel, x, y, dx, dy */
    private static int[] event = {-1, 0, 0, 0, 0, 0, 0};

    /** Moves the cursor, queueing a move event with the motion since the last position. */
    public static void move(int newX, int newY) {
        queue.add(new int[]{-1, 0, 0, newX, newY, newX - x, newY - y});
        dx += newX - x;
        dy += newY - y;
        x = newX;
        y = newY;
    }

    public static void press(int button) {
        down[button] = true;
        queue.add(new int[]{button, 1, 0, x, y, 0, 0});
    }

    public static void release(int button) {
        down[button] = false;
        queue.add(new int[]{button, 0, 0, x, y, 0, 0});
    }

    public static void scroll(int dwheel) {
        queue.add(new int[]{-1, 0, dwheel, x, y, 0, 0});
    }

    /** Steps to the next queued event; false when none is left. */
    public static boolean next() {
        if (queue.isEmpty()) return false;
        event = queue.poll();
        return true;
    }

    public static int getEventButton() {
        return event[0];
    }

    public static boolean getEventButtonState() {
        return event[1] == 1;
    }

    public static int getEventDWheel() {
        return event[2];
    }

    public static int getEventX() {
        return event[3];
    }

    public static int getEventY() {
        return event[4];
    }

    public static int getEventDX() {
        return event[5];
    }

    public static int getEventDY() {
        return event[6];
    }

    /** The motion on the x axis since the last call. */
    public static int getDX() {
        int motion = dx;
        dx = 0;
        return motion;
    }

    /** The motion on the y axis since the last call. */
    public static int getDY() {
        int motion = dy;
        dy = 0;
        return motion;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static boolean isButtonDown(int button) {
        return down[button];
    }
}
