package com.lanlatra.matchmake.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.ui.msg.view.EaseChatPrimaryMenu;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The chat rules the message screens rest on: a message sent from the chat screen is kept in its
 * conversation and listed, a received one counts as unread until read, and a group's members
 * follow adds and removes. The chat SDK is set up as the app's start does, by DemoHelper.init.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatTest {
    private Application app;

    private static void login(String user) {
        final boolean[] ok = new boolean[1];
        EMClient.getInstance().login(user, "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        assertTrue(ok[0]);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The signed-in user, as the HTTP login leaves it.
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1");
        me.setMemberNo("m1");
        me.setHuanxinId("alice");
        me.setNickname("Alice");
        BoxUtil.getInstance().setUserInfoBean(me);
        DemoHelper.getInstance().init(app);
        login("alice");
    }

    @After
    public void tearDown() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void messageSentFromChatScreenIsKeptAndListed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EaseChatFragment chat = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putString("huanxinId", "bob");
        chat.setArguments(args);
        EaseConversationListFragment list = new EaseConversationListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).add(android.R.id.content, chat).commitNow();

        EaseChatPrimaryMenu menu = (EaseChatPrimaryMenu) chat.inputMenu.getPrimaryMenu();
        menu.getEditText().setText("hello bob");
        menu.send();
        shadowOf(Looper.getMainLooper()).idle();

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("bob");
        assertEquals(1, conversation.getAllMsgCount());
        EMMessage sent = conversation.getLastMessage();
        assertEquals("hello bob", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals(1, chat.messageList.getListView().getAdapter().getCount());

        list.refresh();
        assertEquals("bob", list.conversationListView.getItem(0).conversationId());

        // After a restart the conversation is read back from the app's files.
        EMClient.getInstance().init(app, new EMOptions());
        assertEquals("hello bob", ((EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("bob").getLastMessage().getBody()).getMessage());
    }

    public static class UnreadCounter {
        int events;

        @Subscribe
        public void onUnread(LoadUnreadCountEvent event) {
            events++;
        }
    }

    @Test
    public void receivedMessageIsUnreadUntilRead() {
        UnreadCounter counter = new UnreadCounter();
        EventBus.getDefault().register(counter);
        try {
            EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            incoming.setFrom("carol");
            incoming.addBody(new EMTextMessageBody("hi alice"));
            EMClient.getInstance().chatManager().receiveMessage(incoming);

            assertEquals(1, counter.events);
            assertEquals(1, EMClient.getInstance().chatManager().getUnreadMessageCount());
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation("carol");
            assertEquals(1, conversation.getUnreadMsgCount());

            conversation.markAllMessagesAsRead();
            assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }

    @Test
    public void groupMembersFollowAddAndRemove() throws Exception {
        EMGroup group = EMClient.getInstance().groupManager().createGroup("friends", "", new String[]{"bob"}, "", null);
        EMClient.getInstance().groupManager().addUsersToGroup(group.getGroupId(), new String[]{"carol", "dave"});
        EMClient.getInstance().groupManager().removeUserFromGroup(group.getGroupId(), "bob");

        EMGroup stored = EMClient.getInstance().groupManager().getGroup(group.getGroupId());
        assertNotNull(stored);
        assertEquals("alice", stored.getOwner());
        assertEquals(Arrays.asList("carol", "dave"), stored.getMembers());
        assertEquals(3, stored.getMemberCount());
    }
}
