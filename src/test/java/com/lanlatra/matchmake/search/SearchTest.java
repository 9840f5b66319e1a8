/*
 * Robolectric tests of the tabbed search against an in-process OldServer, where start() signs in
 * member 7 on the client. Each test inserts the matching server row with token tok1 itself, along
 * with whatever it expects to find. The tests type into the shared search box and poll until the
 * people list or the posts list shows results. They then read the search request's parameters from
 * server.sent and the intent a tapped result starts. Pager item 1 is switched to before typing
 * whenever the people results are checked.
 */
package com.lanlatra.matchmake.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.tab.whathappen.CirclesCommentActy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Tabbed search, opened as the draw-lots page opens it: on the people tab a typed keyword is
 * searched, the members found by name are listed, and a tap opens that member; on the posts tab a
 * post found opens with its poster's id.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The one search path used by both tabs' requests here.
     */
    static final String SEARCH = "4_0_8/searchTimelineLoveActiveMemberOutlineActive.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The client-side member is id 7 of sex 1, matching the server rows the tests insert.
        server.signInMember("{\"id\":\"7\",\"sex\":\"1\"}");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void peopleAreStillFoundAfterTheScreenIsRecreated() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美", "age", "26"));
        // recreate() replaces the activity before any input, so the pager and search box used
        // below belong to the new instance.
        MultiSearchTabActivity activity = Robolectric.buildActivity(MultiSearchTabActivity.class).setup().recreate().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        ((EditText) activity.findViewById(R.id.txt_search_content)).setText("小美");
        ListView names = activity.findViewById(R.id.list_people_from_name);
        OldServer.waitFor(() -> names.getAdapter().getCount() == 1);
        assertEquals(1, names.getAdapter().getCount());
    }

    @Test
    public void aNameTypedOfflineIsSearchedWhenTypedAgainOnline() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美", "age", "26"));
        MultiSearchTabActivity activity = Robolectric.buildActivity(MultiSearchTabActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // The active network is saved for restoring, and setting it to null makes the first typing
        // happen offline.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        EditText box = activity.findViewById(R.id.txt_search_content);
        box.setText("小美");
        // Back online, the box is emptied and refilled, so the second 小美 is a fresh change rather
        // than the same text set again.
        shadowOf(cm).setActiveNetworkInfo(online);
        box.setText("");
        box.setText("小美");
        ListView names = activity.findViewById(R.id.list_people_from_name);
        OldServer.waitFor(() -> names.getAdapter().getCount() == 1);
        // The keyword reaches the server after the offline attempt.
        assertEquals("小美", server.sent.get(SEARCH).get("keyword"));
        assertEquals(1, names.getAdapter().getCount());
    }

    @Test
    public void peopleFoundByNameAreListedAndOpen() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美", "age", "26"));
        // 小丽 does not match 小美, so a single result shows that the keyword filters by name.
        server.app.store.insert("members", row("id", "22", "sex", "2", "petName", "小丽", "age", "27"));
        MultiSearchTabActivity activity = Robolectric.buildActivity(MultiSearchTabActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        ((EditText) activity.findViewById(R.id.txt_search_content)).setText("小美");
        ListView names = activity.findViewById(R.id.list_people_from_name);
        OldServer.waitFor(() -> names.getAdapter().getCount() == 1);

        Map<String, String> sent = server.sent.get(SEARCH);
        // The people search sends searchType 2, the keyword and the signed-in member's id 7.
        assertEquals("2", sent.get("searchType"));
        assertEquals("小美", sent.get("keyword"));
        assertEquals("7", sent.get("memberId"));
        assertEquals(1, names.getAdapter().getCount());
        // The header above the name results quotes the keyword.
        assertEquals("他们都叫\"小美\"", ((TextView) activity.findViewById(R.id.tlt_people_name)).getText().toString());

        // populateItems makes the ListView create its rows, so getChildAt(0) has a view to click.
        shadowOf(names).populateItems();
        names.performItemClick(names.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotLuckWantedDetailActy.class.getName(), next.getComponent().getClassName());
        // The member detail screen receives member 21's id in the "id" extra.
        assertEquals("21", next.getStringExtra("id"));
    }

    @Test
    public void aPostFoundOpensWithItsPostersId() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        // The post belongs to member 9, who needs no member row for the post to be found.
        server.app.store.insert("timelines", row("id", "t5", "member_id", "9", "petName", "小美", "content", "今天去爬山了",
                "createTime", "2016-05-07 10:00:00"));
        // The pager is left where it starts, and the posts list becoming visible marks that
        // results have arrived.
        MultiSearchTabActivity activity = Robolectric.buildActivity(MultiSearchTabActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txt_search_content)).setText("爬山");
        ListView posts = activity.findViewById(R.id.fsd_listview);
        OldServer.waitFor(() -> posts.getVisibility() == View.VISIBLE);

        // Clicking position 1 without a view opens post t5, and the intent carries the post id and
        // the poster id 9.
        posts.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CirclesCommentActy.class.getName(), next.getComponent().getClassName());
        assertEquals("t5", next.getStringExtra("timeLineId"));
        assertEquals("9", next.getStringExtra("member_id"));
    }
}
