/*
 * Shows a list of HnUserInfoItem entries in a RecyclerView, one item_link_matchmaker row per
 * entry, with portrait, nickname and price. What a row shows depends on where it sits in the list.
 * Only the first row shows a header with the entry count, and only the last row shows the link
 * control and its companion view. Delete controls appear only when there are two or more entries.
 * Taps on the row, on delete, on edit (icon or price) and on link go to one
 * OnItemViewClickListener, with the bound position and entry. The list passed in is stored, not
 * copied, so the owner's changes to it affect later binds and counts.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.List;

public class HnMatchmakerInPackageAdapter extends RecyclerView.Adapter<HnMatchmakerInPackageAdapter.ViewHolder>{
    private final Context mContext;
    /**
     * Stored as given; getItemCount and onBindViewHolder both index straight into it.
     */
    private final List<HnUserInfoItem> hnUserInfoItems;
    /**
     * Read when a click happens rather than at bind time, so setting or replacing it later also
     * affects rows already on screen.
     */
    private OnItemViewClickListener onItemViewClickListener;

    public HnMatchmakerInPackageAdapter(Context context, List<HnUserInfoItem> hnUserInfoItems) {
        this.mContext = context;
        this.hnUserInfoItems = hnUserInfoItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link_matchmaker, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HnMatchmakerInPackageAdapter.ViewHolder holder, final int position) {
        final HnUserInfoItem hnUserInfoItem = hnUserInfoItems.get(position);
        // Example: with 3 entries, row 0 shows the header with 3 in it and rows 1 and 2 hide it.
        // Both branches set visibility explicitly because a recycled holder could still carry
        // another row's state.
        if (position == 0) {
            holder.mTitleTV.setText("该套餐关联的红娘（"+hnUserInfoItems.size()+"）");
            holder.mTitleTV.setVisibility(View.VISIBLE);
        } else {
            holder.mTitleTV.setVisibility(View.GONE);
        }

        // With a single entry its delete control is hidden; with two or more, every row shows one.
        if (1 == hnUserInfoItems.size()) {
            holder.mDeleteTV.setVisibility(View.GONE);//没有删除按钮
        } else {
            holder.mDeleteTV.setVisibility(View.VISIBLE);
        }

        // Only the final row (index size-1, e.g. index 2 of 3) shows the link control and mView.
        // With one entry that row is also row 0, so it shows the header and the link together.
        if (position == hnUserInfoItems.size() - 1) {
            holder.mLinkMatchmakerTV.setVisibility(View.VISIBLE);
            holder.mView.setVisibility(View.VISIBLE);
        } else {
            holder.mLinkMatchmakerTV.setVisibility(View.GONE);
            holder.mView.setVisibility(View.GONE);
        }

        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(hnUserInfoItem.getPortraitUrl()),
                holder.mHeadIV, R.mipmap.head);
        holder.mNameTV.setText(hnUserInfoItem.getNickname());
        // The price is the currency sign joined to getPreparePrice() by plain string
        // concatenation, with no number formatting.
        holder.mPriceTV.setText("￥" + hnUserInfoItem.getPreparePrice());

        // Listeners are replaced on every bind, so a recycled holder reports the position and
        // entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClickListener(position, hnUserInfoItem);
                }
            }
        });

        holder.mDeleteTV.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onDeleteClickListener(position, hnUserInfoItem);
                }
            }
        });

        holder.mEditIV.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onEditClickListener(position, hnUserInfoItem);
                }
            }
        });

        // Tapping the price does the same as tapping the edit icon.
        holder.mPriceTV.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onEditClickListener(position, hnUserInfoItem);
                }
            }
        });

        holder.mLinkMatchmakerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onLinkHNClickListener(position, hnUserInfoItem);
                }
            }
        });
    }

    public HnMatchmakerInPackageAdapter.OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(HnMatchmakerInPackageAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the binding class that
     * looks up each annotated id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ilm_hn_head)
        ImageView mHeadIV;
        @BindView(R.id.ilm_tv_hn_name)
        TextView mNameTV;
        @BindView(R.id.ilm_tv_final_price)
        TextView mPriceTV;
        @BindView(R.id.ilm_tv_delete)
        TextView mDeleteTV;
        @BindView(R.id.ilm_view)
        View mView;
        @BindView(R.id.ilm_tv_link_matchmaker)
        TextView mLinkMatchmakerTV;
        @BindView(R.id.ilm_iv_edit)
        ImageView mEditIV;
        @BindView(R.id.ilm_tv_title)
        TextView mTitleTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every callback receives the adapter position captured when the row was bound, together with
     * the entry at that position.
     */
    public interface OnItemViewClickListener {
        void onItemClickListener(int position, HnUserInfoItem hnUserInfoItem);
        void onDeleteClickListener(int position, HnUserInfoItem hnUserInfoItem);
        void onEditClickListener(int position, HnUserInfoItem hnUserInfoItem);
        void onLinkHNClickListener(int position, HnUserInfoItem hnUserInfoItem);
    }

    @Override
    public int getItemCount() {
        return hnUserInfoItems.size();
    }
}
