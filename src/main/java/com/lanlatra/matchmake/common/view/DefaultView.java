/*
 * Builds a vertical, centred layout in code with a grey information line and an accent-coloured
 * link line below it. setTxt fills both lines, and a tap on the link goes to the listener. Until
 * setTxt is called, the link line is visible but empty.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty-list view: an information line and, below it, an optional link line whose tap goes to
 * the listener.
 */
public class DefaultView extends LinearLayout {

    public interface OnTxtClickListener {
        void clickLink();
    }

    private final TextView mInfoTV;
    private final TextView mLinkTV;
    private OnTxtClickListener mOnTxtClickListener;

    public DefaultView(Context context) {
        this(context, null);
    }

    public DefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Eight density-independent pixels in device pixels, for example 16 px at density 2; the
        // link line has no top padding, so it sits close under the information line.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        mInfoTV = new TextView(context);
        mInfoTV.setGravity(Gravity.CENTER);
        mInfoTV.setTextColor(Color.parseColor("#666666"));
        mInfoTV.setPadding(pad, pad, pad, pad);
        addView(mInfoTV);
        mLinkTV = new TextView(context);
        mLinkTV.setGravity(Gravity.CENTER);
        mLinkTV.setTextColor(Color.parseColor("#FF5A5F"));
        mLinkTV.setPadding(pad, 0, pad, pad);
        mLinkTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set after construction, so it is looked up when the tap
                // happens.
                if (mOnTxtClickListener != null) {
                    mOnTxtClickListener.clickLink();
                }
            }
        });
        addView(mLinkTV);
    }

    /** The information text and the link text; an empty link hides the link line. */
    public void setTxt(String info, String link) {
        mInfoTV.setText(info);
        mLinkTV.setText(link);
        // GONE rather than INVISIBLE, so a hidden link takes no space and the information line
        // stays centred.
        mLinkTV.setVisibility(TextUtils.isEmpty(link) ? GONE : VISIBLE);
    }

    public void setInfoColor(int color) {
        mInfoTV.setTextColor(color);
    }

    public void setOnTxtClickListener(OnTxtClickListener listener) {
        mOnTxtClickListener = listener;
    }
}
