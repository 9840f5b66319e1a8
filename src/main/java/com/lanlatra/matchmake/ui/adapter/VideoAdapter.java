/*
 * Binds video entries into the same dynamic thumbnail layout as IconAdapter, but with the play
 * overlay visible. A lone entry is enlarged to a square half the screen width.
 */
package com.lanlatra.matchmake.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.viewholder.DynamicIconViewHolder;
import com.lanlatra.matchmake.utils.DisplayUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<String,DynamicIconViewHolder> {

    List<String> datas;
    public VideoAdapter(List<String> datas) {
        super(R.layout.list_item_mine_dynamic_item,datas);
        this.datas = datas;
    }
    @Override
    protected void convert(DynamicIconViewHolder helper, String value) {
            helper.setData((value));
            // The enlargement happens only when the constructor list holds exactly one entry. On a
            // screen 1080 px wide that gives 540×540 px.
            if(datas.size()==1){
                ViewGroup.LayoutParams params = helper.dataBinding.iv.getLayoutParams();
                params.width = DisplayUtils.getScreenWidthPx()/2;
                params.height = DisplayUtils.getScreenWidthPx()/2;
                helper.dataBinding.iv.setLayoutParams(params);
            }
            // The play icon marks every thumbnail in this adapter as a video, unlike IconAdapter,
            // which hides it.
            helper.dataBinding.ivVideoStart.setVisibility(View.VISIBLE);

    }
}
