package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.renneza.view.SetItemTxtAndArrowView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Creating an offline activity as ActivityFragment.createActivity opens it, and inviting units and people
 * through InviteActivity. The publish itself first uploads the cover to Aliyun OSS, which has no loopback
 * stand-in, so these tests stop before the upload.
 */
@RunWith(RobolectricTestRunner.class)
public class JobOldCreateActiveTest {
    private JobOldServer server;
    private CreateActiveActivity create;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
        UserInfoItem me = new UserInfoItem();
        me.setUserId("u1");
        me.setCompanyAuthStatus(2);
        me.setCompanyAdminAuthStatus(2);
        me.setCompanyName("江南机械厂");
        BaseInfo.getInstance().setmUserInfo(me);
        create = Robolectric.buildActivity(CreateActiveActivity.class, new Intent()).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        BaseInfo.getInstance().setmUserInfo(null);
    }

    private static CompanyContent.CompanyItem unit(String id) {
        return new Gson().fromJson("{\"companyId\":\"" + id + "\",\"companyName\":\"单位" + id + "\"}",
                CompanyContent.CompanyItem.class);
    }

    @Test
    public void unitIdentityInvitesUnitsAndTheRowShowsInvited() {
        create.findViewById(R.id.setItemView_active_identity).performClick();
        Dialog identity = ShadowDialog.getLatestDialog();
        identity.findViewById(R.id.synamic_company).performClick();
        SetItemTxtAndArrowView identityRow = (SetItemTxtAndArrowView) create.findViewById(R.id.setItemView_active_identity);
        assertEquals("  江南机械厂", identityRow.getDescription().toString());

        create.findViewById(R.id.setItemView_active_invite).performClick();
        Intent toInvite = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(InviteActivity.class.getName(), toInvite.getComponent().getClassName());
        assertFalse(toInvite.getBooleanExtra("isSingle", true));

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, toInvite).setup().get();
        invite.findViewById(R.id.setItemView_focus_cmp).performClick();
        ArrayList<CompanyContent.CompanyItem> picked = new ArrayList<>();
        picked.add(unit("c1"));
        picked.add(unit("c2"));
        shadowOf(invite).receiveResult(shadowOf(invite).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("checked_companies", picked));
        invite.getMLeftBTN().performClick();
        Intent result = shadowOf(invite).getResultIntent();
        assertEquals("c1,c2", result.getStringExtra("friendsCompanyIds"));
        assertEquals("", result.getStringExtra("frienduIds"));

        shadowOf(create).receiveResult(toInvite, Activity.RESULT_OK, result);
        assertEquals("已邀请", ((SetItemTxtAndArrowView) create.findViewById(R.id.setItemView_active_invite)).getDescription().toString());
    }

    @Test
    public void invitingBeforeChoosingAnIdentityIsRefused() {
        create.findViewById(R.id.setItemView_active_invite).performClick();
        assertEquals("请选择创建身份", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void publishChecksTheNameLengthThenTheCover() {
        ((EditText) create.findViewById(R.id.active_name)).setText("联谊");
        create.getMLeftBTN().performClick();
        assertEquals("活动名称为4-25字哦", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.active_name)).setText("周末联谊会");
        create.getMLeftBTN().performClick();
        assertEquals("活动图片不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.sent.size());
    }
}
