package com.lanlatra.matchmake.ui.topic;

import com.lanlatra.matchmake.JobNew2Server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.ui.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.ui.dynamic.notice.DynamicNoticeActivity;
import com.lanlatra.matchmake.ui.dynamic.notice.DynamicNoticeFragment;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * New dynamic (feed): the topic list asks getTopicList.do for page 1, shows the topics and opens a
 * topic's detail with its id; notices about my posts load page 1, read as "who did what" and open
 * the post.
 */
@RunWith(RobolectricTestRunner.class)
public class JobNewDynamicTest {

    private JobNew2Server server;

    @Before
    public void startServer() throws Exception {
        server = new JobNew2Server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void topicListLoadsFirstPageAndOpensTopic() throws Exception {
        ZYApp.getInstance().setUserToken("tok-t");
        server.answer("getTopicList.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"topicList\":["
                + "{\"id\":\"t1\",\"name\":\"Hiking\",\"createTime\":\"2026-12-01 10:00:00\"},"
                + "{\"id\":\"t2\",\"name\":\"Books\",\"createTime\":\"2026-12-01 09:00:00\"}]}");
        // As DynamicFragment's topic entry starts it.
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        TopicListFragment list = (TopicListFragment) topics.getSupportFragmentManager()
                .findFragmentByTag(TopicListFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        while (list.getQuickAdapter().getData().size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getQuickAdapter().getData().size());
        Map<String, Object> body = server.await("getTopicList.do");
        assertEquals("1", body.get("pageNo"));
        assertEquals("20", body.get("rowsPerPage"));

        list.getQuickAdapter().getOnItemClickListener().onItemClick(list.getQuickAdapter(), topics.getWindow().getDecorView(), 1);
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("topicId"));
    }

    @Test
    public void noticesAboutMyPostsShowAndOpenThePost() throws Exception {
        ZYApp.getInstance().setUserToken("tok-n");
        server.answer("queryNoticeForPage.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"noticeList\":["
                + "{\"timelineReplyType\":\"2\",\"nickname\":\"Ann\",\"timelineId\":\"tl7\",\"content\":\"my post\"}]}");
        // As DynamicFragment's notice bell starts it.
        DynamicNoticeActivity notices = Robolectric.buildActivity(DynamicNoticeActivity.class).setup().get();
        DynamicNoticeFragment list = (DynamicNoticeFragment) notices.getSupportFragmentManager()
                .findFragmentByTag(DynamicNoticeFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        while (list.getQuickAdapter().getData().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", server.await("queryNoticeForPage.do").get("pageNo"));
        View decor = notices.getWindow().getDecorView();
        JobNew2Server.laidOut(decor);
        TextView row = decor.findViewById(R.id.tv_content);
        assertEquals("Ann 赞 了你的动态", row.getText().toString());

        ((View) row.getParent()).performClick();
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tl7", next.getStringExtra("id"));
    }
}
