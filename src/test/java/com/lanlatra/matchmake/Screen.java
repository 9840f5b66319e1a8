package com.lanlatra.matchmake;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

/**
 * What a user sees in the open windows (screens, dialogs, pop-ups), found by its words: a text, a hint or an
 * image's description. Each window is laid out on a 1080x1920 screen first, and a view counts only where some of
 * it is on screen: a view inside a 0-high list or frame is not seen.
 */
public final class Screen {
    private Screen() {
    }

    /** The view that shows {@code word}, in the newest window that shows it. */
    public static <V extends View> V find(String word) {
        return found(shown(word), word);
    }

    /** The view under {@code root} that shows {@code word}: for a word that several parts of a screen show. */
    public static <V extends View> V find(View root, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        JobNew2Server.laidOut(root.getRootView());
        return found(search(root, word), word);
    }

    /** The view that shows {@code word}, in the newest window that shows it; null where none does. */
    public static View shown(String word) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = search(JobNew2Server.laidOut(windows.get(i)), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V found(View view, String word) {
        if (view == null) {
            throw new AssertionError("nothing on screen shows \"" + word + "\"");
        }
        return (V) view;
    }

    private static View search(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (says(view, word) && onScreen(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some of {@code view} is left once each parent has clipped it to its own bounds. */
    private static boolean onScreen(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            rect.offset(view.getLeft() - parent.getScrollX(), view.getTop() - parent.getScrollY());
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
            view = parent;
        }
        return !rect.isEmpty();
    }

    private static boolean says(View view, String word) {
        if (view instanceof TextView && (word.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null && word.contentEquals(((TextView) view).getHint()))) {
            return true;
        }
        return view.getContentDescription() != null && word.contentEquals(view.getContentDescription());
    }

    /** Taps {@code word}: the tap lands on the nearest view that takes taps, as a finger's does. */
    public static void tap(String word) {
        press(find(word), word);
    }

    /** Taps {@code word} under {@code root}. */
    public static void tap(View root, String word) {
        press(find(root, word), word);
    }

    private static void press(View view, String word) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new AssertionError("\"" + word + "\" is shown disabled");
        }
        view.performClick();
        // A second at a user's pace, and a frame drawn: pages and lists finish their scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = JobNew2Server.laidOut(view.getRootView());
        root.draw(new Picture().beginRecording(root.getWidth(), root.getHeight()));
    }

    /** Types {@code text} into the field whose hint is {@code hint}. */
    public static void type(String hint, String text) {
        ((TextView) find(hint)).setText(text);
    }
}
