package com.lanlatra.matchmake.message;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Old message & contact jobs against a local server. */
@RunWith(RobolectricTestRunner.class)
public class JobOldMessagesTest {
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
    public void blacklistLoadsFirstPageIntoTheList() throws Exception {
        server.answers.put("5_00_3/getBlackUserList.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"blackUserMapList\":[{\"userId\":\"u9\",\"huanxinId\":\"h9\",\"nickName\":\"小王\"}]}");
        MyBlackListActivity a = Robolectric.buildActivity(MyBlackListActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.recyclerView_black);
        JobOldServer.waitFor(() -> ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() == 1);

        assertEquals("1", server.sent.get("5_00_3/getBlackUserList.do").get("pageNum"));
        assertEquals(1, ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount());
    }
}
