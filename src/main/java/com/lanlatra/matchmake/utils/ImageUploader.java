/*
 * Uploads a list of local image paths through OssHelper and reports progress, per-item success,
 * whole-list success and failure to a RecordUploadListener. Each non-empty path is handled in list
 * order: GIFs, files under 512,000 bytes and images that cannot be decoded go up as they are,
 * while larger ones are re-encoded to a JPEG copy in Constant.APP_UPLOADING_DIR, and that copy is
 * uploaded and then deleted. The success counter is touched from the SDK's callback threads under
 * the instance lock and is reset at the start of each call.
 */
package com.lanlatra.matchmake.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lanlatra.matchmake.utils.oss.OssHelper;
import com.lanlatra.matchmake.common.util.oss.PutObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片到OSS服务器
 */

public class ImageUploader {

    private static final String TAG = ImageUploader.class.getSimpleName();
    private static final boolean DEBUG = true;
    /**
     * May stay null; every callback checks it first, so uploads still run without a listener.
     */
    private RecordUploadListener recordUploadListener;
    private int successCount = 0;
    private OssHelper ossHelper;

    public ImageUploader() {
        this.ossHelper = OssHelper.newInstance();
    }

    public RecordUploadListener getRecordUploadListener() {
        return recordUploadListener;
    }

    public void setRecordUploadListener(RecordUploadListener recordUploadListener) {
        this.recordUploadListener = recordUploadListener;
    }

    public void uploadImageList(List<String> list,String module) {
        if(DEBUG) Logs.v(TAG, "--- uploadImageList ");
        // A null or empty list returns at once without any callback.
        if(list == null || list.isEmpty()) return;
        final int toUploadSize=list.size();
        int nonEmptySize = 0;
        for (String path : list) {
            if (!TextUtils.isEmpty(path)) nonEmptySize++;
        }
        // Only non-empty paths count, e.g. ["a.jpg", "", "b.png"] gives 2, so whole-list success
        // fires on the second successful upload.
        final int expectedSize = nonEmptySize;
        synchronized (this) {
            successCount = 0;
        }
        List<String> proxyList=new ArrayList<>();
        proxyList.addAll(list);
        for (int i = 0; i < toUploadSize; i++) {
            final String photoModel = proxyList.get(i);
            if(TextUtils.isEmpty(photoModel)) continue;

            // Indices are positions in the original list with empty entries included, so b.png
            // above is reported as index 2.
            final int uploadingIndex = i;
            PutObject.UploadListener uploadListener = new PutObject.UploadListener() {

                @Override
                public void onUploadingListener(long current, long total) {
                    // Only the index is reported; the current and total byte counts are dropped.
                    if (recordUploadListener != null) {
                        recordUploadListener.onRecordUploading(uploadingIndex);
                    }
                }

                @Override
                public void onSuccessListener(String fileName, String url) {
                    // The SDK calls back on its own threads: one upload at a time is counted and handed on.
                    synchronized (ImageUploader.this) {
                        successCount++;
                        if (recordUploadListener != null) {
                            recordUploadListener.onOneItemOfRecordUploadSuccess(uploadingIndex, photoModel, url);
                        }
                        // Failed items never increment the counter, so a list with a failure does
                        // not reach expectedSize here, and the caller learns of it through
                        // onRecordUploadFail instead.
                        if (successCount == expectedSize) {
                            // 图片列表上传成功
                            if (DEBUG) Logs.v(TAG, "--- 图片列表上传成功");
                            if (recordUploadListener != null) {
                                recordUploadListener.onRecordUploadSuccess();
                            }
                        }
                    }
                    // A fileName that differs from the original path is taken to be the compressed
                    // copy, which is removed after upload; the original file is left alone.
                    if (!photoModel.equals(fileName)) {
                        File uploadingFile = new File(fileName);
                        if (uploadingFile.exists()) {
                            uploadingFile.delete();
                        }
                    }
                }

                @Override
                public void onFailListener(String module) {
                    // No index is passed, so the listener cannot tell which item failed.
                    if (recordUploadListener != null) {
                        recordUploadListener.onRecordUploadFail();
                    }
                }
            };
            if (photoModel == null || TextUtils.isEmpty(photoModel)) {
                this.ossHelper.uploadFile(photoModel, module,uploadListener);
                return;
            }
            File photoModelFile = new File(photoModel);
            Bitmap bitmap = new SoftReference<>(BitmapHelper.compressAndRotateBitmap(photoModelFile)).get();
            // The copy's name is derived from the source's absolute path, so the same source
            // always maps to the same file; a leftover copy is deleted first.
            File targetFile = new File(Constant.APP_UPLOADING_DIR, getFilenameForKey(photoModelFile.getAbsolutePath()));
            if (targetFile.exists()) targetFile.delete();

            boolean shouldUseOrigin=false;
            // Splits on a literal dot and compares the lower-cased last segment, so "x.GIF" also
            // matches and a GIF is uploaded unchanged rather than turned into a still JPEG.
            String[] spitStr=photoModel.split("[.]");
            if(spitStr != null && spitStr.length > 0 && "gif".equals(spitStr[spitStr.length-1].toLowerCase())){
                this.ossHelper.uploadFile(photoModel, module,uploadListener);
            }else {
                // 500 * 1024 is 512,000 bytes; smaller files, and images BitmapHelper could not
                // decode, are uploaded as the original.
                if (bitmap == null || bitmap.isRecycled() || photoModelFile.length() < 500 * 1024) {
                    Logs.w(TAG, "Bitmap is null or recycled or need not to compress!");
                    shouldUseOrigin = true;
                } else {
                    FileOutputStream out = null;
                    try {
                        if (targetFile.createNewFile()) {
                            out = new FileOutputStream(targetFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                            out.close();
                        }
                    } catch (IOException e) {
                        // If the copy cannot be written, the original is uploaded instead.
                        shouldUseOrigin = true;
                        e.printStackTrace();
                    }
                }
                if (shouldUseOrigin) {
                    //直接上传原始文件
                    this.ossHelper.uploadFile(photoModel, module,uploadListener);
                } else {
                    //上传压缩后文件
                    this.ossHelper.uploadFile(targetFile.getAbsolutePath(), module,uploadListener);
                }
            }
        }
    }

    public void uploadImageList(List<String> list) {
        uploadImageList(list,"img");
    }

    public void uploadImage(String url){
        List<String> list = new ArrayList<>();
        list.add(url);
        this.uploadImageList(list,"img");
    }

    private void upload1by1() {

    }

    public interface RecordUploadListener {

        /**
         * 记录上传中
         * @param index
         */
        public void onRecordUploading(int index);

        /**
         * 记录上传成功
         */
        public void onRecordUploadSuccess();

        /**
         * 记录中单项上传成功回调
         * @param index 索引 0开始
         * @param localUrl
         * @param uploadedUrl
         */
        public void onOneItemOfRecordUploadSuccess(int index,String localUrl,String uploadedUrl);

        /**
         * 记录上传失败
         */
        public void onRecordUploadFail();
    }


    /**
     * 生成文件名称
     * @param key 文件路径
     * @return
     */
    public static String getFilenameForKey(String key){
        // Hashes each half of the key and joins the two decimal results; for an odd length the
        // first half is the shorter one. E.g. "abcd" gives "3105" + "3169" = "31053169", and a
        // negative hash keeps its minus sign.
        int firstHalfLength = key.length() / 2;
        String localFileName = String.valueOf(key.substring(0, firstHalfLength).hashCode());
        localFileName += String.valueOf(key.substring(firstHalfLength).hashCode());
        return localFileName;
    }
}
