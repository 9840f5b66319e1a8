// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The title bar of the older chat screen: back on the left, the title, an icon or text on the right. */
public class EaseTitleBar extends RelativeLayout {
    private final ImageView leftImage;
    private final TextView titleView;
    private final ImageView rightImage;
    private final TextView rightTextView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to the superclass, so a title or images set in XML are not
        // read, unlike the library, which takes them from its title bar attributes.
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftImage = new ImageView(context);
        leftImage.setImageResource(android.R.drawable.ic_media_previous);
        LayoutParams left = new LayoutParams(size, size);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftImage, left);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);
        rightImage = new ImageView(context);
        LayoutParams right = new LayoutParams(size, size);
        right.addRule(ALIGN_PARENT_RIGHT);
        addView(rightImage, right);
        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setVisibility(GONE);
        LayoutParams rightText = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightText.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTextView, rightText);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        rightTextView.setOnClickListener(listener);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
