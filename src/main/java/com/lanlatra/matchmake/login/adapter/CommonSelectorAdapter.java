/*
 * Adapter that feeds a BaseInfro list to a list view. getView inflates item_common_selector only
 * for new rows and caches the name and tick views in a ViewHolder. On every bind, it decides the
 * tick afresh from the stored code, so a changed code shows once rows are redrawn.
 */
package com.lanlatra.matchmake.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;

import java.util.List;

/**
 * Single-choice list of base options (marriage history, education...) in the first-login guide:
 * each row shows the option's name, and the row whose code equals the chosen code is ticked.
 */
public class CommonSelectorAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<BaseInfro> items;
    /**
     * Null until setCode is called, so at first no row is ticked.
     */
    private String code;

    public CommonSelectorAdapter(Context context, List<BaseInfro> items) {
        this.mContext = context;
        this.items = items;
    }

    /**
     * Marks the option with this code as chosen; call notifyDataSetChanged to redraw.
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_selector, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mNameTV = (TextView) convertView.findViewById(R.id.ics_tv_name);
            viewHolder.mCheckIV = (ImageView) convertView.findViewById(R.id.ics_iv_check);
            // The holder is stored in the row view's tag, so a recycled convertView reuses its
            // looked-up views without calling findViewById again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BaseInfro item = items.get(position);
        viewHolder.mNameTV.setText(item.getName());
        // Matches by code, not position: with code "02", every row whose getCode() equals "02" is
        // ticked, duplicates included, and a null code ticks none.
        boolean checked = code != null && code.equals(item.getCode());
        viewHolder.mNameTV.setSelected(checked);
        // INVISIBLE hides the tick but keeps its space in the layout, unlike GONE.
        viewHolder.mCheckIV.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView mNameTV;
        ImageView mCheckIV;
    }
}
