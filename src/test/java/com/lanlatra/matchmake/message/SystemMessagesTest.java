/*
 * Robolectric tests for notices from mg_xiaoyuan that ask the signed-in user to agree or refuse,
 * checked against the local OldServer. The notice helper delivers one notice to the chat SDK,
 * opens SysMsgChatActivity for that sender and gets the row its custom row provider draws, so its
 * agree and ignore buttons can be clicked. After a choice the tests check the request parameters,
 * the toast, the store rows and, through decision, the dataMap that the screen rewrote on the last
 * message. Rows must be inserted before the notice is created.
 */
package com.lanlatra.matchmake.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.message.system.SysMsgChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** System messages from the xiaoyuan account (SysMsgChatActivity, as the conversation list opens it): agreeing or refusing. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {
    /**
     * Request path for agreeing to a parent binding.
     */
    private static final String BIND = "5_00_2/agreeBindrelationChildren.do";
    /**
     * Request path for deciding on a unit-admin request.
     */
    private static final String ADMIN = "5_00_1/updateComapnyAdminAuth.do";
    private OldServer server;
    /**
     * Set by notice on each call; tests that wait for the screen to finish read it.
     */
    private SysMsgChatActivity screen;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // realName set here is sent as managerName when deciding on an admin request.
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        me.setRealName("王经理");
        me.setIsMatchmaker("0");
        me.setPublicMatchmakerStatus("0");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "王经理"));
        OldServer.imLogin();
        // Clears conversations so decision reads the last message of this test.
        EMChatManager.getInstance().deleteAllConversation();
    }

    @After
    public void stop() {
        server.stop();
        EMClient.getInstance().logout(true);
    }

    /** A notice that asks me to decide, and the row the screen draws for it. */
    private EaseChatRow notice(String mark, String dataMap) {
        // The notice must be received before the screen opens so the conversation already holds
        // it.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom("mg_xiaoyuan");
        m.addBody(new TextMessageBody("通知"));
        m.setAttribute("mark", mark);
        m.setAttribute("dataMap", dataMap);
        EMChatManager.getInstance().receiveMessage(m);
        screen = Robolectric.buildActivity(SysMsgChatActivity.class, new Intent().putExtra("userId", "mg_xiaoyuan")).setup().get();
        // The row is set up by hand with position 0 so its buttons exist without laying out the
        // list.
        EaseChatRow row = screen.onSetCustomChatRowProvider().getCustomChatRow(m, 0, null);
        row.setUpView(m, 0, null);
        return row;
    }

    private static String decision() throws Exception {
        // Reads dataMap of the newest message in the mg_xiaoyuan conversation, which the screen
        // updates after a decision.
        EMMessage m = EMChatManager.getInstance().getConversation("mg_xiaoyuan").getLastMessage();
        return m.getStringAttribute("dataMap", "");
    }

    @Test
    public void aParentBindingIsAgreedAndTheNoticeRemembersIt() throws Exception {
        // A pending binding, relationState 1, that the agreement turns into 2.
        server.app.store.insert("children", row("userId", "p9", "userChildrenId", "u1", "relationState", "1"));
        EaseChatRow row = notice("xy_member_build_children_relation", "{\"msgStatus\":\"0\",\"fromUserId\":\"p9\",\"content\":\"张三请求绑定为您的家长\"}");
        View agree = row.findViewById(R.id.btn_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        OldServer.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The parent id p9 taken from fromUserId is sent as userChildrenId.
        assertEquals("p9", server.sent.get(BIND).get("userChildrenId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(decision().contains("permission_agreed"));
        assertEquals("2", server.app.store.find("children", "userId", "p9").get("relationState"));
    }

    @Test
    public void aRefusedBindingOnTheServerClosesTheScreen() throws Exception {
        // p9 has withdrawn the request: nothing on the server
        EaseChatRow row = notice("xy_member_build_children_relation", "{\"msgStatus\":\"0\",\"fromUserId\":\"p9\"}");
        // With no children row the server cannot complete the binding, and the screen shows a
        // toast and finishes.
        row.findViewById(R.id.btn_agree).performClick();
        OldServer.waitFor(screen::isFinishing);
        assertEquals("对方已撤回申请", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMemberOpensThePackageOfAReplyToTheirComment() throws Exception {
        // This notice type carries package data instead of a decision.
        notice("xy_matchmaker_customer_order_meet_comment_reply", "{\"shopId\":\"s1\",\"packageId\":\"p2\"}");
        // Clicking the notice bubble opens the package page built from shopId and packageId.
        screen.onMessageBubbleClick(EMChatManager.getInstance().getConversation("mg_xiaoyuan").getLastMessage());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HnWebContentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("URL").contains("shopId=s1&packageId=p2"));
    }

    @Test
    public void aMemberAskingToBeUnitAdminIsRefused() throws Exception {
        server.app.store.insert("companies", row("companyId", "c3", "companyName", "江南机械厂"));
        // u1 is already an admin of c3 (adminStatus 1).
        server.app.store.insert("companyMembers", row("companyId", "c3", "userId", "u1", "authStatus", 2, "adminStatus", 1));
        // m5 has asked to become admin (adminAuthStatus 1) and is not one yet.
        server.app.store.insert("companyMembers", row("companyId", "c3", "userId", "m5", "authStatus", 2, "adminStatus", 0, "adminAuthStatus", 1));
        EaseChatRow row = notice("xy_member_apply_company_admin", "{\"msgStatus\":\"0\",\"fromUserId\":\"m5\",\"companyId\":\"c3\"}");
        row.findViewById(R.id.btn_ignore).performClick();
        OldServer.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.sent.get(ADMIN);
        // Ignoring sends authStatus 2 with the company, the asking user and my realName as
        // managerName.
        assertEquals("2", sent.get("authStatus"));
        assertEquals("c3", sent.get("companyId"));
        assertEquals("m5", sent.get("authUserId"));
        assertEquals("王经理", sent.get("managerName"));
        assertTrue(decision().contains("permission_refused"));
        // m5 stays a non-admin after the refusal.
        assertEquals(0, server.app.store.where("companyMembers", "userId", "m5").get(0).get("adminStatus"));
    }
}
