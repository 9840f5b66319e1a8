/*
 * ItemAdapter row view for one gathering. findViewsByIds builds the name TextView once at the
 * front of the layout. setObject writes to that view, so findViewsByIds must run first.
 */
package com.lanlatra.matchmake.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.item.GatherItem;
import com.lanlatra.matchmake.item.Item;

/**
 * The card of a social (gathering) on its detail page: its name; a tap on the card goes to the
 * host's click listener with the card's position.
 */
public class FragmentGatherItemView extends LinearLayout implements ItemView {

    private TextView nameTV;

    public FragmentGatherItemView(Context context) {
        super(context);
    }

    public FragmentGatherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void findViewsByIds() {
        // The null check lets a reused view call findViewsByIds again without adding a second
        // TextView.
        if (nameTV == null) {
            nameTV = new TextView(getContext());
            // Turns 12 dp into pixels: at a density of 2.0 this gives Math.round(24.0), so 24 px
            // on each side.
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            nameTV.setPadding(pad, pad, pad, pad);
            addView(nameTV, 0);
        }
    }

    @Override
    public void setObject(Item item, final int position, final ItemAdapter.OnViewClickListener onViewClickListener) {
        GatherItem gatherItem = (GatherItem) item;
        if (gatherItem != null) {
            nameTV.setText(gatherItem.getActiveName());
        }
        // A null listener clears the click handler, so a recycled card never keeps the tap handler
        // of its previous row.
        setOnClickListener(onViewClickListener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onViewClick(v, position);
            }
        });
    }
}
