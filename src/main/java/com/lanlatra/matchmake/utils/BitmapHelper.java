/*
 * Static helpers for images that share only the constants below. One decodes a photo at reduced
 * size and turns it upright using its EXIF orientation. Another maps a code string to a drawable
 * resource, and another blurs a bitmap by shrinking it and running the RenderScript blur. The rest
 * write a bitmap as JPEG to shared storage. Below Android Q that means writing a file, adding it
 * to MediaStore and sending a media scan broadcast; on Q and above a MediaStore entry is created
 * and written through its stream.
 */
package com.lanlatra.matchmake.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.lanlatra.matchmake.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;

/**
 * Helper for bitmap.
 * <p>
 * 图片帮助类
 * <p>
 */

public class BitmapHelper {
    private static final String TAG = BitmapHelper.class.getSimpleName();
    /**
     * blurBitmap shrinks each side to 20% before blurring, so 1000x500 becomes 200x100, and the
     * blurred result keeps that smaller size.
     */
    private static final float BITMAP_SCALE = 0.2f;

    /**
     * Compress image file, rotate if necessary, limit the longer side to about 900
     *
     * @param picFile
     * @return
     */
    public static Bitmap compressAndRotateBitmap(File picFile) {
        // Compress pic
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the image size and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picFile.getAbsolutePath(), opts);
        int max = opts.outWidth > opts.outHeight ? opts.outWidth : opts.outHeight;
        // Integer division picks the sample factor. 2000 px gives 2, while 1799 px gives 1,
        // meaning no reduction. The decoder rounds the factor down to a power of two, so 3000 px
        // (factor 3) is decoded at half size.
        if (max > 900) opts.inSampleSize = max / 900;
        opts.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // The soft reference is dereferenced at once, so bmp holds a strong reference. It is null
        // if the file cannot be decoded.
        Bitmap bmp = new SoftReference<Bitmap>(BitmapFactory.decodeFile(picFile.getAbsolutePath(), opts)).get();


        // Rotate or not ?
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(picFile.getAbsolutePath());
            // Only the three pure rotations are handled; normal, flipped and transposed
            // orientations leave rotation at 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logs.i(TAG, e.getMessage());
        }
        SoftReference<Bitmap> bitmap;
        if (rotation != 0) {

            Matrix matrix = new Matrix();
            // 使用Matrix 进行旋转
            matrix.postRotate(rotation);
            // The rotated copy swaps width and height for 90 and 270 degrees; the true flag
            // applies filtering while transforming.
            bitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                    bmp.getHeight(), matrix, true));

            // The unrotated source is recycled after the copy, so the caller only ever receives
            // the rotated bitmap.
            bmp.recycle();
            System.gc();
        } else {
            bitmap = new SoftReference<Bitmap>(bmp);
        }

        return bitmap.get();
    }

    /**
     * Codes "1" to "4" map to ic_character_0 to ic_character_3 and "6" maps to ic_character_5. Any
     * other string, including "5", gets ic_character_4, and a null code throws
     * NullPointerException in the string switch.
     */
    public static int getImage(String orientation) {
        int image = R.mipmap.ic_character_4;
        switch (orientation) {
            case "1":
                image = R.mipmap.ic_character_0;
                break;
            case "2":
                image = R.mipmap.ic_character_1;
                break;
            case "3":
                image = R.mipmap.ic_character_2;
                break;
            case "4":
                image = R.mipmap.ic_character_3;
                break;
            case "6":
                image = R.mipmap.ic_character_5;
                break;
            default:
                break;

        }
        return image;
    }


    /**
     * 先缩小在放大可以实现模糊效果，BITMAP_SCALE 是控制缩小比例;
     * 高斯模糊
     *
     * @param context
     * @param bitmap
     * @param radius
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {

        //计算图片缩小后的长宽
        int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
        // Each side of the source must be at least 3 px: 2 px * 0.2 = 0.4 rounds to 0, which
        // createScaledBitmap rejects.
        int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);
        //将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        //创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        //创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //由于RenderScript并没有使用VM来分配内存，所以需要使用Allocation类来创建和分配内存空间。
        //创建Allocation对象的时候其实内存是空的，需要使用copyTo()将数据填充进去。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        //设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(radius);
        //设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        //将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        //将数据填充到Allocation中
        tmpOut.copyTo(outputBitmap);

        // A new RenderScript context and script are created on each call, and their native
        // resources are freed here before returning.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    /**
     * 保存图片到本地
     *
     * @param bm
     * @param picName
     */
    public static boolean saveBitmap(Bitmap bm, String picName, Context mContext) {
        String sdcardPathString = "";
        String brand = Build.BRAND;
        if (brand.equals("xiaomi")) {
            sdcardPathString = Environment.getExternalStorageDirectory().getPath();
        } else if (brand.equalsIgnoreCase("Huawei")) {
            sdcardPathString = Environment.getExternalStorageDirectory().getPath();
        } else {
            sdcardPathString = Environment.getExternalStorageDirectory().getPath();
        }


        String newPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        // On Q and above the result is true whether or not the write succeeds, because
        // saveSignImage only logs its errors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveSignImage(picName, bm, mContext);
            return true;
        }

        Logs.v("saveBitmap brand", brand + "");

        File mPath = new File(newPath);
        // A file with the same name is deleted first, so it is replaced.
        if (mPath.exists()) mPath.delete();
        try {
            FileOutputStream mFile = new FileOutputStream(mPath);
            boolean compressed;
            try {
                // The finally block closes the stream even when compress throws.
                compressed = bm.compress(Bitmap.CompressFormat.JPEG, 90, mFile);
                mFile.flush();
            } finally {
                mFile.close();
            }
            if (compressed) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, mPath.getAbsolutePath());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // The file is registered in MediaStore by its absolute path in the DATA column.
                mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return false;
            }
        } catch (FileNotFoundException ex) {
            Logs.e("FileNotFoundException", "FileNotFoundException:" + ex.getMessage().toString());
            ex.printStackTrace();
            return false;
        } catch (IOException ex) {
            Logs.e("IOException", "IOException:" + ex.getMessage().toString());
            ex.printStackTrace();
            return false;
        } catch (Exception ex) { //NullPointException
            Logs.e("IOException", "IOException:" + ex.getMessage().toString());
            ex.printStackTrace();
            return false;
        }

        // The scan broadcast is sent only after the file was written and added to MediaStore.
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath)));

        return true;
    }

    /**
     * A MediaStore row is inserted first to get a content URI, and the JPEG bytes are then written
     * through that URI's stream. Exceptions are logged and never reach the caller.
     */
    public static void saveSignImage(String fileName, Bitmap saveBitmap, Context mContext) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH places the image under DCIM. The else branch is only reached below
                // Q and sets DATA to the Pictures directory instead.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            } else {
                contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");

            Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // A null URI or a null stream means nothing is written and no error is logged.
            if (uri != null) {
                OutputStream outputStream = mContext.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                }
            }


        } catch (Exception e) {
            Logs.e(TAG, "saveSignImage:" + e.getMessage());
        }

    }


    /**
     * 保存图片
     *
     * @param mContext
     * @param mBitmap
     * @return
     */
    public static boolean saveImageToGallery(Context mContext, Bitmap mBitmap) {
        // Images go into a "dearxy" folder under the external storage root, named by the current
        // time in milliseconds with a .jpg suffix and written at JPEG quality 60.
        String SAVE_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();//保存到SD卡
        String SAVE_REAL_PATH = "dearxy";//保存的确切位置
        String storePath = SAVE_PIC_PATH + File.separator + SAVE_REAL_PATH;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only one level and its result is unchecked; if the folder is missing,
            // FileOutputStream throws FileNotFoundException, an IOException, and the method
            // returns false.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        boolean saveImageStatus;

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                saveImageStatus = mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);

                fos.flush();
            } finally {
                fos.close();
            }


            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whenever writing and closing raised no exception, before
            // compress's result is checked.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // The return value is whatever compress reported.
        if (saveImageStatus) {
            return true;

        } else return false;
    }


}
