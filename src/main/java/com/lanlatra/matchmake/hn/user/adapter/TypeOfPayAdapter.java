/*
 * Shows a list of payment methods, one row each with a name, a description, an icon, an optional
 * large-amount tag and a check mark. The selection lives in isSelected, a map from row position to
 * a flag. getView only reads that map, so the caller changes the flags through getIsSelected, or
 * replaces the map with setIsSelected, and then redraws. setData replaces the list and resets the
 * map so that the first row is selected.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TypeOfPayAdapter extends BaseAdapter {
    private ArrayList<PayTypeItem> payTypeItems;
    private final Context mContext;
    /**
     * Keys are row positions. setData only puts entries, so keys beyond a shorter new list stay in
     * the map.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<>();


    public TypeOfPayAdapter(Context context, ArrayList<PayTypeItem> data) {
        this.mContext = context;
        setData(data);
    }

    @Override
    public int getCount() {
        return payTypeItems.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypeItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list and resets the selection to the first row, for example three items give
     * {0:true, 1:false, 2:false}. getView needs an entry for every position; the constructor does
     * this for the list it is given, so call this again whenever the list changes.
     */
    public void setData(ArrayList data) {
        this.payTypeItems = data;
        // 默认选中第一项
        for (int i = 0; i < payTypeItems.size(); i++) {
            if (i == 0) {
                isSelected.put(i, true);
            } else {
                isSelected.put(i, false);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_recharge, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mNameTV.setText(payTypeItems.get(position).getName());
        // Both branches set visibility because a recycled row keeps the state of the item it
        // showed before.
        if (payTypeItems.get(position).isLargeAmount()) {
            viewHolder.mTypeTV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTypeTV.setVisibility(View.GONE);
        }
        viewHolder.mTipTV.setText(payTypeItems.get(position).getDescription());

        // 充值方式图标
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(payTypeItems.get(position).getIcon()), viewHolder.mIconIV, R.mipmap.h_yb);
        // Every drawn position needs an entry: a missing key gives null, and unboxing that null
        // throws a NullPointerException.
        boolean isChecked = getIsSelected().get(position);
        if (isChecked) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Returns the live map rather than a copy, so flags changed through it show on the next
     * redraw.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the whole map. It must hold an entry for every position that getView will draw.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }


    class ViewHolder {
        @BindView(R.id.ar_tv_yinlian)
        TextView mNameTV;
        @BindView(R.id.ir_tv_type)
        TextView mTypeTV;
        @BindView(R.id.ir_tv_tip)
        TextView mTipTV;
        @BindView(R.id.checkbox)
        ImageView checkBox;
        @BindView(R.id.ir_iv_icon)
        ImageView mIconIV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
