/*
 * Checks the privacy screen's "forbid being searched" switch against the local test server. Each
 * test signs in and seeds a users row and a companies row with the same flags as the signed-in
 * user. It then opens SetPrivacyActivity and waits for the seeded hide-name state to show before
 * it clicks. The assertions cover the posted flag, the in-memory user from BaseInfo, the switch,
 * and the stored row. A new OldServer is made before each test and stopped after it, so no
 * requests or rows carry over between tests.
 */
package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.os.Looper;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.renneza.view.SetItemToggleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.AppServer;

/** Old "me" tab: privacy switches post the new flag and keep it in the stored user. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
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
    public void aDoubleTapBeforeTheAnswerLeavesTheToggleAsStored() throws Exception {
        // The local user and the server row both start at isCompanySearch 1, so the first tap is
        // expected to send "0".
        UserInfoItem me = server.signIn();
        me.setIsCompanySearch(1);
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李", "companyId", "c1",
                "isCompanySearch", 1, "companyNameStatus", 1));
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "江南机械厂"));
        SetPrivacyActivity a = Robolectric.buildActivity(SetPrivacyActivity.class).setup().get();
        SetItemToggleView hideName = (SetItemToggleView) a.findViewById(R.id.setItemView_hide_company);
        // The hide-name switch turns checked only once the screen's load reflects the seeded
        // companyNameStatus of 1, so no click can race the initial load.
        OldServer.waitFor(hideName::isChecked);

        // the first answer is slow: the second tap comes before it
        String path = "5_10_1/setIsCompanySearch.do";
        // Keeps the real handler so the wrapper below can still answer with real data after its
        // delay.
        AppServer.Handler flag = server.app.handler(path);
        CountDownLatch slow = new CountDownLatch(1);
        // Every request on this path waits on the latch for at most 5 seconds before the real
        // handler runs; once the latch is counted down it stays open, so later requests pass
        // straight through.
        server.app.path(path, c -> {
            try {
                slow.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The lambda cannot throw a checked exception, so an interrupt is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            return flag.handle(c);
        });
        SetItemToggleView search = (SetItemToggleView) a.findViewById(R.id.setItemView_forbid_be_search);
        search.performClick();
        // Running the main looper's queued work lets the first tap send its request before the
        // second tap happens.
        shadowOf(Looper.getMainLooper()).idle();
        search.performClick();
        // The latch is released only after both taps, so both taps land before the first answer
        // returns.
        slow.countDown();
        OldServer.waitFor(() -> server.app.calls(path).size() == 2);

        // Both the second request and the stored row carry 0, and the switch stays checked, so a
        // checked switch matches the stored value 0.
        assertEquals("0", server.app.calls(path).get(1).get("isCompanySearch"));
        assertEquals(0, server.app.store.find("users", "userId", "u1").get("isCompanySearch"));
        assertTrue(search.isChecked());
    }

    @Test
    public void forbidSearchIsSentAndStored() throws Exception {
        UserInfoItem me = server.signIn();
        me.setIsCompanySearch(1);
        me.setIsCompanyShow(1);
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李", "companyId", "c1",
                "isCompanySearch", 1, "isCompanyShow", 1, "companyNameStatus", 1));
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "江南机械厂"));
        SetPrivacyActivity a = Robolectric.buildActivity(SetPrivacyActivity.class).setup().get();
        SetItemToggleView hideName = (SetItemToggleView) a.findViewById(R.id.setItemView_hide_company);
        OldServer.waitFor(hideName::isChecked);

        SetItemToggleView search = (SetItemToggleView) a.findViewById(R.id.setItemView_forbid_be_search);
        search.performClick();
        OldServer.waitFor(search::isChecked);

        // server.sent maps a request path to the parameters of the request made on it.
        assertEquals("0", server.sent.get("5_10_1/setIsCompanySearch.do").get("isCompanySearch"));
        // The signed-in user held by BaseInfo is updated as well as the server row.
        assertEquals(0, BaseInfo.getInstance().getmUserInfo().getIsCompanySearch());
        assertTrue(search.isChecked());
        assertEquals(0, server.app.store.find("users", "userId", "u1").get("isCompanySearch"));
    }
}
