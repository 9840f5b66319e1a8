/*
 * Lists privilege entries vertically, each as a name plus a picture sized from the screen width
 * with a ratio chosen by position. The adapter keeps the list it was given, so entries that
 * MoreVipChoiceActivity appends to that list appear once it calls notifyDataSetChanged.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.List;

public class MoreVipAdapter extends UltimateViewAdapter<MoreVipAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Same list object the activity fills; the adapter never changes it.
     */
    private final List<MoreVipItem> items;

    public MoreVipAdapter(Context context, List<MoreVipItem> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // All positions share header id 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(MoreVipAdapter.ViewHolder holder, final int position) {
        // A null list or an out-of-range position returns at once, leaving the holder showing its
        // previous content.
        if (null == items || position < 0 || position >= items.size()) {
            return;
        }
        final MoreVipItem moreVipItem = items.get(position);
        holder.mNameTV.setText(CommonUtils.getStr(moreVipItem.getName()));
        int mWidth = UIUtil.getScreenWidth(mContext);
        // The picture path goes through WebAddressAdapter.toPicUrl before it is loaded, with the
        // loading drawable shown in the meantime.
        String url = WebAddressAdapter.toPicUrl(moreVipItem.getPicture());
        CommonUtils.displayImage(url, holder.mChoiceIV, R.drawable.ic_picture_loading);
        // Ratio pairs by position: 1 uses 212/432, 2 uses 214/434 and 3 uses 212/322, while 0 and
        // every position from 4 on use 212/515.
        if (2 == position){
            CommonUtils.setImageViewHeightFromWidth(holder.mChoiceIV, mWidth, 214, 434);
        }else if (3 == position){
            CommonUtils.setImageViewHeightFromWidth(holder.mChoiceIV, mWidth, 212, 322);
        }else if (1 == position){
            CommonUtils.setImageViewHeightFromWidth(holder.mChoiceIV, mWidth, 212, 432);
        } else {
            CommonUtils.setImageViewHeightFromWidth(holder.mChoiceIV, mWidth, 212, 515);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView mNameTV;
        private final ImageView mChoiceIV;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mNameTV = (TextView) view.findViewById(R.id.ivm_tv_name);
            mChoiceIV = (ImageView) view.findViewById(R.id.ivm_iv_choice);

        }
    }
}
