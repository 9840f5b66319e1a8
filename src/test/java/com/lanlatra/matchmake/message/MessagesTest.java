/*
 * Robolectric tests for the old blacklist and unit-group screens, run against a local OldServer.
 * Each test seeds a users row for u1, plus whatever blocks or groups rows the case needs. It then
 * builds the screen and checks both the request fields the server recorded in server.sent and what
 * the screen shows or starts. The blacklist loads 12 rows per page. One test drops a page request
 * to check that the screen asks for the same page again.
 */
package com.lanlatra.matchmake.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.Store.row;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.message.company.ChatRoomInviteActivity;
import com.lanlatra.matchmake.message.company.SetCompanyChatRoomNameActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Old message & contact screens against a local server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // Every test has u1 with token-1, so requests from that session are recognised.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "王经理"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void blacklistLoadsFirstPageIntoTheList() throws Exception {
        server.app.store.insert("users", row("userId", "u9", "huanxinId", "h9", "nickname", "小王"));
        // A blocks row means userId has blocked targetId: u1 has blocked u9.
        server.app.store.insert("blocks", row("userId", "u1", "targetId", "u9"));
        MyBlackListActivity a = Robolectric.buildActivity(MyBlackListActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.recyclerView_black);
        OldServer.waitFor(() -> ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() == 1);

        // The first load asks for page 1.
        assertEquals("1", server.sent.get("5_00_3/getBlackUserList.do").get("pageNum"));
        assertEquals(1, ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount());
    }

    @Test
    public void aBlacklistPageLostOnTheNetworkIsAskedForAgain() throws Exception {
        // 13 blocked users: a full first page of 12, then one more
        for (int i = 10; i <= 22; i++) {
            // Users u10 to u22 make 13 blocked users, one more than the 12-row page.
            server.app.store.insert("users", row("userId", "u" + i, "huanxinId", "h" + i, "nickname", "用户" + i));
            server.app.store.insert("blocks", row("userId", "u1", "targetId", "u" + i));
        }
        MyBlackListActivity a = Robolectric.buildActivity(MyBlackListActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.recyclerView_black);
        UltimateViewAdapter<?> rows = (UltimateViewAdapter<?>) list.getAdapter();
        // The first page fills exactly 12 rows.
        OldServer.waitFor(() -> rows.getAdapterItemCount() == 12);

        // the next request is lost on the way (the server answers 500), the one after gets through
        String path = "5_00_3/getBlackUserList.do";
        // The server answers the next request on this path with 500, then behaves normally again.
        server.loseNext(path);
        // The list's load-more listener is called directly to ask for the next page.
        UltimateRecyclerView.OnLoadMoreListener more = OldServer.loadMoreOf(list);
        more.loadMore(12, 11);
        // The dropped request shows a network-error toast, and the list keeps its 12 rows.
        OldServer.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        more.loadMore(12, 11);
        OldServer.waitFor(() -> rows.getAdapterItemCount() == 13);
        // The retry asks for page 2 again, not page 3. The failure did not advance the page, so it
        // adds the 13th row.
        assertEquals("2", server.sent.get(path).get("pageNum"));
        assertEquals(13, rows.getAdapterItemCount());
    }

    @Test
    public void unitGroupCreationChecksCountThenInvitesUnitsAsAdmin() throws Exception {
        UserInfoItem me = server.signIn();
        // Creating a unit group here takes a unit admin who is not VIP.
        me.setIsCompanyAdmin(1);
        me.setIsVIPUser(0);
        me.setCompanyName("江南机械厂");
        me.setUserId("u1");
        // one unit group of mine already
        server.app.store.insert("groups", row("id", "g1", "groupType", "2", "ownerId", "u1", "groupName", "江南一群"));
        SetCompanyChatRoomNameActivity a = Robolectric.buildActivity(SetCompanyChatRoomNameActivity.class).setup().get();
        // On opening, the screen asks the server how many groups of type "2" the member has.
        OldServer.waitFor(() -> server.sent.containsKey("5_00_1/getUserGroupCount.do"));
        assertEquals("2", server.sent.get("5_00_1/getUserGroupCount.do").get("groupType"));
        // With one existing group the screen stays open.
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.edtTxt_group_name)).setText(" 联谊群 ");
        // The right button trims the name and starts the invite screen with it. "create_role" is
        // "1", the value this admin path passes.
        a.getRightBtn().performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatRoomInviteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("联谊群", next.getStringExtra("group_name"));
        assertEquals("1", next.getStringExtra("create_role"));
    }
}
