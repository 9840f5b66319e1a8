/*
 * Exercises the shopkeeper's matchmaker management screens against an OldServer store holding shop
 * s1's two matchmakers and one matchmaker who has no shop. openList() hosts HnManageFragment in
 * JokeActivity, waits for both rows, and lays out the inner RecyclerView so that row() can reach
 * the view holders. confirm() presses the positive button of the latest dialog. Each test then
 * checks three things: the parameters recorded in server.sent, the row's new text or the adapter
 * count, and the store row the server changed. The last test uses HnSearchBindActivity, which
 * searches only once a full eleven-digit phone number is typed.
 */
package com.lanlatra.matchmake.hn.hnmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.JokeActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.Store;

/** The shop's bound matchmakers: listed, put out of service, unbound; a new one bound by phone. */
@RunWith(RobolectricTestRunner.class)
public class BoundMatchmakersTest {
    /**
     * The list endpoint. The test asserts that its first request asks for page "1".
     */
    private static final String LIST = "5_10_2/getMatchmakerList4Shopkeeper.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // the shopkeeper 王红 (signed in) and the assistant 李梅 in shop s1; 赵燕 has no shop yet
        server.app.store.insert("users", Store.row("userId", "u1", "userToken", "token-1", "isMatchmaker", "1", "shopId", "s1"));
        // m1 belongs to the signed-in user u1 and is the shopkeeper. It is row 0, and its unbind
        // button is expected to be hidden.
        server.app.store.insert("matchmakers", Store.row("id", "m1", "userId", "u1", "shopId", "s1", "nickname", "王红",
                "serviceStatus", 1, "isShopkeeper", 1));
        // m2 is an in-service assistant of s1 and sits at row 1. It is the target of the
        // status-change, unbind and refusal tests.
        server.app.store.insert("matchmakers", Store.row("id", "m2", "userId", "u2", "shopId", "s1", "nickname", "李梅",
                "serviceStatus", 1, "isShopkeeper", 0));
        // m9 has no shopId, so the s1 list holds only two rows. The phone search finds m9 and
        // binds it to s1.
        server.app.store.insert("matchmakers", Store.row("id", "m9", "userId", "u9", "nickname", "赵燕", "phone", "13800000000"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opened as the work platform opens it: JokeActivity hosting HnManageFragment. */
    private RecyclerView openList() throws Exception {
        Intent intent = new Intent();
        intent.putExtra(JokeActivity.INTENT_DATA_TITLE, "红娘管理");
        intent.putExtra(JokeActivity.INTENT_DATA_FRAGMENT, HnManageFragment.class);
        JokeActivity activity = Robolectric.buildActivity(JokeActivity.class, intent).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.recyclerView_company);
        // Two is the number of matchmakers with shopId s1.
        OldServer.waitFor(() -> count(list) == 2);
        RecyclerView rows = list.mRecyclerView;
        // RecyclerView creates view holders only during layout. Without measuring and laying out,
        // findViewHolderForAdapterPosition returns null and row() fails. The 3000-pixel height
        // leaves room for every row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    private static int count(UltimateRecyclerView list) {
        // Reads the adapter's data item count, the figure that the tests compare with the store
        // rows.
        return ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    private static TextView row(RecyclerView rows, int position, int id) {
        // The position is an adapter position, so the list must already be laid out for a holder
        // to exist.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Assumes the previous click left an AlertDialog as the latest dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listedMatchmakerIsTakenOutOfService() throws Exception {
        RecyclerView rows = openList();
        assertEquals("1", server.sent.get(LIST).get("pageNum"));
        assertEquals("王红", row(rows, 0, R.id.recycleview_hongniang_name).getText().toString());
        // m2 is in service, so its button offers to take it out of service.
        assertEquals("下架", row(rows, 1, R.id.txtView_remove).getText().toString());

        row(rows, 1, R.id.txtView_remove).performClick();
        confirm();
        OldServer.waitFor(() -> server.sent.containsKey("5_10_2/changeMatchmakerServiceStatus.do"));
        Map<String, String> sent = server.sent.get("5_10_2/changeMatchmakerServiceStatus.do");
        // The request names the matchmakers row id (m2), not the user id (u2). serviceStatus "0"
        // is out of service.
        assertEquals("m2", sent.get("matchmakerId"));
        assertEquals("0", sent.get("serviceStatus"));
        // The label flips only after the server answers.
        OldServer.waitFor(() -> "上架".equals(row(rows, 1, R.id.txtView_remove).getText().toString()));
        assertEquals("上架", row(rows, 1, R.id.txtView_remove).getText().toString());
        // The server stored the integer 0, replacing the seeded 1.
        assertEquals(0, server.app.store.find("matchmakers", "id", "m2").get("serviceStatus"));
    }

    @Test
    public void shopkeeperCannotBeUnboundButAnAssistantIsRemovedFromTheList() throws Exception {
        RecyclerView rows = openList();
        // The shopkeeper's own row cannot be unbound.
        assertFalse(row(rows, 0, R.id.txtView_unbind).isShown());

        row(rows, 1, R.id.txtView_unbind).performClick();
        confirm();
        // The row is removed from the adapter, so the count drops from 2 to 1 without a reload
        // being checked.
        OldServer.waitFor(() -> ((UltimateViewAdapter<?>) rows.getAdapter()).getAdapterItemCount() == 1);
        assertEquals("m2", server.sent.get("5_10_2/unbindMatchmaker.do").get("matchmakerId"));
        assertEquals(1, ((UltimateViewAdapter<?>) rows.getAdapter()).getAdapterItemCount());
        // Only m1 still has shopId s1 in the store.
        assertEquals(1, server.app.store.where("matchmakers", "shopId", "s1").size());
    }

    @Test
    public void refusedStatusChangeKeepsTheRow() throws Exception {
        // The server will refuse the status change with code "1". The label must keep its
        // in-service text.
        server.app.refuse("5_10_2/changeMatchmakerServiceStatus.do", "1", "不可下架");
        RecyclerView rows = openList();
        row(rows, 1, R.id.txtView_remove).performClick();
        confirm();
        OldServer.waitFor(() -> server.sent.containsKey("5_10_2/changeMatchmakerServiceStatus.do"));
        // waitFor returns once the request is recorded. Idling the looper lets the page handle the
        // refusal before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下架", row(rows, 1, R.id.txtView_remove).getText().toString());
    }

    @Test
    public void matchmakerFoundByFullPhoneNumberIsBound() throws Exception {
        HnSearchBindActivity activity = Robolectric.buildActivity(HnSearchBindActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.edt_search);
        // Seven digits: no search request may go out yet.
        phone.setText("1380000");
        // Runs any pending work posted by the text change, so the null check that follows is
        // meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no search before 11 digits", server.sent.get("5_10_2/getMatchmakerInfoByPhone.do"));

        // The full eleven-digit number triggers the phone search.
        phone.setText("13800000000");
        UltimateRecyclerView list = activity.findViewById(R.id.recyclerView_hn);
        OldServer.waitFor(() -> count(list) == 1);
        assertEquals("13800000000", server.sent.get("5_10_2/getMatchmakerInfoByPhone.do").get("phone"));
        RecyclerView rows = list.mRecyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        assertEquals("赵燕", row(rows, 0, R.id.recycleview_hongniang_name).getText().toString());

        row(rows, 0, R.id.txtView_bind).performClick();
        // The activity finishes after a successful bind, and the wait uses that as its signal.
        OldServer.waitFor(activity::isFinishing);
        assertEquals("m9", server.sent.get("5_10_2/bindMatchmaker.do").get("matchmakerId"));
        assertTrue(activity.isFinishing());
        // The store now places m9 in shop s1.
        assertEquals("s1", server.app.store.find("matchmakers", "id", "m9").get("shopId"));
    }
}
