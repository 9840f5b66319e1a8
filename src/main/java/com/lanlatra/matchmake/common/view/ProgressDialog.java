/*
 * Shows a modal waiting panel: a rounded, translucent dark box with a spinner and a white message
 * line under it. setMsg can change the message while the dialog is shown, and an empty or null
 * message hides the line so the spinner stands alone.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small waiting dialog: a spinner above an optional message.
 */
public class ProgressDialog extends Dialog {

    private TextView mMsgTV;

    public ProgressDialog(Context context) {
        this(context, null);
    }

    public ProgressDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha CC over black makes the panel partly see-through; the corners are rounded to 8dp.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        mMsgTV = new TextView(context);
        mMsgTV.setTextColor(Color.WHITE);
        mMsgTV.setPadding(0, pad / 2, 0, 0);
        root.addView(mMsgTV);
        setContentView(root);
        // Runs after mMsgTV exists, so the one-argument constructor, which passes null, starts
        // with the message hidden.
        setMsg(msg);
        // Only outside taps are ignored; the dialog can still be cancelled with the back key.
        setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the rounded panel visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The message under the spinner; empty hides it. */
    public void setMsg(String msg) {
        mMsgTV.setText(msg);
        mMsgTV.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
