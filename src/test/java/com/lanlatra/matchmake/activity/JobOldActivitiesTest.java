package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanlatra.matchmake.JobOldServer;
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

/** Old offline-activity jobs against a local server. */
@RunWith(RobolectricTestRunner.class)
public class JobOldActivitiesTest {
    private JobOldServer server;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void unitActivitiesAreQueriedByCompanyAndListed() throws Exception {
        server.answers.put("5_00_1/queryCompanyOutlineActive.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"companyOutlineActiveList\":[{\"id\":\"a1\",\"activeName\":\"联谊会\",\"status\":\"1\",\"activeFee\":\"0\",\"activeType\":1},"
                + "{\"id\":\"a2\",\"activeName\":\"登山\",\"status\":\"2\",\"activeFee\":\"30\",\"activeType\":2}]}");
        Intent intent = new Intent();
        intent.putExtra("companyId", "c3");
        ManageActiveActivity a = Robolectric.buildActivity(ManageActiveActivity.class, intent).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.acc_list_company);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        JobOldServer.waitFor(() -> adapter.getAdapterItemCount() == 2);

        Map<String, String> sent = server.sent.get("5_00_1/queryCompanyOutlineActive.do");
        assertEquals("c3", sent.get("companyId"));
        assertEquals("1", sent.get("pageNum"));
        assertEquals(2, adapter.getAdapterItemCount());
    }
}
