/*
 * Robolectric tests cover the message screens against a NewServer whose store each test fills and
 * whose requests it waits for by endpoint name. setUp signs in zy_12345 (member 12345); tests that
 * use chat log into IM themselves. messageTab is the common entry: it receives a message from
 * zy_7, then builds MainActivity and taps the 消息 tab. scan reuses that tab's 更多 → 扫一扫 flow and
 * hands a result back as the scanner would. The test instance itself is an EventBus subscriber
 * counting RefreshMsgEvent for the group-chat test. tearDown destroys screen when a test set it,
 * then stops the server.
 */
package com.lanlatra.matchmake.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ZYShareParams;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.events.RefreshMsgEvent;
import com.lanlatra.matchmake.ui.msg.group.GroupDetailsActivity;
import com.lanlatra.matchmake.ui.persondata.MyQRCodeActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Messages: my conversations, a group chat from my follows and its details, forwarding to a chat, my QR code and scanning one. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {
    /**
     * A fresh server per test; tests insert rows into server.app.store, make endpoints fail with
     * refuse, and block on await until a named request has been handled.
     */
    private NewServer server;
    /** A screen with a conversation list; closed after the test, so that its chat listeners go with it. */
    private ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = NewServer.user("zy_12345");
        me.setMemberNo("12345");
        me.setNickname("Alice");
        NewServer.signIn(me);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Walks the activity through pause, stop and destroy in lifecycle order. Activities
            // built only in local variables are not closed here.
            screen.pause().stop().destroy();
        }
        // Also logs the chat out and drops this test's EventBus registration.
        server.stop();
    }

    /** A message from Bob (zy_7) in my chat, then the main screen on its 消息 tab. */
    private MainActivity messageTab() {
        // The chat login must succeed before the message from zy_7 arrives, or there is no session
        // to hold the conversation the tab is expected to list.
        assertTrue(NewServer.imLogin("zy_12345"));
        EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        incoming.setFrom("zy_7");
        incoming.addBody(new EMTextMessageBody("hi"));
        EMClient.getInstance().chatManager().receiveMessage(incoming);
        // Called before the activity is built, so holdTimers is in effect while MainActivity sets
        // up.
        NewServer.holdTimers();
        // Set before setup, so MainActivity is created under login identity 0.
        ZYApp.getInstance().setLoginIdentify(0);
        // setup() runs create, start and resume. Keeping the controller in screen lets tearDown
        // close the activity and drop its chat listeners.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.tap("消息");
        return (MainActivity) screen.get();
    }

    @Test
    public void messageTabListsMyConversationsAndOpensOne() {
        MainActivity main = messageTab();
        NewServer.assertDark("缘分");
        // The first-use guide lies over the tab until the user taps it away; on the device's own screen the
        // conversations then get the page down to its bottom.
        Screen.tapAwayGuide(main);
        Screen.reach("hi");
        // Equal bottoms mean the message fragment reaches down to the bottom of the activity's
        // content view.
        assertEquals(Screen.seen(main.findViewById(android.R.id.content)).bottom, Screen.seen(main.findViewById(R.id.fragment_msg)).bottom);
        Screen.tap("hi");
        // Tapping the row must start ChatActivity for the sender, with zy_7 passed as "huanxinId".
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zy_7", next.getStringExtra("huanxinId"));
    }

    @Test
    public void myQrCodeShowsIdAndCode() {
        // The stored "my_qrcode" is emptied, so no value left by earlier use is in place when the
        // QR screen opens.
        ZYApp.getInstance().getSp().edit().putString("my_qrcode", "").commit();
        MainActivity main = messageTab();
        Screen.tap("更多");
        Screen.tap("我的二维码");
        Intent next = shadowOf(main).getNextStartedActivity();
        MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class, next).setup().get();
        // Lets work the QR screen posted finish before its bound views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alice", activity.dataBinding.textView30.getText().toString());
        // The ID line joins a full-width colon with the memberNo set in setUp, 12345.
        assertEquals("ID：12345", activity.dataBinding.textView39.getText().toString());
        // A BitmapDrawable means a bitmap was set on the view.
        assertTrue(activity.dataBinding.ivQrcode.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void scannedMemberQrCodeOpensTheirProfile() {
        // Camera permission is granted first, so tapping 扫一扫 goes on to start the scanner for a
        // result.
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = messageTab();
        Screen.tap("更多");
        Screen.tap("扫一扫");
        // The scanner is started for a result; the test answers it by hand below with the code
        // text.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Bob's code, as his MyQRCodeActivity shows it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraScan.SCAN_RESULT, "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=7"));
        // Handling the scan result is what starts the next activity, so it is read straight after
        // receiveResult.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), next.getComponent().getClassName());
        // "7" comes from the zhangyuanUserId query parameter of the scanned link.
        assertEquals("7", next.getStringExtra("userId"));
    }

    /** Scans {@code text} from the 消息 tab's 扫一扫, as the scanner hands it back. */
    private static void scan(MainActivity main, String text) {
        Screen.tap("更多");
        Screen.tap("扫一扫");
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // Answers the request with the same intent it was started with, as the scanner would on
        // success. scan checks nothing itself.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
    }

    @Test
    public void copyTakesTheTextOfTheLatestScan() {
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = messageTab();
        scan(main, "first note");
        // 取消 closes the first scan's result before the second scan. The copy below must then take
        // "second note", not the earlier text.
        Screen.tap("取消");
        scan(main, "second note");
        Screen.find("second note");
        Screen.tap("复制");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second note", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * An AtomicInteger because the invitations are sent on a thread of their own, and waitFor
     * reads the count from the test thread.
     */
    private final AtomicInteger refreshEvents = new AtomicInteger();

    /**
     * Only the group-chat test registers this instance; tearDown's server.stop drops the
     * registration.
     */
    @Subscribe
    public void onRefreshMsg(RefreshMsgEvent event) {
        refreshEvents.incrementAndGet();
    }

    @Test
    public void groupChatIsCreatedFromTwoFollowsAndOpened() throws Exception {
        assertTrue(NewServer.imLogin("zy_12345"));
        EventBus.getDefault().register(this);
        // I follow Bob and Carol.
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob", "huanxinId", "zy_7"));
        server.app.store.insert("users", row("userId", "8", "nickname", "Carol", "huanxinId", "zy_8"));
        server.app.store.insert("follows", row("userId", "1", "targetId", "7"));
        server.app.store.insert("follows", row("userId", "1", "targetId", "8"));
        Intent intent = new Intent(ZYApp.getInstance(), AttentionListActivity.class);
        // CHOOSE_USER set to CHAT_GROUP_CREATE opens the follows list to pick group members; its
        // bar then reads 发起群聊 with a 确定 button.
        intent.putExtra(AttentionListActivity.CHOOSE_USER, AttentionListActivity.CHAT_GROUP_CREATE);
        AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class, intent).setup().get();
        // Waits for the follows request to be served, so Bob and Carol are listed before the
        // layout is checked.
        server.await("getConcernUserList.do");
        // The title bar comes first, and the tabs stand above the follows.
        Screen.assertStacked(Screen.reach("发起群聊"), Screen.reach("确定"));
        Screen.assertStacked(Screen.reach("2关注"), activity.findViewById(R.id.vp));
        // 确定 stays disabled until someone is chosen; the two taps below choose both follows.
        assertFalse(Screen.find("确定").isEnabled());
        Screen.tap("Bob");
        Screen.tap("Carol");
        Screen.tap("确定");
        server.await("createUserGroup.do");
        // The group row the server wrote while handling createUserGroup.do. Its huanxinGroupId is
        // the chat id the new chat must open.
        Map<String, Object> group = server.app.store.find("groups", "createrId", "1");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(group.get("huanxinGroupId"), next.getStringExtra("huanxinId"));
        // Group chats are opened with chatType 2; getIntExtra would give 0 if the extra were
        // missing.
        assertEquals(2, next.getIntExtra("chatType", 0));
        // The picker finishes once it has started the group chat.
        assertTrue(activity.isFinishing());
        // The group chat's title bar opens the group's details.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        chat.findViewById(R.id.ll_right).performClick();
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(group.get("huanxinGroupId"), details.getStringExtra("huanxinId"));
        // The IM service knows the server's group: its details show the members.
        GroupDetailsActivity groupDetails = Robolectric.buildActivity(GroupDetailsActivity.class, details).setup().get();
        server.await("getGroupInfo.do");
        assertFalse(groupDetails.isFinishing());
        // laidOut gives the member list a layout pass. A first row with height above 0 shows that
        // members were actually drawn from the group info.
        assertTrue(NewServer.laidOut(groupDetails.dataBinding.rvMember).findViewHolderForAdapterPosition(0).itemView.getHeight() > 0);
        // The invitations go out on their own thread, one to each chosen user; each send ends with a RefreshMsgEvent.
        OldServer.waitFor(() -> refreshEvents.get() == 2);
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("zy_7").getAllMsgCount());
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("zy_8").getAllMsgCount());
    }

    @Test
    public void aMemberLeavesTheGroupWhoseChatOpenedOverAnotherChatAndThatChatCloses() throws Exception {
        assertTrue(NewServer.imLogin("zy_12345"));
        // Bob's group 读书会, which I joined.
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob", "huanxinId", "zy_7"));
        // The group exists in both places: the server's groups and groupUsers rows (Bob as master,
        // me as member), and the IM service's group hg1 with both of us.
        server.app.store.insert("groups", row("id", "g1", "groupName", "读书会", "huanxinGroupId", "hg1", "picPath", "", "createrId", "7"));
        server.app.store.insert("groupUsers", row("groupId", "g1", "userId", "7", "groupNickName", "", "isMaster", true));
        server.app.store.insert("groupUsers", row("groupId", "g1", "userId", "1", "groupNickName", "", "isMaster", false));
        EMClient.getInstance().groupManager().pushGroupMember("hg1", "读书会", "zy_7");
        EMClient.getInstance().groupManager().pushGroupMember("hg1", "读书会", "zy_12345");
        // Bob's chat is open when the group's chat is asked for: Bob's chat closes and the group's opens in its place.
        UserInfoBean bob = NewServer.user("zy_7");
        bob.setUserId("7");
        bob.setNickname("Bob");
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "7").putExtra("huanxinId", "zy_7").putExtra("ex_info", bob)).setup();
        // newIntent delivers the group's extras to Bob's open chat. That chat starts a new
        // ChatActivity, which the next line builds from the started intent.
        first.newIntent(new Intent(first.get(), ChatActivity.class).putExtra("chatType", 2).putExtra("huanxinId", "hg1")
                .putExtra("group_name", "读书会").putExtra("group_id", "g1"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(first.get()).getNextStartedActivity()).setup().get();
        // Bob's chat is destroyed, so the group chat is the chat screen left open.
        first.pause().stop().destroy();
        chat.findViewById(R.id.ll_right).performClick();
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        server.await("getGroupInfo.do");
        details.dataBinding.btQuit.performClick();
        // 确定退出 confirms the quit in the dialog that btQuit opens.
        Screen.tap("确定退出");
        server.await("exitUserGroup.do");
        // Waits for the details screen to finish after the exit request. The group chat opened
        // from it must be finishing by then too.
        OldServer.waitFor(details::isFinishing);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void quitTappedWhenTheGroupInfoFailedLeavesTheDetailsOpen() throws Exception {
        assertTrue(NewServer.imLogin("zy_12345"));
        EMClient.getInstance().groupManager().pushGroupMember("hg1", "读书会", "zy_12345");
        // getGroupInfo.do answers with an error ("系统繁忙"), so the details screen never receives the
        // group's info.
        server.app.refuse("getGroupInfo.do", "error", "系统繁忙");
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("huanxinId", "hg1").putExtra("group_id", "g1")).setup().get();
        server.await("getGroupInfo.do");
        details.dataBinding.btQuit.performClick();
        // With no group info loaded, the quit tap must leave the details screen open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void activityIsForwardedToAChosenConversation() throws Exception {
        assertTrue(NewServer.imLogin("zy_12345"));
        // A conversation with zy_7 must already exist, so its "hi" row can be picked below.
        EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        incoming.setFrom("zy_7");
        incoming.addBody(new EMTextMessageBody("hi"));
        EMClient.getInstance().chatManager().receiveMessage(incoming);
        ZYShareParams share = new ZYShareParams();
        // The share is described by identity type 2, share type 2 and its title; only the title
        // shows in the sent text.
        share.setIdentityType(2);
        share.setShareType(2);
        share.setTitle("Hiking");
        Intent intent = new Intent(ZYApp.getInstance(), ChooseChatActivity.class);
        intent.putExtra(ChooseChatActivity.FORWARD_ACTIVITY, share);
        screen = Robolectric.buildActivity(ChooseChatActivity.class, intent).setup();
        ChooseChatActivity activity = (ChooseChatActivity) screen.get();
        // A new chat's contact picker: 发送 takes no tap while nobody is chosen.
        Screen.tap("选择联系人");
        // The picker was started for a result; building it from that intent puts its rows,
        // including "hi", on screen for the taps.
        Robolectric.buildActivity(AttentionListActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        assertFalse(Screen.find("发送").isEnabled());
        Screen.tap("hi");
        Screen.tap("发送");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("zy_7");
        // Two messages: the received "hi" plus the forwarded share, whose text is "[活动分享]"
        // followed by the title.
        assertEquals(2, conversation.getAllMsgCount());
        assertEquals("[活动分享]Hiking", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        // The forward screen finishes after sending.
        assertTrue(activity.isFinishing());
    }
}
