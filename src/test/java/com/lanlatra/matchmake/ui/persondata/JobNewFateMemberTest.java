package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New fate: another member's profile, and how well I match them ("in step"). */
@RunWith(RobolectricTestRunner.class)
public class JobNewFateMemberTest {
    private JobNew2Server server;

    @Before
    public void setUp() throws Exception {
        server = new JobNew2Server();
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1");
        me.setHuanxinId("zy_alice");
        me.setNickname("Me");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        BoxUtil.getInstance().setUserInfoBean(me);
        ZYApp.getInstance().setUserToken("tok-1");
        ZYApp.getInstance().setLoginIdentify(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inStepShowsScoreForThatMember() throws Exception {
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
    }
}
