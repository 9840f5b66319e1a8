/*
 * Shows point records grouped by month through UltimateViewAdapter. Each PointItem becomes a row
 * with a month label and a nested NoScrollRecyclerView that lists its entries through
 * IntegralDetailAdapter. The field position holds the last month tapped: a tap stores that row and
 * rebinds every row. onBindViewHolder expands a row's detail list only when it is the first row or
 * the stored row. The header hooks are stubs that return header ID 0 and no header holder.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.integral.item.PointItem;
import com.lanlatra.matchmake.hn.shop.adapter.FullyLinearLayoutManager;

import java.util.List;

public class IntegralAdapter extends UltimateViewAdapter<IntegralAdapter.ViewHolder> {
    private final Context mContext;
    private final List<PointItem> pointItems;
    /**
     * Index of the last tapped month row. It starts at 0, a row that is already expanded anyway.
     */
    private int position;

    public IntegralAdapter(Context context, List<PointItem> data) {
        mContext = context;
        pointItems = data;
    }

    @Override
    public IntegralAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public IntegralAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return pointItems.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PointItem pointItem = pointItems.get(position);
        // The parameter position shadows the field, so the selection is read through
        // getPosition(). For example, after row 3 is tapped, rows 0 and 3 show their details and
        // every other row is hidden.
        if (position == 0 || position == getPosition()) {
            holder.mTipLV.setVisibility(View.VISIBLE);
        } else {
            holder.mTipLV.setVisibility(View.GONE);
        }
        holder.mMonthTV.setText(pointItem.getMonth());
        // A new layout manager and IntegralDetailAdapter are created on every bind, so a recycled
        // holder's nested list shows the current item's getDetailList().
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(mContext);
        fullyGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        IntegralDetailAdapter integralDetailAdapter = new IntegralDetailAdapter(mContext, pointItem.getDetailList());
        holder.mTipLV.setAdapter(integralDetailAdapter);
        holder.mTipLV.setLayoutManager(fullyGridLayoutManager);
        holder.mMonthTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores this row's bind-time index. notifyDataSetChanged then rebinds all rows,
                // so the previously expanded row collapses unless it is row 0.
                setPosition(position);
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iir_tv_month)
        TextView mMonthTV;
        @BindView(R.id.iir_lv_tip)
        NoScrollRecyclerView mTipLV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
