/*
 * Matchmaker version of the group invite screen: it reuses the parent screen and then hides the
 * "care about me" invite option.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.message.group.GroupInviteActivity;

public class HnGroupInviteActivity extends GroupInviteActivity{

    @Override
    public void initView() {
        super.initView();
        //红娘邀请没有关心我的选项
        findViewById(R.id.setItemView_invite_care_me).setVisibility(View.GONE);
    }
}
