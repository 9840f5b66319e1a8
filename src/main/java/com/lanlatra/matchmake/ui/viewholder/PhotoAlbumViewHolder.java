/*
 * Photo album grid holder that, once per holder, sizes its album image as a square one third of
 * the screen width minus dip2px(44); setData changes nothing.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.databinding.ListItemPhotoAlbumBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;

public class PhotoAlbumViewHolder extends ViewHolder<ListItemPhotoAlbumBinding, String> {
    public PhotoAlbumViewHolder(View itemView) {
        super(itemView);
        ViewGroup.LayoutParams lpo = dataBinding.ivAlbum.getLayoutParams();
        // Integer division drops any remainder: if dip2px(44) gives 132 on a 1080 px screen, each
        // side is (1080 - 132) / 3 = 316 px.
        lpo.height = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(44)) / 3;
        lpo.width = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(44)) / 3;
        dataBinding.ivAlbum.setLayoutParams(lpo);
    }

    @Override
    public void setData(String data) {

    }
}
