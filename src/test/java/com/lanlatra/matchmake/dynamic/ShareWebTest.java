/*
 * Drives AdWebContentActivity, the old web page screen that takes URL and title extras. The page's
 * JavaScript bridge is called to open the share sheet, then targets are chosen from it; a download
 * link and a missing address are also covered. The share sheet is read as the latest PopupWindow
 * the application shadow recorded. Each test starts OldServer and sets user u1 in the shared
 * BaseInfo, and stop undoes both.
 */
package com.lanlatra.matchmake.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Old web/ad page: the page asks to share, the share sheet opens, a target is chosen. */
@RunWith(RobolectricTestRunner.class)
public class ShareWebTest {
    /**
     * One server per test.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        // A server is running even for tests that expect no request, so they can check that none
        // was sent.
        server = new OldServer();
        UserInfoItem me = new UserInfoItem();
        me.setUserId("u1");
        // u1 matches the userId carried in the scanned page's address.
        BaseInfo.getInstance().setmUserInfo(me);
    }

    @After
    public void stop() {
        server.stop();
        // Clears the shared user so other test classes start without one.
        BaseInfo.getInstance().setmUserInfo(null);
    }

    /** As KarMarFrgment opens a scanned activity sign-in page, then the page calls andObj.shareUrl. */
    private AdWebContentActivity openSheet() {
        // The address is the activity QR prefix plus "a1&userId=u1"; the title "签到" is what the
        // SMS body quotes.
        Intent intent = new Intent().putExtra("URL", Constant.ACTIVE_PROFILE_QR_PREFIX + "a1&userId=u1").putExtra("title", "签到");
        AdWebContentActivity a = Robolectric.buildActivity(AdWebContentActivity.class, intent).setup().get();
        // Calls the bridge object directly, the way the page script would, with a cover, title,
        // share path and description.
        a.javascriptInterfaceObject.shareUrl("cover.png", "周六联谊", "/html/activeQRCode/share.html?id=a1", "联谊会");
        return a;
    }

    private static PopupWindow sheet() {
        // The most recent popup shown anywhere in the app, which is the share sheet after
        // openSheet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void webPageIsSharedBySms() {
        AdWebContentActivity a = openSheet();
        PopupWindow sheet = sheet();
        assertTrue(sheet.isShowing());
        // a web page offers no in-app feed/chat targets
        assertEquals(View.GONE, sheet.getContentView().findViewById(R.id.share_tv_chat).getVisibility());
        assertEquals(View.GONE, sheet.getContentView().findViewById(R.id.share_tv_moment).getVisibility());

        sheet.getContentView().findViewById(R.id.share_tv_sms).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS intent uses ACTION_VIEW with the mms-sms type, and its body quotes the page
        // title in brackets.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("我已参加【签到】活动,快来一起参与吧！", sms.getStringExtra("sms_body"));
    }

    @Test
    public void weiboWithoutItsClientAsksToInstallAndClosesTheSheet() {
        AdWebContentActivity a = openSheet();
        sheet().getContentView().findViewById(R.id.share_rl_weibo).performClick();
        // Without the client installed, a toast shows, the sheet closes, no request is sent and
        // the page stays open.
        assertEquals("请安装新浪微博客户端后分享", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet().isShowing());
        assertTrue(server.sent.isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void downloadThatNoAppOpensSaysSoAndKeepsThePage() {
        Intent intent = new Intent().putExtra("URL", "http://127.0.0.1/html/app.html").putExtra("title", "下载");
        AdWebContentActivity a = Robolectric.buildActivity(AdWebContentActivity.class, intent).setup().get();
        // No installed app opens the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Calls the WebView's download listener directly with url, user agent, content
        // disposition, mime type and length.
        shadowOf(a.web).getDownloadListener().onDownloadStart("http://127.0.0.1/app.apk", "", "", "application/vnd.android.package-archive", 10);
        assertEquals("无法打开该链接", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void pageWithoutAddressSaysSo() {
        Intent intent = new Intent().putExtra("title", "通知详情");
        AdWebContentActivity a = Robolectric.buildActivity(AdWebContentActivity.class, intent).setup().get();
        // With no URL extra, the screen shows a toast but still sets the title from its extra.
        assertEquals("网络异常, 网址为空", ShadowToast.getTextOfLatestToast());
        assertEquals("通知详情", a.getMTitleTV().getText().toString());
    }
}
