package com.lanlatra.matchmake.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a user finds on a shown screen: the view that shows a word (its text, hint or description). */
public final class Words {
    private Words() {
    }

    /** The first shown view under {@code root} whose text, hint or content description is {@code word}. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, String word) {
        View found = search(root, word);
        if (found == null) {
            throw new AssertionError("no \"" + word + "\" on screen");
        }
        return (V) found;
    }

    /** Taps {@code word} as a finger does: the tap lands on the nearest clickable view that holds it. */
    public static void tap(View root, String word) {
        View v = find(root, word);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View search(View v, String word) {
        if (!v.isShown()) {
            return null;
        }
        if (word.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())
                || v instanceof TextView && (word.contentEquals(((TextView) v).getText())
                || ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null
                && word.contentEquals(((TextView) v).getHint()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = search(((ViewGroup) v).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
