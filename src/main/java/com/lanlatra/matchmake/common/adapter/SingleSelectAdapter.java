/*
 * Base adapter for lists where at most one row is selected, tracked by its position with -1
 * meaning none. The click listener set in the constructor updates that position, calls the
 * doItemClick hook and redraws every row. convert marks a row as selected when its adapter
 * position equals the stored one, then calls the subclass's convertData.
 */
package com.lanlatra.matchmake.common.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;

import java.util.List;

/**
 * 单选Adapter
 */
public abstract class SingleSelectAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Tracks an index, not an item, so inserting or removing rows leaves it on whatever item now
     * sits at that index.
     */
    private int curSelectPosition = -1;
    private boolean canCancel = false;     //再次点击是否可以取消选中.默认不可以

    public SingleSelectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with row 2 selected, clicking 2 again keeps 2 when canCancel is false
                // and clears to -1 when it is true, while clicking row 5 selects 5.
                if (position == curSelectPosition) {
                    if (canCancel) {
                        curSelectPosition = -1;
                    }
                } else {
                    curSelectPosition = position;
                }
                // Runs after the update, so an override already sees the new selection.
                doItemClick(adapter, view, position);
                notifyDataSetChanged();
            }
        });
    }

    public void reset() {
        curSelectPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Not range-checked; a position past the end simply marks no row, and -1 clears the selection.
     */
    public void setCurSelectPosition(int curSelectPosition) {
        this.curSelectPosition = curSelectPosition;
        notifyDataSetChanged();
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void doItemClick(BaseQuickAdapter<T, VH> adapter, View view, int position) {

    }

    public int getCurSelectPosition() {
        return curSelectPosition;
    }

    @Override
    protected void convert(VH holder, T item) {
        holder.itemView.setSelected(curSelectPosition == holder.getAdapterPosition());
        convertData(holder, item);
    }

    public abstract void convertData(VH holder, T item);
}
