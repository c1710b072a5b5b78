package com.renleren.util;

public class AnimationUtils {

    /**
     * Moves current toward target by speed * delta of the remaining distance, with delta in
     * seconds. A frame 1/speed seconds long, or longer, lands on the target, and so does any step
     * that ends within 0.001 of it.
     */
    public static float animate(float current, float target, float speed, float delta) {
        float factor = Math.max(0f, Math.min(1f, speed * delta));
        float result = current + (target - current) * factor;
        if (Math.abs(target - result) < 0.001f) {
            result = target;
        }
        return result;
    }

    /**
     * 1 - (1 - t)^3 with t clamped to 0..1: fast at first, slowing to a stop at 1.
     */
    public static float easeOutCubic(float t) {
        float clamped = Math.max(0f, Math.min(1f, t));
        float inverse = 1f - clamped;
        return 1f - inverse * inverse * inverse;
    }

    /**
     * Blends each ARGB channel on its own; t is clamped to 0..1.
     */
    public static int interpolateColor(int from, int to, float t) {
        float clamped = Math.max(0f, Math.min(1f, t));
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >> shift) & 0xFF;
            int b = (to >> shift) & 0xFF;
            result |= ((int) (a + (b - a) * clamped) & 0xFF) << shift;
        }
        return result;
    }
}
