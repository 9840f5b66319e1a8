/*
 * Shows HnUserInfoItem entries as item_shop_matchmaker rows in an UltimateViewAdapter list. Each
 * row has a portrait, nickname, service count, star rating and an age line with a sex icon. Header
 * support from the base adapter is stubbed out. Each bind installs fresh click handlers on the
 * whole row and on two action views. They pass the bound position and entry to one
 * OnItemViewClickListener that is looked up at click time, so it can be set before or after rows
 * appear.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.List;

public class ShopMatchmakerAdapter extends UltimateViewAdapter<ShopMatchmakerAdapter.ViewHolder> {
    /**
     * Used during binding only to load the sex icons from resources.
     */
    private final Context mContext;
    /**
     * Stored as given, not copied; the item count and binding both read it directly.
     */
    private final List<HnUserInfoItem> hnUserInfoItems;
    private OnItemViewClickListener onItemViewClickListener;

    public ShopMatchmakerAdapter(Context mContext, List<HnUserInfoItem> hnUserInfoItems) {
        this.mContext = mContext;
        this.hnUserInfoItems = hnUserInfoItems;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_matchmaker, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        return hnUserInfoItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Negative positions skip binding entirely, leaving the recycled holder's previous content
        // in place.
        if (position >= 0) {
            final HnUserInfoItem hnUserInfoItem = hnUserInfoItems.get(position);

            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(hnUserInfoItem.getPortraitUrl()),
                    holder.mHeadIV, R.mipmap.head);
            holder.mNameTV.setText(hnUserInfoItem.getNickname());
            // Example: a service number of 12 shows the label followed by 12, and an age of 30
            // shows 30 followed by the years suffix.
            holder.mNumTV.setText("服务人数："+hnUserInfoItem.getServiceNumber());
            holder.mRatingBar.setStar(hnUserInfoItem.getStar());
            holder.mAgeTV.setText(hnUserInfoItem.getAge() + "岁");
            // Sex code 1 picks the male icon and 2 the female icon. Any other value clears the
            // compound drawable.
            if (1 == hnUserInfoItem.getSex()) {//1：男
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.m_man);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // setCompoundDrawables draws using the bounds set just above and places the icon
                // to the left of the age text.
                holder.mAgeTV.setCompoundDrawables(drawable, null, null, null);
            } else if (2 == hnUserInfoItem.getSex()) {//2：女
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.m_woman);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mAgeTV.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Clearing is needed because a recycled holder may still show the icon from a
                // previous entry.
                holder.mAgeTV.setCompoundDrawables(null, null, null, null);
            }

            // Handlers are reinstalled on each bind, so a recycled holder reports the position and
            // entry it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onItemClick(position, hnUserInfoItem);
                    }
                }
            });

            holder.mRemoveOffTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onRemoveOffClick(position, hnUserInfoItem);
                    }
                }
            });

            holder.mUnbindTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onUnbindClick(position, hnUserInfoItem);
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The fields are assigned by ButterKnife.bind in the constructor through the matching binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ism_iv_head)
        ImageView mHeadIV;
        @BindView(R.id.ism_tv_name)
        TextView mNameTV;
        @BindView(R.id.ism_remove_off)
        TextView mRemoveOffTV;
        @BindView(R.id.ism_tv_unbind)
        TextView mUnbindTV;
        @BindView(R.id.ahs_ratingbar)
        RatingBar mRatingBar;
        @BindView(R.id.ism_tv_age)
        TextView mAgeTV;
        @BindView(R.id.ism_tv_num)
        TextView mNumTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback gets the position captured at bind time and the entry read at that position
     * then.
     */
    public interface OnItemViewClickListener {
        void onItemClick(int position, HnUserInfoItem hnUserInfoItem);
        void onRemoveOffClick(int position, HnUserInfoItem hnUserInfoItem);
        void onUnbindClick(int position, HnUserInfoItem hnUserInfoItem);
    }

    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
}
