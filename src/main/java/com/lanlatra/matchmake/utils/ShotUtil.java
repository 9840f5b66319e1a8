package com.lanlatra.matchmake.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of views for sharing: the whole content of a layout, saved as a JPEG file.
 */
public class ShotUtil {

    /** The layout drawn at its full height (all children) on white. */
    public static Bitmap getLinearLayoutBitmap(LinearLayout layout) {
        int height = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) child.getLayoutParams() : null;
            height += child.getHeight() + (lp == null ? 0 : lp.topMargin + lp.bottomMargin);
        }
        height = Math.max(Math.max(height + layout.getPaddingTop() + layout.getPaddingBottom(), layout.getHeight()), 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(layout.getWidth(), 1), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }

    /** Saves the picture as a JPEG file at path; false when it cannot be written. */
    public static boolean savePic(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
