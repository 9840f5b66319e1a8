/*
 * Robolectric tests of the oldest screens' error and input-check paths against an in-process
 * OldServer. start() signs in member 7 on the client, inserts its server row and raises the static
 * MainActy.isLotluckLoad flag before any main screen is built. openPost opens the post screen for
 * post t5 by member 9, which a test can leave unseeded to force a failed read. The assertions read
 * toasts, view visibility, activity finishing and server.sent.
 */
package com.lanlatra.matchmake.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.Store.row;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.search.MultiSearchTabActivity;
import com.lanlatra.matchmake.search.fragment.SearchPeopleFragment;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.tab.whathappen.CirclesCommentActy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The oldest screens' error answers and input checks: what the user is told and what is (not) sent. */
@RunWith(RobolectricTestRunner.class)
public class LegacyErrorsTest {

    static final String POST = "3_4_9/findTimlineInfo.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        server.signInMember("{\"id\":\"7\",\"sex\":\"1\",\"picFile\":{}}");
        // The static flag is set before any MainActy exists and stays set for later tests in the
        // same process.
        MainActy.isLotluckLoad = true;
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Opens the post screen with the same extras the search hands over: post t5 by member 9.
     */
    private CirclesCommentActy openPost() {
        Intent intent = new Intent().putExtra("timeLineId", "t5").putExtra("member_id", "9");
        return Robolectric.buildActivity(CirclesCommentActy.class, intent).setup().get();
    }

    @Test
    public void refusedDrawShowsTheServersMessageAndTheRetryBar() throws Exception {
        // the member's session is gone from the server
        server.app.store.delete("members", "id", "7");
        // With member 7's row gone, the draw request is refused; the server's message 登录已过期
        // appears as a toast and the retry bar tlt_no_net is shown.
        MainActy activity = Robolectric.buildActivity(MainActy.class).setup().get();
        TextView retry = activity.findViewById(R.id.tlt_no_net);
        OldServer.waitFor(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void postThatCannotBeReadClosesWithTheMessage() throws Exception {
        // no post t5 on the server
        CirclesCommentActy activity = openPost();
        // When the post cannot be read, the screen finishes after showing 请求失败.
        OldServer.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        server.app.store.insert("members", row("id", "9", "sex", "2", "petName", "小美"));
        server.app.store.insert("timelines", row("id", "t5", "member_id", "9", "petName", "小美", "content", "今天去爬山了"));
        CirclesCommentActy activity = openPost();
        // Waiting for the comment list request means the post has loaded before the empty text is
        // entered.
        OldServer.waitFor(() -> server.sent.containsKey("4_0_8/timeLineComment.do"));
        ((EditText) activity.findViewById(R.id.acc_et_content)).setText("");
        activity.findViewById(R.id.acc_btn_send).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("4_0_8/saveTimeLineComment.do"));
        // An empty comment is stopped with 评论不能为空, no save parameters are recorded and the screen
        // stays open.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.sent.get("4_0_8/saveTimeLineComment.do"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void searchThatFindsNobodyShowsTheNoResultText() throws Exception {
        String search = "4_0_8/searchTimelineLoveActiveMemberOutlineActive.do";
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美"));
        MultiSearchTabActivity activity = Robolectric.buildActivity(MultiSearchTabActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        View page = null;
        // The people tab's fragment is looked up in the fragment manager so its own no-data and
        // names views can be reached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchPeopleFragment) {
                page = f.getView();
            }
        }
        View noData = page.findViewById(R.id.fsd_include_space);
        View names = page.findViewById(R.id.layout_base_name);
        EditText box = activity.findViewById(R.id.txt_search_content);
        box.setText("小美");
        // A keyword that matches hides the no-data block and shows the names block.
        OldServer.waitFor(() -> noData.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, names.getVisibility());

        box.setText("无此人");
        // A keyword with no match reverses both views.
        OldServer.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, names.getVisibility());
    }
}
