package com.lanlatra.matchmake;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Clicks a view wired by ButterKnife's @OnClick. ButterKnife takes one click per main-loop turn: a
 * static flag, set back by a runnable it posts. A test that ends before that turn (its looper is
 * then cleared) leaves the flag off for the next test in the same sandbox, so it is set here first.
 */
public final class ButterKnifeClick {
    private ButterKnifeClick() {
    }

    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
