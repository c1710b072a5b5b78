/*
 * Reports clicks per second by storing a millisecond timestamp for each left or right click and
 * pruning stale ones when a count is read.
 */
package com.renleren.util;

import java.util.ArrayList;
import java.util.List;

public class ClickTracker {
    private final List<Long> leftClicks = new ArrayList<>();
    private final List<Long> rightClicks = new ArrayList<>();

    public void addLeftClick() {
        leftClicks.add(System.currentTimeMillis());
    }

    public void addRightClick() {
        rightClicks.add(System.currentTimeMillis());
    }

    public int getLeftCPS() {
        long time = System.currentTimeMillis();
        // Entries older than 1000 ms are removed only here, so the lists grow between reads; at
        // time 1500 a click at 400 is dropped, while one at 500 (exactly 1000 ms old) still
        // counts.
        leftClicks.removeIf(t -> time - t > 1000);
        return leftClicks.size();
    }

    public int getRightCPS() {
        long time = System.currentTimeMillis();
        rightClicks.removeIf(t -> time - t > 1000);
        return rightClicks.size();
    }
}
