/*
 * Robolectric tests for the screen where a unit accepts an offline-activity invitation. open seeds
 * activity a1, three units and their activityUnits rows, with c3's status passed in. It then
 * builds the screen for a1 and c3 and waits for the title to load. The screen loads through LOAD.
 * The accept button posts to ACCEPT and updates its label, clickability and a toast from the
 * server's answer. A failed load instead closes the screen.
 */
package com.lanlatra.matchmake.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Accepting an activity invitation sent to my unit (ActivityInvitedActivity, reached through its manifest entry). */
@RunWith(RobolectricTestRunner.class)
public class ActivityInvitedTest {
    /**
     * Path the screen posts to when it opens. Its form fields are checked for the activity and
     * unit ids.
     */
    private static final String LOAD = "5_00_2/getInviteCompanyMg.do";
    /**
     * Path the accept button posts to. It is also the path the refusal test tells the server to
     * refuse.
     */
    private static final String ACCEPT = "5_00_2/companyAgreeOutlineAcitve.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        // A users row matching the signed-in u1, so requests carrying token-1 are recognised.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "王经理"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * status is c3's row status. "0" leaves the invitation open, and "1" (as c1 and c2 hold) shows
     * it as accepted.
     */
    private ActivityInvitedActivity open(String status) throws Exception {
        // activity a1, to which units c1 and c2 have already agreed and my unit c3 is invited
        server.app.store.insert("outlineActives", row("outlineActiveId", "a1", "activeName", "联谊会", "reportCount", 5));
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "江南机械厂"));
        server.app.store.insert("companies", row("companyId", "c2", "companyName", "北方纺织"));
        server.app.store.insert("companies", row("companyId", "c3", "companyName", "红星机械厂"));
        server.app.store.insert("activityUnits", row("outlineActiveId", "a1", "companyId", "c1", "status", "1"));
        server.app.store.insert("activityUnits", row("outlineActiveId", "a1", "companyId", "c2", "status", "1"));
        // Only c3's status varies between tests; c1 and c2 are always counted as joined.
        server.app.store.insert("activityUnits", row("outlineActiveId", "a1", "companyId", "c3", "status", status));
        // The screen reads the activity id from "outLineActiveId" and the unit from "company_id".
        Intent intent = new Intent().putExtra("outLineActiveId", "a1").putExtra("company_id", "c3");
        ActivityInvitedActivity a = Robolectric.buildActivity(ActivityInvitedActivity.class, intent).setup().get();
        // The title is filled only when the load answer arrives. contentEquals is used because
        // getText returns a CharSequence.
        OldServer.waitFor(() -> "联谊会".contentEquals(((TextView) a.findViewById(R.id.txtView_title)).getText()));
        return a;
    }

    @Test
    public void invitationIsShownAndAcceptedForMyUnit() throws Exception {
        ActivityInvitedActivity a = open("0");
        assertEquals("a1", server.sent.get(LOAD).get("outlineActiveId"));
        assertEquals("c3", server.sent.get(LOAD).get("companyId"));
        // reportCount 5 from the activity row appears behind the fixed count label.
        assertEquals("报名人数：5", ((TextView) a.findViewById(R.id.txtView_num)).getText().toString());
        // Joined units are the rows with status "1" other than mine, c1 and c2. Each name is
        // followed by a newline, giving two lines ending in "\n".
        assertEquals("江南机械厂\n北方纺织\n", ((TextView) a.findViewById(R.id.aad_tv_join_com)).getText().toString());
        Button accept = (Button) a.findViewById(R.id.btn_accept_invited);
        assertEquals("接受邀请", accept.getText().toString());

        accept.performClick();
        // The label change is the sign that the accept answer has arrived.
        OldServer.waitFor(() -> "已接受".contentEquals(accept.getText()));
        assertEquals("a1", server.sent.get(ACCEPT).get("outlineActiveId"));
        assertEquals("c3", server.sent.get(ACCEPT).get("companyId"));
        assertEquals("已接受", accept.getText().toString());
        // Once accepted, the button stops taking clicks, so the invitation cannot be accepted
        // twice.
        assertFalse(accept.isClickable());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAcceptanceShowsTheReasonAndKeepsTheButton() throws Exception {
        ActivityInvitedActivity a = open("0");
        // The refusal is set after open, so the load still succeeds and only the accept call fails
        // with this message.
        server.app.refuse(ACCEPT, "fail", "邀请已过期");
        Button accept = (Button) a.findViewById(R.id.btn_accept_invited);
        accept.performClick();
        OldServer.waitFor(() -> "邀请已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("邀请已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("接受邀请", accept.getText().toString());
        // After a refused accept, the button keeps its label and stays clickable so the member can
        // try again.
        assertTrue(accept.isClickable());
    }

    @Test
    public void theLocationOfAnActivityWithoutCoordinatesOpensNoMap() throws Exception {
        // activity a1 has an address but no latitude or longitude
        ActivityInvitedActivity a = open("0");
        // a1 was seeded with no coordinates, so tapping the location starts no activity and the
        // next started intent is null.
        a.findViewById(R.id.setItemView_active_location).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anInvitationAlreadyAcceptedSaysSo() throws Exception {
        ActivityInvitedActivity a = open("1");
        // With c3 already at status "1", the button shows the accepted label as soon as the screen
        // loads.
        assertEquals("已接受", ((Button) a.findViewById(R.id.btn_accept_invited)).getText().toString());
        a.findViewById(R.id.txtView_see_detail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the same activity id under "outLineActiveId".
        assertEquals("a1", next.getStringExtra("outLineActiveId"));
    }

    /**
     * Nothing is seeded, so the server refuses the load.
     */
    @Test
    public void aRefusedLoadClosesTheScreen() throws Exception {
        // no activity a1 on the server
        ActivityInvitedActivity a = Robolectric.buildActivity(ActivityInvitedActivity.class,
                new Intent().putExtra("outLineActiveId", "a1").putExtra("company_id", "c3")).setup().get();
        // A refused load finishes the screen and shows the refusal message as a toast.
        OldServer.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("该活动不存在或已取消", ShadowToast.getTextOfLatestToast());
    }
}
