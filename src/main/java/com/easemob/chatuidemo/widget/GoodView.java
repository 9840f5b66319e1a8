/*
 * A popup window holding one text view. When shown over an anchor, the text sits centred above it,
 * then rises and fades by the IGoodView offsets, alpha values and duration, and dismisses itself
 * at the end. Text and colour can be changed between shows, and a show while still visible
 * dismisses first and starts over.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short "+1" that floats up from a view and fades out, as the IGoodView values describe.
 */
public class GoodView extends PopupWindow implements IGoodView {
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TEXT_SIZE);
        textView.setTextColor(TEXT_COLOR);
        textView.setText(TEXT);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor touchable, so the popup never takes taps or the keyboard from the
        // screen beneath it.
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        // A fully transparent colour, so only the text shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Shows the text just above the view and lets it rise and fade. */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        // Measured by hand because the popup is not laid out yet and the offsets below need its
        // size.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int offsetX = (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup below the anchor, so moving up by the anchor's height
        // plus the text's height puts the text just above it. For a 100 px anchor and 40 px text,
        // offsetY is -140.
        int offsetY = -anchor.getHeight() - textView.getMeasuredHeight();
        showAsDropDown(anchor, offsetX, offsetY);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA, -TO_Y_DELTA));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted rather than called directly, so the dismiss happens after the animation
                // callback has returned.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(set);
    }
}
