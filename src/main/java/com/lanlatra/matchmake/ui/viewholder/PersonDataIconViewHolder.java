/*
 * Row holder for a personal-data icon grid that, at construction, sizes its image as a square so
 * that three tiles fit across the screen width; setData leaves the view unchanged.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.databinding.ListItemPersonDataIconBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;

public class PersonDataIconViewHolder extends ViewHolder<ListItemPersonDataIconBinding, String> {
    Context context;

    public PersonDataIconViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ViewGroup.LayoutParams lpo = dataBinding.iv.getLayoutParams();
        // With a 1080 px screen and dip2px(40) returning 120, each side is (1080 - 120) / 3 = 320
        // px.
        lpo.height = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(40)) / 3;
        lpo.width = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(40)) / 3;
        dataBinding.iv.setLayoutParams(lpo);
    }

    @Override
    public void setData(String data) {
    }
}
