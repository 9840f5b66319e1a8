/*
 * Robolectric test that opens a topic's detail page and follows the topic. Before each test, setUp
 * starts a NewServer and signs in a user, and tearDown stops the server. The test seeds topic t2,
 * its poster and three posts, then opens TopicDetailActivity with the topic id. After tapping 关注
 * it checks the request body, the button's text and selected state, and the follow row the server
 * stored.
 */
package com.lanlatra.matchmake.ui.topic;

import static org.junit.Assert.assertEquals;
import static server.Store.row;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Following a topic from its page. */
@RunWith(RobolectricTestRunner.class)
public class TopicFollowTest {
    /**
     * Created fresh in setUp before each test and stopped in tearDown, so no store rows carry over
     * between tests.
     */
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = NewServer.user("zy_me");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        NewServer.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void followTopicSendsTheTopicAndMarksTheButton() throws Exception {
        server.app.store.insert("topics", row("id", "t2", "name", "Books", "content", "Read together"));
        server.app.store.insert("users", row("userId", "9", "nickname", "Bob", "huanxinId", "zy_9"));
        for (String post : new String[]{"Dune", "Emma", "Ulysses"}) {
            server.app.store.insert("timelines", row("id", post, "userId", "9", "type", 1, "topicId", "t2", "content", post));
        }
        // As TopicListFragment opens a topic.
        Intent intent = new Intent(ZYApp.getInstance(), TopicDetailActivity.class).putExtra("topicId", "t2");
        // setup() drives the activity through create, start and resume, so the topic request has
        // been sent by the time the await below runs.
        TopicDetailActivity page = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        assertEquals("t2", server.await("toTopicTab.do").get("topicId"));
        // The topic's three posts are rows on screen.
        Screen.find("Dune");
        Screen.find("Emma");
        Screen.find("Ulysses");
        TextView follow = Screen.find("关注");
        // The button starts unselected; the assertions after the tap check that the follow turns
        // it selected and changes its text.
        assertFalse(follow.isSelected());

        Screen.tap("关注");
        assertEquals("t2", server.await("userTopicConcern.do").get("topicId"));
        assertEquals("已关注", follow.getText().toString());
        assertTrue(follow.isSelected());
        // The stored follow is looked up under userId "1", the same id the other workbench tests'
        // rows give the signed-in user.
        assertEquals("t2", server.app.store.find("topicFollows", "userId", "1").get("topicId"));
    }
}
