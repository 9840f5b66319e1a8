/*
 * List adapter over a list of GiftInfo supplied by the caller. Each row is a horizontal
 * LinearLayout built in code: an image, a name that takes the spare width, and a price.
 */
package com.lanlatra.matchmake.tab.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.item.GiftInfo;
import com.lanlatra.matchmake.utils.GlideUtils;

import java.util.List;

/**
 * The gifts one can send: picture, name and price each.
 */
public class GiftAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given, so changes the caller makes appear after notifyDataSetChanged.
     */
    private final List<GiftInfo> gifts;

    public GiftAdapter(Context context, List<GiftInfo> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public GiftInfo getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // A recycled row is reused only if it is a LinearLayout, matching the three-child row
        // built below.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            // 48dp in pixels: a density of 2.0 gives 96px.
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            // Weight 1 with zero width lets the name fill whatever the image and price leave.
            row.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(new TextView(context));
        }
        GiftInfo gift = gifts.get(position);
        // Children 0, 1 and 2 are the image, name and price, in the order they were added.
        GlideUtils.loadImageNormal(context, gift.getPicPath(), (ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText(gift.getName());
        ((TextView) row.getChildAt(2)).setText(gift.getPrice());
        return row;
    }
}
