/*
 * Feeds a list widget one row per HN package, showing its name, price and cover image. getView
 * inflates a row only when no recycled view is passed in; otherwise it takes the ViewHolder stored
 * in the view's tag, so each row's views are looked up once. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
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

import java.util.List;

/**
 * HN套餐Item
 */
public class HnPackageAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HnPackageItem> hnPackageItems;

    public HnPackageAdapter(Context mContext, List<HnPackageItem> hnPackageItems) {
        this.mContext = mContext;
        this.hnPackageItems = hnPackageItems;
    }

    @Override
    public int getCount() {
        return hnPackageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_hn_package, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nNameTV.setText(hnPackageItems.get(position).getPackageName());
        // The Double price becomes text through string concatenation, so 199.0 shows as "199.0",
        // whole numbers keep their ".0", and a null price shows as "null".
        viewHolder.mPriceTV.setText(hnPackageItems.get(position).getPackagePrice() + "");

        // The cover path is converted by WebAddressAdapter.toPicUrl before it is passed, with the
        // image view and a mipmap resource, to CommonUtils.displayImage.
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnPackageItems.get(position).getPackageCover()), viewHolder.mIconV, R.mipmap.defeat);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ihp_tv_name)
        TextView nNameTV;
        @BindView(R.id.ihp_tv_description)
        TextView mDescriptionTV;
        @BindView(R.id.ihp_tv_price)
        TextView mPriceTV;
        @BindView(R.id.ihp_iv_icon)
        ImageView mIconV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
