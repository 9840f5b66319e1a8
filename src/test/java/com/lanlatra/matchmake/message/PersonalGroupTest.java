/*
 * Robolectric tests that drive the group-chat screens (invite, my groups, group settings, editing,
 * reporting and the chat itself) against OldServer, a local server whose store holds table rows
 * and whose sent map keeps the last parameters per request path. The setup method signs in user u1
 * and logs in to the chat SDK before each test, and the teardown method stops the server and logs
 * out after it. A test first inserts rows, then builds an activity, waits with OldServer.waitFor
 * until the expected request was sent or the screen finished, and then checks sent parameters,
 * store rows, started intents and result codes. Rows must be in the store before the activity that
 * loads them is set up.
 */
package com.lanlatra.matchmake.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.ui.EditActivity;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.dynamic.ReportActivity;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.message.group.GroupDetailActivity;
import com.lanlatra.matchmake.message.group.GroupInviteActivity;
import com.lanlatra.matchmake.message.group.PickPeopleActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.renneza.view.SetItemTxtView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/** Creating a personal group chat from the old message tab: GroupInviteActivity, as MessageContactFragment starts it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalGroupTest {
    /**
     * Key in server.sent for the group-count request; open waits until it appears.
     */
    private static final String COUNT = "5_00_1/getUserGroupCount.do";
    /**
     * Key in server.sent for the create request sent by the next-step button.
     */
    private static final String CREATE = "5_12_5/createUserGroup.do";
    /**
     * A new server per test, made in the setup method and stopped in the teardown method.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The returned item is the signed-in profile; the fields set below are what the screens
        // read, and the non-VIP value matters for the five-group limit test.
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        me.setNickname("Alice");
        me.setIsMatchmaker("0");
        me.setPublicMatchmakerStatus("0");
        me.setIsVIPUser(0);
        // Server-side row for u1 with chat id zy_1; openDetail passes zy_1 as owner when u1 should
        // own the group.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "Alice", "huanxinId", "zy_1"));
        OldServer.imLogin();
        // Clears conversations so getLastMessage in the assertions sees only messages made by this
        // test.
        EMChatManager.getInstance().deleteAllConversation();
    }

    @After
    public void stop() {
        // Stops the server before the chat logout so no request outlives the test.
        server.stop();
        EMClient.getInstance().logout(true);
    }

    /**
     * Builds one follow as the picker hands it back: chat id is zy_ plus the user id, so invites
     * for 7 and 8 land in conversations zy_7 and zy_8, and the checked flag marks it as chosen.
     */
    private static UserInfoItem follow(String id, String name) {
        UserInfoItem u = new UserInfoItem();
        u.setUserId(id);
        u.setHuanxinId("zy_" + id);
        u.setNickname(name);
        u.setChecked(true);
        return u;
    }

    /**
     * Inserts groupCount groups of type 1 owned by u1 before the screen starts, so its count
     * request sees them; for example open(1) inserts one row named 群0, and open(5) reaches the
     * non-VIP limit.
     */
    private GroupInviteActivity open(int groupCount) throws Exception {
        for (int i = 0; i < groupCount; i++) {
            server.app.store.insert("groups", row("groupType", "1", "ownerId", "u1", "groupName", "群" + i));
        }
        GroupInviteActivity a = Robolectric.buildActivity(GroupInviteActivity.class, new Intent()).setup().get();
        // The screen asks for the group count on start; the wait ends once that request is
        // recorded.
        OldServer.waitFor(() -> server.sent.containsKey(COUNT));
        assertEquals("1", server.sent.get(COUNT).get("groupType"));
        return a;
    }

    @Test
    public void groupIsCreatedFromTwoFollowsWhoGetInvitesAndItsChatOpens() throws Exception {
        // One existing group leaves room for a new one.
        GroupInviteActivity a = open(1);
        for (String[] who : new String[][] {{"7", "Bob"}, {"8", "Carol"}}) {
            // Users and follow rows give the picker's concern-list request something to return.
            server.app.store.insert("users", row("userId", who[0], "huanxinId", "zy_" + who[0], "nickname", who[1]));
            server.app.store.insert("follows", row("userId", "u1", "targetId", who[0]));
        }
        a.findViewById(R.id.setItemView_invite_i_care).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PickPeopleActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("people_from", 0));
        // The picker is built only to check that it requests the concern list; the selection
        // reaches the invite screen through receiveResult below, not from this picker.
        Robolectric.buildActivity(PickPeopleActivity.class, pick).setup();
        OldServer.waitFor(() -> server.sent.containsKey("5_12_5/getConcernUserList.do"));
        assertTrue(server.sent.containsKey("5_12_5/getConcernUserList.do"));
        ArrayList<UserInfoItem> chosen = new ArrayList<>();
        chosen.add(follow("7", "Bob"));
        chosen.add(follow("8", "Carol"));
        // Simulates the picker returning with Bob and Carol under checked_users; two chosen
        // follows make the next-step button visible.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("checked_users", chosen));
        View next = a.findViewById(R.id.btn_next_step);
        assertEquals(View.VISIBLE, next.getVisibility());

        // Snapshot of the live threads so the threads started by the click can be told apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        next.performClick();
        OldServer.waitFor(a::isFinishing);
        // The invitations go out on a thread of their own; wait for it to end.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // A new thread is joined, for up to 5 seconds, only if one of its frames belongs to
            // GroupInviteActivity or a class nested in it; break stops after the first matching
            // frame.
            if (!before.contains(t)) {
                for (StackTraceElement e : t.getStackTrace()) {
                    if (e.getClassName().startsWith(GroupInviteActivity.class.getName())) {
                        t.join(5000);
                        break;
                    }
                }
            }
        }
        assertTrue(server.sent.containsKey(CREATE));
        // Index 1 is the group the server created, since open(1) inserted the row at index 0
        // first.
        Map<String, Object> group = server.app.store.rows("groups").get(1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the chat-side group id as userId, and chatType 2 is the group-chat type
        // checked throughout this file.
        assertEquals(group.get("huanxinGroupId"), chat.getStringExtra("userId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
        for (String who : new String[]{"zy_7", "zy_8"}) {
            // Each invited follow's conversation ends with the invite card, and its Invite_DATA
            // holds the new group's id.
            EMMessage invite = EMChatManager.getInstance().getConversation(who).getLastMessage();
            assertEquals("SHARE_TYPE_INVITE_CARD", invite.getStringAttribute("SHARE_TYPE", ""));
            assertTrue(invite.getStringAttribute("Invite_DATA", "").contains((String) group.get("id")));
        }
    }

    @Test
    public void aNonVipWithFiveGroupsIsSentBackWithTheVipLimit() throws Exception {
        // Five owned groups with setIsVIPUser(0) from setup: the screen finishes on its own with
        // RESULT_VIP_LIMIT, with no click needed.
        GroupInviteActivity a = open(5);
        OldServer.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(GroupInviteActivity.RESULT_VIP_LIMIT, shadowOf(a).getResultCode());
    }

    @Test
    public void oneChosenFollowIsNotEnoughForANewGroup() throws Exception {
        GroupInviteActivity a = open(1);
        a.findViewById(R.id.setItemView_invite_i_care).performClick();
        ArrayList<UserInfoItem> chosen = new ArrayList<>();
        chosen.add(follow("7", "Bob"));
        // The intent the invite screen started is passed back as the request so the result matches
        // it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("checked_users", chosen));
        // With one follow chosen the next-step button stays hidden, so no group can be created.
        assertTrue(a.findViewById(R.id.btn_next_step).getVisibility() != View.VISIBLE);
    }

    @Test
    public void myGroupsAreListedAndOneOpensItsGroupChat() throws Exception {
        // Sets company auth status 2 on the shared profile before the list screen starts.
        BaseInfo.getInstance().getmUserInfo().setCompanyAuthStatus(2);
        for (String[] g : new String[][] {{"g1", "周末羽毛球", "hg1"}, {"g2", "读书会", "hg2"}}) {
            server.app.store.insert("groups", row("id", g[0], "groupType", "1", "ownerId", "u2", "groupName", g[1], "huanxinGroupId", g[2]));
            server.app.store.insert("groupMembers", row("groupId", g[0], "userId", "u1", "groupNickName", "Alice"));
        }
        MyChatGroupsActivity a = Robolectric.buildActivity(MyChatGroupsActivity.class, new Intent()).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.mygroup_list);
        // The list is filled asynchronously; waiting for two items ensures both server rows
        // arrived.
        OldServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView rows = list.mRecyclerView;
        // The inner RecyclerView has no view holders until measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Position 1 is the second inserted group, g2 with chat id hg2.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hg2", chat.getStringExtra("userId"));
        assertEquals("g2", chat.getStringExtra("ttj_group_id"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
    }

    /** The settings of group g1 (chat group hg1 of that owner: zy_1 is me, u1) as ChatActivity opens them. */
    private GroupDetailActivity openDetail(String owner) throws Exception {
        // Registers chat group hg1 locally with the given owner, set on its private field by
        // reflection; tests pass zy_1 (me) where the dismiss button is expected and zy_9 where the
        // exit button is.
        EMGroup group = new EMGroup("hg1");
        Field groupOwner = EMGroup.class.getDeclaredField("owner");
        groupOwner.setAccessible(true);
        groupOwner.set(group, owner);
        // Without this local group the settings screen finishes without loading, as the g7 test
        // shows.
        EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
        // The server-side owner follows the chat owner: u1 for zy_1, u2 otherwise.
        server.app.store.insert("groups", row("id", "g1", "groupType", "1", "ownerId", "zy_1".equals(owner) ? "u1" : "u2",
                "groupName", "读书会", "huanxinGroupId", "hg1"));
        server.app.store.insert("groupMembers", row("id", "ug4", "groupId", "g1", "userId", "u2", "groupNickName", "Bob"));
        // u1's membership row id ug5 is what the exit request sends as userGroupId.
        server.app.store.insert("groupMembers", row("id", "ug5", "groupId", "g1", "userId", "u1", "groupNickName", "Alice"));
        Intent intent = new Intent().putExtra("groupId", "hg1").putExtra("ttj_group_name", "读书会").putExtra("ttj_group_id", "g1");
        GroupDetailActivity a = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        SetItemTxtView name = (SetItemTxtView) a.findViewById(R.id.setItemView_group_name);
        // The group name shows once getGroupInfo has answered, so the assertion below can read its
        // parameters.
        OldServer.waitFor(() -> "读书会".equals(name.getDescription()));
        assertEquals("g1", server.sent.get("5_00_1/getGroupInfo.do").get("groupId"));
        return a;
    }

    @Test
    public void settingsOfAGroupTheChatDoesNotKnowCloseWithoutLoadingIt() throws Exception {
        // g7 exists on the server but hg7 was never created locally.
        server.app.store.insert("groups", row("id", "g7", "groupType", "1", "ownerId", "u2", "groupName", "读书会", "huanxinGroupId", "hg7"));
        Intent intent = new Intent().putExtra("groupId", "hg7").putExtra("ttj_group_name", "读书会").putExtra("ttj_group_id", "g7");
        GroupDetailActivity a = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        OldServer.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // The screen closes before asking the server for group info.
        assertFalse(server.sent.containsKey("5_00_1/getGroupInfo.do"));
    }

    @Test
    public void renamingTheGroupSendsTheNewNameAndTheSettingsShowIt() throws Exception {
        GroupDetailActivity a = openDetail("zy_9");
        // Puts one group message into conversation hg1 before the rename runs.
        EMMessage last = EMMessage.createTxtSendMessage("hi", "hg1");
        last.setChatType(EMMessage.ChatType.GroupChat);
        EMChatManager.getInstance().getConversation("hg1").addMessage(last);
        a.findViewById(R.id.setItemView_group_name).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // EditActivity is built from the started intent and opens with the current name filled in.
        EditActivity e = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        EditText text = (EditText) e.findViewById(R.id.edittext);
        assertEquals("读书会", text.getText().toString());
        text.setText("周末读书会");
        e.findViewById(R.id.btn_save).performClick();
        OldServer.waitFor(e::isFinishing);
        assertEquals("g1", server.sent.get("5_00_1/updateGroupInfo.do").get("groupId"));
        assertEquals("周末读书会", server.sent.get("5_00_1/updateGroupInfo.do").get("groupName"));
        // The server store holds the new name, not only the request.
        assertEquals("周末读书会", server.app.store.find("groups", "id", "g1").get("groupName"));
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // Passes the editor's result back to the settings screen so it shows the new name.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        assertEquals("周末读书会", ((SetItemTxtView) a.findViewById(R.id.setItemView_group_name)).getDescription());
    }

    @Test
    public void aMemberLeavesTheGroupAndItsSettingsClose() throws Exception {
        GroupDetailActivity a = openDetail("zy_9");
        View exit = a.findViewById(R.id.btn_exit_grp);
        // A member (owner zy_9) sees the exit button.
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        // Confirms the dialog the exit button raised.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(a::isFinishing);
        assertEquals("ug5", server.sent.get("5_00_1/exitUserGroup.do").get("userGroupId"));
        // u1's membership row is gone from the store after the exit request.
        assertTrue(server.app.store.where("groupMembers", "userId", "u1").isEmpty());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aMemberLeavesTheGroupWhoseChatOpenedOverAnotherChatAndThatChatCloses() throws Exception {
        // A one-to-one chat with zy_7 is open first.
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "zy_7")).setup();
        // A new intent for group hg1 makes that chat start another ChatActivity, which is built
        // from the started intent below; the first one is then destroyed.
        first.newIntent(new Intent(first.get(), ChatActivity.class).putExtra("userId", "hg1").putExtra("chatType", 2)
                .putExtra("ttj_group_id", "g1").putExtra("ttj_group_name", "读书会"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(first.get()).getNextStartedActivity()).setup().get();
        first.pause().stop().destroy();
        GroupDetailActivity a = openDetail("zy_9");
        a.findViewById(R.id.btn_exit_grp).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(a::isFinishing);
        // Leaving the group from its settings also finishes the group chat opened this way.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aPackageAMatchmakerSharesInTheGroupChatOpensItsPage() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "hg1")
                .putExtra("chatType", 2).putExtra("ttj_group_id", "g1").putExtra("ttj_group_name", "读书会")).setup().get();
        // A received group message carrying package data, sent by u9 through chat id zy_9.
        EMMessage meal = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        meal.setFrom("zy_9");
        meal.setChatType(EMMessage.ChatType.GroupChat);
        meal.addBody(new TextMessageBody("[红娘套餐]"));
        meal.setAttribute("fromUserId", "u9");
        meal.setAttribute("SetMealData", "{\"shopId\":\"s1\",\"packageId\":\"p1\"}");
        // The chat handles the click itself and returns true.
        assertTrue(chat.onMessageBubbleClick(meal));
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(HnWebContentActivity.class.getName(), page.getComponent().getClassName());
        // shopId and packageId come from SetMealData; userId is the sender's fromUserId u9 and
        // collectUsedId is the signed-in u1.
        assertTrue(page.getStringExtra("URL").contains("shopId=s1&packageId=p1&"));
        assertTrue(page.getStringExtra("URL").contains("&userId=u9&collectUsedId=u1"));
    }

    @Test
    public void theOwnerDismissesTheGroupAndItsSettingsClose() throws Exception {
        GroupDetailActivity a = openDetail("zy_1");
        View dismiss = a.findViewById(R.id.btn_exitdel_grp);
        assertEquals(View.VISIBLE, dismiss.getVisibility());
        dismiss.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(a::isFinishing);
        // Dismissing sends the server-side group id g1, not the chat id.
        assertEquals("g1", server.sent.get("5_00_1/deleteUserGroup.do").get("groupId"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aMemberReportsTheGroupWithAReason() throws Exception {
        GroupDetailActivity a = openDetail("zy_9");
        a.findViewById(R.id.setItemView_inform).performClick();
        ReportActivity r = Robolectric.buildActivity(ReportActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView reasons = r.findViewById(R.id.report_list);
        // The report screen lists four reasons.
        assertEquals(4, reasons.getCount());
        // Index 2 is the third reason, and it is sent as bType 3.
        shadowOf(reasons).performItemClick(2);
        ((EditText) r.findViewById(R.id.report_edit)).setText("群里发广告");
        r.findViewById(R.id.report_sure).performClick();
        OldServer.waitFor(r::isFinishing);
        Map<String, String> sent = server.sent.get("5_00_1/addReport.do");
        // The report targets the group: entityType 1 with entityId g1.
        assertEquals("1", sent.get("entityType"));
        assertEquals("g1", sent.get("entityId"));
        assertEquals("3", sent.get("bType"));
        assertEquals("群里发广告", sent.get("reportDes"));
        // The report screen finishes with result code 3 after the report is sent.
        assertEquals(3, shadowOf(r).getResultCode());
    }
}
