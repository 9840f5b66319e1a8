/*
 * Drives the post detail screen under Robolectric against a NewServer whose store is seeded before
 * each test. setUp signs in a member and stores an author, a second member, one post with two
 * praises and one comment by userId 1, which the tests treat as the signed-in member. It then
 * opens DynamicDetailActivity with the post id and waits for getTimelineDetail.do. Each test taps
 * views of the detail binding, reads the request the screen sent back through server.await, and
 * checks the store or the views afterwards. awaitLoads lets a test wait for the reload that
 * follows an answer by counting the detail requests seen before the action.
 */
package com.lanlatra.matchmake.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Button;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.Comment;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.dialog.InputDynamicCommentDialog;
import com.lanlatra.matchmake.ui.adapter.DynamicCommentAdapter;
import com.lanlatra.matchmake.ui.msg.view.EaseChatInputMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Reading a post from the feed: it shows from getTimelineDetail, is praised and commented on. */
@RunWith(RobolectricTestRunner.class)
public class ReadPostTest {
    /**
     * Built fresh for each test in setUp and stopped in tearDown, so no store rows carry over
     * between tests.
     */
    private NewServer server;
    /**
     * The screen opened on post tl1; most tests act on it.
     */
    private DynamicDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = NewServer.user("zy_me");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        me.setNickname("Me");
        NewServer.signIn(me);
        // Bob's post, praised by two members, with my comment.
        server.app.store.insert("users", row("userId", "9", "nickname", "Bob", "sex", 1, "age", 30, "huanxinId", "zy_9"));
        server.app.store.insert("users", row("userId", "7", "nickname", "Ann", "huanxinId", "zy_7"));
        // The post is not anonymous, so the head layout shows the author's nickname, which the
        // first test checks.
        server.app.store.insert("timelines", row("id", "tl1", "userId", "9", "type", 1, "content", "Sunny hike today",
                "isAnonymity", 0, "createTime", "2026-12-01 10:00:00"));
        // With the next row this gives two praises, the second by the author; the first test
        // expects "2" and then three rows after its own praise.
        server.app.store.insert("praises", row("timelineId", "tl1", "userId", "7"));
        server.app.store.insert("praises", row("timelineId", "tl1", "userId", "9"));
        // The comment is by userId 1, so it counts as the signed-in member's own and can be
        // deleted. It also makes the comment count "1" that the refusal test checks.
        server.app.store.insert("comments", row("id", "c1", "timelineId", "tl1", "userId", "1", "subject", "old one",
                "createTime", "2026-12-01 11:00:00"));
        // As AllDynamicListFragment opens a post of the feed.
        Intent intent = new Intent(ZYApp.getInstance(), DynamicDetailActivity.class).putExtra("id", "tl1");
        // setup() takes the activity through create, start and resume, and that is what sends the
        // detail request awaited below.
        detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // await returns the request's parameters, which shows the "id" extra is sent as
        // timelineId.
        Map<String, Object> asked = server.await("getTimelineDetail.do");
        assertEquals("tl1", asked.get("timelineId"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tapping the comment count opens the comment dialog. getLatestDialog returns the most
     * recently shown dialog, so the cast fails if some other dialog was shown last.
     */
    private InputDynamicCommentDialog openCommentDialog() {
        detail.dataBinding.includeContent.tvCommentCount.performClick();
        return (InputDynamicCommentDialog) ShadowDialog.getLatestDialog();
    }

    /** Types {@code text} into the dialog's comment line and presses its send button. */
    private void send(InputDynamicCommentDialog dialog, String text) {
        // The send button is reached by position: the first child of the primary menu is a row
        // whose second child is the button. A change in that layout's child order breaks this
        // helper.
        EaseChatInputMenu menu = dialog.findViewById(R.id.input_menu);
        ViewGroup line = menu.getPrimaryMenu();
        menu.getPrimaryMenu().getEditText().setText(text);
        ViewGroup row = (ViewGroup) line.getChildAt(0);
        ((Button) row.getChildAt(1)).performClick();
    }

    /** Waits (idling the main looper) until the post was asked for {@code n} times and the answer shown. */
    private void awaitLoads(int n) throws InterruptedException {
        // The wait is bounded at 10 s, so a missing reload fails the later assertions instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (server.all("getTimelineDetail.do").size() < n && System.currentTimeMillis() < end) {
            // Idling runs the callbacks that answers post to the main looper. The short sleep
            // gives the network thread time to deliver the next request.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Once the count is reached, waits for the request through await, as setUp does after
        // opening the screen.
        server.await("getTimelineDetail.do");
    }

    @Test
    public void postShowsIsPraisedAndTakesAComment() throws Exception {
        // The text, nickname and praise count come from the seeded rows. "关注ta" shows because no
        // follow row exists yet.
        assertEquals("Sunny hike today", detail.dataBinding.includeContent.tvContent.getText().toString());
        assertEquals("Bob", detail.dataBinding.includeContent.headLayout.getViewBinding().tvHeadName.getText().toString());
        assertEquals("2", detail.dataBinding.includeContent.tvPraiseCount.getText().toString());
        assertEquals("关注ta", detail.dataBinding.includeContent.tvAttention.getText().toString());

        detail.dataBinding.includeContent.tvPraiseCount.performClick();
        // The praise is sent with the post id and is stored as a third row next to the two seeded
        // ones.
        assertEquals("tl1", server.await("praiseTimeline.do").get("timelineId"));
        assertEquals(3, server.app.store.where("praises", "timelineId", "tl1").size());

        // After saving, the screen reloads the post, which now holds the new comment.
        int loads = server.all("getTimelineDetail.do").size();
        send(openCommentDialog(), "Nice view");
        Map<String, Object> sent = server.await("saveTimelineComment.do");
        awaitLoads(loads + 1);
        assertEquals("Nice view", sent.get("subject"));
        assertEquals("tl1", sent.get("timelineId"));
        DynamicCommentAdapter comments = (DynamicCommentAdapter) detail.dataBinding.includeContent.rvComment.getAdapter();
        // The new comment is last in the adapter, after the seeded one. The count therefore reads
        // "2": one seeded plus one sent.
        Comment last = comments.getData().get(comments.getData().size() - 1);
        assertEquals("Nice view", last.getSubject());
        assertEquals("2", detail.dataBinding.includeContent.tvCommentCount.getText().toString());

        // My own post, with four comments below it: on the 320x470 screen its text, 点赞, 评论 (the count) and
        // 删除 stand in view or are scrolled to.
        server.app.store.insert("timelines", row("id", "tl2", "userId", "1", "type", 1, "content", "My lake walk",
                "isAnonymity", 0, "createTime", "2026-12-02 10:00:00"));
        // Adds four comments m1 to m4 by userId 7, so the count on the second screen reads "4".
        for (int i = 1; i <= 4; i++) {
            server.app.store.insert("comments", row("id", "m" + i, "timelineId", "tl2", "userId", "7", "subject", "well done " + i,
                    "createTime", "2026-12-02 11:00:00"));
        }
        // Counted again because the first screen's requests are already in the server's list.
        loads = server.all("getTimelineDetail.do").size();
        DynamicDetailActivity mine = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(ZYApp.getInstance(), DynamicDetailActivity.class).putExtra("id", "tl2")).setup().get();
        awaitLoads(loads + 1);
        assertEquals(4, ((DynamicCommentAdapter) mine.dataBinding.includeContent.rvComment.getAdapter()).getData().size());
        Screen.reach("My lake walk");
        Screen.reach("点赞");
        assertEquals("4", Screen.reach(mine.dataBinding.includeContent.tvCommentCount).getText().toString());
        Screen.reach("删除");
    }

    @Test
    public void deletingMyCommentFromItsPopupRemovesIt() throws Exception {
        Screen.find("Sunny hike today");
        View comment = Screen.find("old one");
        ((View) comment.getParent()).performLongClick();
        PopupWindow popup = shadowOf(ZYApp.getInstance()).getLatestPopupWindow();
        TextView delete = findText((ViewGroup) popup.getContentView(), "删除");
        delete.performClick();

        Map<String, Object> sent = server.await("deleteTimelineComment.do");
        // The delete request carries both the comment id and its post's id.
        assertEquals("c1", sent.get("timelineCommentId"));
        assertEquals("tl1", sent.get("timelineId"));
        // Nothing is left in the adapter after the delete. With zero comments the count view shows
        // the plain label "评论" instead of a number.
        assertEquals(0, ((DynamicCommentAdapter) detail.dataBinding.includeContent.rvComment.getAdapter()).getData().size());
        assertEquals("评论", detail.dataBinding.includeContent.tvCommentCount.getText().toString());
        assertTrue(server.app.store.where("comments", "timelineId", "tl1").isEmpty());
    }

    @Test
    public void myPostDeletedInItsDetailLeavesMyPostList() throws Exception {
        // The post is stored with userId 1, so it belongs to the signed-in member and appears in
        // the list opened with isSelf.
        server.app.store.insert("timelines", row("id", "tl2", "userId", "1", "type", 1, "content", "My lake walk",
                "isAnonymity", 0, "createTime", "2026-12-02 10:00:00"));
        // As my profile's 更多 opens my posts; I open one, delete it there and come back.
        DynamicListActivity mine = Robolectric.buildActivity(DynamicListActivity.class,
                new Intent(ZYApp.getInstance(), DynamicListActivity.class).putExtra("isSelf", true).putExtra("userId", "1"))
                .setup().get();
        server.await("getTimelineListByUserId.do");
        Screen.tap("My lake walk");
        // The list opens the detail for a result, and the intent recorded here is reused to build
        // the detail screen and to deliver its result.
        ShadowActivity.IntentForResult open = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals("tl2", open.intent.getStringExtra("id"));
        int loads = server.all("getTimelineDetail.do").size();
        DynamicDetailActivity post = Robolectric.buildActivity(DynamicDetailActivity.class, open.intent).setup().get();
        awaitLoads(loads + 1);
        // The search is limited to the post's content view when looking for "删除", and "确定" then
        // confirms the delete.
        Screen.tap(post.dataBinding.includeContent.getRoot(), "删除");
        Screen.tap("确定");
        assertEquals("tl2", server.await("deleteTimeline.do").get("timelineId"));
        // Idling lets the answer's callback run, which finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(post.isFinishing());

        OthersDynamicListFragment list = (OthersDynamicListFragment) mine.getSupportFragmentManager()
                .findFragmentByTag(OthersDynamicListFragment.class.getName());
        // The list still holds the post until the result arrives. This shows the removal comes
        // from the returned result, not from a reload of the list.
        assertEquals(1, list.getQuickAdapter().getData().size());
        // Hands the detail's result code and result intent back to the list under the same
        // request, as the system would on return.
        shadowOf(mine).receiveResult(open.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        assertTrue(list.getQuickAdapter().getData().isEmpty());
    }

    @Test
    public void refusedCommentShowsTheReasonAndAddsNothing() throws Exception {
        // From here on the server answers saveTimelineComment.do with an error carrying this
        // message.
        server.app.refuse("saveTimelineComment.do", "error", "评论含有敏感词");
        send(openCommentDialog(), "bad words");

        assertEquals("bad words", server.await("saveTimelineComment.do").get("subject"));
        assertEquals("评论含有敏感词", ShadowToast.getTextOfLatestToast());
        // After the refusal the one seeded comment remains, the count stays "1" and the screen
        // stays open.
        assertEquals(1, ((DynamicCommentAdapter) detail.dataBinding.includeContent.rvComment.getAdapter()).getData().size());
        assertEquals("1", detail.dataBinding.includeContent.tvCommentCount.getText().toString());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void followingTheAuthorSendsTheirIdAndMarksTheButton() throws Exception {
        TextView follow = detail.dataBinding.includeContent.tvAttention;
        follow.performClick();

        // Following sends the author's userId 9 as toUserId. The button then reads "已关注" and is no
        // longer selected.
        assertEquals("9", server.await("concernSomeone.do").get("toUserId"));
        assertEquals("已关注", follow.getText().toString());
        assertFalse(follow.isSelected());
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals text,
     * or null when none matches. contentEquals compares the characters of the shown CharSequence.
     */
    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
