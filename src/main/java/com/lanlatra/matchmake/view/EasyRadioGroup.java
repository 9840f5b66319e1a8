/*
 * Turns every child into one option of a single choice. bindChildren runs after inflation and on
 * each added child, giving each child a click listener that calls select with its index. The first
 * bind selects child 0 without calling the listener. select changes the selected flag of each
 * child and always reports to the listener. The selected index is -1 only until there is a first
 * child.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row (or column) of children that act as one choice: tapping a child selects it alone and tells
 * the listener its index. The first child starts selected.
 */
public class EasyRadioGroup extends LinearLayout {

    public interface OnTabSelectListener {
        void onSelect(View view, int index);
    }

    private OnTabSelectListener mListener;
    private int mSelected = -1;

    public EasyRadioGroup(Context context) {
        super(context);
    }

    public EasyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Rebinds every child, not just the new one, so indexes stay in step with positions.
        bindChildren();
    }

    private void bindChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        // Only the first bind picks a default, so later additions keep the current choice.
        if (mSelected < 0 && getChildCount() > 0) {
            mSelected = 0;
            updateSelection();
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getSelectedIndex() {
        return mSelected;
    }

    /** Selects the child at index and tells the listener. */
    public void select(int index) {
        // Out-of-range indexes are ignored; the same index is accepted again and reported again.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        mSelected = index;
        updateSelection();
        if (mListener != null) {
            mListener.onSelect(getChildAt(index), index);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // The selected flag drives state-list backgrounds and colors on each child.
            getChildAt(i).setSelected(i == mSelected);
        }
    }
}
