/*
 * Runs the shopkeeper's package screen HnManageShopPackageActivity against a seeded OldServer and
 * follows each action into the screen it starts. The setup gives shop s1 one package p1 that
 * matchmaker m1 offers at 399, plus a second matchmaker m2 bound to the shop, and it waits until
 * the list holds that one package. Child screens (price, link chooser, base-package picker) are
 * built from the intent the parent started, and their results are delivered back by hand.
 * matchmakerRow lays out both the outer package list and the nested matchmaker list, because view
 * holders exist only after layout. Each test checks the request parameters under its path and the
 * store's rows afterwards.
 */
package com.lanlatra.matchmake.hn.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnChoosePackageActivity;
import com.lanlatra.matchmake.hn.vendor.HnSetPriceActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The shopkeeper's packages: base packages picked, a matchmaker's price set, another matchmaker linked, a package deleted. */
@RunWith(RobolectricTestRunner.class)
public class ShopPackagesTest {
    /**
     * Path of the package-list request; it is read right after setup and again after a reload.
     */
    private static final String LIST = "5_10_2/shopkeeperQueryMatchmakerPackageList.do";
    private OldServer server;
    /**
     * The package screen as built in start; every test acts on this one instance.
     */
    private HnManageShopPackageActivity activity;
    /**
     * The RecyclerView inside the UltimateRecyclerView, because view holders are looked up on it
     * directly.
     */
    private RecyclerView rows;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setIsMatchmaker("1");
        me.setShopId("s1");
        // The users row carries the matchmaker flag and shop id that the screen's list request
        // depends on, sent as shopId s1.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "isMatchmaker", "1", "shopId", "s1"));
        // the shop's package p1, offered by 王红 at 399; 李梅 is bound to the shop too
        server.app.store.insert("shops", row("id", "s1", "shopName", "月老小铺", "level", 1));
        // m1 belongs to the signed-in user u1 and is the shopkeeper; m2 is also bound to s1 but
        // has no package link yet.
        server.app.store.insert("matchmakers", row("id", "m1", "userId", "u1", "shopId", "s1", "nickname", "王红",
                "serviceStatus", 1, "isShopkeeper", 1));
        server.app.store.insert("matchmakers", row("id", "m2", "userId", "u2", "shopId", "s1", "nickname", "李梅",
                "serviceStatus", 1, "isShopkeeper", 0));
        server.app.store.insert("shopPackages", row("shopId", "s1", "packageId", "p1", "packageName", "相亲三次", "packagePrice", "299"));
        // Links p1 to m1 at 399; this row (mp1) is the one the matchmaker row shows and the price
        // screen edits.
        server.app.store.insert("matchmakerPackages", row("id", "mp1", "shopId", "s1", "packageId", "p1", "matchmakerId", "m1",
                "preparePrice", "399"));
        // As the work platform's package entry opens it for a shopkeeper.
        activity = Robolectric.buildActivity(HnManageShopPackageActivity.class).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.fhsm_recycleview);
        // Waiting for exactly one item makes sure the seeded package has been loaded before any
        // test reads rows.
        OldServer.waitFor(() -> ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() == 1);
        rows = list.mRecyclerView;
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A view of the package's first linked matchmaker. */
    private View matchmakerRow(int id) {
        // measure(0, 0) is an unspecified measure; layout then creates view holders for the
        // visible positions, without which findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // Each package row holds its own RecyclerView of linked matchmakers, which also needs its
        // own measure and layout before its first holder exists.
        RecyclerView inner = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.isp_recyclview);
        inner.measure(0, 0);
        inner.layout(0, 0, 1000, 1000);
        return inner.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void matchmakerPriceIsSetAndTheListReloads() throws Exception {
        assertEquals("s1", server.sent.get(LIST).get("shopId"));
        // Shows mp1's preparePrice 399 with a currency sign prefixed.
        assertEquals("￥399", ((TextView) matchmakerRow(R.id.ilm_tv_final_price)).getText().toString());

        matchmakerRow(R.id.ilm_iv_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HnSetPriceActivity.class.getName(), edit.getComponent().getClassName());
        // The price screen is built from the exact intent the edit icon started, so its extras
        // match what the app would pass.
        HnSetPriceActivity price = Robolectric.buildActivity(HnSetPriceActivity.class, edit).setup().get();
        ((EditText) price.findViewById(R.id.hn_et_price)).setText("459");
        price.findViewById(R.id.hn_set_price_save).performClick();
        OldServer.waitFor(price::isFinishing);
        Map<String, String> sent = server.sent.get("5_10_0/setMatchmakerPackagePreparePrice.do");
        assertEquals("mp1", sent.get("matchmakerPackageId"));
        assertEquals("459", sent.get("preparePrice"));
        // The server updated the stored row, not only received the request.
        assertEquals("459", server.app.store.find("matchmakerPackages", "id", "mp1").get("preparePrice"));

        // Clearing first means the following wait only passes on a new list request caused by the
        // result.
        server.sent.clear();
        // Hands the price screen's own result back to the package screen as RESULT_OK, which makes
        // it reload the list.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(price).getResultIntent());
        OldServer.waitFor(() -> server.sent.containsKey(LIST));
        assertEquals("s1", server.sent.get(LIST).get("shopId"));
    }

    @Test
    public void anotherMatchmakerIsLinkedToThePackage() throws Exception {
        matchmakerRow(R.id.ilm_tv_link_matchmaker).performClick();
        Intent link = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LinkHnActivity.class.getName(), link.getComponent().getClassName());

        LinkHnActivity chooser = Robolectric.buildActivity(LinkHnActivity.class, link).setup().get();
        UltimateRecyclerView list = chooser.findViewById(R.id.fhsm_recycleview);
        // One candidate is listed; the assertions below show it is m2 with its user u2.
        OldServer.waitFor(() -> ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() == 1);
        assertEquals("p1", server.sent.get("5_10_2/queryCanRelationMatchmakerList.do").get("packageId"));
        // The chooser's inner list needs layout before its first row can be clicked.
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 1000, 1000);
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        OldServer.waitFor(chooser::isFinishing);
        Map<String, String> sent = server.sent.get("5_10_2/saveRelationMatchmaker.do");
        assertEquals("s1", sent.get("shopId"));
        assertEquals("p1", sent.get("packageId"));
        assertEquals("m2", sent.get("matchmakerId"));
        assertEquals("u2", sent.get("matchmakerUserId"));
        // After linking, p1 has two matchmaker rows: the seeded mp1 and the new one for m2.
        assertEquals(2, server.app.store.where("matchmakerPackages", "packageId", "p1").size());
    }

    @Test
    public void priceMustBeGiven() {
        matchmakerRow(R.id.ilm_iv_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        HnSetPriceActivity price = Robolectric.buildActivity(HnSetPriceActivity.class, edit).setup().get();
        // Saving with the price field left empty.
        price.findViewById(R.id.hn_set_price_save).performClick();
        // Runs posted main-thread work so any toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请设置定价", ShadowToast.getTextOfLatestToast());
        assertNull(server.sent.get("5_10_0/setMatchmakerPackagePreparePrice.do"));
        // The screen stays open and no price request is sent.
        assertFalse(price.isFinishing());
    }

    @Test
    public void deletedPackageLeavesTheList() throws Exception {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // The delete icon only opens a confirmation; the request goes out after the positive
        // button below.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.isp_iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter count falls from 1 to 0 once the delete answer arrives.
        OldServer.waitFor(() -> ((UltimateViewAdapter<?>) rows.getAdapter()).getAdapterItemCount() == 0);
        assertEquals("p1", server.sent.get("5_10_2/deleteShopPackage.do").get("packageId"));
        assertEquals(0, ((UltimateViewAdapter<?>) rows.getAdapter()).getAdapterItemCount());
        assertTrue(server.app.store.where("shopPackages", "shopId", "s1").isEmpty());
    }

    @Test
    public void basePackagesArePickedForTheShop() throws Exception {
        // The title bar's right button opens the base-package picker for a result.
        activity.getRightBtn().performClick();
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HnChoosePackageActivity.class.getName(), add.getComponent().getClassName());

        HnChoosePackageActivity choose = Robolectric.buildActivity(HnChoosePackageActivity.class, add).setup().get();
        RecyclerView bases = choose.findViewById(R.id.hn_chooseackage_recyclerview);
        // At least two base packages must be listed so position 1 can be picked.
        OldServer.waitFor(() -> bases.getAdapter().getItemCount() >= 2);
        bases.measure(0, 0);
        bases.layout(0, 0, 1000, 3000);
        // Picking position 1 sends packageIds p3; the store's package count for s1 then goes from
        // 1 to 2.
        bases.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.getRightBtn().performClick();
        OldServer.waitFor(choose::isFinishing);
        Map<String, String> sent = server.sent.get("5_10_0/saveMatchmakerPackage.do");
        assertEquals("p3", sent.get("packageIds"));
        assertEquals("s1", sent.get("shopId"));
        // RESULT_OK tells the package screen to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(2, server.app.store.where("shopPackages", "shopId", "s1").size());
    }
}
