package com.lanlatra.matchmake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.mine.attention.AttentionActivity;
import com.lanlatra.matchmake.ui.mine.attention.LikeListActivity;
import com.lanlatra.matchmake.ui.mine.authentication.AuthenticationActivity;
import com.lanlatra.matchmake.ui.mine.authentication.CompanyAuthFragment;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The "me" tab: my page with its counters, posts and activities. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        NewServer.holdTimers();
        UserInfoBean me = NewServer.user("zy_alice");
        me.setNickname("Alice");
        // Unit verified and open to dating: follow actions are allowed.
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        NewServer.signIn(me);
        ZYApp.getInstance().setLoginIdentify(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPageShowsCountersWithNewFansAndOpensFollows() throws Exception {
        // I follow three members; five follow me and two like me.
        for (int i = 0; i < 3; i++) {
            server.app.store.insert("follows", row("userId", "1", "targetId", "f" + i));
        }
        for (int i = 0; i < 5; i++) {
            server.app.store.insert("follows", row("userId", "n" + i, "targetId", "1"));
        }
        for (int i = 0; i < 2; i++) {
            server.app.store.insert("likes", row("userId", "n" + i, "targetId", "1"));
        }
        // One post with a photo, one activity I started.
        server.app.store.insert("timelines", row("id", "t1", "userId", "1", "content", "hi", "sourceUrl", "1/t1.jpg"));
        server.app.store.insert("activities", row("outlineActiveId", "a1", "activeName", "Hiking", "identityType", 2,
                "createrId", "1", "startTime", "2099-12-20 10:00", "endTime", "2099-12-20 16:00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar's fourth view is "我的".
        ((ViewGroup) main.dataBinding.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        assertNotNull(mine);
        // 我的's guide shows once the tab is opened, alone over it, its first highlight on the tab's own 编辑资料.
        assertEquals(1, Screen.guideLayers(main));
        assertEquals(Collections.singleton("zy20_guide_mine"), main.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getAll().keySet());
        assertTrue(mine.mDataBinding.tvEditData.isShown());
        NewServer.assertDark("活动");
        server.await("getUserKindInfo.do");
        assertEquals("3", mine.mDataBinding.tvMineGuanzhu.getText().toString());
        assertEquals("5", mine.mDataBinding.tvMineFans.getText().toString());
        assertEquals("+5", mine.mDataBinding.tvFansAdd.getText().toString());
        assertEquals("+2", mine.mDataBinding.tvLikeAdd.getText().toString());
        server.await("getTimelinePicListByUserId.do");
        server.await("queryUserJoinedOutlineActive.do");
        // My posts and my activities: a row on screen each, and no empty-list text over them.
        NewServer.laidOut(main.getWindow().getDecorView());
        List<Fragment> pages = mine.getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        for (Fragment f : pages) {
            RecyclerView rows = f.getView().findViewById(R.id.rv);
            assertEquals(1, rows.getAdapter().getItemCount());
            assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.getHeight() > 0);
            assertFalse(f.getView().findViewById(R.id.tv_empty).isShown());
        }

        Screen.tap("关注");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AttentionActivity.class.getName(), next.getComponent().getClassName());

        // The first-use guides lie over a new member's page: a tap each clears them.
        Screen.tapAwayGuide(main);
        // The header scrolls away, and the lists below it get the page, their tabs staying on top: under 活动 my
        // activity, under 动态 my post's photo.
        Screen.tap("活动");
        Screen.reach("Hiking");
        Screen.reach("活动");
        Screen.tap(mine.mDataBinding.stl, "动态");
        Screen.reach(((RecyclerView) pages.get(0).getView().findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void fansListFollowsBackAFan() throws Exception {
        // Bob follows me.
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob"));
        server.app.store.insert("follows", row("userId", "7", "targetId", "1"));
        Intent intent = new Intent(ZYApp.getInstance(), AttentionActivity.class);
        intent.putExtra("tag", "fensi");
        AttentionActivity activity = Robolectric.buildActivity(AttentionActivity.class, intent).setup().get();
        server.await("getUserToConcernList.do");
        BaseListFragment<?, ?, ?> fans = (BaseListFragment<?, ?, ?>) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = NewServer.laidOut(fans.getRecyclerView());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.getHeight() > 0);
        assertFalse(fans.getView().findViewById(R.id.tv_empty).isShown());
        TextView follow = row.findViewById(R.id.tv_attention);

        // The fan's row shows on the default screen, its 关注ta in reach.
        Screen.reach(row);
        Screen.reach("关注ta");
        // No empty strip under the list: its rows have the page down to the bottom.
        assertEquals(Screen.seen(fans.getView()).bottom, Screen.seen(fans.getRefreshLayout()).bottom);
        Screen.tap("关注ta");
        Map<String, Object> sent = server.await("concernSomeone.do");
        assertEquals("7", sent.get("toUserId"));
        assertEquals("互相关注", follow.getText().toString());
        assertEquals("7", server.app.store.find("follows", "userId", "1").get("targetId"));

        // Unfollowing asks first (the button takes one tap a second).
        Thread.sleep(OnClickViewListener.CLICK_DELAY_TIME);
        Screen.tap("互相关注");
        Screen.find("确定取消关注吗？");
        Screen.tap("确定");
        assertEquals("7", server.await("cancelConcernSomeone.do").get("toUserId"));
        assertEquals("关注ta", follow.getText().toString());
    }

    @Test
    public void likesListShowsOneRowWithTheLikesCounted() throws Exception {
        // Bob liked me on two days.
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob"));
        server.app.store.insert("likes", row("userId", "7", "targetId", "1", "createTime", "2026-12-01 10:00:00"));
        server.app.store.insert("likes", row("userId", "7", "targetId", "1", "createTime", "2026-12-02 10:00:00"));
        // As the "me" tab's 喜欢 starts it: its first page is 谁喜欢我.
        LikeListActivity activity = Robolectric.buildActivity(LikeListActivity.class).setup().get();
        server.await("likeMeUserList.do");
        NewServer.assertDark("我喜欢的");
        BaseListFragment<?, ?, ?> likeMe = (BaseListFragment<?, ?, ?>) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "xihuanwo".equals(f.getArguments().getString("tag"))).findFirst().get();
        RecyclerView list = NewServer.laidOut(likeMe.getRecyclerView());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        Screen.find(row, "Bob");
        assertEquals(R.id.tv_xin, Screen.find(row, "2").getId());
        // The row and its count show on the default screen.
        Screen.reach(row);
        Screen.reach(Screen.find(row, "2"));
        // No empty strip between the title and the search box.
        assertEquals(Screen.seen(activity.findViewById(R.id.title_bar5)).bottom, Screen.seen(activity.findViewById(R.id.et_search)).top);
    }

    /** Opens "单位认证" as the "me" tab does, I being a verified member of Unit One (my default) and Unit Two. */
    private RecyclerView openUnits() throws Exception {
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "Unit One"));
        server.app.store.insert("companies", row("companyId", "c2", "companyName", "Unit Two"));
        server.app.store.insert("companyUsers", row("companyId", "c1", "userId", "1", "authStatus", 1, "defaultCompany", true));
        server.app.store.insert("companyUsers", row("companyId", "c2", "userId", "1", "authStatus", 1, "defaultCompany", false));
        Intent intent = new Intent(ZYApp.getInstance(), AuthenticationActivity.class);
        intent.putExtra("tag", "danwei");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        server.await("getUserCompanyList.do");
        BaseListFragment<?, ?, ?> list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyAuthFragment) {
                list = (BaseListFragment<?, ?, ?>) f;
            }
        }
        return NewServer.laidOut(list.getRecyclerView());
    }

    @Test
    public void switchingDefaultWorkUnitStoresIt() throws Exception {
        BoxUtil.getInstance().getUserInfoBean().setCompanyId("c1");
        RecyclerView list = openUnits();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.getHeight() > 0);
        Screen.reach("Unit Two");
        // The list has the page below the title bar: no empty views of a unit's row stand above it.
        assertEquals(Screen.seen(list.getRootView().findViewById(R.id.frame_Layout)), Screen.seen(list));

        Screen.tap("Unit Two");
        Map<String, Object> sent = server.await("setDefaultCompany.do");
        assertEquals("c2", sent.get("companyId"));
        assertEquals("c2", BoxUtil.getInstance().getUserInfoBean().getCompanyId());
        assertEquals("c2", server.app.store.find("users", "userId", "1").get("companyId"));
    }

    @Test
    public void leavingAUnitAsksFirstThenReloads() throws Exception {
        RecyclerView list = openUnits();
        Screen.tap(list.findViewHolderForAdapterPosition(1).itemView, "退出单位");
        assertFalse(server.got("bowOutCompany.do"));
        Screen.tap("确定");

        Map<String, Object> sent = server.await("bowOutCompany.do");
        assertEquals("c2", sent.get("companyId"));
        assertEquals("1", sent.get("reason"));
        assertEquals(2, server.all("getUserCompanyList.do").size());
        assertEquals(1, server.app.store.where("companyUsers", "userId", "1").size());
    }
}
