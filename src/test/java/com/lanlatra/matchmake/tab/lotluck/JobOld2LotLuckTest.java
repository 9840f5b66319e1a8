package com.lanlatra.matchmake.tab.lotluck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.view.cardswitch.SwipeFlingAdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Draw lots: the main screen asks for the day's recommended members and shows them as cards; "more" opens the list. */
@RunWith(RobolectricTestRunner.class)
public class JobOld2LotLuckTest {

    static final String LIST = "4_0_8/dailyRecommondList.do";
    private JobOldServer server;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
        server.signInMember("{\"id\":\"7\",\"sex\":\"1\"}");
        MainActy.isLotluckLoad = true;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void recommendedMembersShowAsCardsAndMoreOpensTheList() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        // two women to draw, and another man who is not drawn for a man
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美", "age", "26", "height", "165", "edu", "3"));
        server.app.store.insert("members", row("id", "22", "sex", "2", "petName", "小丽", "age", "27", "height", "160"));
        server.app.store.insert("members", row("id", "23", "sex", "1", "petName", "小王", "age", "28"));
        MainActy activity = Robolectric.buildActivity(MainActy.class).setup().get();
        JobOldServer.waitFor(() -> activity.findViewById(R.id.luck_tv_name) != null);

        Map<String, String> sent = server.sent.get(LIST);
        assertEquals("tok1", sent.get("userToken"));
        assertEquals("7", sent.get("memberId"));
        assertEquals("1", sent.get("sex"));
        assertEquals("10", sent.get("rowsPerPage"));
        View top = ((SwipeFlingAdapterView) activity.findViewById(R.id.frame)).getSelectedView();
        assertEquals("小美", ((TextView) top.findViewById(R.id.luck_tv_name)).getText().toString());
        assertEquals("本科", ((TextView) top.findViewById(R.id.luck_tv_school)).getText().toString());

        activity.findViewById(R.id.tlt_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotLuckMorePersonActy.class.getName(), next.getComponent().getClassName());
    }
}
