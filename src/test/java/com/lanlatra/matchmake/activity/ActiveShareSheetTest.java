/*
 * Follows the share path from an activity's detail screen. shareTo seeds user u1 and activity a1
 * and opens ActiveDetailActivity. It then taps the toolbar's right button, picks row 0 of the
 * dialog that appears, taps the given target in the latest popup window and returns the intent the
 * detail screen started. Each test then checks which screen that intent names and what activity
 * data it carries. Unlike the other tests, the user is put straight into the BaseInfo singleton,
 * so stop clears it again.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.message.Share2IMActivity;
import com.lanlatra.matchmake.message.ZYShareParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The old share sheet (dlg_share_action) on an activity's detail: the in-app targets, my feed and a chat. */
@RunWith(RobolectricTestRunner.class)
public class ActiveShareSheetTest {
    /**
     * Made per test in start and stopped in stop.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The user is built by hand and set on BaseInfo rather than through a sign-in.
        UserInfoItem me = new UserInfoItem();
        me.setUserId("u1");
        me.setCompanyAuthStatus(2);
        BaseInfo.getInstance().setmUserInfo(me);
    }

    @After
    public void stop() {
        server.stop();
        // BaseInfo is shared across tests, so the user is reset to null to keep the next test from
        // starting signed in.
        BaseInfo.getInstance().setmUserInfo(null);
    }

    /** As ActivityFragment opens an activity; then toolbar menu, row 0 "分享". */
    private Intent shareTo(int target) throws Exception {
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1"));
        server.app.store.insert("activities", row("id", "a1", "activeName", "联谊会", "createrId", "u9", "status", "1", "isEnd", "0"));
        Intent intent = new Intent().putExtra("outLineActiveId", "a1").putExtra("isEnd", "0");
        ActiveDetailActivity a = Robolectric.buildActivity(ActiveDetailActivity.class, intent).setup().get();
        // The menu is used only after the screen's comment list request has reached the server, so
        // a1's detail is loaded by then.
        OldServer.waitFor(() -> server.sent.containsKey("5_10_8/queryOutlineActiveCommentList.do"));
        a.getRightBtn().performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialogcontain)).getChildAt(0).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // performClick fires even on a hidden view, so the target's visibility is checked first to
        // prove the sheet really offers it.
        assertEquals(View.VISIBLE, sheet.findViewById(target).getVisibility());
        sheet.findViewById(target).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void activityIsHandedToMyFeed() throws Exception {
        Intent next = shareTo(R.id.share_tv_moment);
        assertEquals(ShareAcitivityToDynamicActivity.class.getName(), next.getComponent().getClassName());
        // The feed screen receives the whole activity item under the detail screen's
        // INTENT_TO_DYNAMIC key.
        ActiveItem item = (ActiveItem) next.getSerializableExtra(ActiveDetailActivity.INTENT_TO_DYNAMIC);
        assertEquals("a1", item.getOutlineActiveId());
        assertEquals("联谊会", item.getActiveName());
    }

    @Test
    public void activityIsHandedToAChatAsALink() throws Exception {
        Intent next = shareTo(R.id.share_tv_chat);
        assertEquals(Share2IMActivity.class.getName(), next.getComponent().getClassName());
        ZYShareParams params = (ZYShareParams) next.getSerializableExtra("intent_data_share_params");
        assertEquals("联谊会", params.getTitle());
        // Only the end of the link is checked because the start depends on the local server's
        // address; the id parameter carries a1.
        assertTrue(params.getUrl().endsWith("5_00_1/shareOutlineActive.do?id=a1"));
    }
}
