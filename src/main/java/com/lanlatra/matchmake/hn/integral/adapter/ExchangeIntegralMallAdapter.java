/*
 * Shows the points-exchange catalogue in a RecyclerView, with one item_integral_shop row for each
 * ExchangeMallItem. Each row shows the item's name, points cost and description, plus a background
 * and name colour chosen by item type. The constructor keeps a reference to the list it is given,
 * so getItemCount and binding read its current contents. Row taps go to the OnItemClickListener
 * stored in onItemClickListener, which can be set or replaced at any time; while it is null, taps
 * do nothing.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.hn.integral.item.ExchangeMallItem;

import java.util.List;

/**
 * 积分兑换商城
 */

public class ExchangeIntegralMallAdapter extends RecyclerView.Adapter<ExchangeIntegralMallAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ExchangeMallItem> exchangeMallItems;
    /**
     * Null until setOnItemClickListener is called, and checked again on every click.
     */
    private OnItemClickListener onItemClickListener;

    public ExchangeIntegralMallAdapter(Context context, List<ExchangeMallItem> data) {
        mContext = context;
        exchangeMallItems = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ExchangeMallItem exchangeMallItem = exchangeMallItems.get(position);
        // Reset to multi-line at 20sp before the text is set, because a recycled holder may still
        // have the 14sp single-line style that the posted check below applied for an earlier item.
        holder.mContentTV.setSingleLine(false);
        holder.mContentTV.setTextSize(20f);
        holder.mContentTV.setText(exchangeMallItem.getName());
        // Appends the unit, so a points value of 100 shows as "100积分".
        holder.mIntegralTV.setText(exchangeMallItem.getPoints() + "积分");
        holder.mTipTV.setText(exchangeMallItem.getDescription());

        // Only types 201, 202 and 203 change the background and name colour; any other type leaves
        // both as the layout or an earlier bind of this holder set them.
        switch (exchangeMallItem.getType()) {
            case 201:
                holder.mBgRL.setBackgroundResource(R.mipmap.n5_integraloneup);
                holder.mContentTV.setTextColor(mContext.getResources().getColor(R.color.mall_vip));
                break;
            case 202:
                holder.mBgRL.setBackgroundResource(R.mipmap.n5_integralchatup);
                holder.mContentTV.setTextColor(mContext.getResources().getColor(R.color.chat_ticket));
                break;
            case 203:
                holder.mBgRL.setBackgroundResource(R.mipmap.n5_integrallockup);
                holder.mContentTV.setTextColor(mContext.getResources().getColor(R.color.unlock_ticket));
                break;
        }

        // The line count is only known after the TextView has been laid out, so this check is
        // posted to run later. A name that wraps to two or more lines at 20sp is redrawn at 14sp
        // on one line; otherwise the 20sp multi-line style stays.
        holder.mContentTV.post(new Runnable() {
            @Override
            public void run() {
                if (holder.mContentTV.getLineCount() > 1) {
                    holder.mContentTV.setTextSize(14f);
                    holder.mContentTV.setSingleLine(true);
                } else {
                    holder.mContentTV.setSingleLine(false);
                    holder.mContentTV.setTextSize(20f);
                }

            }
        });

        // Captures the position and item as they were at bind time. The listener field is read
        // when the tap happens, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, exchangeMallItem);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return exchangeMallItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iis_tv_integral)
        TextView mIntegralTV;
        @BindView(R.id.iis_tv_content)
        TextView mContentTV;
        @BindView(R.id.iis_tv_tip)
        TextView mTipTV;
        @BindView(R.id.iis_rl_bg)
        RelativeLayout mBgRL;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 定义点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ExchangeMallItem exchangeMallItem);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
