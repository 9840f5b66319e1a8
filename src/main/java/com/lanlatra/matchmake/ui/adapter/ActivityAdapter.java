/*
 * Binds Timeline entries into rows that show the activity name, start time and cover. Tapping a
 * row opens the partner Activity screen when the entry carries an active id. getItemCount always
 * reports one row, so only position 0 is ever bound.
 */
package com.lanlatra.matchmake.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.Timeline;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class ActivityAdapter extends BaseQuickAdapter<Timeline, BaseViewHolder> {


    public ActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Timeline timeline) {
        String createTime = timeline.getActiveStartTime();
        String publishContent = timeline.getActiveName();
        String url = timeline.getActiveCover();
        holder.setText(R.id.tv_activity_name, publishContent);
        holder.setText(R.id.tv_create_time, "活动时间：" + createTime);
        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(url), (ImageView) holder.getView(R.id.iv_icon), R.mipmap.defeat);

        // textView38 is hidden when the identity type is 2 and shown for every other value.
        holder.setGone(R.id.textView38, timeline.getIdentityType() == 2);
        holder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A null or empty active id shows a toast saying the activity no longer exists and
                // does not navigate.
                if (TextUtils.isEmpty(timeline.getActiveId())) {
                    ToastUtils.toast("该活动已不存在");
                    return;
                }
                Intent intent = new Intent(getContext(), Activity.class);
                intent.putExtra("outlineActiveId", timeline.getActiveId());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1 whatever the data size.
        return 1;
    }
}
