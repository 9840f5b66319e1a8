/*
 * Tests of MyQRActivity with a signed-in user placed in the BaseInfo singleton and no server. One
 * test reads the drawn QR bitmap back through ZXing to check that the encoded text is the prefix
 * followed by the user id. scan opens the menu, starts the scanner and feeds a result back as
 * CaptureActivity would. What follows depends on the scanned text: a code with the app's prefix
 * opens that member's page, a web address opens a view intent, and other text is shown in a
 * dialog.
 */
package com.lanlatra.matchmake.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My QR code and the scanner behind its menu (MyQRActivity, as the old message tab's menu opens it). */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    /**
     * Prefix of the code drawn for the user and of codes the scanner treats as a member's; the
     * user id follows it.
     */
    private static final String MINE = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=";
    private MyQRActivity screen;

    @Before
    public void start() {
        UserInfoItem me = new UserInfoItem();
        me.setUserId("u1");
        me.setNickname("Alice");
        me.setMemberNo("12345");
        me.setPortraitUrl("head/u1.jpg");
        // Set before the activity is built, since the screen shows this user's name and number;
        // the teardown clears it so the user does not carry into other tests.
        BaseInfo.getInstance().setmUserInfo(me);
        screen = Robolectric.buildActivity(MyQRActivity.class, new Intent()).setup().get();
    }

    @After
    public void stop() {
        BaseInfo.getInstance().setmUserInfo(null);
    }

    /** Opens the menu, picks "扫一扫" and answers the scanner with {@code scanned}. */
    private void scan(String scanned) {
        // The camera permission is granted to the application before the menu is used, so the scan
        // entry reaches the scanner.
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.img_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) menu.findViewById(R.id.dialogcontain);
        // The click below goes by position, so the label check makes sure the second child is the
        // scan entry.
        assertEquals("扫一扫", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        Intent toScanner = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScanner.getComponent().getClassName());
        // Delivers RESULT_OK with the scanned text under "result" to the activity's result
        // handler, as the scanner would.
        shadowOf(screen).receiveResult(toScanner, Activity.RESULT_OK, new Intent().putExtra("result", scanned));
    }

    @Test
    public void myCodeShowsMyNameAndNumberAndScanningAFriendsCodeOpensTheirPage() throws Exception {
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.txtView_name)).getText().toString());
        assertEquals("12345", ((TextView) screen.findViewById(R.id.txtView_id)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_my_qr)).getDrawable()).getBitmap();
        // getPixels fills the array row by row with the width as stride; RGBLuminanceSource takes
        // those ARGB ints and HybridBinarizer turns them into the black and white matrix that
        // QRCodeReader decodes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        Result decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))));
        assertEquals(MINE + "u1", decoded.getText());

        // Same prefix with id u9: the part after the prefix must come back as the toUserId extra
        // of UserInfoActivity.
        scan(MINE + "u9");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u9", next.getStringExtra("toUserId"));
    }

    @Test
    public void aScannedWebAddressOpensInTheBrowser() {
        scan("http://example.org/page");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://example.org/page", next.getDataString());
    }

    @Test
    public void scannedPlainTextIsShownToCopy() {
        // Text that is neither a member code nor a web address is shown as the dialog's message.
        scan("WIFI:zy-guest");
        Dialog copy = ShadowDialog.getLatestDialog();
        assertNotNull(copy);
        assertTrue(copy.isShowing());
        assertEquals("WIFI:zy-guest", ((TextView) copy.findViewById(android.R.id.message)).getText().toString());
    }
}
