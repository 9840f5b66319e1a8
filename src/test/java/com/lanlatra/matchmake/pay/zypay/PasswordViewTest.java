/*
 * Types on PasswordView's virtual keyboard and checks that the sixth digit hands the whole code to
 * the OnFinishInput callback once. After setIsInputWrongPsw(true), a new six-digit entry is handed
 * over as a second result.
 */
package com.lanlatra.matchmake.pay.zypay;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting the pay password: six digits typed on the pad are handed over; a wrong entry starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordViewTest {

    /**
     * Searches the pad's view tree depth-first for the Button labelled text. It returns null if
     * none matches, so the caller's performClick then throws.
     */
    private static Button key(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                return (Button) child;
            }
            // Recurses into nested groups, because a key may sit inside a row layout rather than
            // directly under the pad.
            if (child instanceof ViewGroup) {
                Button found = key((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sixDigitsFinishTheInputAndWrongInputClears() {
        PasswordView view = new PasswordView(RuntimeEnvironment.getApplication());
        List<String> finished = new ArrayList<>();
        view.setOnFinishInput(finished::add);
        VirtualKeyboardView pad = view.getVirtualKeyboardView();

        // Types 1 2 3 4 9, removes the 9 with the 删除 key, then types 5 6, leaving exactly six
        // digits: 123456.
        for (String digit : new String[]{"1", "2", "3", "4", "9", "删除", "5", "6"}) {
            key(pad, digit).performClick();
        }
        // Exactly one result: the deleted digit must not count, and only the sixth remaining digit
        // finishes the input.
        assertEquals(1, finished.size());
        assertEquals("123456", finished.get(0));

        // After the entry is marked wrong, a fresh six digits finish again and arrive as the
        // second element, 654321.
        view.setIsInputWrongPsw(true);
        for (String digit : new String[]{"6", "5", "4", "3", "2", "1"}) {
            key(pad, digit).performClick();
        }
        assertEquals("654321", finished.get(1));
    }
}
