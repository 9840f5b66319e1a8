package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.HnHomeInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.List;

/**
 * hn首页的恋爱阶梯文章: one row an article (cover, title, small tag). The list is the caller's, so
 * notifyDataSetChanged shows its changes; a row tap is handled by the list view's listener.
 */
public class HnFirstPageScrollAdvAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HnHomeInfo> items;

    public HnFirstPageScrollAdvAdapter(Context context, List<HnHomeInfo> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hn_scroll_adv, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mCoverIV = (ImageView) convertView.findViewById(R.id.ihsa_iv_cover);
            viewHolder.mTitleTV = (TextView) convertView.findViewById(R.id.ihsa_tv_title);
            viewHolder.mTagTV = (TextView) convertView.findViewById(R.id.ihsa_tv_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HnHomeInfo item = items.get(position);
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(item.getArticleCover()), viewHolder.mCoverIV, R.mipmap.defeat);
        viewHolder.mTitleTV.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getSmallTag())) {
            viewHolder.mTagTV.setVisibility(View.GONE);
        } else {
            viewHolder.mTagTV.setVisibility(View.VISIBLE);
            viewHolder.mTagTV.setText(item.getSmallTag());
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView mCoverIV;
        TextView mTitleTV;
        TextView mTagTV;
    }
}
