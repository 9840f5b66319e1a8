/*
 * Builds a tip row and a 4-by-3 grid of buttons in code, reading the button labels from KEYS row
 * by row. Each enabled button passes its label to the single OnKeyListener, with the delete label
 * turned into null so the listener needs no string comparison. The tip and forgot-password views
 * are exposed through getters, so the host can change their text or attach click handlers.
 */
package com.lanlatra.matchmake.pay.zypay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The number pad under a PasswordView: a tip line ("请输入6位支付密码"), a "忘记密码" link and the
 * keys 1-9, 0 and delete. Key taps go to the OnKeyListener.
 */
public class VirtualKeyboardView extends LinearLayout {

    /**
     * Receives a digit key ("0".."9") or the delete key (null).
     */
    public interface OnKeyListener {
        void onKey(String digit);
    }

    private static final String DELETE = "删除";
    /**
     * Twelve labels for 4 rows of 3, read at index row*3+col; for example, row 3, column 1 is
     * index 10, "0". The empty label at index 9 makes a blank, disabled cell that keeps 0 in the
     * middle column.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private final TextView pay_tipTV;
    private final TextView forgetPwdTV;
    /**
     * May be null; taps are then dropped.
     */
    private OnKeyListener onKeyListener;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout tipRow = new LinearLayout(context);
        tipRow.setOrientation(HORIZONTAL);
        tipRow.setPadding(dp(15), dp(10), dp(15), dp(10));
        pay_tipTV = new TextView(context);
        pay_tipTV.setText("请输入6位支付密码");
        // Width 0 with weight 1 lets the tip take whatever room the link leaves.
        tipRow.addView(pay_tipTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        forgetPwdTV = new TextView(context);
        forgetPwdTV.setText("忘记密码");
        forgetPwdTV.setTextColor(Color.parseColor("#FF6A6A"));
        tipRow.addView(forgetPwdTV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tipRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 4; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            keyRow.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                // final so that each click listener keeps its own label.
                final String key = KEYS[row * 3 + col];
                Button button = new Button(context);
                button.setText(key);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                button.setGravity(Gravity.CENTER);
                if (key.isEmpty()) {
                    button.setEnabled(false);
                } else {
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onKeyListener != null) {
                                // Only the label equal to DELETE maps to null; every digit label
                                // is passed on unchanged.
                                onKeyListener.onKey(DELETE.equals(key) ? null : key);
                            }
                        }
                    });
                }
                // Width 0 with weight 1 gives the three keys in a row equal widths, each dp(54)
                // tall.
                keyRow.addView(button, new LayoutParams(0, dp(54), 1));
            }
            addView(keyRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TextView getPay_tipTV() {
        return pay_tipTV;
    }

    public TextView getForgetPwdTV() {
        return forgetPwdTV;
    }

    public void setOnKeyListener(OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }
}
