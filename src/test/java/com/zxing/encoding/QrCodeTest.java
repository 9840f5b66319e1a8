package com.zxing.encoding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The QR card of a member or shop is drawn at the asked size and reads back to its address; the
 * scanner reads the same code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeTest {

    @Test
    public void codeIsDrawnAtSizeAndReadsBack() throws Exception {
        String content = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=1024";
        Bitmap code = EncodingHandler.createQRCode(content, 300);
        assertEquals(300, code.getWidth());
        assertEquals(300, code.getHeight());
        assertEquals(content, CaptureActivity.decode(code));
    }
}
