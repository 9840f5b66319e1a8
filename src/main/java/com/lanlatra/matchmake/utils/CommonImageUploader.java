/*
 * Uploads a list of local image paths to OSS storage through CommonOssHelper, starting one upload
 * per path, and reports progress through RecordUploadListener. Each upload gets its own callback
 * that holds its index and path. Successes are counted under the uploader's lock, and
 * onRecordUploadSuccess fires when the count reaches the list size. successCount is reset at each
 * start, so one uploader instance follows one list at a time. Each failed file reports
 * onRecordUploadFail, with no index.
 */
package com.lanlatra.matchmake.utils;

import com.lanlatra.matchmake.utils.oss.CommonOssHelper;
import com.lanlatra.matchmake.common.util.oss.PutObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传器
 */

public class CommonImageUploader {

    private static final boolean DEBUG = true;
    private static final String TAG = CommonImageUploader.class.getSimpleName();

    /**
     * Shared by all callbacks of the current list; it is read and written only while holding this
     * uploader's lock.
     */
    private int successCount = 0;
    private CommonOssHelper ossHelper;

    /**
     * 上传文件列表的时候的监听接口
     */
    public interface RecordUploadListener {
        void onRecordUploading(int index);

        void onOneItemOfRecordUploadSuccess(int index, String file, String url);

        void onRecordUploadSuccess();

        void onRecordUploadFail();
    }

    private RecordUploadListener recordUploadListener;

    public CommonImageUploader() {
        ossHelper = CommonOssHelper.newInstance();
    }

    public RecordUploadListener getRecordUploadListener() {
        return recordUploadListener;
    }

    public void setRecordUploadListener(RecordUploadListener recordUploadListener) {
        this.recordUploadListener = recordUploadListener;
    }


    public void uploadImageList(List<String> photoPaths) {
        if (DEBUG) Logs.v(TAG, "--- uploadImageList ");
        // A null or empty list returns at once, and no listener method is called.
        if (photoPaths == null || photoPaths.isEmpty()) {
            return;
        }

        upload1by1(photoPaths);
    }

    private void upload1by1(List<String> photoPaths) {
        final int toUploadSize = photoPaths.size();
        synchronized (this) {
            successCount = 0;
        }
        final List<String> uploadPaths = new ArrayList<>();
        // The loop reads this copy, so the indices it reports refer to the list as it was passed.
        uploadPaths.addAll(photoPaths);
        for (int i = 0; i < toUploadSize; i++) {
            final String photoPath = uploadPaths.get(i);
            final int uploadingIndex = i;
            PutObject.UploadListener uploadListener = new PutObject.UploadListener() {
                @Override
                public void onSuccessListener(String localPath, String remoteUrl) {
                    // The SDK calls back on its own threads: one upload at a time is counted and handed on.
                    synchronized (CommonImageUploader.this) {
                        successCount++;

                        if (recordUploadListener != null) {
                            recordUploadListener.onOneItemOfRecordUploadSuccess(uploadingIndex, photoPath, remoteUrl);
                        }

                        // With three paths, the third success in any order triggers
                        // onRecordUploadSuccess once.
                        if (successCount == toUploadSize) {
                            if (DEBUG) Logs.v(TAG, "--- 图片列表上传成功");
                            if (recordUploadListener != null) {
                                recordUploadListener.onRecordUploadSuccess();
                            }
                        }
                    }

                    // 删除临时文件
                    if (!photoPath.equals(localPath)) {
                        File tempFile = new File(localPath);
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                    }
                }

                @Override
                public void onUploadingListener(long currentSize, long totalSize) {
                    if (recordUploadListener != null) {
                        recordUploadListener.onRecordUploading(uploadingIndex);
                    }
                }

                @Override
                public void onFailListener(String err) {
                    if (recordUploadListener != null) {
                        recordUploadListener.onRecordUploadFail();
                    }
                }
            };

            File file = new File(photoPath);

            // Called on the calling thread for each file before its upload starts.
            BitmapHelper.compressAndRotateBitmap(file);
            // The temp name comes from getFilenameForKey of the absolute path, and a stale file
            // with that name is removed before the upload.
            File tempFile = new File(Constant.APP_UPLOADING_DIR, getFilenameForKey(file.getAbsolutePath()));

            if (tempFile.exists()) {
                tempFile.delete();
            }

            ossHelper.uploadFile(photoPath, uploadListener);
        }
    }

    /**
     * Splits the key at length / 2 and joins the decimal String.hashCode values of the two halves.
     * For "abcd", "ab" gives 3105 and "cd" gives 3169, so the result is "31053169"; for an odd
     * length such as "abc", the first half is the shorter one, "a".
     */
    public static String getFilenameForKey(String key) {
        int firstHalfLength = key.length() / 2;
        String localFilename = String.valueOf(key.substring(0, firstHalfLength).hashCode());
        localFilename += String.valueOf(key.substring(firstHalfLength).hashCode());
        return localFilename;
    }
}
