package com.lanlatra.matchmake.Fate.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Store.row;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.DiscoveryActivity;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Old fate jobs (parents' cards) against a local server. */
@RunWith(RobolectricTestRunner.class)
public class JobOldFateTest {
    private JobOldServer server;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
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
        server.stop();
    }

    @Test
    public void myChildCardIsListedAndDeletedAfterConfirm() throws Exception {
        ChildInfoActivity a = Robolectric.buildActivity(ChildInfoActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.recycler_child_info);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        JobOldServer.waitFor(() -> adapter.getAdapterItemCount() == 1);
        RecyclerView.ViewHolder row = list.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("小明", ((TextView) row.itemView.findViewById(R.id.child_info_name)).getText().toString());

        row.itemView.findViewById(R.id.child_info_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobOldServer.waitFor(() -> adapter.getAdapterItemCount() == 0);
        assertEquals("k1", server.sent.get("5_00_9/deleteChildrenFateCard.do").get("fateCardId"));
        assertEquals(0, adapter.getAdapterItemCount());
        assertTrue(server.app.store.rows("fateCards").isEmpty());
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
        JobOldServer.waitFor(() -> a.findViewById(R.id.icfc_tv_name) != null);
        assertEquals("小红", ((TextView) a.findViewById(R.id.icfc_tv_name)).getText().toString());
        assertEquals("10", server.sent.get("5_00_1/getAllChildrenFateCardList.do").get("rowsPerPage"));

        a.findViewById(R.id.check_like).performClick();
        JobOldServer.waitFor(() -> server.sent.containsKey("5_00_9/saveChildrenFateCardFavorite.do"));
        assertEquals("k2", server.sent.get("5_00_9/saveChildrenFateCardFavorite.do").get("childrenFateCardId"));
        assertEquals("k2", server.app.store.find("cardFavorites", "userId", "me").get("childrenFateCardId"));

        a.findViewById(R.id.img_send_msg).performClick();
        // ButterKnife's click debounce re-arms on the main looper; let it, so later clicks count.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals("com.easemob.chatuidemo.ui.ChatActivity", chat.getComponent().getClassName());
        assertEquals("p1-hx", ((RelationShipItem) chat.getSerializableExtra("ex_info")).getHuanxinId());
    }

    @Test
    public void myOwnCardDetailHidesTheFavouriteRow() throws Exception {
        // As a card's detail link opens it.
        Intent intent = new Intent();
        intent.putExtra("intent_child_id", "k1");
        ChildDetailActivity a = Robolectric.buildActivity(ChildDetailActivity.class, intent).setup().get();
        TextView name = (TextView) a.findViewById(R.id.acd_tv_name);
        JobOldServer.waitFor(() -> name.getText().toString().contains("小明"));

        assertEquals("k1", server.sent.get("5_10_9/getChildrenFateCardDetail.do").get("fateCardId"));
        assertEquals("性别：男", ((TextView) a.findViewById(R.id.acd_tv_sex)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.acd_ll_like).getVisibility());
    }
}
