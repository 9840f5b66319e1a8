/*
 * Shows a list of HnPackageInfo packages as rows of an UltimateViewAdapter, with no header. Two
 * flags control how each row looks. isMine is fixed by the constructor and shows the final-price
 * row and greys the main price. isCollect is changed through setCollect and switches the main
 * price from package price to prepare price, hides the hint and may show a struck-through original
 * price. Taps and long presses on a row are forwarded, with the bound position and item, to
 * whichever optional listeners are set at that moment.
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
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * class: 列表适配器
 */

public class BasePackageAdapter extends UltimateViewAdapter<BasePackageAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is kept by reference, so changes made to it show only after the
     * RecyclerView is told to rebind.
     */
    private final List<HnPackageInfo> hnPackageInfos;
    private final boolean isMine;

    private OnItemViewClickListener onItemViewClickListener;
    private OnItemViewLongClickListener onItemViewLongClickListener;
    /**
     * False until setCollect is called.
     */
    private boolean isCollect;

    public BasePackageAdapter(Context context, List<HnPackageInfo> list,
                              boolean flag) {
        mContext = context;
        this.hnPackageInfos = list;
        isMine = flag;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_pakage, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        return hnPackageInfos.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row gets header id 0, and no header holder is ever created.
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The position indexes the list directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        final HnPackageInfo hnPackageInfo = this.hnPackageInfos.get(position);
        // Each branch sets both visibility and colour because holders are recycled and would
        // otherwise keep the previous row's state.
        if (isMine) {
            holder.mFinalPriceLL.setVisibility(View.VISIBLE);
            holder.mPriceTV.setTextColor(mContext.getResources().getColor(R.color.txt_body));
        } else {
            holder.mFinalPriceLL.setVisibility(View.GONE);
            holder.mPriceTV.setTextColor(mContext.getResources().getColor(R.color.theme_main_color));
        }

        // For example, with isCollect true, prepare price "80" and package price "100", the row
        // shows "￥80", followed by a struck-through "￥100".
        if (isCollect) {
            holder.mHintTV.setVisibility(View.GONE);
            holder.mPriceTV.setText("￥" + hnPackageInfo.getPreparePrice());
        } else {
            holder.mHintTV.setVisibility(View.VISIBLE);
            holder.mPriceTV.setText("￥" + hnPackageInfo.getPackagePrice());

        }
        // Both prices are parsed only when isCollect is true, because && short-circuits. A
        // non-numeric price string then throws NumberFormatException during binding.
        if (isCollect && Double.parseDouble(hnPackageInfo.getPreparePrice()) < Double.parseDouble(hnPackageInfo.getPackagePrice())) {
            // The strike-through flag is OR-ed in and is not removed in the other branch. There
            // the view is hidden, so the leftover flag is not seen.
            holder.mOriginalPriceTV.setPaintFlags(holder.mOriginalPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mOriginalPriceTV.setVisibility(View.VISIBLE);
        } else {
            holder.mOriginalPriceTV.setVisibility(View.GONE);
        }
        // These texts are set even when their views are hidden, so they are ready if a later bind
        // shows them.
        holder.mFinalPriceTV.setText("￥" + hnPackageInfo.getPreparePrice());
        holder.mOriginalPriceTV.setText("￥" + hnPackageInfo.getPackagePrice());
        holder.mTitleTV.setText(hnPackageInfo.getPackageName());

        // The cover is requested at 100 dp converted to pixels; for example, at a density of 3
        // that is 300 px.
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnPackageInfo.getPackageCover(), UIUtil.dip2px(mContext, 100)), holder.mIconIV, R.mipmap.defeat);

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClickListener(position, hnPackageInfo);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemViewLongClickListener != null) {
                    onItemViewLongClickListener.onItemClickLongListener(position, hnPackageInfo);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public OnItemViewLongClickListener getOnItemViewLongClickListener() {
        return onItemViewLongClickListener;
    }

    public void setOnItemViewLongClickListener(OnItemViewLongClickListener onItemViewLongClickListener) {
        this.onItemViewLongClickListener = onItemViewLongClickListener;
    }

    /**
     * Only stores the flag; rows already on screen change only when they are bound again.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.isp_iv_icon)
        ImageView mIconIV;
        @BindView(R.id.isp_tv_title)
        TextView mTitleTV;
        @BindView(R.id.isp_tv_hint)
        TextView mHintTV;
        @BindView(R.id.isp_tv_final_price)
        TextView mFinalPriceTV;
        @BindView(R.id.isp_tv_original)
        TextView mOriginalPriceTV;
        @BindView(R.id.isp_tv_price)
        TextView mPriceTV;
        @BindView(R.id.ibp_ll_final_price)
        LinearLayout mFinalPriceLL;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; a missing required view throws here.
            ButterKnife.bind(this, itemView);

        }
    }


    public interface OnItemViewClickListener {
        void onItemClickListener(int postion, HnPackageInfo hnPackageInfo);
    }

    public interface OnItemViewLongClickListener {
        void onItemClickLongListener(int postion, HnPackageInfo hnPackageInfo);
    }

}
