/*
 * Tests the shop's customer-resource screens. start() seeds shop s1 with shopkeeper m1 (user u1),
 * assistant m5 and a waiting resource r1. It then opens HnManageCustomActivity with a shopkeeper's
 * shop map, finds HnAllCustomFragment among its fragments, and waits for r1's row. Each test taps
 * that row or a screen the row launches. Results of startActivityForResult are delivered with
 * receiveResult rather than through real chooser screens. Every test checks the parameters
 * recorded in server.sent and, where data changes, the store row.
 */
package com.lanlatra.matchmake.hn.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.hn.view.HnSetChoiceActivity;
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

/** The shop's customer resources: listed, reassigned to another matchmaker, put up, filtered, edited. */
@RunWith(RobolectricTestRunner.class)
public class CustomerResourcesTest {
    /**
     * The list query endpoint. One test clears server.sent so that its reappearance marks a fresh
     * query.
     */
    private static final String LIST = "5_10_3/queryShopMatchmakerResource.do";
    private OldServer server;
    private HnManageCustomActivity activity;
    private RecyclerView rows;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        // The local flag matches the isMatchmaker "1" on the server's users row.
        me.setIsMatchmaker("1");
        server.app.store.insert("users", Store.row("userId", "u1", "userToken", "token-1", "isMatchmaker", "1", "shopId", "s1"));
        // the shop's matchmakers and its waiting customer r1, served by 王红
        server.app.store.insert("matchmakers", Store.row("id", "m1", "userId", "u1", "shopId", "s1", "nickname", "王红",
                "serviceStatus", 1, "isShopkeeper", 1));
        // m5 belongs to the same shop and is the matchmaker that the chooser results pick.
        server.app.store.insert("matchmakers", Store.row("id", "m5", "userId", "u5", "shopId", "s1", "nickname", "李梅",
                "serviceStatus", 1, "isShopkeeper", 0));
        // status 0 is a waiting resource, shown with the put-up label. The profile fields give the
        // editor a full record to send back when saving.
        server.app.store.insert("shopResources", Store.row("matchmakerShopResourceId", "r1", "shopId", "s1", "matchmakerId", "m1",
                "realName", "张丽", "age", "28", "sex", "2", "status", 0, "portraitUrl", "p/1.jpg", "birthday", "1996-05-01",
                "height", "163", "edu", "4", "provinceCode", "320000", "cityCode", "320100", "companyType", "2"));
        // As the work platform opens it: the shop map of a shopkeeper.
        GetMatchmakerShopInfoResponse.MatchmakerShopMapBean shop = new GetMatchmakerShopInfoResponse.MatchmakerShopMapBean();
        // Shop id s1 and isShopkeeper 1 reach the activity through the "intent_matchmakershopmap"
        // extra. The list query is asserted to carry shopId s1.
        shop.setId("s1");
        shop.setIsShopkeeper(1);
        Intent intent = new Intent().putExtra("intent_matchmakershopmap", shop);
        activity = Robolectric.buildActivity(HnManageCustomActivity.class, intent).setup().get();
        HnAllCustomFragment all = null;
        // The activity holds several fragments. Only HnAllCustomFragment's list is used, so it is
        // picked out by exact class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == HnAllCustomFragment.class) {
                all = (HnAllCustomFragment) f;
            }
        }
        UltimateRecyclerView list = all.getView().findViewById(R.id.fhsm_recycleview);
        // One resource, r1, is expected. Laying out the list afterwards creates the holder that
        // row() reads.
        OldServer.waitFor(() -> ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() == 1);
        rows = list.mRecyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
    }

    @After
    public void stop() {
        server.stop();
    }

    private TextView row(int id) {
        // Lays the list out again on every call. The adapter may re-bind after a server answer,
        // and position 0 must have a holder before its views are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** Answers the matchmaker chooser that the screen opened with 李梅 (m5). */
    private static void pickLiMei(Activity screen, Intent choose) {
        // The picked item carries the matchmaker id used in the reassignment request and the
        // nickname shown in the service label.
        HnUserInfoItem picked = new HnUserInfoItem();
        picked.setMatchmakerId("m5");
        picked.setNickname("李梅");
        // Delivers RESULT_OK to the screen's onActivityResult for the request that started the
        // chooser. Passing the started intent back lets Robolectric match the request code.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra(ChooseHnActivity.INTENT_HNUSERITEM, picked));
    }

    @Test
    public void customerIsAssignedToAnotherMatchmaker() throws Exception {
        assertEquals("s1", server.sent.get(LIST).get("shopId"));
        assertEquals("张丽", row(R.id.himcr_tv_name).getText().toString());

        row(R.id.ism_change_hn).performClick();
        // The tap starts ChooseHnActivity for a result, passing the shop id s1 so the chooser can
        // list that shop's matchmakers.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseHnActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("s1", choose.getStringExtra(ChooseHnActivity.INTENT_SHOPID));

        pickLiMei(activity, choose);
        // The service label changes only after the server answers, so the wait comes before the
        // request and store checks.
        OldServer.waitFor(() -> row(R.id.himcr_tv_service).getText().toString().contains("李梅"));
        Map<String, String> sent = server.sent.get("5_10_3/changeShopResourceMatchmaker.do");
        assertEquals("m5", sent.get("matchmakerId"));
        assertEquals("r1", sent.get("matchmakerShopResourceId"));
        assertEquals("s1", sent.get("shopId"));
        assertEquals("服务红娘：李梅", row(R.id.himcr_tv_service).getText().toString());
        assertEquals("m5", server.app.store.find("shopResources", "matchmakerShopResourceId", "r1").get("matchmakerId"));
    }

    @Test
    public void customerOpenedByIdOnlyIsAssignedToAnotherMatchmaker() throws Exception {
        // As the shop page's resource grid opens it: the id only; the server marks the shopkeeper.
        server.app.store.find("shopResources", "matchmakerShopResourceId", "r1").put("curUserIsShopkeeper", 1);
        // Only the resource id is passed, so the flag set on the store row is what marks the
        // viewer as shopkeeper. The change button becomes visible once the detail has loaded.
        Intent open = new Intent().putExtra(HnCustomUserCenterActivity.INTNETN_MATCHMAKERSHOPRESOURCEID, "r1");
        HnCustomUserCenterActivity detail = Robolectric.buildActivity(HnCustomUserCenterActivity.class, open).setup().get();
        View change = detail.findViewById(R.id.ism_change_hn);
        OldServer.waitFor(() -> change.getVisibility() == View.VISIBLE);

        change.performClick();
        Intent choose = shadowOf(detail).getNextStartedActivityForResult().intent;
        // No shop map was passed, so s1 here comes from the loaded detail.
        assertEquals("s1", choose.getStringExtra(ChooseHnActivity.INTENT_SHOPID));
        pickLiMei(detail, choose);
        OldServer.waitFor(() -> server.sent.containsKey("5_10_3/changeShopResourceMatchmaker.do"));
        assertEquals("s1", server.sent.get("5_10_3/changeShopResourceMatchmaker.do").get("shopId"));
        assertEquals("m5", server.app.store.find("shopResources", "matchmakerShopResourceId", "r1").get("matchmakerId"));
    }

    @Test
    public void waitingResourceIsPutUp() throws Exception {
        // Waiting resource: the button offers to put it up.
        assertEquals("上架", row(R.id.ism_remove_off).getText().toString());
        row(R.id.ism_remove_off).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(() -> "下架".equals(row(R.id.ism_remove_off).getText().toString()));
        Map<String, String> sent = server.sent.get("5_10_3/updateMatchmakerShopResourceStatus.do");
        assertEquals("r1", sent.get("matchmakerShopResourceId"));
        // status "1" puts the resource up. The label then offers to take it down, and the store
        // holds the integer 1.
        assertEquals("1", sent.get("status"));
        assertEquals("下架", row(R.id.ism_remove_off).getText().toString());
        assertEquals(1, server.app.store.find("shopResources", "matchmakerShopResourceId", "r1").get("status"));
    }

    @Test
    public void chosenFiltersGoIntoTheQuery() throws Exception {
        // Clears earlier records so containsKey(LIST) below means a new query built from the
        // filters.
        server.sent.clear();
        // The filter button starts HnSetChoiceActivity for a result. Its extras are then delivered
        // back as the chosen filters.
        activity.findViewById(R.id.fa_radio_filtrate).performClick();
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HnSetChoiceActivity.class.getName(), filter.getComponent().getClassName());
        // Ages, sex and a comma-separated education list are returned. Each is expected in the
        // query unchanged, alongside the shop id.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, new Intent()
                .putExtra(HnSetChoiceActivity.INTENT_MIN_AGE, "25")
                .putExtra(HnSetChoiceActivity.INTENT_MAX_AGE, "35")
                .putExtra(HnSetChoiceActivity.INTENT_SEX, "2")
                .putExtra(HnSetChoiceActivity.INTENT_EDUS, "3,4"));
        OldServer.waitFor(() -> server.sent.containsKey(LIST));
        Map<String, String> sent = server.sent.get(LIST);
        assertEquals("25", sent.get("minAge"));
        assertEquals("35", sent.get("maxAge"));
        assertEquals("2", sent.get("sex"));
        assertEquals("3,4", sent.get("edus"));
        assertEquals("s1", sent.get("shopId"));
    }

    @Test
    public void resetUnchecksAMatchmakerChosenInTheFilter() throws Exception {
        // The shop map below carries no id, so the signed-in user gets shop s1.
        BaseInfo.getInstance().getmUserInfo().setShopId("s1");
        GetMatchmakerShopInfoResponse.MatchmakerShopMapBean shop = new GetMatchmakerShopInfoResponse.MatchmakerShopMapBean();
        shop.setIsShopkeeper(1);
        HnSetChoiceActivity choice = Robolectric.buildActivity(HnSetChoiceActivity.class,
                new Intent().putExtra("intent_matchmakershopmap", shop)).setup().get();
        RecyclerView matchmakers = choice.findViewById(R.id.vs_recycleview_hn);
        // Two matchmakers belong to s1, so the choice screen shows two rows.
        OldServer.waitFor(() -> matchmakers.getAdapter().getItemCount() == 2);
        matchmakers.measure(0, 0);
        matchmakers.layout(0, 0, 1000, 3000);
        // 王红 is checked, then the whole filter is reset and confirmed
        matchmakers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Reset follows the check on row 0. Idling the looper lets reset's posted work run before
        // confirm builds the result.
        choice.findViewById(R.id.vs_tv_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choice.findViewById(R.id.vs_tv_confirm).performClick();
        // After the reset, the matchmaker ids extra is an empty string rather than containing m1.
        assertEquals("", shadowOf(choice).getResultIntent().getStringExtra(HnSetChoiceActivity.INTENT_MATCHMAKERIDS));
    }

    @Test
    public void editedCustomerIsSavedWhole() throws Exception {
        // Edit uses a plain startActivity. Building the editor from that same intent hands it r1's
        // data.
        row(R.id.ism_tv_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(HnAddCustomActivity.class.getName(), edit.getComponent().getClassName());
        HnAddCustomActivity editor = Robolectric.buildActivity(HnAddCustomActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edt_introduce)).setText("性格开朗");
        // The right title button saves the resource and finishes the editor.
        editor.getRightBtn().performClick();
        OldServer.waitFor(editor::isFinishing);
        // The whole resource travels as one JSON parameter. The test checks the id, the unchanged
        // name and the new description, so untouched fields must be sent back too.
        String json = server.sent.get("5_10_3/saveMatchmakerShopResource.do").get("resourceInfoJsonString");
        assertTrue(json, json.contains("\"matchmakerShopResourceId\":\"r1\"") && json.contains("\"realName\":\"张丽\"")
                && json.contains("\"description\":\"性格开朗\""));
        // The server stored the new description on r1.
        assertEquals("性格开朗", server.app.store.find("shopResources", "matchmakerShopResourceId", "r1").get("description"));
    }
}
