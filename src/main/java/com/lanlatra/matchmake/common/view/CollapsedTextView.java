/*
 * Switches a TextView between four lines ending in an ellipsis and its full height. mExpanded
 * records the state, each tap flips it through setExpanded, and setShowText replaces the text and
 * folds it again.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A long text folded to a few lines; tapping it unfolds it and tapping again folds it back.
 */
public class CollapsedTextView extends TextView {

    public static final int COLLAPSED_LINES = 4;

    private boolean mExpanded;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!mExpanded);
            }
        });
        // Starts folded, so a newly built or inflated view already has the line limit and the
        // ellipsis.
        setExpanded(false);
    }

    /** Shows the text folded. */
    public void setShowText(String text) {
        setText(text == null ? "" : text);
        setExpanded(false);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // Integer.MAX_VALUE lifts the line limit, and the ellipsis is removed as well when
        // unfolded.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
