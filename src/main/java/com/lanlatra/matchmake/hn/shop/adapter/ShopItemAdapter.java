/*
 * Binds a list of ShopInfoItem entries into hn_item_shop rows for an UltimateViewAdapter list,
 * showing logo, shop name and star rating per row. The base adapter's header hooks are stubbed
 * out, so no header rows are created. Taps and long presses are passed, with the bound position
 * and entry, to two separately set listeners. Each listener is checked for null only when the
 * gesture happens.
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

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.hn.shop.item.ShopInfoItem;
import com.renneza.util.UIUtil;

import java.util.List;

public class ShopItemAdapter extends UltimateViewAdapter<ShopItemAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Stored as given and not copied; getAdapterItemCount and onBindViewHolder read it directly.
     */
    private final List<ShopInfoItem> shopInfoItems;
    private ShopItemAdapter.OnItemClickListener onItemClickListener;
    private ShopItemAdapter.OnItemLongClickListener onItemLongClickListener;

    public ShopItemAdapter(Context context, List<ShopInfoItem> shopInfoItems) {
        this.mContext = context;
        this.shopInfoItems = shopInfoItems;
    }

    @Override
    public ShopItemAdapter.ViewHolder getViewHolder(View view) {
        return new ShopItemAdapter.ViewHolder(view);
    }

    @Override
    public ShopItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_shop, parent, false);
        return new ShopItemAdapter.ViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        return shopInfoItems.size();
    }

    /**
     * Every position gets the same id 0, so all items fall under a single header group.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ShopItemAdapter.ViewHolder holder, final int position) {
        // The body runs only for non-negative positions; for a negative one the holder keeps
        // whatever it showed before.
        if (position >= 0) {
            final ShopInfoItem shopInfoItem = shopInfoItems.get(position);
            // The logo URL is built for a width of 90 dp converted to pixels by UIUtil.dip2px, and
            // R.mipmap.defeat is passed along to displayImage.
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(shopInfoItem.getLogoUrl(), UIUtil.dip2px(mContext, 90)),
                    holder.mIconIV, R.mipmap.defeat);
            holder.mTittleTV.setText(shopInfoItem.getShopName());
            holder.ratingBar.setStar(shopInfoItem.getShopCommentStar());
            // Handlers are reinstalled on each bind so a recycled holder reports its current
            // position and entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, shopInfoItem);
                    }
                }
            });
            // Returns true only when a listener took the long press, marking it consumed. With no
            // listener it returns false, so the view system treats the long press as unhandled.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position, shopInfoItem);
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Returns null; together with the empty onBindHeaderViewHolder, this means the adapter
        // supplies no header view.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The fields are assigned by ButterKnife.bind in the constructor through the matching binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.his_iv_icon)
        ImageView mIconIV;
        @BindView(R.id.his_tv_tittle)
        TextView mTittleTV;
        @BindView(R.id.his_ratingbar)
        RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position captured at bind time and the entry that was at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ShopInfoItem shopInfoItem);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, ShopInfoItem shopInfoItem);
    }

    public ShopItemAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ShopItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ShopItemAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
