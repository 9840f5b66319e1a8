/*
 * A reusable title bar that inflates a fixed layout into itself and caches its subviews, offering
 * setters for the title, left and right text, icons, the bottom line and the status-bar spacer.
 * Construction always runs init, which sizes the spacer to the status bar, wires the left area to
 * go back, and applies any XML attributes. The public alias fields point at the same view objects
 * as the private ones, so changes made through either name affect the same views. The getters
 * expose those cached views directly.
 */
package com.lanlatra.matchmake.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.StatusBarUtil;

/**
 * 自定义TitleBar .
 */

public class TitleBar extends LinearLayout {
    private TextView mTvTitle;
    private TextView mTvTitle66;
    private ImageView mIvNoDisturb;
    private TextView mTvLeft;
    private TextView mTvRight;
    private ImageView mIvRight;
    private LinearLayout ll_right;
    private LinearLayout ll_left;
    private ImageView mIvLeft;
    private LinearLayout ll;
    private View line;
    private View viewStatus;

    /**
     * The same views under the names the oldest screens use: title text, back arrow, back area,
     * the whole bar, the right text button and the right image button.
     */
    public TextView title;
    public ImageView back;
    public View backRL;
    public View relativeLayout;
    public TextView rightBtn;
    public ImageView additon;

    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors. Inflation must come first because every findViewById below
     * depends on it, and the later setters assume those lookups succeeded.
     */
    private void init(final Context context, final AttributeSet attrs) {
        // Passing this with attachToRoot true makes the layout's views children of the bar itself.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        viewStatus = findViewById(R.id.view_status);
        // The spacer's height is set to the measured status bar height so the rest of the bar sits
        // below it.
        ViewGroup.LayoutParams lp = viewStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(context);
        viewStatus.setLayoutParams(lp);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle66 = (TextView) findViewById(R.id.textView66);
        mIvNoDisturb = (ImageView) findViewById(R.id.iv_no_disturb);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        ll = (LinearLayout) findViewById(R.id.ll);
        mIvLeft = (ImageView) findViewById(R.id.iv_back);
        line = findViewById(R.id.line);
        // The aliases are assigned only after the lookups, so they are null until init has run.
        title = mTvTitle;
        back = mIvLeft;
        backRL = ll_left;
        relativeLayout = ll;
        rightBtn = mTvRight;
        additon = mIvRight;
        // By default a tap on the left area sends a back press to the hosting Activity and does
        // nothing if the context is not an Activity. setLeftClickListener replaces this listener.
        ll_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).onBackPressed();
                }
            }
        });

        // Without XML attributes (the one-argument constructor), the views keep the state the
        // layout file gives them.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            setTitle(ta.getString(10));
            // Styleable values are read by their index in the array. When this flag is true the
            // back arrow is removed with GONE; the default is false, which keeps it visible.
            mIvLeft.setVisibility(ta.getBoolean(1, false) ? View.GONE : View.VISIBLE);
            showBottomLine(ta.getBoolean(8, false));
            showViewStatus(ta.getBoolean(9, true));
            // The bottom line height falls back to 2 pixels when the attribute is missing.
            setBottomLine(ta.getDimensionPixelOffset(0, 2));
            setRightText(ta.getString(6));
            // -1 marks a missing attribute, so the text keeps its layout color unless a value is
            // set.
            int asRightTextColor = ta.getColor(7, -1);
            if (asRightTextColor != -1) {
                mTvRight.setTextColor(asRightTextColor);
            }

            setLeftText(ta.getString(3));
            int asLeftColor = ta.getColor(4, -1);
            if (asLeftColor != -1) {
                mTvLeft.setTextColor(asLeftColor);
            }

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);
            int resourceValue = -1;
            // Scans the raw XML attributes for any name containing titleTextColor. If several
            // match, the last one wins. Only resource references count, because a literal color
            // has no resource value and stays at -1.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (attrs.getAttributeName(i).contains("titleTextColor")) {
                    resourceValue = attrs.getAttributeResourceValue(i, -1);
                }
            }
            if (resourceValue != -1) {
                setTitleTextColor(getResources().getColor(resourceValue));
            }
            typedArray.recycle();

            //右侧图片
            Drawable rightIcon = ta.getDrawable(5);
            // A right icon both sets the image and makes the image view visible. Without one, its
            // visibility stays as the layout has it.
            if (rightIcon != null) {
                mIvRight.setImageDrawable(rightIcon);
                mIvRight.setVisibility(View.VISIBLE);
            }
            //左侧图片
            Drawable leftIcon = ta.getDrawable(2);
            if (leftIcon != null) {
                mIvLeft.setImageDrawable(leftIcon);
            }
            // The styled attributes are recycled only after every read above, including the
            // drawables.
            ta.recycle();
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(int id) {
        if (mTvTitle != null) {
            mTvTitle.setText(id);
        }
    }

    public void setmTvTitle66(String id) {
        if (mTvTitle66 != null)
            mTvTitle66.setText(id);
    }


    public void setLeftHide() {
        if (ll_left != null)
            ll_left.setVisibility(View.GONE);
    }


    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * 设置标题文字颜色.
     */
    public void setTitleTextColor(int resId) {
        // The argument is handed to setTextColor, so it must be a resolved color value rather than
        // a resource id.
        if (mTvTitle != null) {
            mTvTitle.setTextColor(resId);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }

    /**
     * 设置右边点击监听
     */
    public void setRightClickListener(OnClickListener listener) {
        // The listener goes on the right container, not on its text or image, so a tap anywhere in
        // that area triggers it.
        ll_right.setOnClickListener(listener);
    }


    /**
     * 设置左侧图片
     */
    public void setLeftIcon(int res) {
        mIvLeft.setImageResource(res);
    }


    /**
     * 显示隐藏底部线
     */
    public void showBottomLine(boolean isShow) {
        line.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 显示隐藏状态框
     */
    public void showViewStatus(boolean isShow) {
        viewStatus.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置底部线条高度
     */
    public void setBottomLine(int height) {
        // Changing the height requires writing the params back to the line so that it is laid out
        // again.
        ViewGroup.LayoutParams lp = line.getLayoutParams();
        lp.height = height;
        line.setLayoutParams(lp);
    }


    /**
     * 隐藏或显示左侧返回图片
     */
    public void setDisplayAsHome(boolean enableBack) {
        // true hides the back arrow but uses INVISIBLE, so it still takes up its space; false
        // shows it.
        View iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(enableBack ? INVISIBLE : VISIBLE);
    }


    public void setRightText(String content) {
        mTvRight.setText(content);
    }


    public void setLeftClickListener(OnClickListener listener) {
        this.ll_left.setOnClickListener(listener);
    }


    /**
     * The color is applied to the inner bar layout rather than to this view, so the status spacer
     * is not colored by this call.
     */
    @Override
    public void setBackgroundColor(int color) {
        ll.setBackgroundColor(color);
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public ImageView getmIvRight() {
        return mIvRight;
    }

    /**
     * The image view is made visible here, so the icon shows even if the layout hid it.
     */
    public void setIvRight(int id) {
        mIvRight.setVisibility(VISIBLE);
        mIvRight.setImageResource(id);
    }

    public ImageView getIvNoDisturb() {
        return mIvNoDisturb;
    }

    public void setLeftText(String content) {
        mTvLeft.setText(content);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    /**
     * Same as setTitle(CharSequence), including the null check.
     */
    public void setTitleText(String text) {
        setTitle(text);
    }
}
