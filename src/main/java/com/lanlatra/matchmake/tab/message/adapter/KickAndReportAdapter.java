/*
 * Adapter for a fixed list of reasons, each a row inflated from report_list_item with a title and
 * a check box. The check state lives in the static isSelected map, not in the views, so other code
 * can set and read it by position. getView only copies that state onto the recycled check box.
 */
package com.lanlatra.matchmake.tab.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

import java.util.HashMap;

/**
 * The report reasons, one check box each; the report's type is the checked row's position + 1.
 * The checked state is shared in isSelected, keyed by position.
 */
public class KickAndReportAdapter extends BaseAdapter {
    /** The same reasons the photo report offers. */
    static final String[] REASONS = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法信息", "其他"};

    /**
     * Static, so every instance shares it; each new adapter resets it for all positions.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    private final LayoutInflater inflater;

    public static class ViewHolder {
        /**
         * References to the row's views, kept in the row's tag so findViewById runs once per row.
         */
        public TextView title;
        public CheckBox cBox;
    }

    public KickAndReportAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Clearing and then refilling gives each position an explicit false, so a new report
        // starts with nothing checked.
        isSelected.clear();
        for (int i = 0; i < REASONS.length; i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return REASONS.length;
    }

    @Override
    public Object getItem(int position) {
        return REASONS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated; recycled rows reuse their holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_list_item, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.cBox = (CheckBox) convertView.findViewById(R.id.item_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(REASONS[position]);
        // Boolean.TRUE.equals treats a missing entry as unchecked instead of unboxing null.
        holder.cBox.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        return convertView;
    }
}
