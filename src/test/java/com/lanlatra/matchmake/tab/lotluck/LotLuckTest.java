/*
 * Robolectric tests of the draw-lots cards and the "more" list against an in-process OldServer.
 * start() signs in member 7, sex 1, on the client and raises MainActy.isLotluckLoad before any
 * main screen is built. Each test seeds server members, opens a screen and polls until a card's
 * name view exists, which marks the recommendation answer being bound. The tests then check the
 * parameters recorded under the list, dislike and focus paths, the top card's text, or location
 * listeners. shownName reads the name on the card the fling view reports as selected.
 */
package com.lanlatra.matchmake.tab.lotluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.view.cardswitch.SwipeFlingAdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

/** Draw lots: the main screen asks for the day's recommended members and shows them as cards; "more" opens the list. */
@RunWith(RobolectricTestRunner.class)
public class LotLuckTest {

    /**
     * Paths of the recommendation list, dislike and focus requests, used to wait for each request
     * and to read its parameters.
     */
    static final String LIST = "4_0_8/dailyRecommondList.do";
    static final String DISLIKE = "3_4_9/disLikeMember.do";
    static final String FOCUS = "3_4_9/clientMemberFocus.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        server.signInMember("{\"id\":\"7\",\"sex\":\"1\"}");
        // The flag must be set before MainActy is built in each test.
        MainActy.isLotluckLoad = true;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void cardsShowAgainWhenTheMainScreenOpensAgain() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美"));
        server.app.store.insert("members", row("id", "22", "sex", "2", "petName", "小丽"));
        MainActy first = Robolectric.buildActivity(MainActy.class).setup().get();
        // A name view appears once the recommendation list has been answered and the cards bound.
        OldServer.waitFor(() -> first.findViewById(R.id.luck_tv_name) != null);

        // a second main screen (as after logging in again) shows the page already drawn
        MainActy again = Robolectric.buildActivity(MainActy.class).setup().get();
        OldServer.waitFor(() -> again.findViewById(R.id.luck_tv_name) != null);
        // On the second screen, 小美, the first recommended member, is again on top.
        View top = ((SwipeFlingAdapterView) again.findViewById(R.id.frame)).getSelectedView();
        assertNotNull(top);
        assertEquals("小美", ((TextView) top.findViewById(R.id.luck_tv_name)).getText().toString());
    }

    @Test
    public void dislikeAndLikeGoToTheCardShown() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美"));
        server.app.store.insert("members", row("id", "22", "sex", "2", "petName", "小丽"));
        server.app.store.insert("members", row("id", "23", "sex", "2", "petName", "小芳"));
        // a full page of ten cards, so no next page is asked for meanwhile
        for (int i = 24; i < 31; i++) {
            // Members 24 to 30 add seven to 21 to 23, for ten women, matching the rowsPerPage of
            // 10 that the list request sends.
            server.app.store.insert("members", row("id", String.valueOf(i), "sex", "2", "petName", "会员" + i));
        }
        MainActy activity = Robolectric.buildActivity(MainActy.class).setup().get();
        SwipeFlingAdapterView cards = activity.findViewById(R.id.frame);
        OldServer.waitFor(() -> activity.findViewById(R.id.luck_tv_name) != null);

        // 小美 is swiped away; the dislike on 小丽's card is for 小丽
        cards.getTopCardListener().selectLeft();
        // Two seconds of main-looper time let the swipe and any posted work finish before the next
        // card is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("小丽", shownName(cards));
        cards.getSelectedView().findViewById(R.id.luck_iv_dislike).performClick();
        OldServer.waitFor(() -> server.sent.containsKey(DISLIKE));
        // The dislike carries 22, 小丽's id, not 21 for the card swiped away.
        assertEquals("22", server.sent.get(DISLIKE).get("disLikeMemberId"));
        // Two more seconds let the disliked card leave, so 小芳 is then on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // then the like on 小芳's card, now on top, is for 小芳
        assertEquals("小芳", shownName(cards));
        cards.getSelectedView().findViewById(R.id.luck_iv_like).performClick();
        OldServer.waitFor(() -> server.sent.containsKey(FOCUS));
        // The like sends focusID 23 for 小芳.
        assertEquals("23", server.sent.get(FOCUS).get("focusID"));
    }

    /**
     * Reads the name on the card the fling view reports as selected, which is the card shown on
     * top.
     */
    private static String shownName(SwipeFlingAdapterView cards) {
        return ((TextView) cards.getSelectedView().findViewById(R.id.luck_tv_name)).getText().toString();
    }

    @Test
    public void theMoreListStopsListeningForLocationWhenClosed() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is on but has no fix, so the list listens to the network provider
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Opening the list sends the lotLuckWant request and registers one location listener.
        ActivityController<LotLuckMorePersonActy> more = Robolectric.buildActivity(LotLuckMorePersonActy.class).setup();
        OldServer.waitFor(() -> server.sent.containsKey("3_4_9/lotLuckWant.do"));
        // Exactly one listener is registered while the list is open.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());

        // Once the list has gone through pause, stop and destroy, no location listener remains.
        more.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void recommendedMembersShowAsCardsAndMoreOpensTheList() throws Exception {
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1", "petName", "我"));
        // two women to draw, and another man who is not drawn for a man
        server.app.store.insert("members", row("id", "21", "sex", "2", "petName", "小美", "age", "26", "height", "165", "edu", "3"));
        // 小丽 has no edu value, unlike 小美.
        server.app.store.insert("members", row("id", "22", "sex", "2", "petName", "小丽", "age", "27", "height", "160"));
        server.app.store.insert("members", row("id", "23", "sex", "1", "petName", "小王", "age", "28"));
        MainActy activity = Robolectric.buildActivity(MainActy.class).setup().get();
        OldServer.waitFor(() -> activity.findViewById(R.id.luck_tv_name) != null);

        Map<String, String> sent = server.sent.get(LIST);
        // The draw request sends the member's token tok1, id 7 and own sex "1", and asks for ten
        // per page.
        assertEquals("tok1", sent.get("userToken"));
        assertEquals("7", sent.get("memberId"));
        assertEquals("1", sent.get("sex"));
        assertEquals("10", sent.get("rowsPerPage"));
        View top = ((SwipeFlingAdapterView) activity.findViewById(R.id.frame)).getSelectedView();
        assertEquals("小美", ((TextView) top.findViewById(R.id.luck_tv_name)).getText().toString());
        // 小美's edu "3" shows as 本科 on her card.
        assertEquals("本科", ((TextView) top.findViewById(R.id.luck_tv_school)).getText().toString());

        // The more button starts the list screen.
        activity.findViewById(R.id.tlt_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotLuckMorePersonActy.class.getName(), next.getComponent().getClassName());
    }
}
