/*
 * Shows the avatars of users who praised something, using item_praise_head rows. The constructor
 * flag decides whether the list is capped at five avatars or shows all of them.
 */
package com.lanlatra.matchmake.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

import java.util.List;

public class PraiseAdapter extends BaseQuickAdapter<Prasie, BaseViewHolder> {
    private boolean flag;
    public PraiseAdapter(List<Prasie> data, boolean flag) {
        super(R.layout.item_praise_head, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, Prasie item) {
        // Each avatar is requested at size 60, with the portrait show status passed to GlideUtils.
        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getPortraitUrl(), 60), (ImageView) helper.getView(R.id.user_head), R.mipmap.defeat,item.getPortraitShowStatus());
    }

    @Override
    public int getItemCount() {
        // With flag false at most 5 avatars are shown, so 12 praises show 5. With flag true every
        // item is shown.
        if (!flag) {
            return Math.min(super.getItemCount(), 5);
        }
        return super.getItemCount();
    }
}
