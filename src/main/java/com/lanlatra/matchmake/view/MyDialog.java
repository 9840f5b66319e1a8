/*
 * Builds the whole dialog in code: a white vertical panel with a title, a message and a row of two
 * equal-width buttons. The title is hidden when null or empty, while each button is hidden only
 * when its text is null, so an empty string still shows a blank button. Cancel dismisses by
 * default, and ok has no action until one is set. setOnClickListener replaces either default by
 * id. The window background is made transparent so that only the panel shows.
 */
package com.lanlatra.matchmake.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

/**
 * A prompt with a title, a message and up to two buttons: R.id.ok and R.id.cancel. Cancel closes
 * the dialog unless the caller sets its own listener; a null button text leaves that button out.
 */
public class MyDialog extends Dialog {

    private final Button okButton;
    private final Button cancelButton;

    public MyDialog(Context context, String title, String message, String okText, String cancelText) {
        super(context);
        // Must come before setContentView, as Dialog does not accept window features after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView titleTV = new TextView(context);
        titleTV.setText(title);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleTV);

        TextView messageTV = new TextView(context);
        messageTV.setText(message);
        messageTV.setGravity(Gravity.CENTER);
        messageTV.setPadding(0, pad, 0, pad);
        root.addView(messageTV);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setId(R.id.cancel);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okButton = new Button(context);
        okButton.setId(R.id.ok);
        okButton.setText(okText);
        okButton.setVisibility(okText == null ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancelButton, lp);
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels and rounds: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the click listener of the button with this id (R.id.ok or R.id.cancel).
     */
    public void setOnClickListener(int id, View.OnClickListener listener) {
        if (id == R.id.ok) {
            // Replaces any earlier listener; a listener set for cancel also replaces the default
            // dismiss, so it has to close the dialog itself.
            okButton.setOnClickListener(listener);
        } else if (id == R.id.cancel) {
            cancelButton.setOnClickListener(listener);
        } else {
            // Any other id is looked up in the dialog's content and ignored if not found.
            View v = findViewById(id);
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }
}
