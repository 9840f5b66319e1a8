/*
 * Robolectric tests that drive the parent-side fate card screens against a local OldServer:
 * publishing a child's card, listing, paging, refreshing and deleting my cards, and viewing,
 * favouriting and contacting another parent's card. Each test taps views or calls listeners, then
 * OldServer.waitFor idles the main looper until a condition holds. The test then checks three
 * things: server.sent (the fields of the last request to each path), the rows in server.app.store,
 * and the screen's views. @Before signs in a parent and stores one card of mine, k1, which the
 * list, delete and detail tests start from; @After undoes the shared settings.
 */
package com.lanlatra.matchmake.Fate.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Store.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.DiscoveryActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.photoselector.model.PhotoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Old fate screens (parents' cards: publish, list, delete, browse, favourite) against a local server. */
@RunWith(RobolectricTestRunner.class)
public class FateTest {
    /**
     * A new server is made for each test in start() and stopped in stop(), so requests and store
     * rows never carry over between tests.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        // The constructor points WebUrl and ConstString at this server and sets the user token
        // "token-1", which the users row below repeats so that requests carrying it match this
        // member.
        server = new OldServer();
        // signIn() installs a fresh UserInfoItem in BaseInfo and returns it, so the fields set
        // next are what the screens read as the signed-in parent.
        UserInfoItem me = server.signIn();
        me.setCompanyAuthStatus(2);
        me.setIsVIPUser(1);
        me.setBirthday("1960-03-01");
        me.setIsParentAccount("1");
        me.setHuanxinId("me-hx");
        me.setUserId("me");
        server.app.store.insert("users", row("userId", "me", "userToken", "token-1", "huanxinId", "me-hx", "isParentAccount", "1"));
        // my child's card
        server.app.store.insert("fateCards", row("id", "k1", "publisherId", "me", "name", "小明", "age", "28", "sex", 1,
                "edu", "3", "companyName", "江南机械厂", "refreshTime", "2016-05-07 10:00:00"));
    }

    @After
    public void stop() {
        // The photo test points WebUrl's endpoint at this server, so it is set back here before
        // the server stops and is not reused by the next test.
        WebUrl.setEndpoint("");
        // Because signIn() was called, stop() also clears BaseInfo's user, and it forgets
        // FileProvider's cached folders.
        server.stop();
    }

    /** Taps a row whose picker (ScrollCheckView) opens, and confirms its first entry. */
    /** Puts these code tables (type, code, name) in place of those the app downloads at its start. */
    private static void codes(String[][] codes) {
        // Closes the manager's database, then deletes every code row, so afterwards only the given
        // rows exist. For example, {"sex", "1", "男"} becomes type sex, code 1, name 男, and each
        // row gets parent code "0".
        BaseDBManager.getInstance().closeDB();
        BaseDBManager.getInstance().deleteAllBaseInfro();
        for (String[] code : codes) {
            BaseInfro item = new BaseInfro();
            item.setType(code[0]);
            item.setCode(code[1]);
            item.setName(code[2]);
            item.setParentCode("0");
            BaseDBManager.getInstance().insertBaseInfro(item);
        }
    }

    /**
     * The row's click opens a ScrollCheckView dialog, and the latest dialog's OK button confirms
     * its current entry. The row must open such a dialog, or the OK lookup lands on an older one.
     */
    private static void pickFirst(View row) {
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.scrollcheckok).performClick();
    }

    @Test
    public void newChildCardIsSavedWithItsPhotoAndFamily() throws Exception {
        // the code tables and the area database the app downloads at its start
        codes(new String[][] {{"sex", "1", "男"}, {"companyType", "2", "事业单位"}, {"marriageHistory", "1", "未婚"}});
        // The area database has one province, 320000, with one city, 320100. The location picker's
        // first entry is therefore that city, which is asserted as cityCode below.
        OldServer.writeAreaData();
        // the photo goes to the OSS endpoint that the start's base info names: here the server
        WebUrl.setEndpoint(server.app.address());

        // As ChildInfoActivity's "add" opens it.
        AddChildInfoActivity a = Robolectric.buildActivity(AddChildInfoActivity.class, new Intent()).setup().get();
        // The head tap starts the photo picker for a result; the result is delivered by hand below
        // with RESULT_OK and a "photos" list holding one three-byte temp file.
        a.findViewById(R.id.apac_iv_head).performClick();
        File photo = File.createTempFile("child", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(photo.getPath()));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photos", picked));
        EditText name = (EditText) a.findViewById(R.id.apac_et_name);
        // the pickers first hide the keyboard of the field in focus (Robolectric's activity keeps its own)
        name.requestFocus();
        // Robolectric's activity tracks focus separately, so the focus is also set on the shadow
        // for the pickers to find the field.
        shadowOf(a).setCurrentFocus(name);
        name.setText("小芳");
        ((EditText) a.findViewById(R.id.apac_et_child_introduction)).setText("性格开朗，喜欢读书和旅行，在南京做中学老师，工作稳定");
        ((EditText) a.findViewById(R.id.apac_et_requirement)).setText("希望对方踏实稳重，有责任心，年龄相仿，最好也在南京工作");
        // Each row confirms its first entry; the asserts below show what these lead to: sex 1, age
        // "18", cityCode 320100.
        for (int row : new int[] {R.id.setItemTxtView_sex, R.id.setItemTxtView_age, R.id.setItemTxtView_location,
                R.id.setItemTxtView_company_type, R.id.setItemTxtView_marital_status}) {
            pickFirst(a.findViewById(row));
        }
        // an uncle, added before I choose my own role, stays in the family
        a.findViewById(R.id.apac_tv_add).performClick();
        ViewGroup others = (ViewGroup) a.findViewById(R.id.apac_ll_add_other);
        // The add tap appends a row, so the uncle's row is the container's last child.
        View uncle = others.getChildAt(others.getChildCount() - 1);
        ((EditText) uncle.findViewById(R.id.iar_et_name)).setText("舅舅");
        pickFirst(uncle.findViewById(R.id.iar_ll_type));
        // I am the father: the mother's card asks for her unit type
        pickFirst(a.findViewById(R.id.apac_ll_relation));
        // After the father role is chosen, the last row in this container is the mother's; its
        // picker gives companyType 2, which the family assertion checks.
        ViewGroup family = (ViewGroup) a.findViewById(R.id.apac_ll_add_relation);
        pickFirst(family.getChildAt(family.getChildCount() - 1).findViewById(R.id.iar_ll_type));
        // The left title button submits; the activity finishes only after the save answers, so the
        // test waits on isFinishing.
        a.getMLeftBTN().performClick();
        OldServer.waitFor(a::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Map<String, Object> card = server.app.store.find("fateCards", "name", "小芳");
        assertEquals("me", card.get("publisherId"));
        // The portrait URL sent with the save request must be the one stored, so the uploaded
        // photo's address passes through unchanged.
        assertEquals(server.sent.get("5_00_9/saveChildrenFateCard.do").get("portraitUrl"), card.get("portraitUrl"));
        assertEquals(1, card.get("sex"));
        assertEquals("18", card.get("age"));
        assertEquals("320100", card.get("cityCode"));
        assertEquals("父亲", card.get("relationship"));
        // String.valueOf renders the family list's entries in key=value form, which the contains
        // checks below rely on.
        String members = String.valueOf(card.get("familyList"));
        assertTrue(members, members.contains("relationship=母亲") && members.contains("companyType=2"));
        assertTrue(members, members.contains("relationship=舅舅"));
    }

    @Test
    public void myChildCardIsListedAndDeletedAfterConfirm() throws Exception {
        ChildInfoActivity a = Robolectric.buildActivity(ChildInfoActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.recycler_child_info);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        // Only k1 from start() belongs to me, so one row is expected once the first page arrives.
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 1);
        RecyclerView.ViewHolder row = list.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("小明", ((TextView) row.itemView.findViewById(R.id.child_info_name)).getText().toString());

        row.itemView.findViewById(R.id.child_info_del).performClick();
        // Deletion waits for the positive button of the confirm dialog; the request then names k1,
        // the adapter empties and the store has no cards left.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 0);
        assertEquals("k1", server.sent.get("5_00_9/deleteChildrenFateCard.do").get("fateCardId"));
        assertEquals(0, adapter.getAdapterItemCount());
        assertTrue(server.app.store.rows("fateCards").isEmpty());
    }

    @Test
    public void theAddChildEntryShowsWhenMyCardsReloadEmpty() throws Exception {
        ChildInfoActivity a = Robolectric.buildActivity(ChildInfoActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.recycler_child_info);
        OldServer.waitFor(() -> list.getAdapter().getItemCount() > 0);

        // my only child's card is gone; I pull the list down
        server.app.store.delete("fateCards", "id", "k1");
        // SwipeRefreshLayout keeps its listener in a private field, which is read here and called
        // as a pull-down would.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(list.mSwipeRefreshLayout)).onRefresh();
        // The first call came when the screen opened, so a second call means the pull reloaded;
        // with no cards, the add-child entry must show.
        OldServer.waitFor(() -> server.app.calls("5_00_9/getMyChildrenFateCardList.do").size() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.child_info_add_child).getVisibility());
    }

    /** 21 cards of mine, a full first page of 20 and one more: opens my cards and loads more once. */
    private UltimateRecyclerView myCardsAfterLoadMore() throws Exception {
        // Cards k2 to k21 plus k1 from start() make 21, which is one full page of 20 and one card
        // on page 2.
        for (int i = 2; i <= 21; i++) {
            server.app.store.insert("fateCards", row("id", "k" + i, "publisherId", "me", "name", "孩子" + i, "age", "28", "sex", 1));
        }
        ChildInfoActivity a = Robolectric.buildActivity(ChildInfoActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.recycler_child_info);
        OldServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The load-more listener is called directly with 20 items and last visible position 19, as
        // scrolling to the end of page 1 would.
        OldServer.loadMoreOf(list).loadMore(20, 19);
        OldServer.waitFor(() -> server.app.calls("5_00_9/getMyChildrenFateCardList.do").size() == 2);
        return list;
    }

    @Test
    public void myCardsPastAFullPageLoadOnceEach() throws Exception {
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) myCardsAfterLoadMore().getAdapter();
        // 20 from page 1 plus 1 from page 2 gives 21; a second load of either page would exceed
        // it.
        assertEquals(21, adapter.getAdapterItemCount());
        assertEquals("2", server.sent.get("5_00_9/getMyChildrenFateCardList.do").get("pageNum"));
    }

    @Test
    public void aCardRefreshedAfterLoadMoreReloadsTheFirstPage() throws Exception {
        UltimateRecyclerView list = myCardsAfterLoadMore();
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 21);

        // The refresh button of a row makes a third list call; the list must go back to page 1 and
        // replace the rows, so 21 becomes 20, not 41.
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.child_info_refresh).performClick();
        OldServer.waitFor(() -> server.app.calls("5_00_9/getMyChildrenFateCardList.do").size() == 3);
        // the first page afresh, no card listed twice
        assertEquals(20, adapter.getAdapterItemCount());
        assertEquals("1", server.sent.get("5_00_9/getMyChildrenFateCardList.do").get("pageNum"));
    }

    @Test
    public void aCardSentNamesItsEducationAndUnitType() throws Exception {
        // The card holds only codes; the screen must show their names from the code table, so edu
        // "3" reads 本科 and companyType "2" reads 事业单位.
        codes(new String[][] {{"edu", "3", "本科"}, {"companyType", "2", "事业单位"}});
        ChildInfoItem card = new ChildInfoItem();
        card.setName("小明");
        card.setEdu("3");
        card.setCompanyName("江南机械厂");
        card.setCompanyType("2");
        // The card is passed under the extra key "1", which is where SendFateCardActivity reads
        // it.
        SendFateCardActivity a = Robolectric.buildActivity(SendFateCardActivity.class, new Intent().putExtra("1", card)).setup().get();

        assertEquals("本科", ((TextView) a.findViewById(R.id.my_collect_degree)).getText().toString());
        assertEquals("事业单位", ((TextView) a.findViewById(R.id.my_collect_company)).getText().toString());
    }

    @Test
    public void othersCardIsShownFavouritedAndItsPublisherContacted() throws Exception {
        // another parent's card
        server.app.store.insert("users", row("userId", "p1", "huanxinId", "p1-hx", "nickname", "王妈妈"));
        server.app.store.insert("fateCards", row("id", "k2", "publisherId", "p1", "name", "小红", "age", "26", "sex", 2));
        Intent intent = new Intent();
        intent.putExtra("TITLE", "给子女相亲");
        intent.putExtra("DISCOVERY_TYPE", "XQ");
        DiscoveryActivity a = Robolectric.buildActivity(DiscoveryActivity.class, intent).setup().get();
        // The card view is inflated only when the list answer arrives, so the test waits for it to
        // exist.
        OldServer.waitFor(() -> a.findViewById(R.id.icfc_tv_name) != null);
        assertEquals("小红", ((TextView) a.findViewById(R.id.icfc_tv_name)).getText().toString());
        assertEquals("10", server.sent.get("5_00_1/getAllChildrenFateCardList.do").get("rowsPerPage"));

        // The like check sends the favourite request with the card's id, and the store records it
        // under my userId.
        a.findViewById(R.id.check_like).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_9/saveChildrenFateCardFavorite.do"));
        assertEquals("k2", server.sent.get("5_00_9/saveChildrenFateCardFavorite.do").get("childrenFateCardId"));
        assertEquals("k2", server.app.store.find("cardFavorites", "userId", "me").get("childrenFateCardId"));

        a.findViewById(R.id.img_send_msg).performClick();
        // ButterKnife's click debounce re-arms on the main looper; let it, so later clicks count.
        shadowOf(Looper.getMainLooper()).idle();
        // The send-message tap starts the chat screen, whose extra ex_info carries the publisher's
        // IM id.
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals("com.easemob.chatuidemo.ui.ChatActivity", chat.getComponent().getClassName());
        assertEquals("p1-hx", ((RelationShipItem) chat.getSerializableExtra("ex_info")).getHuanxinId());
    }

    @Test
    public void anUnmarriedChildsCardReadsUnmarried() throws Exception {
        // This card is published by p1, whose users row is not stored in this test; only the info
        // line's marriage text is checked.
        server.app.store.insert("fateCards", row("id", "k2", "publisherId", "p1", "name", "小红", "age", "26", "sex", 2,
                "marriageHistory", "1"));
        Intent intent = new Intent();
        intent.putExtra("TITLE", "给子女相亲");
        intent.putExtra("DISCOVERY_TYPE", "XQ");
        DiscoveryActivity a = Robolectric.buildActivity(DiscoveryActivity.class, intent).setup().get();
        OldServer.waitFor(() -> a.findViewById(R.id.icfc_tv_info) != null);
        String info = ((TextView) a.findViewById(R.id.icfc_tv_info)).getText().toString();
        assertTrue(info, info.contains("未婚"));
    }

    @Test
    public void myOwnCardDetailHidesTheFavouriteRow() throws Exception {
        // As a card's detail link opens it.
        Intent intent = new Intent();
        // The detail is asked for k1, which start() stored with me as publisher. The favourite row
        // is hidden on my own card, and sex 1 reads 性别：男.
        intent.putExtra("intent_child_id", "k1");
        ChildDetailActivity a = Robolectric.buildActivity(ChildDetailActivity.class, intent).setup().get();
        TextView name = (TextView) a.findViewById(R.id.acd_tv_name);
        OldServer.waitFor(() -> name.getText().toString().contains("小明"));

        assertEquals("k1", server.sent.get("5_10_9/getChildrenFateCardDetail.do").get("fateCardId"));
        assertEquals("性别：男", ((TextView) a.findViewById(R.id.acd_tv_sex)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.acd_ll_like).getVisibility());
    }
}
