/*
 * Robolectric tests for the followers list in the old message tab. It is shown by
 * PeopleCareActivity after the follower tab is tapped. Each test signs in u1 with a chat id, logs
 * into the IM SDK, and seeds follows rows in which other users target u1. The list loads them from
 * the local server in pages. One test removes the only follower and triggers a pull-to-refresh to
 * check that the list empties. The other checks the paging fields and the names on the bound rows.
 */
package com.lanlatra.matchmake.message;

import static org.junit.Assert.assertEquals;
import static server.Store.row;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Contacts of the old message tab: PeopleCareActivity, as ContactListFragment starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The local user and the users row share userId u1, so the server answers for this member.
        server.signIn().setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "Alice", "huanxinId", "zy_1"));
        // The activity uses the IM client, so it is logged in before any test. stop logs it out
        // again so the next test starts signed out.
        OldServer.imLogin();
    }

    @After
    public void stop() {
        server.stop();
        EMClient.getInstance().logout(true);
    }

    @Test
    public void aRefreshAfterMyLastFollowerLeftEmptiesTheList() throws Exception {
        server.app.store.insert("users", row("userId", "7", "huanxinId", "zy_7", "nickname", "Bob"));
        // A follows row means userId follows targetId: here Bob follows u1.
        server.app.store.insert("follows", row("userId", "7", "targetId", "u1"));
        PeopleCareActivity a = Robolectric.buildActivity(PeopleCareActivity.class, new Intent()).setup().get();
        // The follower list lives in peopleCareMeFragment, shown after this tab is tapped.
        a.findViewById(R.id.com_care).performClick();
        UltimateRecyclerView list = (UltimateRecyclerView) a.peopleCareMeFragment.getView().findViewById(R.id.recyclerView_company);
        // getAdapterItemCount is the count the assertions rely on for member rows.
        UltimateViewAdapter<?> rows = (UltimateViewAdapter<?>) list.getAdapter();
        OldServer.waitFor(() -> rows.getAdapterItemCount() == 1);
        assertEquals(1, rows.getAdapterItemCount());

        // Bob stops following me; I pull the list down
        server.app.store.delete("follows", "userId", "7");
        // There is no swipe gesture in the test, so the refresh listener is taken from
        // SwipeRefreshLayout's private mListener field and called as a pull would call it.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(list.mSwipeRefreshLayout)).onRefresh();
        // An empty answer shows this toast and clears the adapter: from one row to zero.
        OldServer.waitFor(() -> "没人关注你".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.getAdapterItemCount());
    }

    @Test
    public void myFollowersAreListedByName() throws Exception {
        String path = "5_12_5/getUserToConcernList.do";
        // Two followers, Bob (7) and Carol (8), each with a users row and a follows row targeting
        // u1.
        for (String[] who : new String[][] {{"7", "Bob"}, {"8", "Carol"}}) {
            server.app.store.insert("users", row("userId", who[0], "huanxinId", "zy_" + who[0], "nickname", who[1]));
            server.app.store.insert("follows", row("userId", who[0], "targetId", "u1"));
        }
        PeopleCareActivity a = Robolectric.buildActivity(PeopleCareActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.com_care).performClick();
        UltimateRecyclerView list = (UltimateRecyclerView) a.peopleCareMeFragment.getView().findViewById(R.id.recyclerView_company);
        // Waits for at least two items in the adapter, which covers both followers.
        OldServer.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("1", server.sent.get(path).get("pageNum"));
        // The first request asks for page 1 with 12 per page.
        assertEquals("12", server.sent.get(path).get("pageSize"));
        RecyclerView rows = list.mRecyclerView;
        // The RecyclerView is measured and laid out at 1080x1920 so that it binds view holders.
        // Without a layout pass, findViewHolderForAdapterPosition has nothing to return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Rows come back in the order the followers were inserted: Bob first, then Carol.
        assertEquals("Bob", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("Carol", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());
    }
}
