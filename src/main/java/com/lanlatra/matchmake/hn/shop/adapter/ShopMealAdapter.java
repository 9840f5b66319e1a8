/*
 * Feeds a RecyclerView with meal package cards from a list of ShopMealItem, using the
 * UltimateRecyclerView adapter base with no header views. Each bind takes the item at its
 * position, sets row margins by even or odd position, sizes the cover image from the screen width,
 * fills the text fields and decides whether a struck-through original price is shown. Taps are
 * handed to an optional OnItemClickListener that the caller sets. The list is stored by reference,
 * so changes the caller makes to it appear on later binds once the adapter is notified.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.shop.item.ShopMealItem;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * 套餐列表
 */

public class ShopMealAdapter extends UltimateViewAdapter<ShopMealAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is kept as passed, not copied; getAdapterItemCount and onBindViewHolder
     * both read it, so it must not be null.
     */
    private final List<ShopMealItem> shopMeadItems;
    private OnItemClickListener onItemClickListener;
    private boolean isUser;

    public ShopMealAdapter(Context context, List<ShopMealItem> shopMeadItems) {
        this.mContext = context;
        this.shopMeadItems = shopMeadItems;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_shop_meal, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return shopMeadItems.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Negative positions are skipped, since shopMeadItems.get would throw for them.
        if (i >= 0) {
            final ShopMealItem shopMeadItem = shopMeadItems.get(i);

            // Even positions (0, 2, 4) get a 10 px right margin and odd ones none, so an even item
            // and the odd item after it are 10 px apart when placed side by side. Both branches
            // build fresh params because holders are recycled between positions.
            if (i % 2 == 0) { //偶数（双）
                //在mRecyclview 內 rootview设置左右间距
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 10, 0);
                viewHolder.mRootLL.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 0);
                viewHolder.mRootLL.setLayoutParams(layoutParams);
            }

            //修改套餐封面高度比例:3:10
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mIconIV.getLayoutParams();
            // Cover height is 3/10 of the screen width less 10 px, with integer division: on a
            // 1080 px wide screen, (1080 - 10) * 3 / 10 = 321 px.
            layoutParams.height = (UIUtil.getScreenWidth(mContext) - 10) * 3 / 10;
            viewHolder.mIconIV.setLayoutParams(layoutParams);

            // R.mipmap.defeat is the placeholder shown until the cover loads or if it fails.
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(shopMeadItem.getPackageCover()), viewHolder.mIconIV, R.mipmap.defeat);
            viewHolder.mTitleTV.setText(shopMeadItem.getPackageName());
            viewHolder.mBoughtNumV.setText(shopMeadItem.getBuyCount() + "人已购买");
            viewHolder.mOrdinaryPriceTV.setText(shopMeadItem.getPackagePrice());
            viewHolder.mPriceTV.setText(shopMeadItem.getPreparePrice());

            // 原价大于现价时才显示原价,并且增加删除线
            if (Double.parseDouble(shopMeadItem.getPreparePrice()) < Double.parseDouble(shopMeadItem.getPackagePrice())) {
                viewHolder.mOrdinaryPriceTV.getPaint().setFlags(viewHolder.mOrdinaryPriceTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.mOrdinaryPriceTV.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mOrdinaryPriceTV.setVisibility(View.GONE);
            }

            // The listener field is read at click time, so a listener set after binding still gets
            // the tap; the position passed is the one captured at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(i, shopMeadItem);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * Fields are package-private so the binding class in this package can assign them during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ism_iv_icon)
        ImageView mIconIV;
        @BindView(R.id.ism_root)
        LinearLayout mRootLL;
        @BindView(R.id.ism_tv_title)
        TextView mTitleTV;
        @BindView(R.id.ism_tv_bought_num)
        TextView mBoughtNumV;
        @BindView(R.id.ism_tv_price)
        TextView mPriceTV;
        @BindView(R.id.ism_tv_ordinary_price)
        TextView mOrdinaryPriceTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    /**
     * Receives the position the card was bound at and its item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ShopMealItem shopMeadItem);
    }
}
