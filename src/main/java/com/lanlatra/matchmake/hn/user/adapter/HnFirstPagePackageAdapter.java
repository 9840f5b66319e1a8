/*
 * Feeds a list widget one image per package, loading each item's recommend picture into a row
 * whose height is computed from the screen width. Rows are recycled through the ViewHolder kept in
 * each view's tag, and the package list is held by reference.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * hn首页推荐的套餐
 */
public class HnFirstPagePackageAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HnPackageItem> hnPackageItems;

    public HnFirstPagePackageAdapter(Context mContext, List<HnPackageItem> hnPackageItems) {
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
            convertView = inflater.inflate(R.layout.hn_item_imageview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The height is recomputed on every call, recycled rows included: take half the screen
        // width, subtract two margins, then scale by 93/229 using integer division. For a 1080 px
        // screen and a 32 px margin, 540 - 64 = 476, and 476 * 93 = 44268, which divided by 229
        // gives 193 px.
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        int width = UIUtil.getScreenWidth(mContext)/2 - margin * 2;
        width = width * 93 /229;

        // The computed value becomes the height while the width fills the parent. These are
        // LinearLayout params, so they apply as laid out here only under a LinearLayout parent.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        viewHolder.mIconV.setLayoutParams(param);

        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnPackageItems.get(position).getRecommendPic()), viewHolder.mIconV, R.mipmap.defeat);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.hii_image)
        ImageView mIconV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
