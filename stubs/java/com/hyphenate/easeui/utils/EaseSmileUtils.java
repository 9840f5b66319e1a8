// Stand-in for the EaseUI 3.x source module (com.hyphenate.easeui) that the code was built with; the served
// io.hyphenate:ease-im-kit has another API, so it is not used.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

public class EaseSmileUtils {
    /** The default smiley codes; code i stands for the drawable ee_(i+1). */
    static final String[] CODES = {"[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]", "[:$]", "[:(]",
            "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]", "[:-#]", "[:-*]", "[^o)]",
            "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]", "[(})]", "[(k)]", "[(F)]", "[(W)]",
            "[(D)]"};

    /** The text with each smiley code whose drawable the app has shown as that image. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text == null ? "" : text);
        addSmiles(context, spannable);
        return spannable;
    }

    private static boolean addSmiles(Context context, Spannable spannable) {
        boolean changed = false;
        String text = spannable.toString();
        for (int i = 0; i < CODES.length; i++) {
            int resId = context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            int start = text.indexOf(CODES[i]);
            while (start >= 0) {
                int end = start + CODES[i].length();
                if (spannable.getSpans(start, end, ImageSpan.class).length == 0) {
                    spannable.setSpan(new ImageSpan(context, resId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    changed = true;
                }
                start = text.indexOf(CODES[i], end);
            }
        }
        return changed;
    }

    public static boolean containsKey(String key) {
        for (String code : CODES) {
            if (code.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
