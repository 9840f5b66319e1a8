/*
 * Exercises WriteDynamicActivity, opened as a topic page would open it, and
 * ChooseLocationActivity_1 under Robolectric, with a fresh NewServer in each test. Tests type text
 * or pick photos, press the send view, then read the saveTimeline.do parameters and the stored
 * timeline rows. The photo tests point the static WebUrl endpoint at the matchmake.server system
 * property before picking and reset it to empty once the save arrives. Refusal tests make the
 * server answer with an error message, then check the toast and that the screen stays open with
 * its input.
 */
package com.lanlatra.matchmake.ui.dynamic.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Publishing a post from a topic page; choosing the place of a post on the map. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPublishTest {
    private NewServer server;
    private WriteDynamicActivity writer;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = NewServer.user("zy_alice");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        NewServer.signIn(me);
        ZYApp.getInstance().setLoginIdentify(0);
        // As the topic page's "匿名参与" starts it.
        Intent intent = new Intent(ZYApp.getInstance(), WriteDynamicActivity.class);
        // With type 2 and a topic name, the label shows "#Weekend", and the saved post is
        // anonymous with its content prefixed by "#Weekend#".
        intent.putExtra("type", 2);
        intent.putExtra("topicName", "Weekend");
        writer = Robolectric.buildActivity(WriteDynamicActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anonymousTopicPostIsSavedAndCloses() throws Exception {
        assertEquals("#Weekend", writer.dataBinding.include4.tvLabel.getText().toString());
        Screen.type("这一刻的想法…", "hello all");
        Screen.tap("发布");

        Map<String, Object> sent = server.await("saveTimeline.do");
        assertEquals("#Weekend#hello all", sent.get("content"));
        // The number can arrive as the double 1.0 from the parsed request, so it is turned into
        // text and ".0" is dropped: "1.0" becomes "1".
        assertEquals("1", String.valueOf(sent.get("isAnonymity")).replace(".0", ""));
        assertEquals("1", sent.get("identityType"));
        // The screen closes 1.5 s after the answer, without holding the main thread meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(writer.isFinishing());
        assertEquals(1, shadowOf(writer).getResultCode());
        // The stored row keeps isAnonymity as the integer 1 and the prefixed content.
        Map<String, Object> post = server.app.store.find("timelines", "userId", "1");
        assertEquals("#Weekend#hello all", post.get("content"));
        assertEquals(1, post.get("isAnonymity"));
    }

    @Test
    public void twoPhotosUploadedTogetherMakeOnePostWithBoth() throws Exception {
        // The start's base info names the OSS endpoint.
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        NewServer.uploadsFinishTogether(2);
        // The storage permissions are granted first, so tapping the first tile goes on to the
        // picker choice.
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewServer.laidOut(writer.dataBinding.rvPics).findViewHolderForAdapterPosition(0).itemView.performClick();
        Screen.tap("从相册选择");
        // Hands two photos to the picker's result listener, as a selection in the album would.
        PictureSelectionConfig.listener.onResult(Arrays.asList(NewServer.photo(), NewServer.photo()));
        Screen.tap("发布");

        server.await("saveTimeline.do");
        // Reset right after the save, since the endpoint is static and would otherwise remain set
        // for later tests.
        WebUrl.setEndpoint("");
        // Two uploads lead to exactly one save. That one row lists both uploaded URLs,
        // comma-separated, and each URL differs and reached the server.
        assertEquals(1, server.all("saveTimeline.do").size());
        List<Map<String, Object>> posts = server.app.store.rows("timelines");
        assertEquals(1, posts.size());
        String[] urls = String.valueOf(posts.get(0).get("sourceUrl")).split(",");
        assertEquals(2, urls.length);
        assertNotEquals(urls[0], urls[1]);
        for (String url : urls) {
            assertTrue(server.got(url));
        }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Only one toast was shown, the success message.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedPhotoPostStillOffersToAddPhotos() throws Exception {
        server.app.refuse("saveTimeline.do", "error", "内容含有敏感词");
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewServer.laidOut(writer.dataBinding.rvPics).findViewHolderForAdapterPosition(0).itemView.performClick();
        Screen.tap("从相册选择");
        PictureSelectionConfig.listener.onResult(Arrays.asList(NewServer.photo()));
        Screen.tap("发布");

        server.await("saveTimeline.do");
        WebUrl.setEndpoint("");
        assertEquals("内容含有敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
        // The add tile is still last in the grid.
        List<?> tiles = ((BaseQuickAdapter<?, ?>) writer.dataBinding.rvPics.getAdapter()).getData();
        assertEquals(2, tiles.size());
        assertEquals("", tiles.get(1));
    }

    @Test
    public void sendStaysOffForBlankTextUntilAPhotoIsPicked() {
        writer.dataBinding.etContent.setText("   ");
        // Text of only spaces leaves the send view textView13 disabled.
        assertFalse(writer.dataBinding.textView13.isEnabled());

        // What the in-app camera/picker hands back under request code 100.
        Intent picked = new Intent().putExtra("photos", new ArrayList<>(Arrays.asList("/sdcard/DCIM/p1.jpg")));
        writer.onActivityResult(100, Activity.RESULT_OK, picked);
        // A result under request code 100 adds its "photos" paths before the trailing "" add
        // entry.
        assertEquals(Arrays.asList("/sdcard/DCIM/p1.jpg", ""), ((BaseQuickAdapter<?, ?>) writer.dataBinding.rvPics.getAdapter()).getData());
        writer.dataBinding.etContent.setText("  ");
        // Once a photo is picked, blank text no longer keeps sending off.
        assertTrue(writer.dataBinding.textView13.isEnabled());

        // Nine photos fill three rows: on the 320x470 screen the last one and the topic label below them are
        // scrolled to.
        for (int i = 2; i <= 9; i++) {
            writer.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("photos", new ArrayList<>(Arrays.asList("/sdcard/DCIM/p" + i + ".jpg"))));
        }
        // After nine photos the data holds exactly nine entries, so the "" add entry is no longer
        // among them.
        assertEquals(9, ((BaseQuickAdapter<?, ?>) writer.dataBinding.rvPics.getAdapter()).getData().size());
        Screen.reach("#Weekend");
        Screen.reach(writer.dataBinding.rvPics.findViewHolderForAdapterPosition(8).itemView);
    }

    @Test
    public void aTappedPlaceStaysChosenAfterTheMapMovesToIt() {
        ChooseLocationActivity_1 places = Robolectric.buildActivity(ChooseLocationActivity_1.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Around here the search service names two places (the stand-in names one): the first is tapped.
        List<PoiInfo> near = new ArrayList<>();
        for (String name : Arrays.asList("夫子庙", "新街口")) {
            PoiInfo poi = new PoiInfo();
            poi.name = name;
            poi.address = "南京市秦淮区" + name;
            // The latitude grows with the list size, giving 32.02 for the first place and 32.04
            // for the second.
            poi.location = new LatLng(32.02 + near.size() * 0.02, 118.78);
            near.add(poi);
        }
        BaseQuickAdapter<PoiInfo, ?> rows = (BaseQuickAdapter<PoiInfo, ?>) places.dataBinding.rvLocation.getAdapter();
        // Replaces the adapter's rows with the two places, and the first row is then tapped.
        rows.setNewInstance(near);
        NewServer.laidOut(places.dataBinding.rvLocation).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling runs the work the tap queued; laying out again rebinds the rows before the
        // confirm view ll_right is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        NewServer.laidOut(places.dataBinding.rvLocation);
        places.findViewById(R.id.ll_right).performClick();

        assertEquals(2, rows.getData().size());
        Intent chosen = shadowOf(places).getResultIntent();
        // The result names the tapped place by its name under "address", and its latitude as the
        // text "32.02".
        assertEquals("夫子庙", chosen.getStringExtra("address"));
        assertEquals("32.02", chosen.getStringExtra(ChooseLocationActivity_1.LATITUDE));
    }

    @Test
    public void refusedPostShowsTheReasonAndKeepsTheText() throws Exception {
        server.app.refuse("saveTimeline.do", "error", "内容含有敏感词");
        writer.dataBinding.etContent.setText("hello all");
        // Clicks the send view directly after setting the text, without going through Screen.
        writer.dataBinding.textView13.performClick();

        server.await("saveTimeline.do");
        assertEquals("内容含有敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
        // The typed text is still in the field after the refusal, so the user can edit and resend
        // it.
        assertEquals("hello all", writer.dataBinding.etContent.getText().toString());
    }
}
