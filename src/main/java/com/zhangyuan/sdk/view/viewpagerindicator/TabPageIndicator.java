/*
 * Keeps a horizontal row of text tabs matched to a ViewPager's adapter and in step with its
 * selected page. setViewPager must come first, because notifyDataSetChanged and setCurrentItem
 * both read the bound pager. Tab clicks go through setCurrentItem to the pager. Pager callbacks
 * come back through onPageSelected, which updates mSelectedTabIndex, recolours the tabs and
 * forwards the event. mTabLayout is the only child and holds exactly one TextView per adapter
 * page, in page order, so a child index is also a page index.
 */
package com.zhangyuan.sdk.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of the ViewPager it is bound to, titled by the adapter's
 * getPageTitle. Tapping a tab shows its page; the selected tab follows the pager. Page changes
 * are passed on to the listener set here.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Text colour of the tab at mSelectedTabIndex; COLOR_NORMAL is used for every other tab.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF5A5F");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mSelectedTabIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the tab row to the scroll view's width, so the weighted tabs
        // below share the full width instead of shrinking to their text.
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager twice returns early, so this indicator is never registered twice
        // as a listener on it.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        // The tabs are built from the adapter at once below, so a pager without an adapter is
        // rejected before any state changes.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /** Rebuilds the tabs from the adapter's titles. */
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        // 12dp turned into pixels, e.g. 24px at density 2; tabs get this on the sides and half of
        // it (12px) above and below.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            // A zero width with weight 1 splits the row equally among the tabs, whatever their
            // title lengths.
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps the pager's page into the new tab range, e.g. current page 5 with 3 tabs selects
        // tab 2; with no tabs the index becomes 0 when the pager is on page 0.
        mSelectedTabIndex = Math.min(mViewPager.getCurrentItem(), Math.max(0, count - 1));
        updateSelection();
    }

    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // The index is set here as well as in onPageSelected, so the highlight also updates when
        // the pager is already on that page and reports no selection.
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);
        updateSelection();
    }

    private void updateSelection() {
        // Walks every tab, so the previously selected one is also reset to the normal colour and
        // unselected state.
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            TextView tab = (TextView) mTabLayout.getChildAt(i);
            boolean selected = i == mSelectedTabIndex;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes as well as tab clicks, so the highlight follows the pager however the
        // page changed.
        mSelectedTabIndex = position;
        updateSelection();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
