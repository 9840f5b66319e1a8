/*
 * Robolectric tests for the first-login guide. Each test drives one step screen against a local
 * OldServer. Every test starts from a signed-in member u1 whose users row carries the same token.
 * The guide list cached under userguildlist_cache decides which step a finished step opens next,
 * and whether it is the last one. The server records each request's form fields by path in
 * server.sent, which the assertions read. @After clears the shared WebUrl endpoint and stops the
 * server.
 */
package com.lanlatra.matchmake.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.photoselector.model.PhotoModel;
import com.renneza.io.JsonCacheHelper;
import com.renneza.widget.pickerview.lib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** Old first-login guide: a step saves its answer and hands on to the next pending step. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * Made new in start and stopped in stop, so no server state carries from one test to the next.
     */
    private OldServer server;
    /**
     * The users row for u1. The height test expects the save to write into this same map, so it is
     * read back after the save rather than looked up again.
     */
    private Map<String, Object> member;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // signIn returns the local user object the screens read. Setting userId u1 here ties it to
        // the row inserted below.
        UserInfoItem me = server.signIn();
        me.setSex(1);
        me.setUserId("u1");
        // The row's userId and token match the signed-in user, so the server accepts the guide's
        // saves as this member's.
        member = server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "sex", 1));
        // The guide list GetUserGuildListService saved: height (4), then income (5).
        JsonCacheHelper.getInstance(ZYApp.getInstance()).cleanAndSave("userguildlist_cache", "[\"4\",\"5\"]");
    }

    @After
    public void stop() {
        // WebUrl keeps its endpoint statically. The head test points it at this server, so it is
        // reset here; otherwise later tests would still send to a stopped server.
        WebUrl.setEndpoint("");
        server.stop();
    }

    @Test
    public void heightStepSavesTheChosenHeightAndOpensTheNextStep() throws Exception {
        // As CollectUtil.actionIntent opens a step.
        Intent intent = new Intent();
        // Index 4 is the first entry of the cached list, so the step's successor is the entry
        // after it, 5.
        intent.putExtra("intent_index", 4);
        ChooseHeightActivity a = Robolectric.buildActivity(ChooseHeightActivity.class, intent).setup().get();
        WheelView wheel = (WheelView) a.findViewById(R.id.ach_wv_height);
        // Position 30 on the wheel is the item whose label the test expects, 170cm. The release
        // event that follows lets the wheel report the choice before the label is read.
        wheel.setCurrentItem(30);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("170cm", ((TextView) a.findViewById(R.id.ach_tv_height)).getText().toString());

        a.findViewById(R.id.acb_btn_next).performClick();
        // The save is asynchronous. waitFor polls until the shared BaseInfo user holds the new
        // height, and only then are the request and the stored row checked.
        OldServer.waitFor(() -> "170".equals(BaseInfo.getInstance().getmUserInfo().getHeight()));
        // The request carries the bare number "170", not the "170cm" shown on screen.
        assertEquals("170", server.sent.get("5_10_6/firstSaveUserBasicInfo.do").get("height"));
        assertEquals("170", member.get("height"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonListChooseActivity.class.getName(), next.getComponent().getClassName());
        // Index 5 is the entry after 4 in the cached list ["4","5"], and it opens the list
        // chooser.
        assertEquals(5, next.getIntExtra("intent_index", -1));
    }

    @Test
    public void lastPendingStepFinishesAndBackCannotSkipIt() {
        // Leaving only "4" in the list makes height the last pending step.
        JsonCacheHelper.getInstance(ZYApp.getInstance()).cleanAndSave("userguildlist_cache", "[\"4\"]");
        Intent intent = new Intent();
        intent.putExtra("intent_index", 4);
        ChooseHeightActivity a = Robolectric.buildActivity(ChooseHeightActivity.class, intent).setup().get();

        // As the last step, the button shows the finish label instead of the next-step text.
        assertEquals("完成", ((TextView) a.findViewById(R.id.acb_btn_next)).getText().toString());
        a.onBackPressed();
        // Back does not finish the activity, so a member cannot leave the guide with a step
        // unanswered.
        assertFalse(a.isFinishing());
    }

    @Test
    public void headStepShowsThePictureOnceItsUploadIsDoneEvenAfterASecond() throws Exception {
        // the photo goes to the OSS endpoint that the start's base info names: here the server
        WebUrl.setEndpoint(server.app.address());
        UpLoadHeadActivity a = Robolectric.buildActivity(UpLoadHeadActivity.class,
                new Intent().putExtra("intent_index", 0)).setup().get();
        // Tapping the head picture starts the photo picker for a result. The next lines take that
        // started intent and answer it as the picker would, with a "photos" list holding one
        // PhotoModel.
        a.findViewById(R.id.auh_iv_head).performClick();
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(photo.getPath()));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photos", picked));
        // a second goes by before the upload is done
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits until the server has recorded at least one call under "img", that is, until the
        // upload has arrived.
        OldServer.waitFor(() -> !server.app.calls("img").isEmpty());

        // the preview loads the uploaded picture (the bucket's key), not the default one
        String bucket = "/" + WebUrl.OSS.testBucket + "/";
        // Finds the first stored file under the test bucket and strips the "/bucket/" prefix to
        // get the object key. findFirst().get() throws if nothing was uploaded.
        String uploaded = server.app.store.files.keySet().stream().filter(k -> k.startsWith(bucket))
                .findFirst().get().substring(bucket.length());
        // A DrawableImageViewTarget built on the head view reads back the Glide request already
        // attached to that view.
        Request shown = new DrawableImageViewTarget((ImageView) a.findViewById(R.id.auh_iv_head)).getRequest();
        // The request's private "model" field holds what Glide was asked to load. It is read by
        // reflection and compared with the circle-picture URL built from the uploaded key.
        Field model = shown.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(WebAddressAdapter.toCirclePicUrl(uploaded), model.get(shown));
    }
}
