package com.lanlatra.matchmake.ui.topic;

import com.lanlatra.matchmake.NewServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.ui.dynamic.notice.DynamicNoticeActivity;
import com.lanlatra.matchmake.ui.dynamic.notice.DynamicNoticeFragment;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * New dynamic (feed): the 动态 tab shows the recommended posts; the topic list asks getTopicList.do for
 * page 1, shows the topics and opens a topic's detail with its id; notices about my posts load page 1,
 * read as "who did what" and open the post.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {

    private NewServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void topicListLoadsFirstPageAndOpensTopic() throws Exception {
        NewServer.signIn(NewServer.user("zy_t"));
        // As DynamicFragment's topic entry starts it.
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        TopicListFragment list = (TopicListFragment) topics.getSupportFragmentManager()
                .findFragmentByTag(TopicListFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        while (list.getQuickAdapter().getData().size() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // data.json's topics, newest first.
        assertEquals(3, list.getQuickAdapter().getData().size());
        Map<String, Object> body = server.await("getTopicList.do");
        assertEquals("1", body.get("pageNo"));
        assertEquals("20", body.get("rowsPerPage"));

        // The topics have the page's room: the rows show on the default screen.
        Screen.reach(list.getQuickAdapter().getData().get(0).getName());
        Screen.reach(list.getQuickAdapter().getData().get(1).getName());
        // No empty strip under the list: its rows have the page down to the bottom.
        assertEquals(Screen.seen(list.getView()).bottom, Screen.seen(list.getRefreshLayout()).bottom);
        Screen.tap(list.getQuickAdapter().getData().get(1).getName());
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tp2", next.getStringExtra("topicId"));
    }

    @Test
    public void feedTabShowsThePosts() throws Exception {
        NewServer.holdTimers();
        UserInfoBean me = NewServer.user("zy_f");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        NewServer.signIn(me);
        ZYApp.getInstance().setLoginIdentify(0);
        // Recommended: posts of the other sex (mine unset reads as a woman's).
        server.app.store.insert("users", row("userId", "u8", "nickname", "Bo", "sex", 1, "huanxinId", "zy_8"));
        server.app.store.insert("timelines", row("id", "tl7", "userId", "u8", "content", "Lake walk", "type", 1));
        // A top activity, running.
        server.app.store.insert("activities", row("outlineActiveId", "a1", "activeName", "Hiking", "identityType", 2,
                "status", "1", "startTime", "2020-12-20 10:00", "endTime", "2099-12-20 16:00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap("动态");
        server.await("getTimelineList.do");
        Screen.find("Lake walk");
        server.await("getTopOutlineActiveList.do");
        assertEquals(R.id.tv_active_status, Screen.find("进行中").getId());
        NewServer.assertDark("热门");
        NewServer.assertDark("约伴");
        NewServer.assertDark("全部");
        // The first-run guide over the page, tapped away page by page as a user does; then, on the 320x470
        // screen, the post and 更多 (the way to the activity lists) stand in view or are scrolled to.
        Screen.tapAwayGuide(main);
        Screen.reach("更多");
        Screen.reach("Lake walk");
    }

    @Test
    public void noticesAboutMyPostsShowAndOpenThePost() throws Exception {
        NewServer.signIn(NewServer.user("zy_n"));
        // Ann praised my post.
        server.app.store.insert("users", row("userId", "u8", "nickname", "Ann", "huanxinId", "zy_8"));
        server.app.store.insert("timelines", row("id", "tl7", "userId", "1", "content", "my post", "type", 1,
                "createTime", "2026-12-01 10:00:00"));
        server.app.store.insert("notices", row("toUserId", "1", "userId", "u8", "timelineReplyType", "2", "timelineId", "tl7"));
        // As DynamicFragment's notice bell starts it.
        DynamicNoticeActivity notices = Robolectric.buildActivity(DynamicNoticeActivity.class).setup().get();
        DynamicNoticeFragment list = (DynamicNoticeFragment) notices.getSupportFragmentManager()
                .findFragmentByTag(DynamicNoticeFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        while (list.getQuickAdapter().getData().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", server.await("queryNoticeForPage.do").get("pageNo"));
        Screen.tap("Ann 赞 了你的动态");
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tl7", next.getStringExtra("id"));
    }
}
