/*
 * Lays out a minus button, a numeric EditText and a plus button in a row. The EditText is the only
 * store of the value: getCurrent parses and clamps it, and setCurrent writes a clamped value back.
 * The buttons step the value by one in either direction. setMaxMin sorts its two bounds and clamps
 * the number shown again.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A number between a minimum and a maximum: "-" and "+" step it by one, or it is typed into
 * mText. getCurrent gives the number kept inside the range.
 */
public class NumberPicker extends LinearLayout {

    public final EditText mText;
    /**
     * The bounds start at the int extremes, so any int is allowed until setMaxMin is called.
     */
    private int mMax = Integer.MAX_VALUE;
    private int mMin = Integer.MIN_VALUE;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Button minus = new Button(context);
        minus.setText("-");
        mText = new EditText(context);
        mText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mText.setGravity(Gravity.CENTER);
        mText.setMinEms(3);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(mText);
        addView(plus);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrent(getCurrent() - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrent(getCurrent() + 1);
            }
        });
    }

    public void setMaxMin(int max, int min) {
        // The arguments may come in either order; for example, setMaxMin(1, 10) still gives the
        // range 1 to 10, and a shown 15 then becomes 10.
        mMax = Math.max(max, min);
        mMin = Math.min(max, min);
        setCurrent(getCurrent());
    }

    public void setCurrent(int value) {
        mText.setText(String.valueOf(Math.max(mMin, Math.min(mMax, value))));
    }

    /** The typed number kept inside the range; the minimum when nothing readable is typed. */
    public int getCurrent() {
        int value;
        try {
            value = Integer.parseInt(mText.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty, non-numeric or out-of-int text falls back to the minimum, or to 0 when no
            // minimum was set; blank text with the range 1 to 10 reads as 1.
            value = mMin == Integer.MIN_VALUE ? 0 : mMin;
        }
        return Math.max(mMin, Math.min(mMax, value));
    }
}
