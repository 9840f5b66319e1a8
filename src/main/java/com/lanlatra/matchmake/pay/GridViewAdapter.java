/*
 * Grid adapter for personal packages. Each cell shows the service length and the price; while a
 * promotion countdown runs, it also shows the struck-through original price next to the
 * promotional price. Selection is single-choice and kept in isSelected, keyed by position. setData
 * fills it with false, and tapping an unselected cell marks only that position true and rebinds
 * all cells, so backgrounds switch between red and gray. Each ViewHolder keeps at most one
 * CountDownTimer; it is cancelled when the holder is rebound, and it writes the remaining seconds
 * back into its PersonMeal.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.pay.PersonMeal;

import java.util.ArrayList;
import java.util.HashMap;

public class GridViewAdapter extends UltimateViewAdapter<GridViewAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private OnItemClickListener mListener;
    private View mHeaderView;
    private ArrayList<PersonMeal> data;
    private Context mContext;
    private boolean isToPick = false;

    public int layoutPosition = -1;
    /**
     * Keys 0 to size-1 must exist before binding, since onBindViewHolder unboxes get(position); a
     * missing key throws NullPointerException.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

    public GridViewAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        this.mListener = li;
    }

    public void setHeaderView(View view) {
        this.mHeaderView = view;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Only swaps the list reference and resets the selection flags; the caller has to call
     * notifyDataSetChanged itself.
     */
    public void setData(ArrayList list) {
        this.data = list;
        for (int i = 0; i < data.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder is returned only when a header view is set and the requested type is
        // TYPE_HEADER; otherwise a package cell is inflated.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_vip, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        // Before setData, data is null and the grid reports 0 items.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_HEADER, so with no header view every cell uses
        // item_gridview_vip, and with one set every cell is built from that header view.
        return TYPE_HEADER;
    }

    @Override
    public long generateHeaderId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (null != data) {
            final PersonMeal personMeal = data.get(position);
            // serviceDay takes priority: serviceDay 30 shows "30天" (days), while serviceDay 0 with
            // serviceCycle 3 shows "3个月" (months).
            if (personMeal.getServiceDay() > 0) {
              holder.month.setText(personMeal.getServiceDay() + "天");
            } else {
                holder.month.setText(personMeal.getServiceCycle() + "个月");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a tap on an unselected cell changes the selection. With three packages,
                    // tapping position 2 leaves {0:false, 1:false, 2:true}; tapping 2 again
                    // changes nothing.
                    if (isSelected.get(position) == false) {
                        boolean cb;
                        if (isSelected.get(position) == false) {
                            cb = true;
                        } else {
                            cb = false;
                        }
                        for (Integer p : isSelected.keySet()) {
                            isSelected.put(p, false);
                        }
                        isSelected.put(position, cb);
                        // Rebinding all cells repaints every background, so the previously red
                        // cell turns gray.
                        notifyDataSetChanged();
                    }
                    // The listener fires on every tap, including a tap on the cell that is already
                    // selected.
                    if (mListener != null) {
                        mListener.onItemClick(position, personMeal);
                    }
                }
            });
            if (isSelected.get(position)) {
                holder.root.setBackgroundResource(R.drawable.shape_vip_buy_red);
            } else {
                holder.root.setBackgroundResource(R.drawable.shape_vip_buy_gary);
            }
            // A recycled holder stops the timer of the package it showed before.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            // A non-empty secondCountDown means a promotion is running: the original price is
            // shown struck through, and the promotional price is shown as the current one.
            if (personMeal.getSecondCountDown() != null && !personMeal.getSecondCountDown().equals("")) {
                holder.personPrice.setVisibility(View.VISIBLE);
                holder.personPrice.setText("￥" + personMeal.getOriginalPrice());
                holder.personDiscountPrice.setText("￥" + personMeal.getPromotionPrice());
                // The strike-through flag is OR-ed into the existing paint flags; in the
                // no-promotion branch the view is hidden instead.
                holder.personPrice.getPaint().setFlags(holder.personPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                CompanyDetailAdapter companyDetailAdapter = new CompanyDetailAdapter(mContext);
                // secondCountDown holds whole seconds, parsed by Long.valueOf. For example, "90"
                // gives a 90000 ms timer that ticks every 1000 ms; text that is not a number
                // throws NumberFormatException.
                CountDownTimer timer = new CountDownTimer(Long.valueOf(personMeal.getSecondCountDown()) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Writing the remaining seconds back means a later rebind restarts the
                        // timer from what is left, not from the starting value.
                        personMeal.setSecondCountDown(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the value sends later binds of this package down the
                        // no-promotion branch.
                        personMeal.setSecondCountDown("");
                        holder.personPrice.setVisibility(View.GONE);
                        holder.personDiscountPrice.setText("￥" + personMeal.getOriginalPrice());
                    }
                };
                holder.countDownTimer = timer;
                timer.start();
            } else {
                holder.personPrice.setVisibility(View.GONE);
                holder.personDiscountPrice.setText("￥" + personMeal.getOriginalPrice());
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView month;
        private final TextView personDiscountPrice;
        private final TextView personPrice;
        private final LinearLayout root;
        /**
         * Timer currently running for the package bound to this holder, or null when there is
         * none.
         */
        private CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            month = (TextView) itemView.findViewById(R.id.persontime);
            personDiscountPrice = (TextView) itemView.findViewById(R.id.persondiscountprice);
            personPrice = (TextView) itemView.findViewById(R.id.personprice);
            root = (LinearLayout) itemView.findViewById(R.id.root);
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, PersonMeal personMeal);
    }

    public boolean isToPick() {
        return isToPick;
    }

    public void setIsToPick(boolean b) {
        isToPick = b;
    }
}
