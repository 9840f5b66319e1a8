/*
 * Robolectric tests of the fate member-search flow against OldServer. @Before signs in as the
 * non-VIP user "me" and stores that user; @After stops the server. One test fills the filter
 * screen, checks that SearchResultActivity opens, and checks both the searchUser request
 * parameters and the listed row. The other checks that a member-only condition shows the
 * membership prompt and that its positive button opens VipNewActivity.
 */
package com.lanlatra.matchmake.Fate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Old fate member list: filter, search result, open a member. */
@RunWith(RobolectricTestRunner.class)
public class FateBrowseTest {
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("me");
        // Non-VIP status is what makes the member-only condition prompt in the second test.
        me.setIsVIPUser(0);
        server.app.store.insert("users", row("userId", "me", "userToken", "token-1", "isVIPUser", 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void filterConfirmSearchesWithTheConditionsAndListsMembers() throws Exception {
        // Two candidates: only the 27-year-old is inside the 25..30 filter below, so the result
        // list is expected to hold one member.
        server.app.store.insert("users", row("userId", "u7", "nickname", "小芳", "age", 27));
        server.app.store.insert("users", row("userId", "u8", "nickname", "小丽", "age", 35));
        SearchUserRequest conditions = new SearchUserRequest();
        conditions.setMinAge("25");
        conditions.setMaxAge("30");
        Intent intent = new Intent();
        intent.putExtra(FilterKarMarActivity.SEARCH_REQUEST, conditions);
        FilterKarMarActivity filter = Robolectric.buildActivity(FilterKarMarActivity.class, intent).setup().get();
        // The filter screen's right button confirms and is expected to start SearchResultActivity.
        filter.getRightBtn().performClick();
        assertEquals(SearchResultActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) result.findViewById(R.id.fm_list_manager);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        // Waits until the list shows the one member, so the request has been sent before its
        // parameters are read.
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 1);
        Map<String, String> sent = server.sent.get("5_10_8/searchUser.do");
        assertEquals("25", sent.get("minAge"));
        assertEquals("30", sent.get("maxAge"));
        // A new search asks for the first page.
        assertEquals("1", sent.get("pageNum"));
        assertEquals(1, adapter.getAdapterItemCount());

        // The member row is read from adapter position 1, and its nickname must be the matching
        // member's.
        RecyclerView.ViewHolder row = list.mRecyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("小芳", ((TextView) row.itemView.findViewById(R.id.dynamic_name)).getText().toString());
        // Clicking the row must open the member's profile with their user id.
        row.itemView.performClick();
        Intent profile = shadowOf(result).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u7", profile.getStringExtra("toUserId"));
    }

    @Test
    public void nonMemberIsOfferedMembershipForAMemberOnlyCondition() {
        FilterKarMarActivity filter = Robolectric.buildActivity(FilterKarMarActivity.class).setup().get();
        ListView conditions = (ListView) filter.findViewById(R.id.filterkarmar_list);
        // Clicks row 6 of the condition list, expected to be a member-only condition for this
        // non-VIP user.
        conditions.performItemClick(null, 6, 6);

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级会员即可设置更多优质条件哦！", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper after the button click, so the started activity can
        // be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipNewActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
    }
}
