/*
 * Fills an attention-list row from a UserInfoBean. City, age, education, job and company type go
 * into the shared head layout. The portrait is resolved through WebAddressAdapter.toPicUrl and
 * loaded with a default mipmap and the user's portrait show status, and the nickname goes into the
 * head name view.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.databinding.ListItemAttentionBinding;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

public class AttentionViewHolder extends ViewHolder<ListItemAttentionBinding, UserInfoBean> {
    public AttentionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(UserInfoBean data) {
        dataBinding.headLayout.setInfo(data.getCityCode(), data.getAge(), data.getEdu(), data.getSecondJobType());
        dataBinding.headLayout.setCompanyType(data.getCompanyType());
        dataBinding.headLayout.setHeadAvatar(itemView.getContext(), WebAddressAdapter.toPicUrl(data.getPortraitUrl()), R.mipmap.defeat, data.getPortraitShowStatus());
        dataBinding.headLayout.getViewBinding().tvHeadName.setText(data.getNickname());
    }
}
