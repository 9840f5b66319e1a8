/*
 * Drives the old feed screens in Robolectric against OldServer: the notice list, a user's or
 * company's posts, deleting a post, publishing under a topic, and taking a picture. The tests seed
 * the server's store and read back the parameters each request path sent. Every test gets a fresh
 * server holding member u1 with token-1, and the server is stopped afterwards. Loading is
 * asynchronous, so each test polls with OldServer.waitFor until a view or the store shows the
 * result before asserting. The publishing tests put a user into the shared BaseInfo singleton and
 * set it back to null themselves.
 */
package com.lanlatra.matchmake.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.photoselector.ui.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Old feed screens against a local server. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    /**
     * One server per test, created in start and stopped in stop.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        // A new server per test keeps one test's store rows and recorded requests out of the next
        // test.
        server = new OldServer();
        // the member the old screens' token names
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小周"));
    }

    @After
    public void stop() {
        // JUnit runs this even after a failed test, so the server never outlives its test.
        server.stop();
    }

    @Test
    public void noticesLoadAndOpenTheirPost() throws Exception {
        // 小李 praised my post t8
        server.app.store.insert("timelines", row("id", "t8", "userId", "u1", "content", "周末爬山"));
        // The notice points at post t8 through timelineId; opening the row must pass that id on.
        server.app.store.insert("notices", row("toUserId", "u1", "timelineId", "t8", "timelineReplyType", "1",
                "userId", "u2", "nickname", "小李", "timelineCommentSubject", "赞", "picFlag", 0, "content", "周末爬山",
                "createTime", "2016-05-07 10:00:00"));
        // setup() takes the screen through create, start and resume, which sends the first page
        // request.
        DynamicNoticeActivity a = Robolectric.buildActivity(DynamicNoticeActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.comment_list);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        // The list starts empty and fills once the request returns the single seeded notice.
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 1);
        // The first load asks for page 1.
        assertEquals("1", server.sent.get("5_11_4/queryNoticeForPage.do").get("pageNo"));

        // Position 0 is the only notice.
        RecyclerView.ViewHolder row = list.mRecyclerView.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is told which post to show by the "timeline_id" extra, taken from the
        // notice's timelineId.
        assertEquals("t8", next.getStringExtra("timeline_id"));
    }

    @Test
    public void unitPostsAreAskedByCompanyAndEmptyListShowsNoData() throws Exception {
        // A companyId extra switches the screen to that company's posts, with its own title and
        // request path.
        Intent intent = new Intent();
        intent.putExtra("companyId", "c3");
        MyDynamicActivity a = Robolectric.buildActivity(MyDynamicActivity.class, intent).setup().get();
        // The list area hides once the empty answer has arrived, which marks the end of loading.
        OldServer.waitFor(() -> a.findViewById(R.id.history_content).getVisibility() == View.GONE);

        assertEquals("单位动态", a.getMTitleTV().getText().toString());
        assertEquals("c3", server.sent.get("5_11_4/getTimelineListByCompanyId.do").get("companyId"));
        // There are no posts for c3, so the no-data text shows in place of the list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtView_no_data).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.history_content).getVisibility());
    }

    @Test
    public void deletingMyNewestPostLeavesTheNextPostUnderItsOwnDay() throws Exception {
        // Signing in as u1 makes the posts the viewer's own, which gives their rows a delete
        // control.
        server.signIn().setUserId("u1");
        server.app.store.insert("timelines", row("id", "t1", "userId", "u1", "content", "爬山", "createTime", "2016-05-07 10:00:00"));
        // t2 is a day newer than t1, so it is listed first.
        server.app.store.insert("timelines", row("id", "t2", "userId", "u1", "content", "读书", "createTime", "2016-05-08 10:00:00"));
        MyDynamicActivity a = Robolectric.buildActivity(MyDynamicActivity.class, new Intent().putExtra("userId", "u1")).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(R.id.history_list);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        // Both posts have loaded.
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 2);

        // I delete my newest post, of 8 May
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The delete request is sent only after the dialog's neutral button is pressed; the test
        // waits until the server has removed t2.
        OldServer.waitFor(() -> server.app.store.find("timelines", "id", "t2") == null);

        // the post left is dated 7 May, and its row says so
        View first = list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        // With t2 gone, position 0 now holds t1.
        assertEquals("爬山", ((TextView) first.findViewById(R.id.history_content)).getText().toString());
        // The day label comes from t1's createTime of 2016-05-07.
        assertEquals("05月07日", ((TextView) first.findViewById(R.id.history_month)).getText().toString());
        // The row that moved to the top must show its year header after the list re-renders.
        assertEquals(View.VISIBLE, first.findViewById(R.id.history_year).getVisibility());
    }

    /**
     * Puts a user with companyAuthStatus 2 into the shared BaseInfo and opens the publish screen
     * for topic tp3. Callers must set the user back to null.
     */
    private SendDynamicActivity openPublish() {
        UserInfoItem me = new UserInfoItem();
        me.setCompanyAuthStatus(2);
        BaseInfo.getInstance().setmUserInfo(me);
        // As DynamicFragment's publish menu starts it from a topic's feed.
        Intent intent = new Intent();
        // This topic must reach the server as topicId.
        intent.putExtra("TOPIC_ID", "tp3");
        return Robolectric.buildActivity(SendDynamicActivity.class, intent).setup().get();
    }

    @Test
    public void textPostIsPublishedUnderTheTopicAndTheScreenCloses() throws Exception {
        SendDynamicActivity a = openPublish();
        ((EditText) a.findViewById(R.id.dynamic_content)).setText(" 周末一起爬山 ");
        // The screen finishes once saveTimeline succeeds, so the wait below ends only after the
        // answer.
        a.findViewById(R.id.dynamic_sure).performClick();
        OldServer.waitFor(a::isFinishing);

        Map<String, String> sent = server.sent.get("5_12_5/saveTimeline.do");
        // The leading and trailing spaces are trimmed before sending.
        assertEquals("周末一起爬山", sent.get("content"));
        assertEquals("tp3", sent.get("topicId"));
        // identityType "1" is what this user setup sends.
        assertEquals("1", sent.get("identityType"));
        assertTrue(a.isFinishing());
        // The server stored the post under the topic; the test finds it by its content.
        assertEquals("tp3", server.app.store.find("timelines", "content", "周末一起爬山").get("topicId"));
        // Clears the shared user so later tests start without one.
        BaseInfo.getInstance().setmUserInfo(null);
    }

    @Test
    public void takingAPictureForAPostHandsTheCameraAnAddressOfTheAppsFileProvider() throws Exception {
        SendDynamicActivity a = openPublish();
        // With no pictures picked yet, position 0 of the grid is the add cell.
        GridView grid = (GridView) a.findViewById(R.id.dynamic_grid);
        // Building the cell through the adapter gives a clickable view without laying out the
        // grid.
        grid.getAdapter().getView(0, null, grid).performClick();
        // the add cell's chooser: "拍摄" first
        ViewGroup choices = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) choices.getChildAt(1)).performItemClick(null, 0, 0);
        // The chooser started CameraActivity with this intent, which is replayed below.
        Intent toCamera = shadowOf(a).getNextStartedActivity();
        // The camera part does not need the user, so it is cleared before the remaining steps.
        BaseInfo.getInstance().setmUserInfo(null);
        // Registers a resolver for ACTION_IMAGE_CAPTURE so the camera screen finds an app to hand
        // the capture to.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        // The capture intent that CameraActivity started for a result.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo target is a content address from the app's file provider, with a write grant
        // so the camera app can save into it.
        assertEquals("content", output.getScheme());
        assertEquals("com.lanlatra.matchmake.fileprovider", output.getAuthority());
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }
}
