/*
 * Lists the entries of one month's point record, one item_integral_record_detail row per entry.
 * Each row shows the entry's type, creation time and points, with the points text coloured by its
 * sign. IntegralAdapter creates a new instance of this adapter for every month row it binds.
 */
package com.lanlatra.matchmake.hn.integral.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.hn.integral.item.PointItem;

import java.util.List;

/**
 * 积分记录
 */
public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PointItem.PointDetailItem> pointDetailItems;

    public IntegralDetailAdapter(Context context, List<PointItem.PointDetailItem> data) {
        mContext = context;
        pointDetailItems = data;
    }

    @Override
    public IntegralDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_record_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IntegralDetailAdapter.ViewHolder holder, int position) {
        final PointItem.PointDetailItem pointDetailItem = pointDetailItems.get(position);
        holder.mTitleTV.setText(pointDetailItem.getType());
        holder.mTimeTV.setText(pointDetailItem.getCreateTime());
        holder.mIntegralTV.setText(pointDetailItem.getPoints());
        // Any value that contains a minus sign takes the txt_hint colour, so "-50" is shown in
        // txt_hint. "30", an empty value or a null value takes theme_main_color.
        if (!TextUtils.isEmpty(pointDetailItem.getPoints())
                && pointDetailItem.getPoints().contains("-")) {
            holder.mIntegralTV.setTextColor(mContext.getResources().getColor(R.color.txt_hint));
        } else {
            holder.mIntegralTV.setTextColor(mContext.getResources().getColor(R.color.theme_main_color));
        }
    }

    /**
     * Returns 0 for every row, so rows have no distinct IDs.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return pointDetailItems.size();
    }

    /**
     * ButterKnife binds its three TextViews from the row view in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iir_tv_title)
        TextView mTitleTV;
        @BindView(R.id.iir_tv_time)
        TextView mTimeTV;
        @BindView(R.id.iir_tv_integral)
        TextView mIntegralTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
