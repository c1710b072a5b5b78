// Stand-in for LWJGL 2's Keyboard: the held keys and a queue of key events, filled by the host.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_RETURN = 28;
    public static final int KEY_C = 46;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_LMENU = 56;
    public static final int KEY_NUMPADENTER = 156;
    public static final int KEY_RMENU = 184;

    private static final boolean[] down = new boolean[256];
    private static final Deque<int[]> queue = new ArrayDeque<>();
    private static int[] event = {0, 0, 0};

    /** Queues a press of key, typing character. */
    public static void press(int key, char character) {
        down[key] = true;
        queue.add(new int[]{key, character, 1});
    }

    /** Queues a release of key. */
    public static void release(int key) {
        down[key] = false;
        queue.add(new int[]{key, 0, 0});
    }

    /** Steps to the next queued event; false when none is left. */
    public static boolean next() {
        if (queue.isEmpty()) return false;
        event = queue.poll();
        return true;
    }

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    public static int getEventKey() {
        return event[0];
    }

    public static char getEventCharacter() {
        return (char) event[1];
    }

    public static boolean getEventKeyState() {
        return event[2] == 1;
    }
}
