/*
 * Enlarges and raises the card nearest the centre while a ViewPager scrolls. The constructor
 * registers this object as a page-change listener, and because transformPage does nothing, all the
 * work happens in onPageScrolled. Cards and the base elevation are read from CardAdapter by
 * position. The scroll direction is worked out by comparing the current offset with the one stored
 * on the previous callback.
 */
package com.lanlatra.matchmake.hn.bean;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.lanlatra.matchmake.hn.adapter.CardAdapter;

/**
 * Page transformer of the matchmaker card pager: while the pages scroll, the card moving to the
 * centre grows and rises (elevation up to MAX_ELEVATION_FACTOR times the base), the one leaving
 * shrinks back.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * A value of 0.1 means a fully centred card is drawn at 1.1 times its size.
     */
    private static final float SCALE_FACTOR = 0.1f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    /**
     * The offset from the previous callback; starting at 0, the first callback counts as moving
     * right.
     */
    private float mLastOffset;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mAdapter.getBaseElevation();
        float realOffset;
        // A falling offset means a leftward scroll; for example, 0.6 followed by 0.4.
        boolean goingLeft = mLastOffset > positionOffset;

        // Scrolling left goes from position + 1 back to position.
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            // For example, offset 0.3 going left gives 0.7, so card position+1 is drawn at 1 + 0.1
            // × 0.3 = 1.03.
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // On the last page there is no card to the right, so nothing is changed.
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            // realOffset 0 gives 1.1 and realOffset 1 gives 1.0, so this card shrinks as it
            // leaves.
            currentCard.setScaleX(1 + SCALE_FACTOR * (1 - realOffset));
            currentCard.setScaleY(1 + SCALE_FACTOR * (1 - realOffset));
            // Elevation moves linearly from base × MAX_ELEVATION_FACTOR at offset 0 down to base
            // at offset 1.
            currentCard.setCardElevation(baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }

        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            // This is the mirror of the current card: scale grows from 1.0 to 1.1 as realOffset
            // goes from 0 to 1.
            nextCard.setScaleX(1 + SCALE_FACTOR * realOffset);
            nextCard.setScaleY(1 + SCALE_FACTOR * realOffset);
            nextCard.setCardElevation(baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }

        // Stored only after both cards are updated, so the next call compares against this frame.
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
