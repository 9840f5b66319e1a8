/*
 * Robolectric tests cover the chat with the system account and what its notices do when tapped.
 * receive builds a text message from mg_xiaoyuan to zy_boss carrying "mark" and "dataMap"
 * attributes. open starts SysMsgChatActivity for that account, and firstBubble finds the one
 * message bubble, whose click is checked through the next started activity. setUp signs in a
 * company admin and logs into chat; the last test instead opens ZYOfficialActivity against the
 * server's topic list.
 */
package com.lanlatra.matchmake.ui.msg.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.ui.msg.ZYOfficialActivity;
import com.lanlatra.matchmake.ui.msg.view.EaseChatMessageList;
import com.lanlatra.matchmake.ui.topic.TopicDetailActivity;
import com.lanlatra.matchmake.ui.workbench.UnitMembersActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reading the system account's messages and acting on them. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = NewServer.user("zy_boss");
        me.setNickname("Boss");
        me.setIsCompanyAdmin(1);
        NewServer.signIn(me);
        assertTrue(NewServer.imLogin("zy_boss"));
    }

    @After
    public void tearDown() {
        // Also logs the chat out.
        server.stop();
    }

    /**
     * mark picks the kind of notice and dataMap holds its data as a JSON string. The body text
     * never changes, and the first test shows the bubble reads from mark and data instead.
     */
    private static void receive(String mark, String dataMap) {
        EMMessage notice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        notice.setFrom("mg_xiaoyuan");
        notice.setTo("zy_boss");
        notice.addBody(new EMTextMessageBody("Bob asks to join your unit"));
        notice.setAttribute("mark", mark);
        notice.setAttribute("dataMap", dataMap);
        EMClient.getInstance().chatManager().receiveMessage(notice);
    }

    private static SysMsgChatActivity open() {
        // As the conversation list opens the system account.
        UserInfoBean account = new UserInfoBean();
        account.setHuanxinId("mg_xiaoyuan");
        account.setNickname("小圆");
        Intent intent = new Intent(ZYApp.getInstance(), SysMsgChatActivity.class)
                .putExtra("userId", "mg_xiaoyuan").putExtra("ex_info", account);
        SysMsgChatActivity chat = Robolectric.buildActivity(SysMsgChatActivity.class, intent).setup().get();
        // Runs posted main-looper work, so the fragment has loaded its messages before firstBubble
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static View firstBubble(SysMsgChatActivity chat) {
        // The loop keeps the last SysMsgChatFragment it finds; if there were none, fragment stays
        // null and getView throws.
        SysMsgChatFragment fragment = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof SysMsgChatFragment) {
                fragment = (SysMsgChatFragment) f;
            }
        }
        // The fragment's message list is found by a view search, then laid out so that
        // getChildAt(0) returns a row.
        ListView list = NewServer.laidOut(find(fragment.getView(), EaseChatMessageList.class).getListView());
        // Each test receives exactly one notice, so the list must hold one row.
        assertEquals(1, list.getAdapter().getCount());
        View bubble = list.getChildAt(0).findViewById(R.id.bubble);
        assertNotNull(bubble);
        return bubble;
    }

    /**
     * Depth-first, pre-order search: the view itself is checked before its children, and children
     * in index order. It returns the first match, or null when no view in the tree is of that
     * type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unitJoinRequestOpensTheMemberApproval() {
        receive("xy_member_apply_company_auth", "{\"msgStatus\":\"0\",\"companyId\":\"c1\",\"fromUserId\":\"7\","
                + "\"fromNickname\":\"Bob\",\"companyName\":\"Acme\"}");
        SysMsgChatActivity chat = open();
        View bubble = firstBubble(chat);
        // The notice reads as the text its mark and data make, not its raw body.
        assertEquals("有一名新同事Bob申请加入【Acme】。", ((TextView) bubble.findViewById(R.id.tv_chatcontent)).getText().toString());
        bubble.performClick();

        // A company admin's tap opens the member approval for company c1 and requester 7, with
        // type "2".
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(UnitMembersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("companyId"));
        assertEquals("7", next.getStringExtra("user_id"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void unitJoinRequestOpensNothingForAPlainMember() {
        // setUp signed in an admin; the flag is turned off on the signed-in user's info, so the
        // same notice now meets a plain member.
        BoxUtil.getInstance().getUserInfoBean().setIsCompanyAdmin(0);
        receive("xy_member_apply_company_auth", "{\"msgStatus\":\"0\",\"companyId\":\"c1\",\"fromUserId\":\"7\"}");
        SysMsgChatActivity chat = open();
        firstBubble(chat).performClick();
        // No started activity means the tap did nothing for a non-admin.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void activityCommentNoticeOpensTheActivity() {
        // The comment notice's data holds only the activity id, which the tap passes on as
        // "outlineActiveId".
        receive("xy_activity_comment", "{\"outlineActiveId\":\"a1\"}");
        SysMsgChatActivity chat = open();
        firstBubble(chat).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("outlineActiveId"));
    }

    @Test
    public void officialAccountListsTopicsAndOpensOne() throws Exception {
        server.app.store.insert("topics", row("id", "t1", "name", "Weekend", "createTime", "2026-12-12 10:00:00"));
        // As the conversation list opens the "admin" account.
        ZYOfficialActivity official = Robolectric.buildActivity(ZYOfficialActivity.class).setup().get();
        // Waits until the topic list request has been served, so the inserted topic is on screen.
        server.await("getTopicList.do");
        // The back button, then the 话题 / 活动 tabs, then the topics; back is a button of its own size.
        View back = Screen.reach(official.findViewById(R.id.iv_back));
        View topic = Screen.reach("Weekend");
        Screen.assertStacked(back, Screen.reach("活动"), topic);
        // Back is under half the topic row's width, so it is not stretched across the row.
        assertTrue(Screen.seen(back).width() < Screen.seen(topic).width() / 2);
        Screen.tap("Weekend");
        Intent next = shadowOf(official).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The topic's id from the store row is passed to TopicDetailActivity as "topicId".
        assertEquals("t1", next.getStringExtra("topicId"));
    }
}
