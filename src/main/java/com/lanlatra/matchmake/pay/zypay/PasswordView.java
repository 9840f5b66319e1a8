/*
 * Builds a six-box password entry with a number pad below it, entirely in code. Key events from
 * the VirtualKeyboardView edit the password buffer, and showDots then redraws every box from the
 * buffer's length. The password is handed to the finish listener only after a digit fills the
 * sixth place. The buffer is kept until setIsInputWrongPsw(true) or setIschangePsw(true) clears
 * it.
 */
package com.lanlatra.matchmake.pay.zypay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入: six boxes that fill with dots as digits are typed on the VirtualKeyboardView below
 * them. When the sixth digit is in, the password goes to the OnPasswordInputFinish. The boxes are
 * cleared for a retry (setIsInputWrongPsw) or for the confirming second entry (setIschangePsw).
 */
public class PasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    /**
     * One box per place; box i shows a dot when i is below the typed length.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    private final VirtualKeyboardView virtualKeyboardView;
    /**
     * Holds the typed digits; the key handler keeps its length between 0 and LENGTH.
     */
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(HORIZONTAL);
        boxRow.setPadding(dp(20), dp(20), dp(20), dp(20));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.GRAY);
            box.setBackgroundDrawable(border);
            boxRow.addView(box, new LayoutParams(0, dp(46), 1));
            boxes[i] = box;
        }
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        virtualKeyboardView = new VirtualKeyboardView(context);
        virtualKeyboardView.setOnKeyListener(new VirtualKeyboardView.OnKeyListener() {
            @Override
            public void onKey(String digit) {
                // null means the delete key; deleting from an empty buffer changes nothing but
                // still redraws.
                if (digit == null) {
                    if (password.length() > 0) {
                        password.deleteCharAt(password.length() - 1);
                    }
                } else if (password.length() < LENGTH) {
                    password.append(digit);
                } else {
                    return;
                }
                showDots();
                // The digit check stops a delete from sending again. For example, typing six
                // digits sends once; deleting one and typing another sends the new six.
                if (digit != null && password.length() == LENGTH && onPasswordInputFinish != null) {
                    onPasswordInputFinish.inputFinish(password.toString());
                }
            }
        });
        addView(virtualKeyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen's density; for example, 20 dp becomes 40 px at
        // density 2.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showDots() {
        for (int i = 0; i < LENGTH; i++) {
            // Drawn from the length alone, so the digits themselves never appear on screen.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    private void clear() {
        password.setLength(0);
        showDots();
    }

    /**
     * Gives the host access to the pad's tip and forgot-password views.
     */
    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /**
     * True clears the boxes so the password can be typed again.
     */
    public void setIsInputWrongPsw(boolean isInputWrongPsw) {
        if (isInputWrongPsw) {
            clear();
        }
    }

    /**
     * True clears the boxes for the second, confirming entry of a new password.
     */
    public void setIschangePsw(boolean ischangePsw) {
        if (ischangePsw) {
            clear();
        }
    }
}
