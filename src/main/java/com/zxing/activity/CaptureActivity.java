/*
 * Lets the user pick an image and reads a QR code from it. onCreate opens the system content
 * picker once. onActivityResult loads the chosen image, decodes it and sets the text as the
 * result, then always finishes. Decoding goes from the content Uri to a Bitmap, then to an ARGB
 * pixel array and a binarized ZXing image for QRCodeReader. Any failure along the way becomes null
 * and not an exception.
 */
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;

/**
 * Reads a QR code from a picture the user picks, and returns its text under "result". A picture
 * without a readable code ends the screen without result.
 */
public class CaptureActivity extends Activity {

    /**
     * Extras key under which the decoded text is returned to the caller.
     */
    public static final String KEY_RESULT = "result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after a recreate the picker is already open, and its answer still
        // arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (RuntimeException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty answer skips decoding; finish then returns RESULT_CANCELED,
        // since no result was set.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData());
            if (text != null) {
                Intent result = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(KEY_RESULT, text);
                result.putExtras(bundle);
                setResult(RESULT_OK, result);
            } else {
                // The picture decoded to no code: only a short notice is shown, and the caller
                // again receives no result.
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    private String decode(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            // The stream is closed even when decoding the image throws; a null stream or an
            // undecodable image leaves bitmap null, which decode(Bitmap) turns into null.
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            return decode(bitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of the QR code in the picture, or null. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row, e.g. 640x480 gives 307200 entries; the stride equals
        // the width, so rows are packed with no gaps.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
