/*
 * Each showPopupListWindow call builds a fresh LinearLayout of TextView items and dividers from
 * the current settings. It wraps them in a new focusable PopupWindow and places it centred above
 * the touch point or the anchor. The setters only change fields read on the next show. Tapping an
 * item reports it to the listener and dismisses the window; getmPopupWindow returns the window of
 * the latest show.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * The long-press menu of list rows: a dark bubble of text items over the pressed view. The
 * listener decides whether it shows and hears which item was tapped (with the row's position).
 */
public class BubblePopupView {

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(TextView contextView, int contextPosition, int position);
    }

    private final Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * When true, x and y are the touch point inside the anchor; otherwise the bubble centres on
     * the anchor's top edge.
     */
    private boolean mShowTouchLocation = true;
    private boolean mShowTopImage = true;
    /**
     * In dp; at 0 the bubble flips below the anchor only when its top would fall above the
     * screen's top.
     */
    private int mReversalHeight;
    private int mOrientation = LinearLayout.HORIZONTAL;
    private int mDividerWidth = 1;
    private int mDividerHeight = 1;
    private int[] mTextPadding = {12, 8, 12, 8};

    public BubblePopupView(Context context) {
        this.mContext = context;
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 gives 14 px.
        return Math.round(v * mContext.getResources().getDisplayMetrics().density);
    }

    public void setShowTouchLocation(boolean showTouchLocation) {
        mShowTouchLocation = showTouchLocation;
    }

    public void setShowTopImage(boolean showTopImage) {
        mShowTopImage = showTopImage;
    }

    /** Below this distance (dp) from the top of the screen the bubble opens under the view. */
    public void setmReversalHeight(int reversalHeight) {
        mReversalHeight = reversalHeight;
    }

    /** 0 items in a row, 1 items in a column. */
    public void setOrientation(int orientation) {
        mOrientation = orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
    }

    public void setDividerWidth(int dividerWidth) {
        mDividerWidth = dividerWidth;
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    /** Item padding in dp. */
    public void setTextPadding(int left, int top, int right, int bottom) {
        mTextPadding = new int[]{left, top, right, bottom};
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Shows the items over anchor (at x, y inside it when touch location is on), unless the
     * listener's showPopupList says no.
     */
    public void showPopupListWindow(View anchor, final int contextPosition, float x, float y,
                                    List<String> items, final PopupListListener listener) {
        // The listener gets the anchor as both adapter view and context view; returning false
        // shows nothing.
        if (listener != null && !listener.showPopupList(anchor, anchor, contextPosition)) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(mOrientation);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(5));
        content.setBackground(bg);
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between items, using the width setting in a row and the height
            // setting in a column; a value of 0 leaves them out.
            if (i > 0 && (mOrientation == LinearLayout.HORIZONTAL ? mDividerWidth : mDividerHeight) > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#66FFFFFF"));
                content.addView(divider, mOrientation == LinearLayout.HORIZONTAL
                        ? new LinearLayout.LayoutParams(dp(mDividerWidth), ViewGroup.LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mDividerHeight)));
            }
            final TextView item = new TextView(mContext);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(mTextPadding[0]), dp(mTextPadding[1]), dp(mTextPadding[2]), dp(mTextPadding[3]));
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPopupListClick(item, contextPosition, position);
                    }
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            content.addView(item);
        }
        // The window is focusable, so it takes key events, and it is replaced on every show.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // Measured before showing so its size can place it.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: anchor at screen (0, 500), touch (100, 20), bubble 200x60 gives px = 0 + 100 -
        // 100 = 0 and py = 500 + 20 - 60 = 460.
        int px = location[0] + (mShowTouchLocation ? (int) x : anchor.getWidth() / 2) - content.getMeasuredWidth() / 2;
        int py = location[1] + (mShowTouchLocation ? (int) y : 0) - content.getMeasuredHeight();
        // If the bubble's top would sit above the reversal line, it opens just below the anchor
        // instead.
        if (py < dp(mReversalHeight)) {
            py = location[1] + anchor.getHeight();
        }
        // Only the left and top are clamped at 0; the right and bottom edges are not checked.
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, px), Math.max(0, py));
    }
}
