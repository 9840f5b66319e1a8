/*
 * Builds QR code bitmaps with ZXing's QRCodeWriter and copies the module matrix pixel by pixel
 * into an ARGB_8888 bitmap. The logo variant draws the plain code first, then paints the picture
 * onto that same bitmap with a Canvas.
 */
package com.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * Draws QR codes: black modules on white, size x size pixels, optionally with a picture (a
 * portrait or logo) over the centre fifth.
 */
public class EncodingHandler {

    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    public static Bitmap createQRCode(String content, int size) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // H is ZXing's highest error-correction level; it leaves the most room for modules that
        // are covered, such as by a centred logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The bitmap takes the matrix's size, which can differ from the requested size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap createQRCode(String content, int size, Bitmap logo) throws WriterException {
        Bitmap code = createQRCode(content, size);
        if (logo == null) {
            return code;
        }
        Canvas canvas = new Canvas(code);
        // The logo square is a fifth of the width: for a 300px code, logoSize is 60 and the rect
        // is 120..180 on both axes. A null source rect scales the whole logo into it.
        int logoSize = code.getWidth() / 5;
        int left = (code.getWidth() - logoSize) / 2;
        int top = (code.getHeight() - logoSize) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return code;
    }
}
