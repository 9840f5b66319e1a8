/*
 * Covers the settings screens under "me": phone change, privacy switches, account deletion,
 * identity switch, blacklist, the about page with its update, help and advice, and linked
 * third-party accounts. setUp signs in member "1" with a phone, an admin chat id and company admin
 * flag 1, and marks isLoggedIn_v7 in the app's shared preferences. Each test builds its screen,
 * acts through the Screen helpers, awaits the matching endpoint, then checks the posted fields,
 * the member's store row through member(), and the app's state or the activity started next.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.dialog.LoadVersionDialog;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.ui.login.bind.AdminBindActivity;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The settings of "me": phone change, privacy switches, account deletion, identity switch. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = NewServer.user("alice");
        me.setPhone("13800000000");
        me.setAdminHuanxinId("alice_admin");
        me.setIsCompanyAdmin(1);
        NewServer.signIn(me);
        // commit() writes the flag at once, before any activity built in the test reads the
        // preferences.
        ZYApp.getInstance().getSp().edit().putBoolean("isLoggedIn_v7", true).commit();
    }

    @After
    public void tearDown() {
        // Also logs out the chat login the identity switch leaves.
        server.stop();
    }

    @Test
    public void replacePhoneSendsNumberAndCodeAndStoresNumber() throws Exception {
        ReplacePhoneActivity activity = Robolectric.buildActivity(ReplacePhoneActivity.class).setup().get();
        // Both buttons start disabled until a phone number is entered.
        assertFalse(Screen.find("获取验证码").isEnabled());
        assertFalse(Screen.find("确定").isEnabled());
        // The code field is looked up while its hint still shows, before it holds any text.
        EditText codeField = Screen.find("请输入验证码");
        Screen.<EditText>find("请输入手机号").setText("13900000001");
        Screen.tap("获取验证码");
        server.await("sendVerifyCode.do");
        // The send call stored the code in the codes table under the new number.
        String code = (String) server.app.store.find("codes", "phone", "13900000001").get("code");
        codeField.setText(code);
        assertTrue(activity.dataBinding.button.isEnabled());
        Screen.tap("确定");

        Map<String, Object> sent = server.await("replacePhone.do");
        assertEquals("13900000001", sent.get("phone"));
        assertEquals(code, sent.get("verifyCode"));
        // The new number is kept both in the app's PHONE_NUMBER preference and in the server row.
        assertEquals("13900000001", ZYApp.getInstance().getSp().getString("PHONE_NUMBER", ""));
        assertEquals("13900000001", member().get("phone"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showUnitNameSwitchPostsNewStatus() throws Exception {
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // The starting state is read rather than assumed, so the test holds either way: off to on
        // sends "1", on to off sends "0".
        boolean before = activity.dataBinding.switchView3.getStcView().isChecked();
        Screen.tap("显示单位名称");

        Map<String, Object> sent = server.await("updateUserCompanyNameStatus.do");
        // replace(".0", "") lets a number sent as 1.0 compare equal to "1".
        assertEquals(before ? "0" : "1", String.valueOf(sent.get("companyNameStatus")).replace(".0", ""));
        assertEquals(!before, activity.dataBinding.switchView3.getStcView().isChecked());
        assertEquals(before ? "0" : "1", member().get("companyNameStatus"));
    }

    @Test
    public void hideUnitInfoSwitchKeepsNewStateOnReopen() throws Exception {
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        boolean before = activity.dataBinding.switchView4.getStcView().isChecked();
        Screen.tap("单位信息不对外展示");
        server.await("setIsCompanyShow.do");
        assertEquals(!before, activity.dataBinding.switchView4.getStcView().isChecked());

        // A second screen built after finishing the first must read the switched state back, not
        // the old one.
        activity.finish();
        SetUpActivity again = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals(!before, again.dataBinding.switchView4.getStcView().isChecked());
    }

    @Test
    public void deleteAccountWithReasonLogsOutToLogin() throws Exception {
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Screen.tap("注销账号");
        Screen.find("您注销账号的原因是？");
        // Choosing a reason opens a confirm dialog; the request is sent only after 确定.
        Screen.tap("我恋爱啦！");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        Screen.tap("确定");

        Map<String, Object> sent = server.await("accountLogout.do");
        // The posted description is a longer sentence than the reason's label.
        assertEquals("我在掌缘恋爱啦！", sent.get("logoutDescription"));
        // The member's row is gone, and the app holds no login and an empty token.
        assertNull(member());
        assertFalse(ZYApp.getInstance().isLogin());
        assertEquals("", ZYApp.getInstance().getToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginWithPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void switchToAdminRelaunchesMainAsAdmin() throws Exception {
        // DemoHelper is set up on the app before the switch runs.
        DemoHelper.getInstance().init(ZYApp.getInstance());
        // Starts from identity 0 so that the switch to 1 shows.
        ZYApp.getInstance().setLoginIdentify(0);
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Screen.tap("切换身份");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screen.tap("切换到“管理员”身份");
        // Runs the work posted by the switch before the identity and the next activity are
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(1, ZYApp.getInstance().getLoginIdentify());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void blacklistListsUsersAndRemovesOne() throws Exception {
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob", "huanxinId", "bob"));
        // A blocks row in which member 1 blocks userId "7", the one entry the list should show.
        server.app.store.insert("blocks", row("userId", "1", "targetId", "7"));
        BlacklistActivity activity = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        server.await("getBlackUserList.do");
        BlackListFragment fragment = (BlackListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // laidOut gives the list a size, so its row view holders exist and have a height.
        RecyclerView list = NewServer.laidOut(fragment.getRecyclerView());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.getHeight() > 0);
        // With one row, the empty notice stays hidden.
        assertFalse(fragment.getView().findViewById(R.id.tv_empty).isShown());
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_Name)).getText().toString());

        // The blocked member's row shows on the default screen, its 移除 in reach.
        Screen.reach("Bob");
        Screen.reach("移除");
        // No empty strip under the list: its rows have the page down to the bottom.
        assertEquals(Screen.seen(fragment.getView()).bottom, Screen.seen(fragment.getRefreshLayout()).bottom);
        Screen.tap("移除");
        // 移除 is tapped twice before the request is awaited; one request with toUserId "7" is
        // expected, after which the list and the blocks rows are empty.
        Screen.tap("移除");
        Map<String, Object> sent = server.await("cancelBlackSomeone.do");
        assertEquals("7", sent.get("toUserId"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(server.app.store.where("blocks", "userId", "1").isEmpty());
    }

    @Test
    public void aboutChecksForNewVersionAndDownloadsIt() throws Exception {
        AboutZYActivity activity = Robolectric.buildActivity(AboutZYActivity.class).setup().get();
        assertEquals("版本号 5.12.7", activity.dataBinding.tvVersion.getText().toString());
        // With install permission already granted, the check goes straight to the server; the next
        // test covers the other case.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        Screen.tap("检查更新");

        Map<String, Object> sent = server.await("queryNewVersion.do");
        // The version check posts type "2" and the installed version as aversion.
        assertEquals("2", sent.get("type"));
        assertEquals("5.12.7", sent.get("aversion"));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof LoadVersionDialog);
        assertTrue(offer.isShowing());
        // The app's folder was fixed when its Constant class loaded, maybe in an earlier test: the storage and the
        // installer's file provider take that folder's root.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.APP_DIR).getParentFile().getParentFile().toPath());
        // FileProvider keeps its roots in the static sCache; clearing it makes them be read again
        // against the storage folder set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // "确定" downloads the new version from the server and hands it to the installer.
        TextView download = offer.findViewById(R.id.tv_right);
        assertEquals("确定", download.getText().toString());
        download.performClick();
        // Polls until the download has finished and an activity has been started.
        OldServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is opened with ACTION_VIEW and the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved under APP_DIR as matchmake-6.0.0.apk and must not be empty.
        assertTrue(new File(Constant.APP_DIR, "matchmake-6.0.0.apk").length() > 0);

        // The ICP filing page, and from it the filing query.
        Screen.tap("备案信息");
        Intent filing = shadowOf(activity).getNextStartedActivity();
        FilingActivity page = Robolectric.buildActivity(FilingActivity.class, filing).setup().get();
        Screen.tap("备案查询");
        assertEquals(BaseWeb.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutAsksForInstallPermissionBeforeCheckingVersion() throws Exception {
        AboutZYActivity activity = Robolectric.buildActivity(AboutZYActivity.class).setup().get();
        // Without install permission the tap shows a prompt instead of checking.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        Screen.tap("检查更新");
        Screen.find("需要获取安装外部来源应用权限");
        Screen.tap("确定");
        // The settings screen is started for a result, and no check is sent before that result.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertFalse(server.got("queryNewVersion.do"));

        // Granted on the settings screen: back on About, the check goes on.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // An RESULT_OK result, with the permission now granted, lets the version check go on.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("5.12.7", server.await("queryNewVersion.do").get("aversion"));
    }

    @Test
    public void helpAndAdviceSendsDescriptionAndModule() throws Exception {
        HelpAndAdviceActivity activity = Robolectric.buildActivity(HelpAndAdviceActivity.class).setup().get();
        EditText feedback = Screen.find("请填问题说明");
        // The feedback field must accept text input.
        assertTrue(feedback.onCheckIsTextEditor());
        feedback.setText("the list does not load");
        // The pre-selected first module is drawn apart from the others, and the mark moves with a tap.
        int on = Screen.<TextView>reach("缘分首页").getCurrentTextColor();
        int off = Screen.<TextView>reach("消息").getCurrentTextColor();
        assertNotEquals("the chosen module looks like the others", on, off);
        Screen.tap("消息");
        assertEquals(on, Screen.<TextView>find("消息").getCurrentTextColor());
        assertEquals(off, Screen.<TextView>find("缘分首页").getCurrentTextColor());
        Screen.reach("提交");
        Screen.tap("提交");

        Map<String, Object> sent = server.await("saveUserAdvice.do");
        assertEquals("the list does not load", sent.get("content"));
        // Choosing 消息 sends problemModule "4".
        assertEquals("4", sent.get("problemModule"));
        assertEquals("the list does not load", server.app.store.find("advices", "userId", "1").get("content"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkedWeChatAccountIsShownAndUnlinked() throws Exception {
        // A WeChat link, loginType "0", for member 1.
        server.app.store.insert("thirds", row("userId", "1", "loginType", "0", "code", "union-1"));
        AdminBindActivity activity = Robolectric.buildActivity(AdminBindActivity.class).setup().get();
        // The list request carries the member's phone.
        assertEquals("13800000000", server.await("getLoginThirdList.do").get("phone"));
        assertTrue(activity.dataBinding.switchViewWx.getStcView().isChecked());
        assertFalse(activity.dataBinding.switchViewQq.getStcView().isChecked());

        Screen.tap("微信");
        Screen.find("确定解除绑定吗？");
        // Unlinking sends type "0" and removes every thirds row of member 1.
        Screen.tap("确定");
        Map<String, Object> sent = server.await("delLoginThird.do");
        assertEquals("0", sent.get("type"));
        assertFalse(activity.dataBinding.switchViewWx.getStcView().isChecked());
        assertTrue(server.app.store.where("thirds", "userId", "1").isEmpty());
    }

    /** The signed-in member's row in the server's store. */
    private Map<String, Object> member() {
        // Returns null once the row is deleted, as the account deletion test checks.
        return server.app.store.find("users", "userId", "1");
    }
}
