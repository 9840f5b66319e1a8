package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.ui.persondata.fragment.CriteriaFragment;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** A member signed up on the server edits the profile: the signature goes to the server and back onto the
 * profile screen; the first mate criteria are saved; an edited height and mate criterion are read back; photos
 * added to the album show once each. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        // Alice signs up on the server: the app keeps the member that the server answers.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.dataBinding.etName.setText("Alice");
        register.dataBinding.etPhone.setText("13900000005");
        register.dataBinding.tvSendMsg.performClick();
        server.await("sendVerifyCode.do");
        register.dataBinding.etCode.setText((String) server.app.store.find("codes", "phone", "13900000005").get("code"));
        register.dataBinding.ivSelect.performClick();
        register.dataBinding.button.performClick();
        server.await("getUserInfo.do");
    }

    @After
    public void tearDown() {
        server.stop();
        WebUrl.setEndpoint("");
    }

    @Test
    public void editedSignatureIsSavedAndShownOnProfile() throws Exception {
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        NewServer.assertDark("基本信息");
        NewServer.assertDark("在玩");
        Screen.tap("请填写个性签名");
        ShadowActivity.IntentForResult open = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(EditSignatureActivity.class.getName(), open.intent.getComponent().getClassName());

        EditSignatureActivity editor = Robolectric.buildActivity(EditSignatureActivity.class, open.intent).setup().get();
        Screen.find("个性签名");
        Screen.<EditText>find("请填写个性签名").setText("new words");
        Screen.tap("保存");
        Map<String, Object> sent = server.await("updateSignature.do");
        assertEquals("new words", sent.get("signature"));
        assertEquals("new words", server.app.store.find("users", "phone", "13900000005").get("signature"));
        assertTrue(editor.isFinishing());
        assertEquals(2, shadowOf(editor).getResultCode());

        shadowOf(profile).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("new words", profile.dataBinding.tvSign.getText().toString());
    }

    @Test
    public void firstMateCriteriaAreSaved() throws Exception {
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        server.await("getUserExpandInfo.do");
        Screen.tap("择偶条件");
        // None yet: the criteria page offers to save the first ones.
        CriteriaFragment criteria = (CriteriaFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CriteriaFragment).findFirst().get();
        assertEquals(View.VISIBLE, criteria.mDataBinding.btEnter.getVisibility());
        // Only 学历 chosen: the profile opened again shows 不限 for the rest.
        Screen.tap("学历");
        Screen.tap("确定");
        criteria.mDataBinding.btEnter.performClick();
        server.await("firstSaveMateSelection.do");
        assertNotNull(server.app.store.find("mateSelections", "userId",
                server.app.store.find("users", "phone", "13900000005").get("userId")));
        assertTrue(profile.isFinishing());
        Robolectric.buildActivity(EditPersonDataActivity.class).setup();
        server.awaitNext("getUserExpandInfo.do", 1);
        Screen.tap("择偶条件");
        for (String unset : new String[]{"单位类别", "年龄", "身高", "月收入", "工作所在地", "婚姻状况", "购房要求", "购车要求"}) {
            Screen.find((View) Screen.find(unset).getParent(), "不限");
        }
    }

    @Test
    public void editedHeightAndMateCriterionAreReadBack() throws Exception {
        Map<String, Object> me = server.app.store.find("users", "phone", "13900000005");
        // Criteria saved before: the page changes them one by one.
        server.app.store.insert("mateSelections", row("userId", me.get("userId")));
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        server.await("getUserExpandInfo.do");
        Screen.tap("基本信息");
        Screen.tap("身高");
        Screen.tap("确定");
        server.await("updateUserInfo.do");
        Screen.tap("择偶条件");
        Screen.tap("学历");
        Screen.find("学历").getRootView().<WheelView>findViewById(R.id.wv1).setCurrentItem(2);
        Screen.tap("确定");
        server.awaitNext("updateUserInfo.do", 1);
        // The age and height criteria (a row takes one tap in 400 ms): their dialog's 确定 stands on screen, and saves them.
        CriteriaFragment criteria = (CriteriaFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CriteriaFragment).findFirst().get();
        Thread.sleep(OnBaseRVAdapterItemClickListener.CLICK_DELAY_TIME);
        Screen.tap(criteria.getView(), "年龄");
        assertEquals("年龄", Screen.reach("确定").getRootView().<TextView>findViewById(R.id.tv_title).getText().toString());
        Screen.tap("确定");
        server.awaitNext("updateUserInfo.do", 2);
        Thread.sleep(OnBaseRVAdapterItemClickListener.CLICK_DELAY_TIME);
        Screen.tap(criteria.getView(), "身高");
        assertEquals("身高", Screen.reach("确定").getRootView().<TextView>findViewById(R.id.tv_title).getText().toString());
        Screen.tap("确定");
        server.awaitNext("updateUserInfo.do", 3);

        // Logging in again reads the member back; the profile opened again shows both.
        int asked = server.all("getUserInfo.do").size();
        server.logInWithSmsCode("13900000005");
        server.awaitNext("getUserInfo.do", asked);
        // the answer kept on the phone, which the profile shows
        for (int i = 0; i < 250 && !"140".equals(BoxUtil.getInstance().getUserInfoBean().getHeight()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("140", me.get("height"));
        assertEquals("3", server.app.store.find("mateSelections", "userId", me.get("userId")).get("edu"));
        asked = server.all("getUserExpandInfo.do").size();
        Robolectric.buildActivity(EditPersonDataActivity.class).setup();
        Screen.tap("基本信息");
        Screen.find("140cm");
        server.awaitNext("getUserExpandInfo.do", asked);
        Screen.tap("择偶条件");
        Screen.find("本科及以上");
    }

    @Test
    public void photosLeftByCancelAreNotDeleted() throws Exception {
        Object me = server.app.store.find("users", "phone", "13900000005").get("userId");
        server.app.store.insert("userPics", row("id", "p1", "userId", me, "picUrl", "1/a.jpg"));
        server.app.store.insert("userPics", row("id", "p2", "userId", me, "picUrl", "1/b.jpg"));
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        server.await("getUserExpandInfo.do");
        Screen.tap("相册");
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Screen.tap("编辑");
        NewServer.laidOut(album.dataBinding.rv).getChildAt(0).performClick();
        // The title bar's word takes one tap a second.
        Thread.sleep(OnClickViewListener.CLICK_DELAY_TIME);
        Screen.tap("取消");
        Thread.sleep(OnClickViewListener.CLICK_DELAY_TIME);
        Screen.tap("编辑");
        NewServer.laidOut(album.dataBinding.rv).getChildAt(1).performClick();
        Screen.tap("删除");

        assertEquals("p2", server.await("deleteUserPic.do").get("userPicIds"));
    }

    @Test
    public void twoPhotosAddedShowAsTwo() throws Exception {
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        // No portrait yet: the avatar still stands there to be tapped, and the album says what it is.
        Screen.reach("相册");
        assertNotNull(Screen.reach(profile.dataBinding.rivHead).getBackground());
        Screen.tap("相册");
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView grid = NewServer.laidOut(album.dataBinding.rv);
        // The add cell is the grid's last.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Screen.tap("从相册选择");
        // What the picker hands back to the album's own callback: two photos at once.
        PictureSelectionConfig.listener.onResult(List.of(NewServer.photo(), NewServer.photo()));
        server.await("addUserPic.do");
        assertEquals(2, server.app.store.rows("userPics").size());
        // One row a picture: its URL without the app's trailing comma.
        server.app.store.rows("userPics").forEach(pic -> assertFalse(String.valueOf(pic.get("picUrl")).contains(",")));
        // Two photos and the add cell.
        assertEquals(3, NewServer.laidOut(album.dataBinding.rv).getChildCount());
    }
}
