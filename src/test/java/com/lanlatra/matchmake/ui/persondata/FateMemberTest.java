/*
 * Robolectric tests that open another member's "in step" match page (InStepActivity) and their
 * profile page (UserDetailActivity) against a NewServer fake whose store each test seeds directly.
 * The activity loads its data from the server during setup, and the test then checks both the
 * screen and the server's side: await returns the parameters of a named request, and store lookups
 * show what the server kept. setUp signs in the same member before every test, and tearDown stops
 * that test's server. The profile tests call member() to seed u5 before openProfile(), because the
 * profile requests getOtherUserInfo.do as soon as it is set up.
 */
package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.active.ActiveListActivity;
import com.lanlatra.matchmake.ui.dynamic.DynamicListActivity;
import com.lanlatra.matchmake.ui.msg.ChooseChatActivity;
import com.lanlatra.matchmake.utils.LocationUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** New fate: another member's profile, and how well I match them ("in step"). */
@RunWith(RobolectricTestRunner.class)
public class FateMemberTest {
    /**
     * A fresh fake server for each test; its app.store is both seeded and inspected by the tests
     * below.
     */
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        // The in-step test depends on edu "3" and tag "kind" here, which u5 shares. Later
        // assertions look up store rows under userId "1" as this member's own.
        UserInfoBean me = NewServer.user("zy_alice");
        me.setNickname("Me");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        me.setEdu("3");
        me.setTags("kind");
        NewServer.signIn(me);
        ZYApp.getInstance().setLoginIdentify(0);
        // The app's start loads the area data on a background thread; load it here before use.
        LocationUtil.init();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inStepShowsScoreForThatMemberAndSharesTheCard() throws Exception {
        // The same education and one shared tag.
        server.app.store.insert("users", row("userId", "u5", "nickname", "Zoe", "huanxinId", "zy_555", "edu", "3",
                "tags", "kind;calm"));
        // As UserDetailActivity's "in step" button starts it.
        Intent open = new Intent(ZYApp.getInstance(), InStepActivity.class)
                .putExtra("userId", "u5").putExtra("userName", "Zoe").putExtra("headUrl", "").putExtra("portraitShowStatus", "1");
        // setup() takes the activity through create, start and resume, so the inStep.do request is
        // already sent when the next line awaits it.
        InStepActivity inStep = Robolectric.buildActivity(InStepActivity.class, open).setup().get();
        assertEquals("u5", server.await("inStep.do").get("toUserId"));
        assertEquals("契合度：70%", inStep.dataBinding.tvPercent.getText().toString());
        assertEquals("Zoe", inStep.dataBinding.tvWomanName.getText().toString());
        assertEquals("Me", inStep.dataBinding.tvManName.getText().toString());
        // No testResults rows are seeded for this test, so the shared-opinion block stays hidden;
        // the last test seeds a shared result and expects it visible.
        assertEquals(View.GONE, inStep.dataBinding.llSameOpinion.getVisibility());

        Screen.tap("分享");
        Intent share = shadowOf(inStep).getNextStartedActivity();
        assertEquals(ChooseChatActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries a path to an image of the card; a non-empty file at that path
        // shows the card was actually written out.
        assertTrue(new File(share.getStringExtra("forward_pic_path_hepai")).length() > 0);
    }

    /** Puts the member u5 (Zoe, with a hobby and a post) into the server's store. */
    private void member(int makeFriendStatus) {
        // makeFriendStatus comes from the caller: 1 lets the profile stay open, and 0 makes it
        // finish (see memberWithDatingOffClosesTheProfile).
        server.app.store.insert("users", row("userId", "u5", "nickname", "Zoe", "sex", 2, "tags", "kind",
                "makeFriendStatus", makeFriendStatus, "huanxinId", "zy_555"));
        server.app.store.insert("userHobbies", row("userId", "u5", "hobbyId", "1"));
        // This post is what the profile must show as "Sunny hike".
        server.app.store.insert("timelines", row("userId", "u5", "content", "Sunny hike", "type", 1, "isAnonymity", 0,
                "createTime", "2026-12-01 10:00:00"));
    }

    /**
     * Must run after member(), and it returns only once the profile's request for u5 has been
     * seen.
     */
    private UserDetailActivity openProfile() throws Exception {
        // As a member row (e.g. the sign-up review list) opens it.
        Intent open = new Intent(ZYApp.getInstance(), UserDetailActivity.class).putExtra("userId", "u5");
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, open).setup().get();
        assertEquals("u5", server.await("getOtherUserInfo.do").get("toUserId"));
        return profile;
    }

    @Test
    public void memberProfileShowsTheMemberAndFollowsThem() throws Exception {
        member(1);
        // Zoe's activity, over.
        server.app.store.insert("activities", row("outlineActiveId", "a1", "activeName", "Hiking", "identityType", 2,
                "createrId", "u5", "status", "1", "startTime", "2020-12-20 10:00", "endTime", "2020-12-20 16:00"));
        // The activity seeded above has an endTime in the past, so its badge should read 已结束.
        UserDetailActivity profile = openProfile();
        assertEquals("Zoe", profile.dataBinding.tvTitleName.getText().toString());
        assertEquals("ID：555", profile.dataBinding.tvId.getText().toString());
        NewServer.assertDark("ta的标签");
        Screen.find("Sunny hike");
        // The 已结束 text found belongs to the tv_active_status view, which ties the badge to the
        // activity row and not to some other text on the page.
        assertEquals(R.id.tv_active_status, Screen.find("已结束").getId());
        // The first-use guide over the page, tapped away page by page.
        Screen.tapAwayGuide(profile);
        // On the device's screen: back, 更多 and chat each take their own taps; the header's name stands clear of
        // its info line; the page's last text is not under the bottom bar; and the title bar (faded in over the
        // scrolled page) hides what scrolls under it.
        Screen.reach(profile.dataBinding.ivBack);
        // reach checks that each control is actually on screen and can take a tap, not merely
        // present in the layout.
        Screen.reach(profile.dataBinding.ivMore);
        Screen.reach(profile.dataBinding.ivChat);
        TextView name = profile.dataBinding.headLayout.getViewBinding().tvHeadName;
        TextView info = Screen.reach(profile.dataBinding.headLayout.getViewBinding().tvHeadInfo);
        // The header name must sit above its info line without overlapping it.
        Screen.assertStacked(Screen.reach(name), info);
        Screen.reach("更多活动");
        // A non-null background on the title bar is what hides content scrolling beneath it.
        assertNotNull(profile.dataBinding.rlTitle.getBackground());

        Screen.tap("关注ta");
        assertEquals("u5", server.await("concernSomeone.do").get("toUserId"));
        assertEquals("已关注", profile.dataBinding.tvAttention.getText().toString());
        // The like button is brought on screen before the tap, since it lies lower on the page
        // than the follow button.
        Screen.reach("喜欢");
        Screen.tap("喜欢");
        assertEquals("u5", server.await("likeUser.do").get("toUserId"));
        assertEquals("已喜欢", profile.dataBinding.btLike.getText().toString());
        // These three rows, all keyed by the signed-in member "1", confirm that the server
        // recorded the follow, the like, and the visit made by opening the profile.
        assertEquals("u5", server.app.store.find("follows", "userId", "1").get("targetId"));
        assertEquals("u5", server.app.store.find("likes", "userId", "1").get("targetId"));
        assertEquals("u5", server.app.store.find("visits", "userId", "1").get("targetId"));

        Screen.tap("更多动态");
        Intent posts = shadowOf(profile).getNextStartedActivity();
        assertEquals(DynamicListActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("u5", posts.getStringExtra("userId"));
        // Her activities, the same badge.
        Screen.tap("更多活动");
        // The activity list is built from the intent the profile just started, so its query
        // carries u5 as theUserId.
        Robolectric.buildActivity(ActiveListActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        assertEquals("u5", server.await("queryUserJoinedOutlineActive.do").get("theUserId"));
        Screen.find("已结束");
    }

    @Test
    public void memberWithDatingOffClosesTheProfile() throws Exception {
        member(0);
        // With dating off (status 0), the profile finishes itself once getOtherUserInfo.do has
        // answered.
        assertTrue(openProfile().isFinishing());
    }

    @Test
    public void followingAMemberIBlockedOffersToUnblock() throws Exception {
        member(1);
        // The block already exists before the profile opens, so the follow request goes out but
        // the label keeps reading 关注ta and a dialog offers to unblock.
        server.app.store.insert("blocks", row("userId", "1", "targetId", "u5"));
        UserDetailActivity profile = openProfile();
        Screen.tap("关注ta");
        server.await("concernSomeone.do");
        assertEquals("关注ta", profile.dataBinding.tvAttention.getText().toString());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // tv2 is the dialog's confirming choice; it sends the unblock request, and the server then
        // drops the block row.
        offer.findViewById(R.id.tv2).performClick();
        assertEquals("u5", server.await("cancelBlackSomeone.do").get("toUserId"));
        assertTrue(server.app.store.rows("blocks").isEmpty());
    }

    @Test
    public void blockingFromTheMoreMenuSendsTheMember() throws Exception {
        member(1);
        UserDetailActivity profile = openProfile();
        // The more-menu is opened only after the relation request has been received.
        server.await("getUserFocusRelation.do");
        // Laying out the decor view gives ivMore a real size, which the next line checks before
        // clicking it.
        NewServer.laidOut(profile.getWindow().getDecorView());
        assertTrue(profile.dataBinding.ivMore.getWidth() > 0 && profile.dataBinding.ivMore.getHeight() > 0);
        profile.dataBinding.ivMore.performClick();
        TextView block = ShadowDialog.getLatestDialog().findViewById(R.id.tv2);
        assertEquals("拉黑", block.getText().toString());
        block.performClick();

        Map<String, Object> sent = server.await("blackSomeone.do");
        assertEquals("u5", sent.get("toUserId"));
        // The block goes out with confirm "1", and no unblock request follows it.
        assertEquals("1", sent.get("confirm"));
        assertFalse(server.got("cancelBlackSomeone.do"));
        assertEquals("u5", server.app.store.find("blocks", "userId", "1").get("targetId"));
    }

    @Test
    public void inStepDropsEmptyLabelsAndShowsSharedTestResults() throws Exception {
        // Both of province "0" (which names no place: an empty label), a shared hobby and tag, and the same
        // result of one test.
        server.app.store.find("users", "userId", "1").put("provinceCode", "0");
        // Both members share province code "0", which names no place; it must yield no label
        // instead of an empty one.
        server.app.store.insert("users", row("userId", "u5", "nickname", "Zoe", "huanxinId", "zy_555", "provinceCode", "0",
                "tags", "kind"));
        server.app.store.insert("userHobbies", row("userId", "1", "hobbyId", "1"));
        server.app.store.insert("userHobbies", row("userId", "u5", "hobbyId", "1"));
        server.app.store.insert("testResults", row("userId", "1", "testId", 1, "testTextId", "11", "test", "Love type",
                "testName", "A", "testText", "calm"));
        server.app.store.insert("testResults", row("userId", "u5", "testId", 1, "testTextId", "11", "test", "Love type",
                "testName", "A", "testText", "calm"));
        Intent open = new Intent(ZYApp.getInstance(), InStepActivity.class)
                .putExtra("userId", "u5").putExtra("userName", "Zoe").putExtra("headUrl", "").putExtra("portraitShowStatus", "1");
        InStepActivity inStep = Robolectric.buildActivity(InStepActivity.class, open).setup().get();
        server.await("inStep.do");
        // The shared hobby appears by its name 川菜 and the shared tag as "kind"; no province label
        // appears.
        assertEquals(Arrays.asList("川菜", "kind"), inStep.dataBinding.lblSame.getLabels());
        assertTrue(inStep.dataBinding.lblMatch.getLabels().isEmpty());
        assertEquals(View.VISIBLE, inStep.dataBinding.llSameOpinion.getVisibility());
        // The single test result the two members share gives exactly one row.
        assertEquals(1, inStep.dataBinding.rvSameResult.getAdapter().getItemCount());
    }
}
