/*
 * Binds each ActiveItem into a list_item_active row, showing its cover, participant count, name
 * and a status badge. The badge's label and top-left-rounded background colour are chosen by the
 * item's outline status. Tapping a row passes the admin and friend-making checks in CommonUtils,
 * then opens the partner Activity screen with the chosen active id as the "outlineActiveId" extra.
 */
package com.lanlatra.matchmake.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<ActiveItem, BaseViewHolder>{

    public ActiveAdapter( List<ActiveItem> data) {
        super(R.layout.list_item_active, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActiveItem outlineActiveListBean) {

        // Glide is bound to the application instance, so the load follows the application
        // lifecycle rather than the hosting screen's. The cover URL is built through
        // WebAddressAdapter.toPicUrl with a size argument of 200, and the same placeholder is used
        // while loading and on failure.
        Glide.with(ZYApp.getInstance()).load(WebAddressAdapter.toPicUrl(outlineActiveListBean.getActiveCover(),200))
                .placeholder(R.mipmap.defeat).error(R.mipmap.defeat)
                .into((ImageView) baseViewHolder.getView(R.id.imageView7));
        baseViewHolder.setText(R.id.textView38 , outlineActiveListBean.getReportCount()+"人已参加");
        baseViewHolder.setText(R.id.textView37 , outlineActiveListBean.getActiveName());

        // Holders are recycled, so the listener is set again on every bind and captures the item
        // bound at that moment.
        baseViewHolder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Admin accounts stop here, and so does any account for which checkCanMakeFriend
                // returns false, so neither reaches the detail screen.
                if (CommonUtils.checkIsAdmin(getContext())){return;}
                if (!CommonUtils.checkCanMakeFriend(getContext()))return;
                // getOutlineActiveId is used when it is non-null and getId otherwise; an empty
                // string still counts as present.
                String activeId = outlineActiveListBean.getOutlineActiveId() != null ? outlineActiveListBean.getOutlineActiveId() : outlineActiveListBean.getId();
                Intent intent = new Intent(getContext(), Activity.class);
                intent.putExtra("outlineActiveId" , activeId);
                baseViewHolder.itemView.getContext().startActivity(intent);
            }
        });

        baseViewHolder.itemView.setBackground(baseViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_white_radius_8));
        baseViewHolder.setTextColorRes(R.id.textView37 , R.color.text_black);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radii array holds x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the top-left corner is rounded, by 10dp.
        gradientDrawable.setCornerRadii(new float[]{DisplayUtils.dip2px(10), DisplayUtils.dip2px(10) , 0 , 0 , 0 , 0 , 0 , 0});
        // The badge is made visible first because a recycled holder may still be GONE from an
        // earlier default-branch bind.
        baseViewHolder.getView(R.id.tv_active_status).setVisibility(View.VISIBLE);

        // Statuses 0 to 3 map to under review, not started, in progress and ended, each with its
        // own colour. Any other value hides the badge, though the uncoloured drawable is still
        // assigned below.
        switch(outlineActiveListBean.getOutlineStatus()){
            case 0:
                gradientDrawable.setColor(0xff29c940);
                baseViewHolder.setText(R.id.tv_active_status,"审核中");
                break;
            case 1:
                gradientDrawable.setColor(0xfff4a200);
                baseViewHolder.setText(R.id.tv_active_status,"未开始");
                break;
            case 2:
                gradientDrawable.setColor(0xfff40035);
                baseViewHolder.setText(R.id.tv_active_status,"进行中");
                break;
            case 3:
                gradientDrawable.setColor(0xffA1A1A1);
                baseViewHolder.setText(R.id.tv_active_status,"已结束");
                break;
            default:
                baseViewHolder.getView(R.id.tv_active_status).setVisibility(View.GONE);
                break;
        }

        baseViewHolder.getView(R.id.tv_active_status).setBackground(gradientDrawable);
    }
}
