/*
 * Exercises the settings screens against the local test server. These are the settings hub, system
 * settings, feedback, phone change, and about. Setup first runs the app's SDK setup, then starts
 * the server and signs in as u1. The stored users row matches the in-memory phone and
 * isCompanyShow 1. Tests open each screen directly with open(), because Robolectric only records
 * the intent a click starts, and nextScreen reads that intent's class. After each action they
 * check the parameters in server.sent, the toast or dialog shown, and the stored users row.
 */
package com.lanlatra.matchmake.usercenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.login.LoginWithAccountActivity;
import com.renneza.view.DesItemEdtView;
import com.renneza.view.SetItemEditTextView;
import com.renneza.view.SetItemToggleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import android.content.pm.PackageInfo;

/** Old "me" tab: the settings screens post their request beans through HttpProxy to the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private OldServer server;
    /**
     * The signed-in user; its fields set in setup decide the initial switch and phone states.
     */
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        // A logged-in user has agreed to the privacy terms, so the app has set up its SDKs (IM settings model).
        ZYApp.getInstance().initSdk();
        server = new OldServer();
        me = server.signIn();
        me.setPhoneNumber("13800000001");
        me.setIsCompanyShow(1);
        me.setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李",
                "phone", "13800000001", "isCompanyShow", 1));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds the screen with no intent and runs it through setup, so views and the first
        // requests are ready.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String nextScreen(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when no activity was started. It also removes the intent it reads, so each
        // call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void feedbackIsSentAndScreenCloses() throws Exception {
        // The permission is granted before the screen opens, so feedback can be sent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtTxt_content)).setText("  无法上传头像  ");
        a.findViewById(R.id.btn_commit).performClick();
        OldServer.waitFor(a::isFinishing);

        // The padded text is sent trimmed.
        assertEquals("无法上传头像", server.sent.get("5_00_1/feedback.do").get("content"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsHubOpensSystemSettingsWhereUnitVisibilityIsSwitchedOff() throws Exception {
        SettingActivity hub = open(SettingActivity.class);
        hub.findViewById(R.id.setItemView_system_setting).performClick();
        assertEquals(SysSettingActivity.class.getName(), nextScreen(hub));

        // The click only recorded its intent, so the system settings screen is built directly.
        SysSettingActivity a = open(SysSettingActivity.class);
        SetItemToggleView visible = (SetItemToggleView) a.findViewById(R.id.setItemView_sys_visible);
        // Checked from the start because the user's isCompanyShow is 1.
        assertTrue(visible.isChecked());
        visible.performClick();
        OldServer.waitFor(() -> !visible.isChecked());

        assertEquals("0", server.sent.get("5_00_6/setIsCompanyShow.do").get("isCompanyShow"));
        assertEquals(0, BaseInfo.getInstance().getmUserInfo().getIsCompanyShow());
        assertFalse(visible.isChecked());
        assertEquals(0, server.app.store.find("users", "userId", "u1").get("isCompanyShow"));
    }

    @Test
    public void visibilityTappedTwiceBeforeTheAnswerShowsTheValueSent() throws Exception {
        SysSettingActivity a = open(SysSettingActivity.class);
        SetItemToggleView visible = (SetItemToggleView) a.findViewById(R.id.setItemView_sys_visible);
        visible.performClick();
        visible.performClick();
        // Both taps go out before either answer is handled; the wait counts the two calls on the
        // server.
        OldServer.waitFor(() -> server.app.calls("5_00_6/setIsCompanyShow.do").size() == 2);

        // The stored value ends at 0 and the switch shows the same state.
        assertEquals(0, server.app.store.find("users", "userId", "u1").get("isCompanyShow"));
        assertFalse(visible.isChecked());
    }

    @Test
    public void refusedVisibilityChangeShowsTheReasonAndKeepsTheSwitch() throws Exception {
        // The server answers this path with error code "e" and the message that should appear in
        // the toast.
        server.app.refuse("5_00_6/setIsCompanyShow.do", "e", "操作太频繁");
        SysSettingActivity a = open(SysSettingActivity.class);
        SetItemToggleView visible = (SetItemToggleView) a.findViewById(R.id.setItemView_sys_visible);
        visible.performClick();
        OldServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());
        // After a refusal the switch and the in-memory flag both stay at 1.
        assertTrue(visible.isChecked());
        assertEquals(1, BaseInfo.getInstance().getmUserInfo().getIsCompanyShow());
    }

    @Test
    public void editTextRowsTakeTheFocusForTyping() throws Exception {
        // Places both custom row views in a plain activity. Each id looked up is expected to be an
        // EditText that can take focus.
        Activity a = open(Activity.class);
        LinearLayout rows = new LinearLayout(a);
        rows.addView(new SetItemEditTextView(a));
        rows.addView(new DesItemEdtView(a));
        a.setContentView(rows);
        for (int id : new int[] {R.id.txtView_content, R.id.edtTxt_content}) {
            EditText edit = rows.findViewById(id);
            assertTrue(edit.requestFocus());
            assertTrue(edit.isFocused());
        }
    }

    @Test
    public void paymentPasswordNeedsMatchmakerVerification() throws Exception {
        SysSettingActivity a = open(SysSettingActivity.class);
        a.findViewById(R.id.setItemView_change_pay_pwd).performClick();

        // The signed-in user has no matchmaker verification, so the tap shows this toast and opens
        // no screen.
        assertEquals("请先进行红娘认证,如您已提交审核，请等待审核通过", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(a));
    }

    @Test
    public void systemSettingsOpenFeedback() throws Exception {
        SysSettingActivity a = open(SysSettingActivity.class);
        a.findViewById(R.id.setItemView_feedback).performClick();

        assertEquals(FeedbackActivity.class.getName(), nextScreen(a));
    }

    @Test
    public void boundPhoneIsChangedWithTheSmsCode() throws Exception {
        SettingActivity hub = open(SettingActivity.class);
        hub.findViewById(R.id.setItemView_change_number).performClick();
        assertEquals(ChangeNumberActivity.class.getName(), nextScreen(hub));

        ChangeNumberActivity a = open(ChangeNumberActivity.class);
        ((EditText) a.findViewById(R.id.al_actv_phone)).setText("13900000002");
        Button code = (Button) a.findViewById(R.id.ar_btn_code);
        code.performClick();
        // The code button becomes unclickable once its request has gone.
        OldServer.waitFor(() -> !code.isClickable());
        assertEquals("13900000002", server.sent.get("5_10_6/codeInfo.do").get("phone"));
        // Type "2" is the code type this screen sends.
        assertEquals("2", server.sent.get("5_10_6/codeInfo.do").get("type"));

        // Reads the code the server saved for the new number, so it can be typed as a real user
        // would.
        String sms = (String) server.app.store.find("codes", "phone", "13900000002").get("code");
        ((EditText) a.findViewById(R.id.password)).setText(sms);
        a.findViewById(R.id.al_btn_change).performClick();
        // A successful change shows a toast and closes the screen.
        OldServer.waitFor(a::isFinishing);

        assertEquals("13900000002", server.sent.get("5_11_5/replacePhone.do").get("phone"));
        assertEquals(sms, server.sent.get("5_11_5/replacePhone.do").get("verifyCode"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", server.app.store.find("users", "userId", "u1").get("phone"));
    }

    @Test
    public void phoneChangeThatCannotReachTheServerSaysItFailed() throws Exception {
        // nothing listens on port 1
        WebUrl.setWebAddress("http://127.0.0.1:1/app-api/service/");
        // No code is requested here; the change request itself cannot connect. That gives the
        // failure toast, and the screen stays open.
        ChangeNumberActivity a = open(ChangeNumberActivity.class);
        ((EditText) a.findViewById(R.id.al_actv_phone)).setText("13900000002");
        ((EditText) a.findViewById(R.id.password)).setText("123456");
        a.findViewById(R.id.al_btn_change).performClick();
        OldServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("修改失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void smsCodeNeedsAPhoneNumber() throws Exception {
        ChangeNumberActivity a = open(ChangeNumberActivity.class);
        a.findViewById(R.id.ar_btn_code).performClick();
        // The alert is shown through the main looper, so its queue is run before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // An empty phone field stops the code request before anything is sent.
        assertEquals("请输入手机号", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(server.sent.containsKey("5_10_6/codeInfo.do"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aboutShowsTheAgreementAndChecksForUpdates() throws Exception {
        // the server's latest version is this build's
        ((Map<String, Object>) server.app.store.data.get("appVersion")).put("newAversion",
                CommonUtils.getVersion(RuntimeEnvironment.getApplication()));
        // With the latest version equal to this build's, the check reports no update.
        SysSettingActivity sys = open(SysSettingActivity.class);
        sys.findViewById(R.id.setItemView_about_app).performClick();
        assertEquals(AboutAppActivity.class.getName(), nextScreen(sys));

        AboutAppActivity a = open(AboutAppActivity.class);
        a.findViewById(R.id.setItemView_user_agreement).performClick();
        assertEquals(AgreementActivity.class.getName(), nextScreen(a));

        a.findViewById(R.id.setItemView_check_version).performClick();
        OldServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The version check is posted to retrievePassword.do with type "2".
        assertEquals("2", server.sent.get("5_00_1/retrievePassword.do").get("type"));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        // this build is 0.9; the server's latest (data.json) is newer
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // The version name is changed and the package reinstalled through the shadow package
        // manager, so the app reads 0.9 as its own version.
        info.versionName = "0.9";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        AboutAppActivity a = open(AboutAppActivity.class);
        a.findViewById(R.id.setItemView_check_version).performClick();
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The update dialog shows the server's release text, and no toast appears.
        assertEquals("修复已知问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDownloadedUpdateIsHandedToTheInstallerThroughTheAppsFileProvider() throws Exception {
        // the server's latest is newer than this build, and its package can be downloaded
        Map<String, Object> latest = (Map<String, Object>) server.app.store.data.get("appVersion");
        // A newer version whose url points at a file the test server holds as three bytes.
        latest.put("newAversion", "9.9.9");
        latest.put("url", server.app.address() + "/download/matchmake-6.0.0.apk");
        server.app.store.files.put("/download/matchmake-6.0.0.apk", new byte[] {1, 2, 3});
        // the app's folder was fixed when Constant loaded, maybe in an earlier test: the storage takes its root
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.APP_DIR).getParentFile().toPath());
        AboutAppActivity a = open(AboutAppActivity.class);
        a.findViewById(R.id.setItemView_check_version).performClick();
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The neutral button starts the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        OldServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent install = shadowOf(a).getNextStartedActivity();
        // The installer gets a content URI from the app's file provider along with a read grant,
        // not a raw file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.lanlatra.matchmake.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void logoutAfterConfirmingReturnsToLogin() throws Exception {
        SettingActivity hub = open(SettingActivity.class);
        hub.findViewById(R.id.btn_logout).performClick();
        // Logout asks first; only the positive button of this dialog logs out.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout work runs on the main looper, so it is run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginWithAccountActivity.class.getName(), nextScreen(hub));
        // The default of true means the assertion holds only if the preference was explicitly
        // written as false.
        assertFalse(ZYApp.getInstance().getSharedPreferences("Login20160507", 0).getBoolean("isLoggedIn", true));
    }
}
