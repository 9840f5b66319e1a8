/*
 * Robolectric tests of another member's profile screen, UserInfoActivity, run against OldServer.
 * start signs in as "me" and stores both me and the member u7. open launches the screen for u7
 * with the extras the fate list passes. It returns once the follow button reads 关注, which the
 * tests treat as the profile having loaded. The tests then cover following, the age criterion, a
 * refused follow, and following a member the viewer has blocked.
 */
package com.lanlatra.matchmake.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Old member profile: load another member, follow them. */
@RunWith(RobolectricTestRunner.class)
public class MemberProfileTest {
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("me");
        me.setCompanyAuthStatus(2);
        server.app.store.insert("users", row("userId", "me", "userToken", "token-1", "nickname", "小李"));
        server.app.store.insert("users", row("userId", "u7", "nickname", "小芳", "huanxinId", "u7-hx"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private UserInfoActivity open() throws Exception {
        // As the fate list opens a member (KarMarFrgment.clickPerson).
        Intent intent = new Intent();
        intent.putExtra("toUserId", "u7");
        // Position 4 is handed back in the result intent after a follow.
        intent.putExtra("KARMAR_POSITION", 4);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // Waits on the button text, not on a request, because the text changes only after the
        // responses are handled.
        OldServer.waitFor(() -> "关注".equals(((Button) a.findViewById(R.id.focus)).getText().toString()));
        return a;
    }

    @Test
    public void memberIsLoadedAndFollowedAndTheListIsTold() throws Exception {
        UserInfoActivity a = open();
        // Loading sends both the member's info request with toUserId u7 and a follow-relation
        // request.
        assertEquals("u7", server.sent.get("5_11_5/getOtherUserInfo.do").get("toUserId"));
        assertTrue(server.sent.containsKey("5_00_3/getUserFocusRelation.do"));

        a.findViewById(R.id.focus).performClick();
        Button focus = (Button) a.findViewById(R.id.focus);
        // A successful follow switches the button to 取消关注.
        OldServer.waitFor(() -> "取消关注".equals(focus.getText().toString()));
        assertEquals("u7", server.sent.get("5_11_4/concernSomeone.do").get("toUserId"));
        assertEquals("取消关注", focus.getText().toString());
        // The result is code 3 with the list position and isFocus=true, and a follows row links me
        // to u7.
        assertEquals(3, shadowOf(a).getResultCode());
        assertEquals(4, shadowOf(a).getResultIntent().getIntExtra("KARMAR_POSITION", -1));
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isFocus", false));
        assertEquals("u7", server.app.store.find("follows", "userId", "me").get("targetId"));
    }

    @Test
    public void aViewerAtTheLowestAgeAskedForMeetsTheAgeCondition() throws Exception {
        UserInfoItem me = BaseInfo.getInstance().getmUserInfo();
        // Born 25 years and 10 days ago, the viewer is 25 in whole years, exactly the minAge of 25
        // set below. Locale.US keeps the digits ASCII in the yyyy-MM-dd date.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -25);
        born.add(Calendar.DAY_OF_MONTH, -10);
        me.setBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(born.getTime()));
        me.setCompanyType("1");
        me.setProvinceCode("11");
        server.app.store.find("users", "userId", "u7").put("mateSelection",
                row("minAge", "25", "maxAge", "30", "companyType", "0", "provinceCode", "0", "cityCode", "0"));
        UserInfoActivity a = open();
        RecyclerView criteria = a.findViewById(R.id.auc_listview_criteria);
        // Builds a type-0 holder and binds position 1, the age row as its label 年龄 confirms,
        // without scrolling the list.
        RecyclerView.ViewHolder age = criteria.getAdapter().createViewHolder(criteria, 0);
        criteria.getAdapter().bindViewHolder(age, 1);

        assertEquals("年龄：", ((TextView) age.itemView.findViewById(R.id.ibc_tv_name)).getText().toString());
        // A checked box means the viewer meets this condition.
        assertTrue(((CheckBox) age.itemView.findViewById(R.id.aui_cb_location)).isChecked());
    }

    @Test
    public void refusedFollowLeavesTheButtonForAnotherTry() throws Exception {
        UserInfoActivity a = open();
        // The refusal is set after open, so only the follow call fails, and its message is the one
        // the toast must show.
        server.app.refuse("concernSomeone.do", "error", "系统繁忙");
        Button focus = (Button) a.findViewById(R.id.focus);
        focus.performClick();
        OldServer.waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        // After the failure the button keeps the text 关注 and stays clickable, so the user can try
        // again.
        assertEquals("关注", focus.getText().toString());
        assertTrue(focus.isClickable());
    }

    @Test
    public void followingSomeoneIBlockedOffersToUnblockFirst() throws Exception {
        // Me has blocked u7.
        server.app.store.insert("blocks", row("userId", "me", "targetId", "u7"));
        UserInfoActivity a = open();
        a.findViewById(R.id.focus).performClick();
        // Tapping follow raises a dialog asking to lift the block first.
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("已将对方拉黑，确认解除黑名单？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The follow has not happened yet, so the button still reads 关注.
        assertEquals("关注", ((Button) a.findViewById(R.id.focus)).getText().toString());
        // Accepting the dialog sends the unblock request for u7 and empties the blocks table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_3/cancelBlackSomeone.do"));
        assertEquals("u7", server.sent.get("5_00_3/cancelBlackSomeone.do").get("toUserId"));
        OldServer.waitFor(() -> server.app.store.rows("blocks").isEmpty());
        assertTrue(server.app.store.rows("blocks").isEmpty());
    }
}
