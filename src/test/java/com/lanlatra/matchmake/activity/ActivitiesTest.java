/*
 * Lists a unit's offline activities: ManageActiveActivity is opened with companyId c3 over a store
 * of two c3 activities and one c4 activity. It waits until two rows appear, then checks that the
 * request it sent names c3 and page 1.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static server.Store.row;

import android.content.Intent;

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

import java.util.Map;

/** Old offline-activity screens against a local server. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * A new server is made per test and stopped after it.
     */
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
    public void unitActivitiesAreQueriedByCompanyAndListed() throws Exception {
        // the unit c3's two activities and another unit's one
        server.app.store.insert("activities", row("id", "a1", "companyId", "c3", "activeName", "联谊会", "status", "1", "activeFee", "0", "activeType", 1));
        server.app.store.insert("activities", row("id", "a2", "companyId", "c3", "activeName", "登山", "status", "2", "activeFee", "30", "activeType", 2));
        server.app.store.insert("activities", row("id", "a3", "companyId", "c4", "activeName", "读书会", "status", "1", "activeFee", "0", "activeType", 1));
        Intent intent = new Intent();
        intent.putExtra("companyId", "c3");
        // The unit id reaches the screen only through the companyId extra.
        ManageActiveActivity a = Robolectric.buildActivity(ManageActiveActivity.class, intent).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.acc_list_company);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        // Waiting for exactly two rows shows that c4's activity was filtered out, whatever the
        // status or fee of each row.
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 2);

        // The recorded parameters of the company list request prove the filtering was asked for by
        // company id rather than done on the device.
        Map<String, String> sent = server.sent.get("5_00_1/queryCompanyOutlineActive.do");
        assertEquals("c3", sent.get("companyId"));
        assertEquals("1", sent.get("pageNum"));
        assertEquals(2, adapter.getAdapterItemCount());
    }
}
