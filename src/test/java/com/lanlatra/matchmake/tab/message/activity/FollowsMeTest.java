/*
 * Robolectric tests of the follower list: each test seeds the OldServer store with members and
 * focus rows, opens LikeMeActivity, and checks both the parameters sent to the follower-list
 * endpoint and the rows the list shows. Loading finishes asynchronously, so every check first
 * waits on the row count of the adapter wrapped inside the ListView's HeaderViewListAdapter.
 * firstOfTwoPages seeds twenty followers so that only a first page of ten is on screen. The paging
 * tests then make the last row visible with populateItems, which makes the screen ask for page
 * two.
 */
package com.lanlatra.matchmake.tab.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** "Follows me": the first page of members who follow me is asked for and listed by name. */
@RunWith(RobolectricTestRunner.class)
public class FollowsMeTest {

    /**
     * Key under which server.sent keeps the parameters of the latest follower-list request, so
     * after paging it holds the page-two request, not the first.
     */
    static final String LIST = "3_4_9/memberFocusList.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The store row for member 7 with token tok1, which each test inserts, is what the server
        // checks; deleting it later makes one request fail.
        server.signInMember("{\"id\":\"7\",\"sex\":\"1\"}");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void followersAreListed() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        // 小美 and 小丽 follow me; I follow 小芳
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美"));
        server.app.store.insert("members", row("id", "22", "sex", "2", "petName", "小丽"));
        server.app.store.insert("members", row("id", "23", "sex", "2", "petName", "小芳"));
        server.app.store.insert("focus", row("memberId", "21", "toMemberId", "7"));
        server.app.store.insert("focus", row("memberId", "22", "toMemberId", "7"));
        // Member 7 following 23 is the reverse direction and must not be listed, which is why two
        // rows are expected and not three.
        server.app.store.insert("focus", row("memberId", "7", "toMemberId", "23"));
        LikeMeActivity activity = Robolectric.buildActivity(LikeMeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // Header and footer views make the adapter a HeaderViewListAdapter; counting the wrapped
        // adapter counts only data rows.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The load is asynchronous; the assertEquals that follows turns a wait that ran out into a
        // readable failure.
        OldServer.waitFor(() -> rows.getCount() == 2);
        assertEquals(2, rows.getCount());

        Map<String, String> sent = server.sent.get(LIST);
        assertEquals("1", sent.get("mark"));
        assertEquals("1", sent.get("pageNum"));
        assertEquals("7", sent.get("memberId"));
        // populateItems creates the child views, so getChildAt works; offsetting by the header
        // count skips the headers, making the first data row the one at getHeaderViewsCount().
        shadowOf(list).populateItems();
        TextView first = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.name);
        // 小美's focus row was inserted before 小丽's, and she is expected first.
        assertEquals("小美", first.getText().toString());
    }

    /** Me with twenty followers, two full pages of ten: the list once its first page is in. */
    private ListView firstOfTwoPages() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        // Ids 100 to 119 give twenty followers; the first load is expected to stop at ten, so a
        // second page of ten is left.
        for (int i = 100; i < 120; i++) {
            server.app.store.insert("members", row("id", String.valueOf(i), "sex", "2", "petName", "会员" + i));
            server.app.store.insert("focus", row("memberId", String.valueOf(i), "toMemberId", "7"));
        }
        LikeMeActivity activity = Robolectric.buildActivity(LikeMeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        OldServer.waitFor(() -> rows.getCount() == 10);
        return list;
    }

    @Test
    public void aNextPageThatFailedComesOnTheNextTry() throws Exception {
        ListView list = firstOfTwoPages();
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        // the second page is refused once (the session is gone for a moment), then asked for again
        server.app.store.delete("members", "id", "7");
        // Bringing the last row into view is what asks for page two here.
        shadowOf(list).populateItems();
        // The toast text is the only sign the screen reports that the failed request is complete.
        OldServer.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        // the last row comes into view again
        list.requestLayout();
        shadowOf(list).populateItems();
        OldServer.waitFor(() -> rows.getCount() == 20);
        // pageNum 2 shows that the retry asked for the same page again rather than moving on to
        // page three.
        assertEquals("2", server.sent.get(LIST).get("pageNum"));
        assertEquals(20, rows.getCount());
    }

    @Test
    public void aFullNextPageJoinsTheList() throws Exception {
        ListView list = firstOfTwoPages();
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The last row coming into view asks for the next page.
        shadowOf(list).populateItems();
        OldServer.waitFor(() -> rows.getCount() == 20);
        assertEquals("2", server.sent.get(LIST).get("pageNum"));
        // The ListView count adds headers and footers to the data rows; with one of each it would
        // be 1 + 20 + 1 = 22.
        assertEquals(list.getHeaderViewsCount() + 20 + list.getFooterViewsCount(), list.getCount());
    }
}
