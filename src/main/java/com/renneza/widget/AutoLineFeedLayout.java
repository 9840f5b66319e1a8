/*
 * Fills the inherited wrapping layout from a ListAdapter and keeps one observer registered on it,
 * so any data change or invalidation clears all children and creates every item's view again.
 */
package com.renneza.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.lanlatra.matchmake.common.view.AutoLineFeedLayout2;

/**
 * A wrapping row layout whose children come from an adapter, one view per item in order; it is
 * rebuilt when the adapter's data change.
 */
public class AutoLineFeedLayout extends AutoLineFeedLayout2 {

    private ListAdapter mAdapter;
    /**
     * One observer instance is kept so the same object can later be unregistered from the adapter
     * being replaced.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public AutoLineFeedLayout(Context context) {
        super(context);
    }

    public AutoLineFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps a replaced adapter from rebuilding this layout later.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    private void fill() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // Views are not recycled: getView gets null as convertView here, so each fill creates new
        // views for all items.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, null, this));
        }
        requestLayout();
    }
}
