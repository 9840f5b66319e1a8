package com.lanlatra.matchmake;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife's click debounce is one static flag, set back by a task posted to the main looper;
 * Robolectric drops that task when a test ends right after a click, and every later ButterKnife
 * click in the JVM is then ignored. Tests that click ButterKnife-bound views call this first.
 */
public final class JobOldClicks {
    private JobOldClicks() {
    }

    public static void allowButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
