/*
 * Browses offline activities through DiscoveryActivity opened with DISCOVERY_TYPE ACTIVITY, over a
 * store of two activities. start waits until the list adapter holds both activities. pick() first
 * clears the recorded list request, then taps a filter button, clicks a row in the popup list and
 * waits for a new list request, so each check reads the request that the filter caused. The tests
 * assert on the query parameters recorded in server.sent (pageNum, pageSize, identityType,
 * cityCode, startTime) and on the adapter's row count. The last test instead taps a row and checks
 * the detail intent.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import java.util.Map;

/** Browsing offline activities (DiscoveryActivity of type ACTIVITY hosting ActivityFragment). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesBrowseTest {
    /**
     * The list request's key in server.sent. It is overwritten by each new request, so removing it
     * lets a wait detect the next one.
     */
    private static final String LIST = "5_12_5/queryOutlineActiveList.do";
    private OldServer server;
    private DiscoveryActivity activity;
    /**
     * getAdapterItemCount counts only activity rows, which is why it can be compared with the
     * number of stored activities.
     */
    private UltimateViewAdapter<?> adapter;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        // two activities, the newer first in the list; a1 is organised by a unit (identityType 2)
        server.app.store.insert("activities", row("id", "a2", "activeName", "登山", "status", "1", "isEnd", "0", "activeType", 2,
                "identityType", 1));
        // Only a1 has identityType 2, so filtering by that organiser should leave one row.
        server.app.store.insert("activities", row("id", "a1", "activeName", "联谊会", "status", "1", "isEnd", "0", "activeType", 1,
                "identityType", 2));
        Intent intent = new Intent();
        intent.putExtra("TITLE", "活动");
        intent.putExtra("DISCOVERY_TYPE", "ACTIVITY");
        activity = Robolectric.buildActivity(DiscoveryActivity.class, intent).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) activity.findViewById(R.id.active_recycle);
        adapter = (UltimateViewAdapter<?>) list.getAdapter();
        // The first page loads asynchronously; setup is complete only once both rows are shown.
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 2);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void pick(int id, int position) throws Exception {
        // Without this removal, the waitFor below would succeed at once on the earlier request.
        server.sent.remove(LIST);
        activity.findViewById(id).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(R.id.listview);
        // The row is clicked by position, with no row view, which is enough for the popup's item
        // listener.
        items.performItemClick(null, position, position);
        OldServer.waitFor(() -> server.sent.containsKey(LIST));
    }

    @Test
    public void firstPageListsActivitiesAndOrganiserFilterAsksAgain() throws Exception {
        Map<String, String> first = server.sent.get(LIST);
        assertEquals("1", first.get("pageNum"));
        assertEquals("10", first.get("pageSize"));
        assertEquals(2, adapter.getAdapterItemCount());

        // Organiser row 2 sends identityType "2" and restarts at page 1, after which only a1
        // remains.
        pick(R.id.spinner_type_other, 2);
        Map<String, String> byUnit = server.sent.get(LIST);
        assertEquals("2", byUnit.get("identityType"));
        assertEquals("1", byUnit.get("pageNum"));
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 1);
        assertEquals(1, adapter.getAdapterItemCount());
    }

    @Test
    public void publicMatchmakerOrganiserIsSentAsSix() throws Exception {
        // Organiser row 3 is sent as "6", so a row's position does not equal the value sent for
        // it.
        pick(R.id.spinner_type_other, 3);
        assertEquals("6", server.sent.get(LIST).get("identityType"));
    }

    @Test
    public void areaPickerOpensAgainAfterACityIsPicked() throws Exception {
        // Area data must exist before the place picker is opened.
        OldServer.writeAreaData();
        server.sent.remove(LIST);
        activity.findViewById(R.id.fa_radio_place).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) ((ViewGroup) popup.getContentView()).getChildAt(1)).performItemClick(null, 0, 0);
        OldServer.waitFor(() -> server.sent.containsKey(LIST));
        assertEquals("320100", server.sent.get(LIST).get("cityCode"));
        // Picking a city closes the popup. The next two lines check that a second tap opens it
        // again.
        assertFalse(popup.isShowing());

        activity.findViewById(R.id.fa_radio_place).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void monthFilterSendsFirstOfMonthAndDropsOrganiser() throws Exception {
        // An organiser is chosen first so the test can show that the month filter clears it.
        pick(R.id.spinner_type_other, 2);
        activity.findViewById(R.id.fa_radio_time).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // Removed after the time row is picked, so the request waited for is the one sent by
        // confirming the dialog.
        server.sent.remove(LIST);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text 确定 among the dialog's touchable views.
        for (View v : picker.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        OldServer.waitFor(() -> server.sent.containsKey(LIST));
        Map<String, String> byMonth = server.sent.get(LIST);
        // startTime is the current month, formatted as yyyy-MM, with "-01" appended, i.e. the
        // first day of that month.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()) + "-01", byMonth.get("startTime"));
        // The organiser filter is sent as an empty string after a month is picked, and paging
        // restarts at 1.
        assertEquals("", byMonth.get("identityType"));
        assertEquals("1", byMonth.get("pageNum"));
    }

    @Test
    public void tappingARowOpensThatActivity() {
        UltimateRecyclerView list = (UltimateRecyclerView) activity.findViewById(R.id.active_recycle);
        RecyclerView rows = list.mRecyclerView;
        // Rows are bound to view holders only after measure and layout. A tall 4000-pixel frame
        // leaves room for every row, so the holder at position 2 exists.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // In this adapter, position 2 holds activity a2. The tap starts the detail screen with
        // a2's id and its isEnd value.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("outLineActiveId"));
        assertEquals("0", next.getStringExtra("isEnd"));
    }
}
