/*
 * Adapts a list of arbitrary objects to UltimateRecyclerView. onCreateViewHolder builds a padded,
 * full-width TextView per row. onBindViewHolder fills it with label's text and wires a click that
 * forwards the view, position and item to the listener from setOnItemClickListener. Positions at
 * or past the data size are left untouched, and the header hooks only supply a blank view.
 */
package com.lanlatra.matchmake.common.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * Lists the given items, one text row each (the item's name, else its nickname, else its text),
 * with the load-more footer of UltimateRecyclerView. A tap reports the row and its item.
 */
public class RecyclerviewActivityAdapter extends UltimateViewAdapter<UltimateRecyclerviewViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object object);
    }

    private final Context mContext;
    /**
     * Kept by reference; a null list is treated as empty by getAdapterItemCount.
     */
    private final List<?> mData;
    private OnItemClickListener mListener;

    public RecyclerviewActivityAdapter(Context context, List<?> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Tries the name, nickname, nickName and petName getters in that order and returns the first
     * non-empty text. If none gives text, it falls back to the item's toString, or to empty text
     * for null.
     */
    static String label(Object item) {
        for (String field : new String[]{"name", "nickname", "nickName", "petName"}) {
            String text = AppReflectUtil.invokeFieldGetMethod(item, field);
            if (text.length() > 0) {
                return text;
            }
        }
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView tv = new TextView(mContext);
        // 12 dp converted to pixels; at a density of 2.0 that is 24 px on each side.
        int pad = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UltimateRecyclerviewViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        // Positions past the data belong to the library's extra rows, and a holder whose view is
        // not a TextView has nothing to fill, so both are skipped.
        if (position >= getAdapterItemCount() || !(holder.itemView instanceof TextView)) {
            return;
        }
        final Object item = mData.get(position);
        ((TextView) holder.itemView).setText(label(item));
        // The listener is read at click time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position, item);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // An empty placeholder view; onBindHeaderViewHolder writes nothing into it.
        return new UltimateRecyclerviewViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
