package com.lanlatra.matchmake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.app.hubert.guide.core.GuideLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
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
        NewServer.laidOut(root.getRootView());
        return found(search(root, word), word);
    }

    /** The view that shows {@code word}, in the newest window that shows it; null where none does. */
    public static View shown(String word) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = search(NewServer.laidOut(windows.get(i)), word);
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
        return !clipped(view).isEmpty();
    }

    /** What is left of {@code view}, in its window, once each parent has clipped it to its own bounds. */
    private static Rect clipped(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            rect.offset(view.getLeft() - parent.getScrollX(), view.getTop() - parent.getScrollY());
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                rect.setEmpty();
                break;
            }
            view = parent;
        }
        return rect;
    }

    private static boolean says(View view, String word) {
        if (view instanceof TextView && (word.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null && word.contentEquals(((TextView) view).getHint()))) {
            return true;
        }
        return view.getContentDescription() != null && word.contentEquals(view.getContentDescription());
    }

    /**
     * The view that shows {@code word}, as a user finds it on the device's own screen (Robolectric's default is
     * 320x470 dp): its window laid out at that size as the window asks, each scroll view and collapsing bar above it
     * scrolled to it. It must then stand inside the screen (wholly, or half a screen of it where it is larger), and
     * be what is drawn at its middle, so that a tap there reaches it.
     */
    public static <V extends View> V reach(String word) {
        shadowOf(Looper.getMainLooper()).idle();
        View off = null;
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0 && off == null; i--) {
            View root = atDeviceSize(windows.get(i));
            View found = search(root, word);
            if (found != null) {
                return found(reach(found), word);
            }
            off = anywhere(root, word);
        }
        return found(reach(Screen.<View>found(off, word)), word);
    }

    /** {@code view} as {@link #reach(String)} finds it: for a view that shows no word. */
    public static <V extends View> V reach(V view) {
        atDeviceSize(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = atDeviceSize(view.getRootView());
        Rect seen = clipped(view);
        if (seen.isEmpty() || seen.width() < Math.min(view.getWidth(), root.getWidth() / 2)
                || seen.height() < Math.min(view.getHeight(), root.getHeight() / 2)) {
            throw new AssertionError(name(view) + " stands off the " + root.getWidth() + "x" + root.getHeight()
                    + " screen: " + seen.toShortString() + " of its " + view.getWidth() + "x" + view.getHeight());
        }
        View top = drawnAt(root, seen.exactCenterX(), seen.exactCenterY());
        for (View v = top; v != view; v = (View) v.getParent()) {
            if (!(v.getParent() instanceof View)) {
                throw new AssertionError(name(view) + " lies under " + name(top));
            }
        }
        return view;
    }

    /** Where {@code view} shows on screen, as last laid out (empty where it doesn't). */
    public static Rect seen(View view) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        return seen;
    }

    /** Fails unless each of {@code views} shows below the one before it, as last laid out. */
    public static void assertStacked(View... views) {
        for (int i = 1; i < views.length; i++) {
            if (seen(views[i - 1]).bottom > seen(views[i]).top) {
                throw new AssertionError(name(views[i - 1]) + " " + seen(views[i - 1]).toShortString() + " stands over "
                        + name(views[i]) + " " + seen(views[i]).toShortString());
            }
        }
    }

    /** Lays {@code root} out as its window asks on the device's own screen. */
    private static View atDeviceSize(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams asked = root.getLayoutParams();
        root.measure(spec(asked == null ? -1 : asked.width, screen.widthPixels),
                spec(asked == null ? -1 : asked.height, screen.heightPixels));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    private static int spec(int asked, int size) {
        return asked == WindowManager.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(asked > 0 ? asked : size, View.MeasureSpec.EXACTLY);
    }

    /** The view that shows {@code word} under {@code view}, on screen or not. */
    private static View anywhere(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (says(view, word)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = anywhere(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view drawn on top at (x, y) of {@code view} that would take a tap or hide what lies below it. */
    private static View drawnAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                float cx = x + view.getScrollX() - child.getLeft();
                float cy = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View top = drawnAt(child, cx, cy);
                    if (top != null) {
                        return top;
                    }
                }
            }
            return view.isClickable() || view.getBackground() != null ? view : null;
        }
        return view;
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException none) {
            // a view with no id, or one that the code made
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + (text == null ? "" : " \"" + text + "\"");
    }

    /** The first-use guide's layers over {@code activity}'s window. */
    public static int guideLayers(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int layers = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            layers += decor.getChildAt(i) instanceof GuideLayout ? 1 : 0;
        }
        return layers;
    }

    /** Taps the first-use guide's layers off {@code activity}'s window, page by page, as a user does. */
    public static void tapAwayGuide(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < 20 && decor.getChildAt(decor.getChildCount() - 1) instanceof GuideLayout; i++) {
            decor.getChildAt(decor.getChildCount() - 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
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
        View root = NewServer.laidOut(view.getRootView());
        root.draw(new Picture().beginRecording(root.getWidth(), root.getHeight()));
    }

    /** Types {@code text} into the field whose hint is {@code hint}. */
    public static void type(String hint, String text) {
        ((TextView) find(hint)).setText(text);
    }
}
