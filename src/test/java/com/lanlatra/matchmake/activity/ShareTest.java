/*
 * Tests both ways of sharing an activity, to the feed and to a chat, against OldServer and the
 * chat SDK. start signs in u1 and stores activity a1, while memberInStore adds u1 to the users
 * table on its own, so a test can share while the server still lacks the member and add it later.
 * openFeedShare builds the feed-share screen from an ActiveItem; shareToChat runs the chat share
 * by picking one follow and confirming with a note, then returns the messages in that follow's
 * conversation. stop logs the chat client out after each test.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.message.Share2IMActivity;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.message.group.PickPeopleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sharing an activity from its detail screen: to my feed (ShareAcitivityToDynamicActivity) or to chats (Share2IMActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Path under which the feed-share request is recorded.
     */
    private static final String FEED = "5_12_5/saveTimeline.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        me.setCompanyAuthStatus(2);
        server.app.store.insert("activities", row("id", "a1", "activeName", "联谊会", "status", "1", "isEnd", "0"));
    }

    private void memberInStore() {
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小周"));
    }

    @After
    public void stop() {
        server.stop();
        EMClient.getInstance().logout(true);
    }

    private ShareAcitivityToDynamicActivity openFeedShare() {
        ActiveItem item = new ActiveItem();
        item.setOutlineActiveId("a1");
        item.setActiveName("联谊会");
        // The item goes in under the detail screen's own extra key, as that screen passes it.
        Intent intent = new Intent().putExtra(ActiveDetailActivity.INTENT_TO_DYNAMIC, item);
        return Robolectric.buildActivity(ShareAcitivityToDynamicActivity.class, intent).setup().get();
    }

    @Test
    public void activityIsSharedToMyFeedWithMyWords() throws Exception {
        memberInStore();
        ShareAcitivityToDynamicActivity a = openFeedShare();
        ((EditText) a.findViewById(R.id.asa_et_content)).setText("一起来吧");
        a.getRightBtn().performClick();
        // Finishing marks success; by then the toast reads 分享成功 and a timelines row for a1 carries
        // the activity name.
        OldServer.waitFor(a::isFinishing);
        assertEquals("a1", server.sent.get(FEED).get("outlineActiveId"));
        assertEquals("一起来吧", server.sent.get(FEED).get("content"));
        assertEquals("1", server.sent.get(FEED).get("identityType"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("联谊会", server.app.store.find("timelines", "outlineActiveId", "a1").get("activeName"));
    }

    @Test
    public void refusedFeedShareOffersToSendAgain() throws Exception {
        // the server does not know the member yet (it refuses: log in again)
        ShareAcitivityToDynamicActivity a = openFeedShare();
        // Without the member row the server refuses and a retry dialog appears; sent is cleared
        // and the member added before the positive button is tapped, so the checked request is the
        // retried one.
        a.getRightBtn().performClick();
        OldServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        server.sent.clear();
        memberInStore();
        ((AlertDialog) retry).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(a::isFinishing);
        assertEquals("a1", server.sent.get(FEED).get("outlineActiveId"));
    }

    private List<EMMessage> shareToChat(int shareType, String note) {
        // The chat client is logged in and any old conversation with zy_7 deleted, so only this
        // share's messages come back.
        OldServer.imLogin();
        EMChatManager.getInstance().deleteConversation("zy_7");
        ZYShareParams params = new ZYShareParams();
        params.setTitle("联谊会");
        params.setShareType(shareType);
        Intent intent = new Intent().putExtra(Share2IMActivity.INTENT_DATA_SHARE_PARAMS, params);
        Share2IMActivity a = Robolectric.buildActivity(Share2IMActivity.class, intent).setup().get();
        // The follow row opens PickPeopleActivity with people_from 1; its result is faked with
        // Bob, whose chat id zy_7 names the conversation read back.
        a.findViewById(R.id.item_who_i_care).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PickPeopleActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("people_from", 0));
        UserInfoItem bob = new UserInfoItem();
        bob.setUserId("7");
        bob.setHuanxinId("zy_7");
        bob.setNickname("Bob");
        ArrayList<UserInfoItem> chosen = new ArrayList<>();
        chosen.add(bob);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("checked_users", chosen));
        // The confirm dialog takes the note in shareedit and sends on btn_ok.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.shareedit)).setText(note);
        confirm.findViewById(R.id.btn_ok).performClick();
        return EMChatManager.getInstance().getConversation("zy_7").getAllMessages();
    }

    @Test
    public void activityIsSharedToAChosenFollowWithANote() throws Exception {
        // shareType 2 sends the title as a text message whose ShareData attribute holds the share,
        // then the note as a second message.
        List<EMMessage> sent = shareToChat(2, "周六见");
        assertEquals(2, sent.size());
        assertEquals("联谊会", ((TextMessageBody) sent.get(0).getBody()).getMessage());
        assertTrue(sent.get(0).getStringAttribute("ShareData", "").contains("联谊会"));
        assertEquals("周六见", ((TextMessageBody) sent.get(1).getBody()).getMessage());
        assertEquals("已分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkShareIsMarkedAndABlankNoteIsNotSent() throws Exception {
        // shareType 4 prefixes the title with [链接], and a note of only spaces is not sent, leaving
        // one message.
        List<EMMessage> sent = shareToChat(4, "  ");
        assertEquals(1, sent.size());
        assertEquals("[链接]联谊会", ((TextMessageBody) sent.get(0).getBody()).getMessage());
    }
}
