/*
 * Binds an ActiveItem into a list row through the generated data binding. On every bind it also
 * sets the title text colour and the bottom view's background to fixed colours from resources.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.databinding.ListItemMineActivityBinding;

public class ActivityItemViewHolder extends ViewHolder<ListItemMineActivityBinding, ActiveItem> {
    public ActivityItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ActiveItem data) {
        dataBinding.setData(data);
        dataBinding.tvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.text_black));
        dataBinding.viewBottom.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.view_bg));
    }
}
