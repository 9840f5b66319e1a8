/*
 * Shows a list of BasicItem rows in a RecyclerView, each with a key label, a value label and a
 * checkbox ticked when the item matches. Rows are inflated from item_basic_check, their views are
 * found through ButterKnife in ViewHolder, and then they are filled in onBindViewHolder from the
 * item at the bound position.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.usercenter.item.BasicItem;

import java.util.List;

public class BasicWithCheckAdapter extends RecyclerView.Adapter<BasicWithCheckAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list is kept as given, not copied, so later edits to it show up only after the
     * adapter is notified.
     */
    private final List<BasicItem> basicItems;

    public BasicWithCheckAdapter(Context context, List<BasicItem> objects) {
        this.mContext = context;
        this.basicItems = objects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_basic_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BasicItem basicItem = basicItems.get(position);
        holder.mNameTV.setText(basicItem.getKey());
        holder.mValueTV.setText(basicItem.getValue());
        // setChecked runs on every bind, with true or false, so a recycled row never keeps the
        // previous item's tick.
        holder.mCheckBox.setChecked(basicItem.ismatch());
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return basicItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //item布局参数
        @BindView(R.id.ibc_tv_name)
        TextView mNameTV;
        @BindView(R.id.aui_tv_location_match)
        TextView mValueTV;
        @BindView(R.id.aui_cb_location)
        CheckBox mCheckBox;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields; a missing id in the row layout makes it
            // throw here.
            ButterKnife.bind(this, view);

        }

    }
}
