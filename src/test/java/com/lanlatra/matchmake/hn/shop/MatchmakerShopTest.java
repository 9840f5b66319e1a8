/*
 * Drives the shop screen HnShopActivity under Robolectric against a local OldServer whose store is
 * seeded per test, then checks both the requests the screen sent (read from server.sent by request
 * path) and the store's rows afterwards. Each test calls open, which seeds a shop at the given
 * level with one package and twelve favourites, starts the screen while the server's handler
 * thread is blocked, and waits until the count reads 12 or the screen is finishing. start signs in
 * and stores the matching user row before any screen opens; stop shuts the server so the next test
 * gets a fresh one.
 */
package com.lanlatra.matchmake.hn.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.HnWebContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;

/** Old "matchmaker shops": a shop page shows its packages, a package opens its page, and the user favourites the shop. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakerShopTest {
    /**
     * Created anew in start and stopped in stop, so no store rows or sent requests carry over
     * between tests.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The signed-in user is given id u1 and a users row with its token, so the server can
        // match the session with the favourites seeded under userId u1.
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** HnShopActivity as HnShopActivity.actionIntent starts it: the shop id extra. */
    private HnShopActivity open(int level, String favoriteId) throws Exception {
        // the shop s2 at the level given, with one package and twelve favourites (one of them mine, where given)
        server.app.store.insert("shops", row("id", "s2", "shopName", "月老小铺", "level", level));
        server.app.store.insert("shopPackages", row("shopId", "s2", "packageId", "p1", "packageName", "牵线套餐",
                "packagePrice", "1999", "preparePrice", "1599"));
        // Twelve rows give the starting count "12人"; when favoriteId is given, only row 0 takes
        // that id and userId u1, which makes the shop appear already favourited by the signed-in
        // user.
        for (int i = 0; i < 12; i++) {
            boolean mine = favoriteId != null && i == 0;
            server.app.store.insert("shopFavorites", row("id", mine ? favoriteId : "f" + (20 + i), "shopId", "s2",
                    "userId", mine ? "u1" : "u" + (20 + i)));
        }
        Intent in = new Intent().putExtra(HnShopActivity.INTENT_SHOP_ID, "s2");
        // A real answer comes after the first frame has built the pager's pages (which the answer fills); the
        // loopback one would not, so the server's single handler thread is held by an open request until then.
        Socket hold = new Socket(InetAddress.getLoopbackAddress(), new URL(WebUrl.WEB_BASE_ADDRESS).getPort());
        // The request declares a 9-byte body that is never sent, so the server's handler keeps
        // waiting to read it until the socket closes.
        hold.getOutputStream().write("POST /hold HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 9\r\n\r\n".getBytes());
        hold.getOutputStream().flush();
        HnShopActivity a = Robolectric.buildActivity(HnShopActivity.class, in).setup().get();
        // Fifty milliseconds of main-looper time let the first frame lay out the pager while no
        // answer can arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        hold.close();
        TextView count = a.findViewById(R.id.ahs_tv_collect_num);
        // A level-0 shop finishes instead of showing a count, so finishing also ends the wait.
        OldServer.waitFor(() -> "12人".contentEquals(count.getText()) || a.isFinishing());
        return a;
    }

    private static String text(HnShopActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void shopShowsItsPackagesAndIsFavourited() throws Exception {
        HnShopActivity a = open(1, null);
        // The shop request must carry the id passed in the intent extra.
        assertEquals("s2", server.sent.get("5_10_3/getMatchmakerShop.do").get("shopId"));
        assertEquals("月老小铺", text(a, R.id.ahs_tv_name));
        assertEquals("收藏", text(a, R.id.ahs_tv_collect));

        RecyclerView packages = a.findViewById(R.id.fhsm_recycleview);
        // Package rows appear only after the package answer has been bound, so the click below
        // waits for them.
        OldServer.waitFor(() -> packages.getChildCount() > 0);
        packages.getChildAt(0).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(HnWebContentActivity.class.getName(), page.getComponent().getClassName());
        // The package page opens in HnWebContentActivity; the URL extra must carry both the shop
        // and the package id.
        assertTrue(page.getStringExtra("URL"), page.getStringExtra("URL").contains("shopId=s2&packageId=p1"));

        a.findViewById(R.id.ahs_tv_collect).performClick();
        // Favouriting adds one to the seeded twelve: 12 + 1 = 13, and the store now holds 13
        // favourite rows for s2.
        OldServer.waitFor(() -> "13人".equals(text(a, R.id.ahs_tv_collect_num)));
        assertEquals("s2", server.sent.get("5_10_3/saveMatchmakerShopFavorite.do").get("shopId"));
        assertEquals("已收藏", text(a, R.id.ahs_tv_collect));
        assertEquals("13人", text(a, R.id.ahs_tv_collect_num));
        assertEquals(13, server.app.store.where("shopFavorites", "shopId", "s2").size());
    }

    @Test
    public void unfavouritingSendsTheFavouriteId() throws Exception {
        HnShopActivity a = open(1, "f9");
        // The seeded favourite by u1 makes the button read as already favourited before any click.
        assertEquals("已收藏", text(a, R.id.ahs_tv_collect));
        a.findViewById(R.id.ahs_tv_collect).performClick();
        OldServer.waitFor(() -> "11人".equals(text(a, R.id.ahs_tv_collect_num)));
        // Removing a favourite sends that favourite row's own id (f9), not the shop id, and the
        // count drops from 12 to 11.
        assertEquals("f9", server.sent.get("5_10_3/delMatchmakerShopFavorite.do").get("shopFavoriteId"));
        assertEquals("收藏", text(a, R.id.ahs_tv_collect));
        assertNull(server.app.store.find("shopFavorites", "id", "f9"));
    }

    @Test
    public void unopenedShopClosesWithANotice() throws Exception {
        // With level 0, open's wait ends because the screen is finishing, not because a count was
        // shown.
        HnShopActivity a = open(0, null);
        assertTrue(a.isFinishing());
        assertEquals("该店铺未开通", ShadowToast.getTextOfLatestToast());
    }
}
