/*
 * Supplies a list with one padded text row per name, in the order of the list it was given; each
 * row's position is also its id.
 */
package com.lanlatra.matchmake.tab.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The names of the message templates, one row each.
 */
public class MessageInfoAdapter extends BaseAdapter {
    private final List<String> names;
    private final Context context;

    public MessageInfoAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row only when it is a TextView, so any other kind of recycled view
        // gets a fresh row.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 12 dp of padding to pixels using the screen density; at density 2.0 that is 24
        // px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(names.get(position));
        return view;
    }
}
