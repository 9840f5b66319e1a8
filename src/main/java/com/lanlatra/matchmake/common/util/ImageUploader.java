/*
 * Uploads a list of photos through OssHelper, starting one upload per photo, and reports progress,
 * each success, overall success and failure to an optional RecordUploadListener. For each photo,
 * uploadImageList picks the file to send: large still images are re-encoded as JPEG into a cache
 * file under Constant.APP_UPLOADING_DIR. GIFs, files under the size limit, empty paths, and photos
 * whose bitmap could not be made or written are sent from their original path. The per-photo
 * callbacks share successCount to tell when every photo has succeeded, and they delete the cache
 * copy after it uploads.
 */
package com.lanlatra.matchmake.common.util;

import com.lanlatra.matchmake.utils.BitmapHelper;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.util.oss.OssHelper;
import com.lanlatra.matchmake.common.util.oss.PutObject;
import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ImageUploader {
    private static final boolean DEBUG = true;
    private static final String TAG = ImageUploader.class.getSimpleName();
    /**
     * Reset at the start of each uploadImageList call, so it counts successes of the current list.
     */
    private int successCount = 0;
    private OssHelper ossHelper;
    private RecordUploadListener recordUploadListener;

    public RecordUploadListener getRecordUploadListener() {
        return recordUploadListener;
    }

    public void setRecordUploadListener(RecordUploadListener recordUploadListener) {
        this.recordUploadListener = recordUploadListener;
    }

    public interface RecordUploadListener {
        void onRecordUploading(int uploadingPhotoModelIndex);

        void onOneItemOfRecordUploadSuccess(int uploadedSuccessPhotoModelIndex, PhotoModel photoModel, String onServerName);

        void onRecordUploadSuccess();

        void onRecordUploadFail();
    }

    public ImageUploader() {
        ossHelper = OssHelper.newInstance();
    }

    private void upload1by1() {
    }

    /**
     * Starts one upload per photo in list order, and ties each callback to its photo by the
     * captured index and model, whatever order the results arrive in. A null or empty list returns
     * at once, so the listener hears nothing.
     */
    public void uploadImageList(List<PhotoModel> toUploadList, String imgType) {
        Logs.v(TAG, "--- uploadImageList ");
        if (null == toUploadList || toUploadList.isEmpty())
            return;
        successCount = 0;
        final int toUploadSize = toUploadList.size();
        List<PhotoModel> uploadingList = new ArrayList<>();
        uploadingList.addAll(toUploadList);//复制一份，避免toUploadList被外部改变
        for (int i = 0; i < toUploadSize; i++) {
            final int uploadingIndex = i;
            final PhotoModel photoModel = uploadingList.get(i);
            PutObject.UploadListener uploadListener = new PutObject.UploadListener() {
                @Override
                public void onUploadingListener(long currentSize, long totalSize) {
                    if (recordUploadListener != null) {
                        recordUploadListener.onRecordUploading(uploadingIndex);
                    }
                }

                @Override
                public void onSuccessListener(String uploadFilePath, String onServerName) {
                    // Every callback of this call shares this counter, so overall success fires
                    // when it reaches the list size. For example, with 3 photos the third success
                    // calls onRecordUploadSuccess. A failure does not add to the count.
                    successCount++;
                    if (recordUploadListener != null) {
                        recordUploadListener.onOneItemOfRecordUploadSuccess(uploadingIndex, photoModel, onServerName);
                    }
                    if (successCount == toUploadSize) {
                        Logs.v(TAG, "--- 图片列表上传成功");
                        if (recordUploadListener != null) {
                            recordUploadListener.onRecordUploadSuccess();
                        }
                    }
                    // An uploaded path that differs from the original can only be the compressed
                    // cache copy, so it is deleted after its upload succeeds; the original file is
                    // kept.
                    if (!photoModel.getOriginalPath().equals(uploadFilePath)) {
                        File tempFile = new File(uploadFilePath);
                        if (tempFile.exists())
                            tempFile.delete();
                    }
                }

                @Override
                public void onFailListener(String uploadFilePath) {
                    if (recordUploadListener != null) {
                        recordUploadListener.onRecordUploadFail();
                    }
                }
            };
            if (photoModel.getOriginalPath() == null || TextUtils.isEmpty(photoModel.getOriginalPath())) {
                ossHelper.uploadFile(photoModel.getOriginalPath(), imgType, uploadListener);
                continue;
            }
            File originalFile = new File(photoModel.getOriginalPath());
            SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(BitmapHelper.compressAndRotateBitmap(originalFile));
            Bitmap bitmap = softReference.get();
            File cacheFile = new File(Constant.APP_UPLOADING_DIR, getFilenameForKey(originalFile.getAbsolutePath()));
            if (cacheFile.exists())
                cacheFile.delete();

            boolean hasException = false;
            // The extension is the text after the last dot, compared in lower case, so "a.GIF" is
            // also uploaded unchanged.
            String[] tags = photoModel.getOriginalPath().split("[.]");//gif 图片需要上传动图，不能压缩
            if (tags != null && tags.length > 0 && tags[tags.length - 1].toLowerCase().equals("gif")) {
                ossHelper.uploadFile(photoModel.getOriginalPath(), imgType, uploadListener);
                continue;
            }
            // The limit is 512000 bytes. For example, a 300000-byte file sets hasException and so
            // is uploaded from its original path.
            if (bitmap == null || bitmap.isRecycled() || originalFile.length() < 512000L) {//图片太小不需要在处理
                Logs.w(TAG, "Bitmap is null or recycled or need not to compress!");
                hasException = true;
            } else {
                try {
                    if (cacheFile.createNewFile()) {
                        FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                        fileOutputStream.close();
                    }
                } catch (FileNotFoundException e) {
                    hasException = true;
                    e.printStackTrace();
                } catch (IOException e) {
                    hasException = true;
                    e.printStackTrace();
                }
            }
            if (hasException) {
                ossHelper.uploadFile(photoModel.getOriginalPath(), imgType, uploadListener);
            } else {
                ossHelper.uploadFile(cacheFile.getAbsolutePath(), imgType, uploadListener);
            }
        }
    }

    public void uploadImageList(List<PhotoModel> photoModels) {
        uploadImageList(photoModels, "img");
    }

    /**
     * Joins the hashCode of the key's first half with that of its second half. For example, "abcd"
     * splits into "ab" (3105) and "cd" (3169), giving "31053169". An odd-length key puts the extra
     * character in the second half, and negative hashes keep their minus sign.
     */
    public static String getFilenameForKey(String key) {
        int firstHalfLength = key.length() / 2;
        String localFilename = String.valueOf(key.substring(0, firstHalfLength).hashCode());
        localFilename += String.valueOf(key.substring(firstHalfLength).hashCode());
        return localFilename;
    }
}
