/*
 * Shows one tile of a media grid. The constructor sizes the tile once, as a square a third of the
 * screen width less 32dp. setData loads the picture for the URL string with a default placeholder
 * and shows a play marker for video entries.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.databinding.ListItemMineDynamicItemBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

public class DynamicIconViewHolder extends ViewHolder<ListItemMineDynamicItemBinding, String> {
    public DynamicIconViewHolder(View itemView) {
        super(itemView);
        ViewGroup.LayoutParams layoutParams = dataBinding.iv.getLayoutParams();
        // For example, on a 1080px-wide screen where 32dp comes to 96px, each side is (1080 - 96)
        // / 3 = 328px; width and height use the same value, so the tile is square.
        layoutParams.height = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(32)) / 3;
        layoutParams.width = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(32)) / 3;
        dataBinding.iv.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(String data) {
        GlideUtils.loadImageNormal(itemView.getContext(), WebAddressAdapter.toPicUrl(data, 250), dataBinding.iv, R.mipmap.defeat);
        // An entry counts as a video when its string ends in "video".
        dataBinding.ivVideoStart.setVisibility(data.endsWith("video") ? View.VISIBLE : View.GONE);
    }
}
