/*
 * Turns a list of strings into bordered TextViews built in code, with sizes scaled by screen
 * density, and reports taps by position through OnItemClickListener. The list passed in is kept by
 * reference, so later changes to it show up after notifyDataSetChanged.
 */
package com.lanlatra.matchmake.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Words in outlined rectangles (the search history), for a wrapping row layout; a tap reports
 * the word's position.
 */
public class RectangleListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<String> words;
    private OnItemClickListener onItemClickListener;

    public RectangleListAdapter(Context context, List<String> words) {
        this.context = context;
        this.words = words;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Sizes are dp times density, truncated to whole pixels for the stroke and the padding. At
        // density 3 the border is 3 px, the corner radius 12 px, and the padding 30 px left and
        // right and 12 px top and bottom.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, Color.LTGRAY);
        border.setCornerRadius(4 * density);
        view.setBackground(border);
        view.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        view.setText(words.get(position));
        // A new listener is set on every bind, so a recycled view reports its current position.
        // The adapter's listener field is read at tap time, so a listener set after binding still
        // takes effect.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return view;
    }
}
