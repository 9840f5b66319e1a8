/*
 * Assembles a screen's root view: a vertical LinearLayout holding a 48dp tool bar and, below it,
 * the screen's inflated layout stretched to fill the rest. Inside the bar, a FrameLayout pins the
 * back area to the start and the right-hand buttons to the end. The title sits on the Toolbar
 * itself, and the Toolbar centres it. Nothing here wires clicks; callers take the views from the
 * getters and attach their own handlers and text.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

/**
 * Builds the page of an old screen: a tool bar (R.id.toolbar) on top of the screen's own layout.
 * The bar holds a back area on the left, a centred title (a direct child of the tool bar), and on
 * the right a text button (R.id.toolbar_right, hidden until given text) and an image button
 * (R.id.toolbar_right_btn, hidden until shown).
 */
public class ToolBarHelper {

    private final Context mContext;
    private final LinearLayout mContentView;
    private final Toolbar mToolBar;
    private final LinearLayout mLeftLayout;
    private final TextView mTitleTV;
    private final Button mLeftBTN;
    private final ImageView mRightImg;

    public ToolBarHelper(Context context, int layoutId) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        // A 48dp bar and 12dp side padding; at density 3 these are 144 and 36 pixels.
        int barHeight = Math.round(48 * density);
        int pad = Math.round(12 * density);

        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mToolBar = new Toolbar(context);
        mToolBar.setId(R.id.toolbar);
        mToolBar.setBackgroundColor(Color.WHITE);
        // Zero insets let the FrameLayout start at the bar's edge, so the back area touches the
        // left side.
        mToolBar.setContentInsetsRelative(0, 0);

        FrameLayout bar = new FrameLayout(context);

        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLeftLayout.setPadding(pad, 0, pad, 0);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.arrow_left);
        mLeftLayout.addView(back);
        bar.addView(mLeftLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleTV = new TextView(context);
        mTitleTV.setTextColor(Color.parseColor("#333333"));
        mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTV.setSingleLine(true);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightImg = new ImageView(context);
        mRightImg.setId(R.id.toolbar_right_btn);
        mRightImg.setVisibility(View.GONE);
        right.addView(mRightImg);
        mLeftBTN = new Button(context);
        mLeftBTN.setId(R.id.toolbar_right);
        mLeftBTN.setBackgroundColor(Color.TRANSPARENT);
        mLeftBTN.setVisibility(View.GONE);
        // Keeps the button's visibility tied to its text: setting non-empty text shows it, and
        // setting "" hides it again.
        mLeftBTN.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                mLeftBTN.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        right.addView(mLeftBTN);
        bar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // The FrameLayout fills the bar's width so its start and end gravities reach both edges.
        mToolBar.addView(bar, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // The title is the tool bar's own child: screens set and cast its Toolbar.LayoutParams.
        mToolBar.addView(mTitleTV, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mContentView.addView(mToolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        // Inflating against mContentView without attaching resolves the layout's root attributes
        // for a LinearLayout. The params passed on the next line then replace the root's own
        // height with a weighted 0, so it fills the space under the bar.
        View userView = LayoutInflater.from(context).inflate(layoutId, mContentView, false);
        mContentView.addView(userView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public View getContentView() {
        return mContentView;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    /**
     * The back area has no click handler; a caller must add one for it to go back.
     */
    public View getLeftLayout() {
        return mLeftLayout;
    }

    public TextView getMTitleTV() {
        return mTitleTV;
    }

    /** The text button on the right of the bar. */
    public Button getMLeftBTN() {
        return mLeftBTN;
    }

    public ImageView getRightImg() {
        return mRightImg;
    }
}
