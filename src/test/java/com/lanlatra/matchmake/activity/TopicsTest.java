/*
 * Checks the topic list and the discovery screen it leads to, each against OldServer's seeded
 * data. The list test opens TopicListActivity, waits for its first page and taps the second topic,
 * expecting an intent for DiscoveryActivity with type TOPIC and id tp2. The discovery test starts
 * DiscoveryActivity with those same extras and expects a DynamicFragment whose request names topic
 * tp2.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.dynamic.DynamicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Old feed: the topic list and opening a topic in the discovery hub. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void topicsLoadFirstPageAndOpenTheTopicFeed() throws Exception {
        // the topics of data.json: tp1 爬山, tp2 读书...
        // As DynamicFragment's topic entry starts it.
        TopicListActivity a = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.topic_rv);
        // Waiting for the view holder at position 1 as well as the count makes sure the row has
        // been laid out before it is clicked.
        OldServer.waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(1) != null);
        // The first page is requested with pageNo 1.
        assertEquals("1", server.sent.get("5_10_9/getTopicList.do").get("pageNo"));

        // Position 1 is the second topic, so the intent must carry tp2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DiscoveryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TOPIC", next.getStringExtra("DISCOVERY_TYPE"));
        assertEquals("tp2", next.getStringExtra("TOPIC_ID"));
    }

    @Test
    public void discoveryHubOpensTheTopicFeed() throws Exception {
        // A user with company auth status 2 and a matching users row are set before the screen
        // starts; the user is cleared at the end because BaseInfo keeps it.
        UserInfoItem me = new UserInfoItem();
        me.setCompanyAuthStatus(2);
        BaseInfo.getInstance().setmUserInfo(me);
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1"));
        // As the topic list opens a topic.
        Intent intent = new Intent();
        intent.putExtra("TITLE", "话题");
        intent.putExtra("DISCOVERY_TYPE", "TOPIC");
        intent.putExtra("TOPIC_ID", "tp2");
        DiscoveryActivity a = Robolectric.buildActivity(DiscoveryActivity.class, intent).setup().get();

        assertEquals("话题", a.getMTitleTV().getText().toString());
        // The first fragment is the feed, which asks the server for the topic tab of tp2.
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof DynamicFragment);
        OldServer.waitFor(() -> server.sent.containsKey("5_11_4/toTopicTab.do"));
        assertEquals("tp2", server.sent.get("5_11_4/toTopicTab.do").get("topicId"));
        BaseInfo.getInstance().setmUserInfo(null);
    }
}
