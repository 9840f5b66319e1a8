/*
 * Tests the package comment screen against a local server. start signs in as matchmaker m1, seeds
 * three comments on package p1 of shop s1, and opens HnPackageCommentActivity with the package and
 * user JSON extras. It then waits until a comment's reply button exists. One test replies to the
 * first comment through the input menu and checks the request, the stored reply and the shown
 * text. Another opens the screen as a non-matchmaker and checks that a refused follow leaves the
 * checkbox unchecked. The last checks that a blank reply is not sent.
 */
package com.lanlatra.matchmake.hn.vendor.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The serving matchmaker reads a package's comments and replies to one. */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {
    /**
     * The reply endpoint is under 5_10_3, while the follow endpoint checked below is under 5_10_0.
     */
    private static final String REPLY = "5_10_3/replyComment.do";
    private OldServer server;
    private HnPackageCommentActivity activity;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        // The signed-in member is matchmaker m1, the matchmaker named on every seeded comment.
        me.setIsMatchmaker("1");
        me.setMatchmakerId("m1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "isMatchmaker", "1"));
        // three customers' comments on the shop's package p1: two good, one average
        server.app.store.insert("shopPackages", row("shopId", "s1", "packageId", "p1", "packageName", "相亲三次", "packagePrice", "299"));
        // Each entry holds comment id, customer id, level and text; the customer id also builds
        // the meet id, so c1 gives omc1, and the level is parsed to an int.
        String[][] comments = {{"mc1", "c1", "1", "很用心"}, {"mc2", "c2", "1", "很好"}, {"mc3", "c3", "2", "一般"}};
        for (String[] c : comments) {
            server.app.store.insert("meetComments", row("meetCommentId", c[0], "orderMeetId", "om" + c[1], "shopId", "s1",
                    "packageId", "p1", "matchmakerId", "m1", "userId", c[1], "commentLevel", Integer.parseInt(c[2]),
                    "commentContent", c[3]));
        }
        // As the package page's "all comments" opens it.
        Intent intent = new Intent()
                .putExtra(HnCommentManageFragment.INTENT_DATA_PACKAGE_INFO_JSON, "{\"shopId\":\"s1\",\"packageId\":\"p1\"}")
                .putExtra(HnCommentManageFragment.INTENT_DATA_USER_INFO_JSON, "{\"userId\":\"u1\"}");
        activity = Robolectric.buildActivity(HnPackageCommentActivity.class, intent).setup().get();
        // Reply buttons exist only once the comment list has loaded, so every test starts with the
        // list shown.
        OldServer.waitFor(() -> activity.findViewById(R.id.txtView_reply_btn) != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private EditText replyField() {
        return find(activity.findViewById(R.id.input_menu), EditText.class);
    }

    @Test
    public void replyIsSentForTheCommentAndShown() throws Exception {
        Map<String, String> list = server.sent.get("5_10_3/getMatchmakerShopPackageCommentList.do");
        assertEquals("s1", list.get("shopId"));
        assertEquals("p1", list.get("packageId"));
        // The All tab counts all three seeded comments.
        assertEquals("全部(3)", ((RadioButton) activity.findViewById(R.id.btn_comment_all)).getText().toString());

        // findViewById returns the first reply button, which belongs to mc1, as the sent
        // meetCommentId confirms.
        activity.findViewById(R.id.txtView_reply_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_menu).getVisibility());
        replyField().setText("谢谢您的认可");
        find(activity.findViewById(R.id.input_menu), Button.class).performClick();
        OldServer.waitFor(() -> server.sent.containsKey(REPLY) && activity.findViewById(R.id.txtView_hn_reply).isShown());
        Map<String, String> sent = server.sent.get(REPLY);
        assertEquals("mc1", sent.get("meetCommentId"));
        assertEquals("谢谢您的认可", sent.get("replyContent"));
        // The shown reply is prefixed with the merchant-reply label.
        assertEquals("商家回复 : 谢谢您的认可", ((TextView) activity.findViewById(R.id.txtView_hn_reply)).getText().toString());
        assertEquals("谢谢您的认可", server.app.store.find("meetComments", "meetCommentId", "mc1").get("replyContent"));
    }

    @Test
    public void refusedFollowLeavesThePackageUnfollowed() throws Exception {
        // a visitor, not a matchmaker, follows the package from its comments; the server refuses
        BaseInfo.getInstance().getmUserInfo().setIsMatchmaker("0");
        // The server answers the follow request with an error carrying the given message.
        server.app.refuse("saveMatchmakerPackageFavorite.do", "error", "关注失败");
        Intent intent = new Intent()
                .putExtra(HnCommentManageFragment.INTENT_DATA_PACKAGE_INFO_JSON, "{\"shopId\":\"s1\",\"packageId\":\"p1\"}")
                .putExtra(HnCommentManageFragment.INTENT_DATA_USER_INFO_JSON, "{\"userId\":\"u1\"}");
        HnPackageCommentActivity visitor = Robolectric.buildActivity(HnPackageCommentActivity.class, intent).setup().get();
        CheckBox follow = visitor.findViewById(R.id.txt_focus);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_10_0/saveMatchmakerPackageFavorite.do"));
        // The refused follow leaves the checkbox unchecked and its label still reading 关注.
        assertFalse(follow.isChecked());
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void blankReplyIsNotSent() {
        activity.findViewById(R.id.txtView_reply_btn).performClick();
        replyField().setText("   ");
        Button send = find(activity.findViewById(R.id.input_menu), Button.class);
        send.performClick();
        // Drains the main looper, so a send the click queued would already have run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.sent.get(REPLY));
    }

    /**
     * Depth-first search returning the first view of the given type among view and its
     * descendants, or null when there is none.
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
}
