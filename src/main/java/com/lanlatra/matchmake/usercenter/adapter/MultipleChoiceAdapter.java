/*
 * Shows a list of BaseInfro items as rows of a name plus a check box, and keeps each choice in the
 * item's own checked flag rather than in the adapter. Rows read that flag on every bind and a row
 * click flips it, so the caller's list is the only record of what is selected.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;

import java.util.List;

/**
 * Multiple-choice list of interest hobbies: each row shows the hobby and a check box; a tap
 * toggles the hobby's checked flag, which the caller reads back when saving.
 */
public class MultipleChoiceAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The caller's list, held by reference; a null list gives zero rows.
     */
    private final List<BaseInfro> items;

    public MultipleChoiceAdapter(Context context, List<BaseInfro> items) {
        this.mContext = context;
        this.items = items;
    }

    /**
     * Takes the rows' states from the items' checked flags (set by the caller before) and redraws.
     */
    public void setChoiceStatus() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates the row and looks up its two child views only for a fresh row; recycled rows
        // reuse the holder kept in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_multiple_choice, parent, false);
            holder = new ViewHolder();
            holder.mNameTV = (TextView) convertView.findViewById(R.id.imc_tv_name);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.imc_cb_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BaseInfro item = items.get(position);
        holder.mNameTV.setText(item.getName());
        // Set on every bind because a recycled row's box still shows the state of the item it held
        // before.
        holder.mCheckBox.setChecked(item.isChecked());
        // A new listener on each bind captures this row's item and holder, and the whole row takes
        // the tap; for example, an unchecked item becomes checked on both the item and the box,
        // with no redraw of the list.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = !item.isChecked();
                item.setChecked(checked);
                holder.mCheckBox.setChecked(checked);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView mNameTV;
        CheckBox mCheckBox;
    }
}
