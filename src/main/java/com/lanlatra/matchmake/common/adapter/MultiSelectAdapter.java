/*
 * Base adapter for lists where several rows can be selected at once, built on BaseQuickAdapter.
 * The click listener set in the constructor calls the doItemClick hook, then adds or removes the
 * clicked item in selectedList and redraws every row. convert marks each row's view as selected
 * when its item is in that list, then hands the row to the subclass's convertData.
 */
package com.lanlatra.matchmake.common.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选Adapter。
 * 判断是否多选和判断是否显示check由Item是否被点击控制。而item点击事件由itemView的点击控制
 */
public abstract class MultiSelectAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private List<T> selectedList = new ArrayList<>();

    public MultiSelectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs before the toggle, so an override sees the selection as it stood before
                // this click.
                doItemClick(adapter, view, position);
                // With a null list no item is toggled, yet every row is still redrawn.
                if (data != null) {
                    // Membership is tested with equals, so two equal items share one selected
                    // state.
                    if (selectedList.contains(data.get(position))) {
                        selectedList.remove(data.get(position));
                    } else {
                        selectedList.add(data.get(position));
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void reset() {
        selectedList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedList(List<T> selectedList) {
        // Swaps the list reference without redrawing; call notifyDataSetChanged afterwards so the
        // rows reflect it.
        this.selectedList = selectedList;
    }

    public void doItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public List<T> getSelectedList() {
        // Returns the live list, so a caller's changes alter the selection directly.
        return selectedList;
    }

    @Override
    protected void convert(VH holder, T item) {
        holder.itemView.setSelected(selectedList.contains(item));
        convertData(holder, item);
    }

    public abstract void convertData(VH holder, T item);
}
