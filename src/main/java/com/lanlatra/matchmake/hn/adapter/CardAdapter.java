/*
 * Lets callers get a card view by position, the card count and a base elevation.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();


    CardView getCardViewAt(int position);

    int getCount();
}
