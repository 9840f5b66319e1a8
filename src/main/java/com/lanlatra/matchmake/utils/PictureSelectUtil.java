/*
 * Opens the PictureSelector gallery or camera with a fixed set of options for each use case, and
 * hands the picked LocalMedia list to the caller's OnSelectPicture callback. The use cases are
 * multi-select, free or fixed-ratio crop, single avatar, and mixed image and video. Every entry
 * point follows the same path: create a selector from an Activity or Fragment, chain options, then
 * call forResult with an anonymous listener that forwards onResult unchanged. A cancelled pick
 * runs an empty onCancel, so the caller hears nothing and must not wait on it. getPath then turns
 * one returned LocalMedia into the file path to use.
 */
package com.lanlatra.matchmake.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lanlatra.matchmake.ZYApp;

import java.util.List;

public class PictureSelectUtil {
    /**
     * Single-method callback that each selector method invokes with the library's result list as
     * is; it is not invoked when the user cancels.
     */
    public interface OnSelectPicture {
        void onResult(List<LocalMedia> result);
    }

    /**
     * Multi-select image gallery from an Activity, with the items in selectionData pre-ticked so a
     * caller can pass back its previous result to edit it. Compression is requested. No
     * selectionMode or maxSelectNum is set here, so the count limit is whatever the library uses
     * by default.
     */
    public static void select(Activity activity, List<LocalMedia> selectionData, OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 微信风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionData(selectionData)
                .isCompress(true) // 是否压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    // Left empty, so a cancelled pick returns without calling selectPicture; the
                    // same holds for every method below.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fragment counterpart of the method above with the same options, except that compression is
     * not requested here.
     */
    public static void select(Fragment fragment, List<LocalMedia> selectionData, OnSelectPicture selectPicture) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 微信风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionData(selectionData)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override

                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fragment multi-select with cropping enabled and a freely draggable crop box, pre-ticking
     * selectionData. Compression is not requested, so once an item is cropped, getPath returns its
     * cut path.
     */
    public static void selectCrop(Fragment fragment, List<LocalMedia> selectionData,
                                  OnSelectPicture selectPicture) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 微信风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isEnableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .selectionData(selectionData)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Activity counterpart of the Fragment selectCrop above, with identical options.
     */
    public static void selectCrop(Activity activity, List<LocalMedia> selectionData,
                                  OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 微信风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isEnableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .selectionData(selectionData)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Avatar picker: exactly one gallery image, forced through a square 1:1 crop whose box cannot
     * be freely reshaped, shown with a rectangular border. Neither WeChat style nor compression is
     * set.
     */
    public static void selectHeadPicture(Activity activity, OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)//图片裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Like selectHeadPicture, but with no fixed ratio and a freely draggable box, so the single
     * image can end up any shape.
     */
    public static void selectPictureCrop(Activity activity, OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)//图片裁剪
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Camera instead of gallery: one photo is taken and then cropped to a fixed 1:1 square, the
     * same crop selectHeadPicture applies to a gallery image.
     */
    public static void selectPictureByCameraCrop(Activity activity, OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)//图片裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Takes one camera photo and opens a free-form crop with no fixed ratio; apart from the
     * source, it matches selectPictureCrop.
     */
    public static void selectPictureByCamera(Activity activity, OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)//图片裁剪
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Takes one camera photo and crops it to the caller's ratio waspectRaw:waspectHight; for
     * example, 16 and 9 give a 16:9 crop frame.
     */
    public static void selectIdCardPicture(Activity activity, OnSelectPicture selectPicture, int waspectRaw, int waspectHight) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)//图片裁剪
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .isDragFrame(false)
                .withAspectRatio(waspectRaw, waspectHight)
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .isDragFrame(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Returns a single camera photo as taken: no crop and no compression are configured here, so
     * getPath reads it through its original-image branch.
     */
    public static void selectPictureByCameraNOCrop(Activity activity, OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Mixed gallery of images and videos from an Activity, with selectionData pre-ticked. It
     * allows up to 9 items in total, at most one of them a video, and GIFs are allowed. The video
     * length cap comes from a stored setting read on each call, so a change takes effect the next
     * time the gallery opens.
     */
    public static void selectAll(Activity activity, List<LocalMedia> selectionData,
                                 OnSelectPicture selectPicture) {
        // Reads the cap as text from the app's stored settings; a missing key yields the empty
        // default.
        String videoTimeLimit = ZYApp.getInstance().getSp().getString("videoTimeLimit", "");
        // Fallback cap in seconds, used when the setting is empty or not positive.
        int videoMaxSecond = 120;
        // Examples: "30" gives 30, while "", "0" or "-5" keep 120. isEmpty short-circuits, so ""
        // is never parsed. Any other non-integer text makes Integer.parseInt throw
        // NumberFormatException, and the selector is then never opened.
        if(!TextUtils.isEmpty(videoTimeLimit) && Integer.parseInt(videoTimeLimit) > 0) {
            videoMaxSecond = Integer.parseInt(videoTimeLimit);
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .isWeChatStyle(true)// 微信风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionData(selectionData)
                .maxVideoSelectNum(1)
                .videoMaxSecond(videoMaxSecond)
                .recordVideoSecond(0)
                .isCompress(true) // 是否压缩
                .maxSelectNum(9)
                .isGif(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override

                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Gallery counterpart of selectIdCardPicture: one image, cropped to the caller's
     * waspectRaw:waspectHight ratio in a box that is not free-form. For example, 3 and 4 give a
     * 3:4 portrait crop. SINGLE mode and maxSelectNum(1) both cap the pick at one.
     */
    public static void selectPictureByPhotoCrop(Activity activity, OnSelectPicture selectPicture, int waspectRaw, int waspectHight) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)//图片裁剪
                .maxSelectNum(1)
                .withAspectRatio(waspectRaw, waspectHight)
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Multi-select gallery with free-form cropping and pre-ticked selectionData, like the Activity
     * selectCrop but without the WeChat-style UI.
     */
    public static void selectByPhotoCrop(Activity activity, List<LocalMedia> selectionData,
                                         OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isEnableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .selectionData(selectionData)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override

                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * One gallery image in WeChat style, with GIFs allowed and compression requested. Nothing is
     * pre-selected, so each open starts empty.
     */
    public static void selectByPhoto(Activity activity, OnSelectPicture selectPicture) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 微信风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxVideoSelectNum(1)
                .recordVideoSecond(0)
                .isCompress(true) // 是否压缩
                .maxSelectNum(1)
                .isGif(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectPicture.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Picks the file path to pass on for one selected item, and the last processing step wins.
     * Cropped only gives getCutPath; compressed, whether cropped or not, gives getCompressPath;
     * otherwise it uses getAndroidQToPath when that is non-null, else getRealPath. media must not
     * be null, and the result is null if the chosen getter returns null.
     */
    public static String getPath(LocalMedia media) {
        String path = null;
        // This branch excludes compressed items, so an item with cut=true and compressed=true
        // skips it and takes the compress path below.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getAndroidQToPath() != null ? media.getAndroidQToPath() : media.getRealPath();
        }
        return path;
    }
}
