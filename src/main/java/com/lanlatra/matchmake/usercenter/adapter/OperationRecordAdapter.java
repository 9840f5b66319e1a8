/*
 * Binds OperationRecordItem entries into UltimateRecyclerView rows showing a message and a time.
 * It offers no sticky headers, returning a null header holder and header id 0. When a custom
 * header view is set, it shifts adapter positions back by one before reading the list.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.usercenter.item.OperationRecordItem;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * The unit's package operation log (OperationRecordActivity): one row an entry, its message and
 * when it was written. The list is the caller's, so notifyDataSetChanged shows added pages.
 */
public class OperationRecordAdapter extends UltimateViewAdapter<OperationRecordAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference; a null list counts as zero items.
     */
    private final List<OperationRecordItem> items;

    public OperationRecordAdapter(Context context, List<OperationRecordItem> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_operation_record, parent, false);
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
        return items == null ? 0 : items.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a custom header, position 1 maps to index 0, and the header's own position 0 maps
        // to -1, which the guard below skips.
        int index = getCustomHeaderView() != null ? position - 1 : position;
        // Also skips holders that getViewHolder built around a view lacking ior_tv_msg, whose
        // mMsgTV is null.
        if (items == null || index < 0 || index >= items.size() || holder.mMsgTV == null) {
            return;
        }
        OperationRecordItem item = items.get(index);
        holder.mMsgTV.setText(item.getMsg());
        holder.mTimeTV.setText(item.getInsetTime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mMsgTV;
        TextView mTimeTV;

        /**
         * Looked up once per holder; findViewById yields null when the view lacks these ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mMsgTV = (TextView) itemView.findViewById(R.id.ior_tv_msg);
            mTimeTV = (TextView) itemView.findViewById(R.id.ior_tv_time);
        }
    }
}
