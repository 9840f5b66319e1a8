/*
 * Limits an EditText to card digits through three things set in the constructor: a numeric input
 * type for the keyboard, a digits-only key listener, and input filters that also apply to pasted
 * or set text.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A bank card number field: digits only, at most 19 of them, so its text is the bare number the
 * card checks read.
 */
public class BandCardEditText extends EditText {

    public static final int MAX_DIGITS = 19;

    public BandCardEditText(Context context) {
        this(context, null);
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest,
                                       int dstart, int dend) {
                // Keeps only ASCII digits from the inserted range. Returning null accepts the
                // input unchanged, so a new string is returned only when something was dropped;
                // for example, pasting "6222 0000" yields "62220000".
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c >= '0' && c <= '9') {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                return changed ? kept.toString() : null;
            }
        }, new InputFilter.LengthFilter(MAX_DIGITS)});
    }
}
