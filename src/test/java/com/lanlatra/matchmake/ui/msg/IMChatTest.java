/*
 * Robolectric tests drive the chat SDK client directly and host the chat fragments on a bare
 * FragmentActivity. setUp signs in "alice" and logs her into chat. tearDown logs out and resets
 * app state, so conversations and registrations from one test do not reach the next. A send goes
 * through the primary menu of EaseChatFragment, and the main looper is idled before the
 * conversation store and the adapter are checked. Received messages go in through
 * chatManager().receiveMessage, and the tests then read the fragment rows or an EventBus
 * subscriber. receivedFileRow is the shared setup for both file tests.
 */
package com.lanlatra.matchmake.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.ui.msg.view.EaseChatPrimaryMenu;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;


/**
 * The chat rules the message screens rest on: a message sent from the chat screen is kept in its
 * conversation and listed, and a received one makes the app recount its unread messages. The chat SDK
 * is set up as the app's start does, by DemoHelper.init.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatTest {
    @Before
    public void setUp() {
        // The signed-in user, as the HTTP login leaves it.
        UserInfoBean me = NewServer.user("alice");
        me.setMemberNo("m1");
        me.setNickname("Alice");
        NewServer.signIn(me);
        // imLogin returns whether the chat login worked; failing here stops a test before any step
        // runs against a client with no session.
        assertTrue(NewServer.imLogin("alice"));
    }

    @After
    public void tearDown() {
        // The chat session ends before the app state is reset, so the next setUp's imLogin starts
        // from a logged-out client.
        EMClient.getInstance().logout(true);
        // The chat fragments built here are never destroyed: drop what they registered.
        NewServer.resetAppState();
    }

    @Test
    public void messageSentFromChatScreenIsKeptAndListed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EaseChatFragment chat = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putString("huanxinId", "bob");
        chat.setArguments(args);
        EaseConversationListFragment list = new EaseConversationListFragment();
        // Both fragments go into the same container in one transaction. commitNow runs it
        // synchronously, so chat.inputMenu and list.conversationListView are built by the time the
        // next lines use them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).add(android.R.id.content, chat).commitNow();

        // The cast holds because the fragment's primary menu is an EaseChatPrimaryMenu, whose
        // send() takes the text just put into its edit text.
        EaseChatPrimaryMenu menu = (EaseChatPrimaryMenu) chat.inputMenu.getPrimaryMenu();
        menu.getEditText().setText("hello bob");
        menu.send();
        // Runs whatever the send posted to the main looper, so the store and the adapter are
        // checked after that work rather than before it.
        shadowOf(Looper.getMainLooper()).idle();

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("bob");
        // Bob's conversation starts empty in each test, so a count of 1 means the send stored the
        // message exactly once.
        assertEquals(1, conversation.getAllMsgCount());
        EMMessage sent = conversation.getLastMessage();
        assertEquals("hello bob", ((EMTextMessageBody) sent.getBody()).getMessage());
        // The fragment's own list must show the message too, not only the SDK's store.
        assertEquals(1, chat.messageList.getListView().getAdapter().getCount());

        // The list fragment is not refreshed by the send here; refresh() reloads it, and Bob's
        // conversation, the only one, lands at position 0.
        list.refresh();
        assertEquals("bob", list.conversationListView.getItem(0).conversationId());
    }

    /** The row of a file that bob sent me, in my chat with him. */
    private View receivedFileRow(String name) throws Exception {
        // The file body needs a real file, so one holding a few bytes is written under the app's
        // files directory before the message is built.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), "plan".getBytes());
        EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.FILE);
        incoming.setFrom("bob");
        incoming.addBody(new EMFileMessageBody(file));
        // The message is received before the fragment is created, so the fragment finds it when it
        // loads the conversation. Row 0 is therefore this file, the only message with Bob.
        EMClient.getInstance().chatManager().receiveMessage(incoming);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EaseChatFragment chat = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putString("huanxinId", "bob");
        chat.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        // getChildAt(0) returns a row only after the list has been populated, so posted
        // main-looper work is run first.
        shadowOf(Looper.getMainLooper()).idle();
        return chat.messageList.getListView().getChildAt(0);
    }

    @Test
    public void tappingAReceivedFileOpensItThroughTheAppsFileProvider() throws Exception {
        receivedFileRow("plan.pdf").findViewById(R.id.bubble).performClick();
        // The started activity carries the real view intent inside EXTRA_INTENT, as a chooser
        // does, so the checks below read that inner intent.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.lanlatra.matchmake.fileprovider", view.getData().getAuthority());
        // The read-grant bit must be set, or the app picked to open the content URI could not read
        // the file.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void receivedFileShowsItsNameInTheChat() throws Exception {
        TextView content = (TextView) receivedFileRow("plan.pdf").findViewById(R.id.tv_chatcontent);
        assertEquals("plan.pdf", content.getText().toString());
    }

    public static class UnreadCounter {
        int events;

        @Subscribe
        public void onUnread(LoadUnreadCountEvent event) {
            events++;
        }
    }

    @Test
    public void receivedMessageAsksForTheUnreadCount() {
        UnreadCounter counter = new UnreadCounter();
        EventBus.getDefault().register(counter);
        try {
            EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            incoming.setFrom("carol");
            incoming.addBody(new EMTextMessageBody("hi alice"));
            EMClient.getInstance().chatManager().receiveMessage(incoming);

            // Read right after receiveMessage with no wait, so the event must be delivered during
            // that call. A count of 2 would mean one message asked for two recounts.
            assertEquals(1, counter.events);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the counter on the
            // default bus for later tests.
            EventBus.getDefault().unregister(counter);
        }
    }
}
