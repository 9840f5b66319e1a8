package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.ui.persondata.fragment.AddPersonDataFragment1;
import com.lanlatra.matchmake.ui.persondata.fragment.AddPersonDataFragment2;
import com.lanlatra.matchmake.ui.persondata.fragment.AddPersonDataFragment3;
import com.lanlatra.matchmake.ui.persondata.fragment.AddPersonDataFragment4;
import com.lanlatra.matchmake.ui.persondata.fragment.AddPersonDataFragment5;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Completing my profile after sign-up: the avatar step, then marriage history; the income step, then the first mate criteria. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1");
        me.setHuanxinId("zy_alice");
        me.setSex(2);
        NewServer.signIn(me);
        // The start's base info names the OSS endpoint.
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        WebUrl.setEndpoint("");
    }

    private static <T extends Fragment> T find(AddPersonInfoActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void avatarIsUploadedThenMarriageHistoryIsSaved() throws Exception {
        // A new member logs in: the profile kept is the server's answer, with no education chosen yet.
        server.app.store.find("users", "userId", "1").put("phone", "13800000001");
        server.logInWithSmsCode("13800000001");
        server.await("getUserInfo.do");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // As the login starts it for a member whose profile lacks these fields.
        AddPersonInfoActivity wizard = Robolectric.buildActivity(AddPersonInfoActivity.class).setup().get();
        assertFalse(Screen.find("下一步").isEnabled());

        Screen.tap("上传头像");
        Screen.tap("本地相册");
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(photo.getPath());
        // What the picker hands back to the step's own callback.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Map<String, Object> portrait = server.await("updatePortraitUrl.do");
        assertTrue(String.valueOf(portrait.get("portraitUrl")).startsWith("1/"));
        assertEquals(portrait.get("portraitUrl"), BoxUtil.getInstance().getUserInfoBean().getPortraitUrl());
        assertEquals(portrait.get("portraitUrl"), server.app.store.find("users", "userId", "1").get("portraitUrl"));
        // Drawn as a portrait photo is (the 3 bytes decode to none): 下一步 below it stays on screen.
        ImageView head = find(wizard, AddPersonDataFragment1.class).getView().findViewById(R.id.iv_head);
        NewServer.drawPhoto(head, 600, 800);
        Screen.reach("下一步");

        Screen.tap("下一步");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddPersonDataFragment2 marriage = find(wizard, AddPersonDataFragment2.class);
        assertNotNull(marriage);
        pickMarriageHistory(wizard, marriage, "离异");

        assertEquals("2", server.await("firstSaveUserBasicInfo.do").get("marriageHistory"));
        assertEquals("2", server.app.store.find("users", "userId", "1").get("marriageHistory"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(find(wizard, AddPersonDataFragment3.class));
        // The education step shows, not passed over, and nothing of the marriage step shows through it (its
        // last view, below the rows, lies under the education step).
        assertNull(find(wizard, AddPersonDataFragment4.class));
        Screen.reach("本科");
        AssertionError covered = null;
        try {
            Screen.reach(marriage.mDataBinding.tvAddDataBg);
        } catch (AssertionError e) {
            covered = e;
        }
        assertNotNull("the marriage step shows through the education step", covered);
    }

    @Test
    public void failedAvatarUploadSaysSoAndKeepsNextOff() throws Exception {
        Robolectric.buildActivity(AddPersonInfoActivity.class).setup();
        Screen.tap("上传头像");
        Screen.tap("本地相册");
        // The photo store cannot be reached: the upload fails, on the OSS SDK's own thread.
        WebUrl.setEndpoint("http://127.0.0.1:1");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(NewServer.photo()));
        OldServer.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(Screen.find("下一步").isEnabled());
        assertFalse(server.got("updatePortraitUrl.do"));
    }

    /** Waits for the base data, then taps the row of the marriage-history step that says {@code word}. */
    private void pickMarriageHistory(AddPersonInfoActivity wizard, AddPersonDataFragment2 marriage, String word) throws Exception {
        server.await("getCodeList.do");
        RecyclerView list = marriage.mDataBinding.rv;
        // The step asks for the base data again when it has none yet (then it drops the last row); wait for its rows.
        long end = System.currentTimeMillis() + 10000;
        while (((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        showsRow(wizard, word);
        Screen.tap(word);
    }

    /** The wizard of a member whose every step but income is filled: it opens on the income step. */
    private static AddPersonInfoActivity atTheIncomeStep() {
        UserInfoBean me = BoxUtil.getInstance().getUserInfoBean();
        me.setPortraitUrl("1/9/img");
        me.setMarriageHistory("1");
        me.setEdu("3");
        me.setHeight("170");
        AddPersonInfoActivity wizard = Robolectric.buildActivity(AddPersonInfoActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(find(wizard, AddPersonDataFragment5.class));
        return wizard;
    }

    /** Lays the screen out and checks that the row saying {@code word} shows (has a height, is not clipped away). */
    private static void showsRow(Activity activity, String word) {
        // Rows bind their data on the next frame: lay out, let it run, lay out again.
        NewServer.laidOut(activity.getWindow().getDecorView());
        Screen.find(word);
    }

    @Test
    public void rejectedMarriageHistoryKeepsTheStep() throws Exception {
        server.app.refuse("firstSaveUserBasicInfo.do", "error", "保存失败");
        // With a portrait already stored, the avatar step passes on by itself.
        BoxUtil.getInstance().getUserInfoBean().setPortraitUrl("1/9/img");
        AddPersonInfoActivity wizard = Robolectric.buildActivity(AddPersonInfoActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddPersonDataFragment2 marriage = find(wizard, AddPersonDataFragment2.class);
        pickMarriageHistory(wizard, marriage, "未婚");

        assertEquals("1", server.await("firstSaveUserBasicInfo.do").get("marriageHistory"));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertNull(find(wizard, AddPersonDataFragment3.class));
    }

    @Test
    public void storedHeightIsKeptWhenItsStepIsConfirmedAgain() throws Exception {
        AddPersonInfoActivity wizard = atTheIncomeStep();
        // Back from the income step to the height step, which is confirmed as it stands.
        wizard.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        find(wizard, AddPersonDataFragment4.class).mDataBinding.btSure.performClick();

        assertEquals("170", server.await("firstSaveUserBasicInfo.do").get("height"));
    }

    @Test
    public void missingIncomeAloneLeadsToTheIncomeStepThenMateCriteriaAreSaved() throws Exception {
        // Base data as the app's start stores it (the server's code list); every step but income is already filled.
        Gson gson = new Gson();
        List<BaseInfro> codes = gson.fromJson(gson.toJson(server.app.store.list("codeList")), new TypeToken<List<BaseInfro>>() { }.getType());
        BoxUtil.getInstance().setCodeList(codes);
        AddPersonInfoActivity wizard = atTheIncomeStep();
        showsRow(wizard, "5千以下");
        Screen.tap("5千以下");

        assertEquals("1", server.await("firstSaveUserBasicInfo.do").get("income"));
        assertEquals("1", server.app.store.find("users", "userId", "1").get("income"));
        Intent next = shadowOf(wizard).getNextStartedActivity();
        assertEquals(CriteriaActivity.class.getName(), next.getComponent().getClassName());

        // The first mate criteria: each of the nine rows shows; "完成" saves them and opens the main screen.
        CriteriaActivity criteria = Robolectric.buildActivity(CriteriaActivity.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        showsRow(criteria, "购车要求");
        Screen.tap("完成");
        server.await("firstSaveMateSelection.do");
        assertEquals(MainActivity.class.getName(), shadowOf(criteria).getNextStartedActivity().getComponent().getClassName());
    }
}
