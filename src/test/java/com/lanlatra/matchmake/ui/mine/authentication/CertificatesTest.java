/*
 * Drives the certificate upload page, an AuthPageFragment inside AuthenticationActivity, for house
 * (fangchan), education (xueli) and car (qiche) documents. setUp signs in member "1" with edu "3",
 * points WebUrl's upload endpoint at the matchmake.server property and grants storage permissions;
 * tearDown stops the server and clears the endpoint. open(tag) starts the activity the way the me
 * tab does and returns its certificate fragment, which fetches getUserCarAuthInfo.do with a type
 * that follows the tag: 4 for house, 3 for car. A photo choice is made by calling
 * PictureSelectionConfig.listener.onResult directly, so the upload item must be tapped first, so
 * that the listener belongs to this page.
 */
package com.lanlatra.matchmake.ui.mine.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/** Me: uploading a house / education / car certificate. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {
    /**
     * A new instance per test, stopped in tearDown.
     */
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1");
        me.setHuanxinId("zy_alice");
        me.setEdu("3");
        NewServer.signIn(me);
        // The start's base info names the OSS endpoint.
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // An empty endpoint keeps one test's address, such as the unreachable one below, out of
        // the next test.
        WebUrl.setEndpoint("");
    }

    /**
     * The tag extra picks which certificate the page shows.
     */
    private AuthPageFragment open(String tag) {
        // As the "me" tab's certificate items start it.
        Intent intent = new Intent(ZYApp.getInstance(), AuthenticationActivity.class);
        intent.putExtra("tag", tag);
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        // Returns the first AuthPageFragment found and throws AssertionError if the activity holds
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthPageFragment) {
                return (AuthPageFragment) f;
            }
        }
        throw new AssertionError("no certificate page");
    }

    @Test
    public void housePhotoIsUploadedAndSubmittedForReview() throws Exception {
        AuthPageFragment page = open("fangchan");
        // replace(".0", "") lets a number sent as 4.0 compare equal to "4".
        assertEquals("4", String.valueOf(server.await("getUserCarAuthInfo.do").get("type")).replace(".0", ""));
        // Nothing sent yet: no review notice.
        assertFalse(page.mDataBinding.tvMaskContent.isShown());
        // No photo yet: 立即上传 cannot be tapped.
        assertFalse(Screen.find("立即上传").isEnabled());

        // The tap opens the picker and sets its result listener, which the onResult call below
        // relies on.
        Screen.tap("房产证明上传");
        File photo = File.createTempFile("house", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        // The picked photo is described by its Android Q path, the temp file written above.
        media.setAndroidQToPath(photo.getPath());
        // What the picker hands back to the page's own callback.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Drawn as a portrait photo is (the 3 bytes decode to none): 立即上传 can still be scrolled to.
        NewServer.drawPhoto(page.mDataBinding.authPicture, 600, 1200);
        Screen.reach("立即上传");
        Screen.tap("立即上传");

        Map<String, Object> sent = server.await("saveUserHouseAuth.do");
        // The stored object key starts with the member's id and a slash, "1/".
        assertTrue(String.valueOf(sent.get("frontPhoto")).startsWith("1/"));
        assertTrue(Screen.find("房产证明正在审核中…").isShown());
        // Once sent, the submit button is hidden and the review notice shows.
        assertEquals(View.GONE, page.mDataBinding.btAuth.getVisibility());
        Map<String, Object> stored = server.app.store.find("certificates", "userId", "1");
        assertEquals(sent.get("frontPhoto"), stored.get("frontPhoto"));
        // The store keeps the certificate as type 4, the house type.
        assertEquals("4", String.valueOf(stored.get("type")));
    }

    @Test
    public void aFailedPhotoUploadClosesTheLoadingDialogAndSaysSo() throws Exception {
        open("fangchan");
        server.await("getUserCarAuthInfo.do");
        Screen.tap("房产证明上传");
        // The photo must be picked before the endpoint is changed.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(NewServer.photo()));
        // The storage service cannot be reached.
        WebUrl.setEndpoint("http://127.0.0.1:1");
        // ToastUtils clears its toast 2 s after making one, from a thread of its own: a thread left
        // by the last test would clear the failure's toast while it is being made.
        Thread.sleep(2100);
        Screen.tap("立即上传");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Polls up to 500 times at 20 ms (about 10 s), idling the main looper each round, until
        // the dialog is closed and a toast exists.
        for (int i = 0; i < 500 && (loading.isShowing() || ShadowToast.getTextOfLatestToast() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // The failed upload stops the flow before the save call.
        assertFalse(server.got("saveUserHouseAuth.do"));
    }

    @Test
    public void educationWithoutADegreeIsNotSubmitted() throws Exception {
        // A new member, who chose no education yet, logs in with an SMS code.
        Map<String, Object> member = server.app.store.find("users", "userId", "1");
        // With edu removed, the member has no degree to send.
        member.remove("edu");
        member.put("phone", "13800000001");
        // Logging in again reloads the member from the server, so the app drops the edu "3" that
        // setUp signed in with.
        server.logInWithSmsCode("13800000001");
        server.await("getUserInfo.do");
        // The login's loading dialog is gone.
        ShadowDialog.reset();
        AuthPageFragment page = open("xueli");
        server.await("getUserCarAuthInfo.do");
        // 请选择 is the placeholder shown while no degree is chosen.
        assertEquals("请选择", page.mDataBinding.tvEduDetails.getText().toString());
        Screen.tap("最高学历证明上传");
        // An empty LocalMedia is enough here; submitting must stop on the missing degree before
        // any photo is used.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(new LocalMedia()));
        Screen.tap("立即上传");
        // No loading dialog means no upload began, and the submit button stays visible.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, page.mDataBinding.btAuth.getVisibility());
    }

    @Test
    public void carCertificateUnderReviewIsLocked() throws Exception {
        // A car certificate sent earlier, still waiting for review.
        server.app.store.insert("certificates", row("userId", "1", "type", 3, "frontPhoto", "1/9/img", "status", "0"));
        AuthPageFragment page = open("qiche");
        assertEquals("3", String.valueOf(server.await("getUserCarAuthInfo.do").get("type")).replace(".0", ""));
        // While under review the mask shows, the button is hidden and the photo area cannot be
        // tapped.
        assertEquals(View.VISIBLE, page.mDataBinding.linearLayoutMask.getVisibility());
        assertEquals(View.GONE, page.mDataBinding.btAuth.getVisibility());
        assertFalse(page.mDataBinding.relativeLayoutImg.isEnabled());
        assertEquals("行驶证正面", page.mDataBinding.tvUpload.getText().toString());
    }

    @Test
    public void approvedHouseCertificateCanBeReplacedOnlyAfterConfirming() throws Exception {
        // The app's own bean and the store's status "1" row both mark the house certificate as
        // approved.
        BoxUtil.getInstance().getUserInfoBean().setUserHouseAuthStatus(1);
        // A house certificate that the review approved.
        server.app.store.insert("certificates", row("userId", "1", "type", 4, "frontPhoto", "1/9/img", "status", "1"));
        AuthPageFragment page = open("fangchan");
        server.await("getUserCarAuthInfo.do");
        assertEquals("重新上传", page.mDataBinding.btAuth.getText().toString());
        Screen.find("恭喜您，房产信息已审核通过！");

        Screen.tap("重新上传");
        // The first tap only asks for confirmation; nothing is sent yet.
        assertFalse(server.got("saveUserHouseAuth.do"));
        Screen.tap("确定");
        // After 确定 the page returns to 立即上传, disabled until a new photo is picked.
        assertEquals("立即上传", page.mDataBinding.btAuth.getText().toString());
        assertFalse(page.mDataBinding.btAuth.isEnabled());
    }
}
