/*
 * Shows the packages a shop has chosen, one card per HnPackageInfo, each with a nested list of the
 * matchmakers in that package. Binding position 0 also shows a hint title carrying the total
 * package count. For a package with matchmakers, every bind builds a new
 * HnMatchmakerInPackageAdapter and forwards its events to OnItemViewClickListener, in some cases
 * adding the outer package position. Card taps and the delete icon go to the same optional
 * listener.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.List;

/**
 * 定制套餐列表
 */

public class ShopPackageAdapter extends UltimateViewAdapter<ShopPackageAdapter.ViewHolder> {

    private final Context mContext;
    private final List<HnPackageInfo> hnPackageInfos;
    private OnItemViewClickListener onItemViewClickListener;

    public ShopPackageAdapter(Context context, List<HnPackageInfo> hnPackageInfos) {
        this.mContext = context;
        this.hnPackageInfos = hnPackageInfos;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_shop_package, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return hnPackageInfos.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // get throws IndexOutOfBoundsException if position lies outside the list.
        final HnPackageInfo hnPackageInfo = hnPackageInfos.get(position);

        // 标题
        if (position == 0) {
            viewHolder.mTitleHintTV.setText("店铺已选择套餐（" + hnPackageInfos.size() + "）");
            viewHolder.mTitleHintTV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTitleHintTV.setVisibility(View.GONE);
        }

        // 套餐已选择资源
        if (hnPackageInfo.getMatchmakerList().size() > 0) {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            // A new vertical layout manager and nested adapter are created on each bind, replacing
            // whatever the recycled holder carried.
            FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(mContext);
            fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
            HnMatchmakerInPackageAdapter hnMatchmakerInPackageAdapter = new HnMatchmakerInPackageAdapter(mContext, hnPackageInfo.getMatchmakerList());
            viewHolder.recyclerView.setAdapter(hnMatchmakerInPackageAdapter);
            viewHolder.recyclerView.setLayoutManager(fullyGridLayoutManager);
            hnMatchmakerInPackageAdapter.setOnItemViewClickListener(new HnMatchmakerInPackageAdapter.OnItemViewClickListener() {
                @Override
                public void onDeleteClickListener(int hnPosition, HnUserInfoItem hnUserInfoItem) {
                    // Delete passes the outer package position together with the matchmaker's
                    // position in the nested list.
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onDeleteHnClickListener(position, hnPosition, hnUserInfoItem);
                }

                @Override
                public void onItemClickListener(int position, HnUserInfoItem hnUserInfoItem) {
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onHnItemClickListener(position, hnUserInfoItem);
                }

                @Override
                public void onEditClickListener(int position, HnUserInfoItem hnUserInfoItem) {
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onEditClickListener(position, hnPackageInfo, hnUserInfoItem);
                }

                @Override
                public void onLinkHNClickListener(int position, HnUserInfoItem hnUserInfoItem) {
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onLinkHNClickListener(position, hnPackageInfo);
                }
            });
        } else {
            // Only visibility changes; an adapter set on an earlier bind stays attached but is not
            // shown.
            viewHolder.recyclerView.setVisibility(View.GONE);
        }

        viewHolder.mTitleTV.setText(hnPackageInfo.getPackageName());
        // The price text gets a yuan sign in front, e.g. "199" becomes "￥199".
        viewHolder.mPriceTV.setText("￥" + hnPackageInfo.getPackagePrice());
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnPackageInfo.getPackageCover()), viewHolder.mIconIV, R.mipmap.defeat);

        // Card taps report the bind-time position and its package.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null)
                    onItemViewClickListener.onItemClickListener(position, hnPackageInfo);
            }
        });

        // The delete icon reports the same position and package as a card tap, through a separate
        // callback.
        viewHolder.mDeleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null)
                    onItemViewClickListener.onDeleteClickListener(position, hnPackageInfo);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.isp_tv_hint_title)
        TextView mTitleHintTV;
        @BindView(R.id.isp_iv_delete)
        ImageView mDeleteIV;
        @BindView(R.id.isp_iv_icon)
        ImageView mIconIV;
        @BindView(R.id.isp_tv_title)
        TextView mTitleTV;
        @BindView(R.id.isp_tv_price)
        TextView mPriceTV;
        @BindView(R.id.isp_recyclview)
        NoScrollRecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Callbacks named with Hn carry the matchmaker; in onDeleteHnClickListener position is the
     * package's, while onHnItemClickListener, onEditClickListener and onLinkHNClickListener get
     * the nested index as position.
     */
    public interface OnItemViewClickListener {
        void onItemClickListener(int position, HnPackageInfo hnPackageInfo);

        void onDeleteClickListener(int position, HnPackageInfo hnPackageInfo);

        void onEditClickListener(int position, HnPackageInfo hnPackageInfo, HnUserInfoItem hnUserInfoItem);

        void onDeleteHnClickListener(int position, int hnPosition, HnUserInfoItem hnUserInfoItem);

        void onHnItemClickListener(int position, HnUserInfoItem hnUserInfoItem);

        void onLinkHNClickListener(int position, HnPackageInfo hnPackageInfo);

    }
}
