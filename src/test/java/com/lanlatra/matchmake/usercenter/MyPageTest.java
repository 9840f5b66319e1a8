/*
 * Robolectric tests of the user-center page and of the list of members who viewed it, each run
 * against an OldServer whose store is seeded before the screen opens. The setup signs in, sets the
 * local user's fields and inserts a matching "users" row for u1, so the screen's requests and the
 * rows they read describe the same user. open hosts any fragment in JokeActivity through the title
 * and fragment extras. Tests seed visits and follows, open a screen, wait for a reply to reach the
 * views, then check labels, the parameters recorded in server.sent and the next started activity.
 */
package com.lanlatra.matchmake.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.sawme.WhoSawMeFragment;
import com.lanlatra.matchmake.usercenter.ticket.MyTicketFragment;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Old "me" tab (hosted as the old MainActivity would, in the generic fragment host) and "who saw me". */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * A new server per test; the teardown stops it.
     */
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setPhoneNumber("13800000001");
        me.setNickname("小李");
        // A zero here marks u1 as non-VIP, which the nine-viewer limit in
        // nonVipSeesOnlyNineViewersAndTheUnlockPrompt relies on.
        me.setIsVIPUser(0);
        me.setUserId("u1");
        // The row repeats the local fields plus a token, so server-side lookups by userId u1 see
        // the same nickname and non-VIP flag.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李", "isVIPUser", 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The fragment class travels as a serializable extra; setup() takes the activity through
     * create, start and resume, so the fragment's views exist before the test reads them.
     */
    private JokeActivity open(Class<?> fragment) {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), JokeActivity.class)
                .putExtra("intent_data_title", "我的").putExtra("intent_data_fragment", fragment);
        return Robolectric.buildActivity(JokeActivity.class, host).setup().get();
    }

    /** {@code n} members have looked at my page. */
    private void visitedBy(int n) {
        // Each viewer needs its own users row and a visits row aimed at u1; for n = 3 this inserts
        // v0, v1 and v2.
        for (int i = 0; i < n; i++) {
            server.app.store.insert("users", row("userId", "v" + i, "nickname", "n" + i));
            server.app.store.insert("visits", row("userId", "v" + i, "targetId", "u1"));
        }
    }

    @Test
    public void myPageShowsCountersAndOpensWhoSawMe() throws Exception {
        visitedBy(5);
        // a, b and c follow me; I follow a, b, d and e
        for (String who : new String[] {"a", "b", "c", "d", "e"}) {
            server.app.store.insert("users", row("userId", who, "nickname", who));
        }
        for (String who : new String[] {"a", "b", "c"}) {
            server.app.store.insert("follows", row("userId", who, "targetId", "u1"));
        }
        for (String who : new String[] {"a", "b", "d", "e"}) {
            server.app.store.insert("follows", row("userId", "u1", "targetId", who));
        }
        JokeActivity a = open(UserCenterFragment.class);
        TextView visitors = (TextView) a.findViewById(R.id.fuc_tv_visitor);
        // The counters are filled from a server reply, so the asserts below only run once the
        // visitor count reads 5.
        OldServer.waitFor(() -> "5".equals(visitors.getText().toString()));

        assertEquals("5", visitors.getText().toString());
        // Fans are those following u1: a, b and c give 3. Of the four u1 follows (a, b, d, e) only
        // a and b follow back, which gives the friends count of 2.
        assertEquals("3", ((TextView) a.findViewById(R.id.fuc_tv_fans)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.fuc_tv_friends)).getText().toString());
        assertEquals("小李", ((TextView) a.findViewById(R.id.txtView_name)).getText().toString());

        // Robolectric records the started activity instead of launching it, so the test builds the
        // next screen itself from the captured intent.
        a.findViewById(R.id.fuc_ll_visitor).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WhoSawMeFragment.class, next.getSerializableExtra("intent_data_fragment"));

        JokeActivity w = Robolectric.buildActivity(JokeActivity.class, next).setup().get();
        TextView prompt = (TextView) w.findViewById(R.id.txtView_prompt);
        OldServer.waitFor(() -> prompt.getText().toString().contains("5"));

        // The first page of the viewer list is asked for with pageNum 1.
        assertEquals("1", server.sent.get("/5_10_4/queryUserSeeMeList.do").get("pageNum"));
        assertEquals("共有5位用户对您产生了兴趣", prompt.getText().toString());
    }

    @Test
    public void nonVipSeesOnlyNineViewersAndTheUnlockPrompt() throws Exception {
        visitedBy(12);
        JokeActivity w = open(WhoSawMeFragment.class);
        UltimateRecyclerView list = (UltimateRecyclerView) w.findViewById(R.id.recycler_data);
        OldServer.waitFor(() -> list.getAdapter() != null && ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() > 0);

        // With 12 viewers and a non-VIP user, the list holds 9 and the unlock prompt is visible.
        assertEquals(9, ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount());
        assertEquals(View.VISIBLE, w.findViewById(R.id.txtView_unlock).getVisibility());
    }

    @Test
    public void carVerificationAsksForRealNameFirst() throws Exception {
        // A status of 0 on the local user must make the car entry stop at a toast without starting
        // anything; the wait on getUserKindInfo lets the page finish loading before the click.
        me.setUserRealNameAuthStatus(0);
        JokeActivity a = open(UserCenterFragment.class);
        OldServer.waitFor(() -> server.sent.containsKey("5_10_7/getUserKindInfo.do"));

        a.findViewById(R.id.fuc_tv_car_auth).performClick();

        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlockWithAVoucherOpensMyUnlockTickets() throws Exception {
        visitedBy(12);
        // The voucher count of 2 is set on the server's u1 row; confirming the unlock dialog must
        // open the ticket fragment with type "2" and status "0".
        server.app.store.find("users", "userId", "u1").put("voucherCount", 2);
        JokeActivity w = open(WhoSawMeFragment.class);
        OldServer.waitFor(() -> w.findViewById(R.id.txtView_unlock).getVisibility() == View.VISIBLE);
        w.findViewById(R.id.txtView_unlock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        Intent tickets = shadowOf(w).getNextStartedActivity();
        assertEquals(MyTicketFragment.class, tickets.getSerializableExtra("intent_data_fragment"));
        assertEquals("2", tickets.getStringExtra("intent_data_type"));
        assertEquals("0", tickets.getStringExtra("intent_data_status"));
    }
}
