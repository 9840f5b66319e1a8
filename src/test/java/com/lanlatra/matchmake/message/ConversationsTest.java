/*
 * Robolectric tests for the old message tab and the chat it opens. No HTTP server is used. The
 * signed-in user lives in the shared BaseInfo, and messages are fed straight into the IM SDK's
 * chat manager, which the conversation list reads. conversations hosts MessageContactFragment in a
 * bare FragmentActivity and finds its ConversationListFragment child. Tests then click rows and
 * read the intent started on host. One test calls the bubble-skin helper with an adapter directly,
 * without the tab. Each test starts with no conversations, and stop logs out and clears the user.
 */
package com.lanlatra.matchmake.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.utils.PersonalDressUtil;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The old message tab (MessageContactFragment) lists conversations; a tap opens the chat, where text is sent. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    /**
     * Shared with BaseInfo, so a test can change its unit status before the tab is built.
     */
    private UserInfoItem me;

    @Before
    public void start() {
        me = new UserInfoItem();
        me.setUserId("u1");
        // The status the opening tests run with. Two tests set it to 0 to see a chat blocked, or
        // to see the service chat still open.
        me.setCompanyAuthStatus(2);
        me.setIsMatchmaker("0");
        me.setPublicMatchmakerStatus("0");
        BaseInfo.getInstance().setmUserInfo(me);
        OldServer.imLogin();
        // Clears conversations left in the SDK, so list counts start from zero.
        EMChatManager.getInstance().deleteAllConversation();
    }

    @After
    public void stop() {
        EMClient.getInstance().logout(true);
        // BaseInfo is shared across tests, so the user is cleared here.
        BaseInfo.getInstance().setmUserInfo(null);
    }

    /**
     * Puts one received text message into the SDK. With a null type it stays a one-to-one message
     * keyed by the sender. A group type also sets the receipt to the group id, and the group test
     * expects the conversation under that id, g1.
     */
    private static void receive(String from, EMMessage.ChatType type, String to) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        if (type != null) {
            m.setChatType(type);
            m.setReceipt(to);
        }
        m.addBody(new TextMessageBody("你好"));
        EMChatManager.getInstance().receiveMessage(m);
    }

    /**
     * Set by conversations(). Started activities are read from it.
     */
    private FragmentActivity host;

    private ListView conversations() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageContactFragment tab = new MessageContactFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling the main looper lets the tab attach its child fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) {
                return ((ConversationListFragment) f).conversationListView;
            }
        }
        // Fails the test when the tab holds no conversation list.
        throw new AssertionError("no conversation list in the message tab");
    }

    @Test
    public void aConversationOpensItsChatWhereTextIsSent() {
        receive("zy_7", null, null);
        ListView list = conversations();
        assertEquals(1, list.getAdapter().getCount());
        // getView builds the row, and its click handler decides whether a chat opens.
        list.getAdapter().getView(0, null, list).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("zy_7", chat.getStringExtra("userId"));

        // The chat is built from the very intent the tab started, so it opens on zy_7.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        screen.chatFragment.sendTextMessage("周六有空吗");
        EMMessage last = EMChatManager.getInstance().getConversation("zy_7").getLastMessage();
        assertEquals("周六有空吗", ((TextMessageBody) last.getBody()).getMessage());
        // Two messages: the one received before the tab opened and the one just sent.
        assertEquals(2, EMChatManager.getInstance().getConversation("zy_7").getAllMsgCount());
    }

    @Test
    public void aReceivedBubbleSkinIsDecodedOnceForEachName() throws Exception {
        // Writes two 4x4 PNG skins under BUBBLE_PATH, so a decode of each name succeeds.
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(Constant.BUBBLE_PATH + name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        EaseMessageAdapter adapter = new EaseMessageAdapter(context, "zy_7");
        View bubble = new View(context);
        new RelativeLayout(context).addView(bubble, new RelativeLayout.LayoutParams(10, 10));
        // the received messages alternate between two bubble skins
        for (String name : new String[]{"a.png", "b.png", "a.png", "b.png"}) {
            EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            m.setAttribute("messageBoxPicLeft", name);
            PersonalDressUtil.getInstance().changeReceiveBunble(adapter, context, bubble, m);
        }
        // mReceiveBmpLs holds one decoded bitmap per skin name used.
        assertEquals(2, adapter.mReceiveBmpLs.size());
    }

    @Test
    public void aGroupConversationOpensAsAGroupChat() {
        receive("zy_8", EMMessage.ChatType.GroupChat, "g1");
        ListView list = conversations();
        list.getAdapter().getView(0, null, list).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals("g1", chat.getStringExtra("userId"));
        // Group chats are opened with chatType 2 and no "ex_info" extra.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertNull(chat.getSerializableExtra("ex_info"));
    }

    @Test
    public void withoutUnitAuthenticationAChatDoesNotOpen() {
        me.setCompanyAuthStatus(0);
        receive("zy_7", null, null);
        ListView list = conversations();
        list.getAdapter().getView(0, null, list).performClick();
        // With unit status 0, tapping an ordinary conversation starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void withoutUnitAuthenticationTheServiceChatStillOpens() {
        me.setCompanyAuthStatus(0);
        // The service account is let through even with unit status 0.
        receive(Constant.ChatAccount.mg_zy_service, null, null);
        ListView list = conversations();
        list.getAdapter().getView(0, null, list).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Constant.ChatAccount.mg_zy_service, chat.getStringExtra("userId"));
    }

    @Test
    public void scanningWithoutCameraPermissionAsksForItAndThenOpensTheScanner() {
        conversations();
        // The tab is the only fragment added to host, so it is at index 0.
        Fragment tab = host.getSupportFragmentManager().getFragments().get(0);
        // The add button opens a dialog, and its scan entry asks for the camera.
        tab.getView().findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtView_scan).performClick();
        // Robolectric records the request without answering, so the test reads it back and feeds a
        // grant to host itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant arrives, the scanner activity is started.
        assertEquals(CaptureActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongPressedConversationIsDeletedOnceConfirmed() {
        receive("zy_7", null, null);
        receive("zy_9", null, null);
        ListView list = conversations();
        assertEquals(2, list.getAdapter().getCount());
        // The pressed conversation is taken before deletion, while position 1 still points at it.
        EMConversation pressed = (EMConversation) list.getAdapter().getItem(1);
        list.getAdapter().getView(1, null, list).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the list refresh after the confirm button deletes the conversation.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey(pressed.getUserName()));
        // Of the two conversations, only the one not pressed remains.
        assertEquals(1, list.getAdapter().getCount());
    }
}
