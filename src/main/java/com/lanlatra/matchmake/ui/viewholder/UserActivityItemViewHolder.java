/*
 * Binds an ActiveItem into a user activity row: the date part of the start time, the title, the
 * cover image and a status badge, plus a tap on the cover that opens the Activity screen for that
 * item's outlineActiveId.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.databinding.ListItemUserActiveBinding;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

public class UserActivityItemViewHolder extends ViewHolder<ListItemUserActiveBinding, ActiveItem> {
    public UserActivityItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ActiveItem data) {
        // Keeps only the text before the first space of the start time, so "A B" shows "A"; with
        // no space, the whole string is shown.
        dataBinding.tvTime.setText(data.getStartTime().split(" ")[0]);
        dataBinding.tvTitle.setText(data.getActiveName());
        GlideUtils.loadImageNormal(itemView.getContext(), WebAddressAdapter.toPicUrl(data.getActiveCover(), 600), dataBinding.imageView8);
        // The ended status 3 is tested before the fee, so an ended free activity shows 已结束; a fee
        // of "0.00" is neither empty nor "0", so it hides the badge. Every branch sets visibility
        // because rows are reused.
        if (data.getOutlineStatus() == 3) {
            dataBinding.tvStatus.setText("已结束");
            dataBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(data.getActiveFee()) || TextUtils.equals(data.getActiveFee(), "0")) {
            dataBinding.tvStatus.setText("免费");
            dataBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvStatus.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so it captures the current item rather than the
        // data from a recycled row.
        dataBinding.imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), Activity.class);
                intent.putExtra("outlineActiveId", data.getOutlineActiveId());
                itemView.getContext().startActivity(intent);
            }
        });
    }
}
