package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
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
public class JobNewFateMemberTest {
    private JobNew2Server server;

    @Before
    public void setUp() throws Exception {
        server = new JobNew2Server();
        UserInfoBean me = JobNew2Server.user("zy_alice");
        me.setNickname("Me");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        JobNew2Server.signIn(me);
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
        server.answer("inStep.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"score\":\"87\","
                + "\"identicalBasInfoList\":[{\"text\":\"Bachelor\"}],\"identicalHobbyList\":[{\"hobbyName\":\"Hiking\"}],"
                + "\"matchingInfoList\":[{\"text\":\"170cm\"}],\"tagList\":[\"kind\"]}");
        // As UserDetailActivity's "in step" button starts it.
        Intent open = new Intent(ZYApp.getInstance(), InStepActivity.class)
                .putExtra("userId", "u5").putExtra("userName", "Zoe").putExtra("headUrl", "").putExtra("portraitShowStatus", "1");
        InStepActivity inStep = Robolectric.buildActivity(InStepActivity.class, open).setup().get();
        assertEquals("u5", server.await("inStep.do").get("toUserId"));
        assertEquals("契合度：87%", inStep.dataBinding.tvPercent.getText().toString());
        assertEquals("Zoe", inStep.dataBinding.tvWomanName.getText().toString());
        assertEquals("Me", inStep.dataBinding.tvManName.getText().toString());
        assertEquals(View.GONE, inStep.dataBinding.llSameOpinion.getVisibility());

        inStep.dataBinding.button3.performClick();
        Intent share = shadowOf(inStep).getNextStartedActivity();
        assertEquals(ChooseChatActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("forward_pic_path_hepai")).length() > 0);
    }

    private static String member(int makeFriendStatus) {
        return "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"basicInfoMap\":{\"userId\":\"u5\",\"nickname\":\"Zoe\","
                + "\"isSamePrefecture\":true,\"isFocus\":false,"
                + "\"userlikeStatus\":0,\"sex\":2,\"tags\":\"kind\"},\"archiveMap\":{\"nativePlace\":\"0\",\"household\":\"0\"},"
                + "\"userInfoMap\":{\"makeFriendStatus\":" + makeFriendStatus + ",\"huanxinId\":\"zy_555\",\"provinceCode\":\"0\",\"cityCode\":\"0\"},\"userHobbyList\":[{\"hobbyName\":\"Hiking\"}],\"userPicList\":[],"
                + "\"mateSelectionMap\":{\"companyType\":\"0\",\"provinceCode\":\"0\",\"cityCode\":\"0\"},\"outlineActiveAndTimelineMap\":{\"totalTimelineCount\":0},\"testResultList\":[]}";
    }

    private UserDetailActivity openProfile() throws Exception {
        // As a member row (e.g. the sign-up review list) opens it.
        Intent open = new Intent(ZYApp.getInstance(), UserDetailActivity.class).putExtra("userId", "u5");
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, open).setup().get();
        assertEquals("u5", server.await("getOtherUserInfo.do").get("toUserId"));
        return profile;
    }

    @Test
    public void memberProfileShowsTheMemberAndFollowsThem() throws Exception {
        server.answer("getOtherUserInfo.do", member(1));
        UserDetailActivity profile = openProfile();
        assertEquals("Zoe", profile.dataBinding.tvTitleName.getText().toString());
        assertEquals("ID：555", profile.dataBinding.tvId.getText().toString());
        assertEquals("关注ta", profile.dataBinding.tvAttention.getText().toString());

        profile.dataBinding.tvAttention.performClick();
        assertEquals("u5", server.await("concernSomeone.do").get("toUserId"));
        assertEquals("已关注", profile.dataBinding.tvAttention.getText().toString());
        profile.dataBinding.btLike.performClick();
        assertEquals("u5", server.await("likeUser.do").get("toUserId"));
        assertEquals("已喜欢", profile.dataBinding.btLike.getText().toString());

        profile.dataBinding.tvDynamicMore.performClick();
        Intent posts = shadowOf(profile).getNextStartedActivity();
        assertEquals(DynamicListActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("u5", posts.getStringExtra("userId"));
    }

    @Test
    public void memberWithDatingOffClosesTheProfile() throws Exception {
        server.answer("getOtherUserInfo.do", member(0));
        assertTrue(openProfile().isFinishing());
    }

    @Test
    public void followingAMemberIBlockedOffersToUnblock() throws Exception {
        server.answer("getOtherUserInfo.do", member(1));
        server.answer("concernSomeone.do", "{\"result\":\"error\",\"message\":[\"已拉黑\",\"你已将对方拉黑\"]}");
        UserDetailActivity profile = openProfile();
        profile.dataBinding.tvAttention.performClick();
        server.await("concernSomeone.do");
        assertEquals("关注ta", profile.dataBinding.tvAttention.getText().toString());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tv2).performClick();
        assertEquals("u5", server.await("cancelBlackSomeone.do").get("toUserId"));
    }

    @Test
    public void blockingFromTheMoreMenuSendsTheMember() throws Exception {
        server.answer("getOtherUserInfo.do", member(1));
        server.answer("getUserFocusRelation.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"relation\":0}");
        UserDetailActivity profile = openProfile();
        server.await("getUserFocusRelation.do");
        profile.dataBinding.ivMore.performClick();
        TextView block = ShadowDialog.getLatestDialog().findViewById(R.id.tv2);
        assertEquals("拉黑", block.getText().toString());
        block.performClick();

        Map<String, Object> sent = server.await("blackSomeone.do");
        assertEquals("u5", sent.get("toUserId"));
        assertEquals("1", sent.get("confirm"));
        assertFalse(server.got("cancelBlackSomeone.do"));
    }

    @Test
    public void inStepDropsEmptyLabelsAndShowsSharedTestResults() throws Exception {
        server.answer("inStep.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"score\":\"60\","
                + "\"identicalBasInfoList\":[{\"text\":\"Bachelor\"},{\"text\":\"\"}],\"identicalHobbyList\":[{\"hobbyName\":\"Hiking\"}],"
                + "\"matchingInfoList\":[{\"name\":\"location\",\"type\":\"area\",\"provinceCode\":\"32\",\"cityCode\":\"\"}],"
                + "\"tagList\":[\"kind\",\"\"],\"sameTestResultList\":[{\"test\":\"Love type\",\"testName\":\"A\",\"testText\":\"calm\"}]}");
        Intent open = new Intent(ZYApp.getInstance(), InStepActivity.class)
                .putExtra("userId", "u5").putExtra("userName", "Zoe").putExtra("headUrl", "").putExtra("portraitShowStatus", "1");
        InStepActivity inStep = Robolectric.buildActivity(InStepActivity.class, open).setup().get();
        server.await("inStep.do");
        assertEquals(Arrays.asList("Bachelor", "Hiking", "kind"), inStep.dataBinding.lblSame.getLabels());
        assertTrue(inStep.dataBinding.lblMatch.getLabels().isEmpty());
        assertEquals(View.VISIBLE, inStep.dataBinding.llSameOpinion.getVisibility());
        assertEquals(1, inStep.dataBinding.rvSameResult.getAdapter().getItemCount());
    }
}
