package com.lanlatra.matchmake.ui.fate;

import com.lanlatra.matchmake.NewServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestActivity;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestFragment;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.viewholder.AttentionViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * New fate (matching): a recommended member's card is followed with concernSomeone.do; the fate tab's "personality test" page lists the tests from getTestList.do
 * and starts a new test on the test page for this user; a condition search opens the results page,
 * which asks searchUser.do.
 */
@RunWith(RobolectricTestRunner.class)
public class FateTest {

    private NewServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewServer();
        NewServer.holdTimers();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in a member whose unit is verified and who is open to dating: following is allowed. */
    private static void signInOpenToDating(String huanxinId, int sex) {
        UserInfoBean me = NewServer.user(huanxinId);
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        me.setSex(sex);
        NewServer.signIn(me);
        ZYApp.getInstance().setLoginIdentify(0);
    }

    @Test
    public void personalityTestsListAndStartANewTest() throws Exception {
        UserInfoBean me = new UserInfoBean();
        me.setUserId("me1");
        NewServer.signIn(me);
        // Another member took the first test (data.json's testList).
        server.app.store.insert("users", row("userId", "u7", "nickname", "Ann", "huanxinId", "zy_7"));
        server.app.store.insert("testResults", row("userId", "u7", "testId", 1, "testTextId", "11", "testName", "A"));
        ZYApp.getInstance().setLoginIdentify(0);
        // A member who has seen the tabs' first-use guides: they no longer lie over the tabs.
        ZYApp.getInstance().getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).edit().putInt("zy20_guide_fate", 1)
                .putInt("zy20_guide_dynamic", 1).putInt("zy20_guide_message", 1).putInt("zy20_guide_mine", 1).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewServer.assertDark("推荐");
        Screen.tap("性格测试");
        CharacterTestFragment tests = null;
        long end = System.currentTimeMillis() + 10000;
        while ((tests == null || tests.getQuickAdapter().getData().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The tab layout swaps its pages in the activity's fragment manager.
            for (Fragment child : main.getSupportFragmentManager().getFragments()) {
                if (child instanceof CharacterTestFragment) {
                    tests = (CharacterTestFragment) child;
                }
            }
        }
        assertNotNull(tests);
        assertEquals(3, tests.getQuickAdapter().getData().size());
        assertEquals(1, tests.getQuickAdapter().getData().get(0).getCount());
        assertTrue(server.got("getTestList.do"));

        Screen.find("恋爱性格测试");
        // The test list has the page's room: the first test's row shows on the default screen.
        Screen.reach("恋爱性格测试");
        Screen.reach("开始测试");
        Screen.tap("开始测试");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CharacterTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertTrue(next.getStringExtra(CharacterTestActivity.CHARACTER_TEST).endsWith("#/personality/me1/1"));
    }

    @Test
    public void recommendedCardFollowsTheMember() throws Exception {
        signInOpenToDating("zy_alice", 1);
        // A man and a woman are members: only her card is offered to him.
        server.app.store.insert("users", row("userId", "u4", "nickname", "Max", "sex", 1, "huanxinId", "zy_4"));
        server.app.store.insert("users", row("userId", "u5", "nickname", "Zoe", "sex", 2, "huanxinId", "zy_5"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.await("getAllUserList.do");
        assertEquals("1", String.valueOf(server.all("getAllUserList.do").get(0).get("pageNum")).replace(".0", ""));
        Screen.find("Zoe");
        TextView follow = Screen.find("关注ta");
        // The first-use guide lies over the page until the user taps it away.
        Screen.tapAwayGuide(main);
        // On the first screen after login, the card's words and its chat button stand on screen, with the search bar
        // and the zone entry.
        Screen.reach("搜索");
        Screen.reach("专区");
        Screen.reach("关注ta");
        Screen.reach("个性签名~");
        Screen.reach(main.findViewById(R.id.iv_like));
        // Her portrait fills the card's picture area, over the placeholder, and a tap on it opens her profile.
        View card = (View) follow.getParent();
        View portrait = Screen.reach(card.findViewById(R.id.iv_fate));
        assertEquals(Screen.seen(card.findViewById(R.id.iv_fate_bg)), Screen.seen(portrait));
        portrait.performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u5", profile.getStringExtra("userId"));

        Screen.tap("关注ta");
        assertEquals("u5", server.await("concernSomeone.do").get("toUserId"));
        assertEquals("已关注", follow.getText().toString());
        assertEquals("u5", server.app.store.find("follows", "userId", "1").get("targetId"));
    }

    @Test
    public void aFailedPullToRefreshKeepsTheNextPageAfterTheCardsShown() throws Exception {
        UserInfoBean me = NewServer.user("zy_alice");
        me.setSex(1);
        NewServer.signIn(me);
        ZYApp.getInstance().setLoginIdentify(0);
        // Twenty-five women: two full pages of ten cards and a third.
        for (int i = 0; i < 25; i++) {
            server.app.store.insert("users", row("userId", "w" + i, "nickname", "W" + i, "sex", 2, "huanxinId", "zy_w" + i));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.await("getAllUserList.do");
        // The start's own refresh of the empty pager ends too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.await("getAllUserList.do");
        RecommendFragment1 cards = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment1) {
                cards = (RecommendFragment1) f;
            }
        }
        NewServer.laidOut(main.getWindow().getDecorView());
        // The tenth card reached: page 2 follows.
        int asked = server.all("getAllUserList.do").size();
        cards.mDataBinding.viewPager2.setCurrentItem(9, false);
        assertEquals("2", String.valueOf(server.awaitNext("getAllUserList.do", asked).get("pageNum")).replace(".0", ""));
        assertEquals(20, cards.mDataBinding.viewPager2.getAdapter().getItemCount());

        // A pull to refresh that fails: the twenty cards stay.
        server.app.refuse("getAllUserList.do", "error", "系统繁忙");
        asked = server.all("getAllUserList.do").size();
        cards.mDataBinding.srlRecommend.autoRefresh();
        assertEquals("1", String.valueOf(server.awaitNext("getAllUserList.do", asked).get("pageNum")).replace(".0", ""));
        assertEquals(20, cards.mDataBinding.viewPager2.getAdapter().getItemCount());
        // The last card reached: the page after the twenty is asked for, not page 2 again.
        asked = server.all("getAllUserList.do").size();
        cards.mDataBinding.viewPager2.setCurrentItem(19, false);
        assertEquals("3", String.valueOf(server.awaitNext("getAllUserList.do", asked).get("pageNum")).replace(".0", ""));
    }

    @Test
    public void conditionSearchOpensResultsThatAskSearchUser() throws Exception {
        UserInfoBean me = NewServer.user("zy_q");
        me.setSex(2);
        NewServer.signIn(me);
        server.app.store.insert("users", row("userId", "u4", "nickname", "Max", "sex", 1, "huanxinId", "zy_4"));
        server.app.store.insert("users", row("userId", "u5", "nickname", "Zoe", "sex", 2, "huanxinId", "zy_5"));
        // As the recommend page's search bar starts it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NewServer.assertDark("精准搜索");
        Screen.tap("开始搜索");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultOfSearchActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("search"));

        ResultOfSearchActivity results = Robolectric.buildActivity(ResultOfSearchActivity.class, next).setup().get();
        assertEquals("1", server.await("searchUser.do").get("pageNum"));
        // She finds the man only.
        Screen.find("Max");
        assertNull(Screen.shown("Zoe"));
    }

    @Test
    public void aMemberFollowedInSearchResultsStaysFollowedWhenHisRowIsDrawnAgain() throws Exception {
        signInOpenToDating("zy_q", 2);
        server.app.store.insert("users", row("userId", "u4", "nickname", "Max", "sex", 1, "huanxinId", "zy_4"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap("开始搜索");
        ResultOfSearchActivity results = Robolectric.buildActivity(ResultOfSearchActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        server.await("searchUser.do");
        Screen.tap("关注ta");
        assertEquals("u4", server.await("concernSomeone.do").get("toUserId"));

        // Scrolled away and back: the row is bound again from its item.
        RecyclerView list = null;
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResultOfSearchFragment) {
                list = ((ResultOfSearchFragment) f).getRecyclerView();
            }
        }
        list.getAdapter().notifyItemChanged(0);
        NewServer.laidOut(list);
        Screen.find(list.findViewHolderForAdapterPosition(0).itemView, "已关注");
    }

    @Test
    public void aSearchPastTheTenthTopsTheHistoryOfTheOpenSearchPage() throws Exception {
        NewServer.signIn(NewServer.user("zy_q"));
        ActivityController<SearchActivity> page = Robolectric.buildActivity(SearchActivity.class).setup();
        for (int i = 0; i < 12; i++) {
            SearchUserRequest search = new SearchUserRequest();
            search.setDataStr("年龄:" + (20 + i) + "岁-40岁；");
            BoxUtil.getInstance().addSearchUserRequest(search);
        }
        // Back on the page after the twelfth search.
        page.pause().resume();
        Screen.find(page.get().findViewById(R.id.rv_history), "年龄:31岁-40岁；");
    }

    @Test
    public void savedSearchesStayInTheHistoryAfterARestart() throws Exception {
        UserInfoBean me = NewServer.user("zy_q");
        me.setPhone("13800000001");
        NewServer.signIn(me);
        SearchUserRequest search = new SearchUserRequest();
        search.setDataStr("年龄:25岁-35岁；");
        BoxUtil.getInstance().addSearchUserRequest(search);
        // A restart reads the history from the store again.
        BoxUtil.getInstance().setSearchUserRequestList(null);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Screen.find(page.findViewById(R.id.rv_history), "年龄:25岁-35岁；");

        // The entry tapped in the history, a condition changed, and searched again: its clone is saved.
        SearchUserRequest changed = (SearchUserRequest) BoxUtil.getInstance().getSearchUserRequestList().get(0).clone();
        changed.setDataStr("年龄:31岁-40岁；");
        BoxUtil.getInstance().addSearchUserRequest(changed);
        BoxUtil.getInstance().setSearchUserRequestList(null);
        page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Screen.find(page.findViewById(R.id.rv_history), "年龄:25岁-35岁；");
        Screen.find(page.findViewById(R.id.rv_history), "年龄:31岁-40岁；");
    }

    /** Screen's 1080x1920 at 640 dpi is 270x480dp, about the host's 320x470dp screen. */
    @Test
    @Config(qualifiers = "xxxhdpi")
    public void conditionSearchShowsItsConditionsWithTheHistoryOpen() throws Exception {
        NewServer.signIn(NewServer.user("zy_q"));
        // Ten earlier searches, in the history the page keeps.
        for (int i = 0; i < 10; i++) {
            SearchUserRequest earlier = new SearchUserRequest();
            earlier.setDataStr("年龄:2" + i + "岁-30岁；");
            BoxUtil.getInstance().addSearchUserRequest(earlier);
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The arrow under the history opens all of it.
        search.findViewById(R.id.ll_history).findViewById(R.id.iv_more).performClick();
        // On the device's own screen the conditions, the search button and the oldest search can each be scrolled to.
        Screen.reach("工作地区");
        Screen.reach("收入");
        Screen.reach("开始搜索");
        Screen.reach("年龄:20岁-30岁；");
        // The back button, then the 条件搜索 / 精准搜索 tabs, then the page; back is a button of its own size.
        View back = Screen.reach(search.findViewById(R.id.iv_back));
        Screen.assertStacked(back, Screen.reach("精准搜索"), search.findViewById(R.id.vp));
        assertTrue(Screen.seen(back).width() < Screen.seen(search.findViewById(R.id.vp)).width() / 2);
    }
}
