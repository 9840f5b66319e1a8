/*
 * Wraps Glide requests that put remote, local, Uri or File images into ImageViews. Most loaders
 * build the request on the ZYApp application instance, so the load follows the application
 * lifecycle rather than the caller's context; a few use the context passed in. String URLs usually
 * go through resolveUrl, while some paths use WebAddressAdapter or load the string as given. When
 * the verify status equals ON_VERIFY, the image is decoded to a Bitmap, blurred by BitmapHelper
 * and set on the view by hand; any other status, null included, falls back to the matching plain
 * loader.
 */
package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.glides.GlideApp;

import java.io.File;

/**
 * 图片加载工具
 */

public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Crops to fill the view, shows the placeholder while loading and skips the fade-in, so the
     * image appears in one step.
     */
    public static void loadImageCenterCrop(String url, ImageView imageView, int placeholder){
        GlideApp.with(ZYApp.getInstance())
                .load(resolveUrl(url))
                .centerCrop()
                .placeholder(placeholder)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * 加载本地图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadLocalImage(Context context,String url, ImageView imageView){
        Glide.with(context).load(url).into(imageView);
    }
    public static void loadSquareImageNormal(Context context,String url, ImageView imageView){
        // 98dp is converted to pixels and rounded, and that size is passed to WebAddressAdapter to
        // get a square rounded-corner URL; the url does not go through resolveUrl.
        int imgSize = Math.round(DisplayUtils.dip2px(98));
        Glide.with(context).load(WebAddressAdapter.toRoundCornerSquarePicUrl(url,imgSize,imgSize)).into(imageView);
    }
    public static void loadSquareImageNormal(Context context,String url, ImageView imageView,int placeholder){
        int imgSize = Math.round(DisplayUtils.dip2px(98));
        ((RequestBuilder) Glide.with(context).load(WebAddressAdapter.toRoundCornerSquarePicUrl(url,imgSize,imgSize)).placeholder(placeholder)).into(imageView);
    }

    public static void loadImageNormal(Context context,String url, ImageView imageView){
        // Only exceptions thrown while the request is built or started are printed and swallowed
        // here; failures during the asynchronous load never reach this catch.
        try {
            GlideApp.with(ZYApp.getInstance())
                    .load(resolveUrl(url))
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * No placeholder is set; if the load fails, the default head image is shown instead.
     */
    public static void loadImageUserNormal(Context context,String url, ImageView imageView){
        try {
            GlideApp.with(ZYApp.getInstance())
                    .load(resolveUrl(url))
                    .error(R.mipmap.ic_head_def)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadImageNormal(Context context, String url, ImageView imageView,String verifyStatus){
        try {
            if(TextUtils.equals(verifyStatus,"ON_VERIFY")){
                // The bitmap goes to a SimpleTarget, not to the view, so Glide does not display it
                // and the view changes only in onResourceReady. This path builds the URL with
                // WebAddressAdapter.toPicUrl, not resolveUrl.
                GlideApp.with(ZYApp.getInstance()).asBitmap().load(WebAddressAdapter.toPicUrl(url)).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Blurred with radius 25 before it replaces the view's image; on failure
                        // the view keeps what it showed before.
                        resource=BitmapHelper.blurBitmap(context, resource, 25f);
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
            }else {
                loadImageNormal(context,url,imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadImageNormal(Context context, String url, ImageView imageView, int drawable){
        // The same drawable serves as placeholder and error image, so the view shows it both while
        // loading and after a failure.
        GlideApp.with(ZYApp.getInstance()).load(resolveUrl(url)).error(drawable).placeholder(drawable).into(imageView);
    }

    public static void loadImageNormal(Context context, String url, ImageView imageView, int drawable,int radius){
        // RoundedCorners takes its radius in pixels, so radius 16 rounds each corner by 16px
        // whatever the screen density.
        GlideApp.with(ZYApp.getInstance()).load(resolveUrl(url)).error(drawable).placeholder(drawable).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    /**
     * 辨别验证头像状态
     * @param context
     * @param url
     * @param imageView
     * @param drawable
     * @param verifyStatus
     */
    public static void loadImageNormal(Context context, String url, ImageView imageView, int drawable, String verifyStatus){
        if(TextUtils.equals(verifyStatus,"ON_VERIFY")) {
            // error(drawable) is set, but the view only changes in onResourceReady, so on failure
            // the drawable goes to onLoadFailed and the view keeps its current content.
            GlideApp.with(ZYApp.getInstance()).asBitmap().load(WebAddressAdapter.toPicUrl(url)).error(drawable).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady( Bitmap resource, Transition<? super Bitmap> transition) {
                    resource=BitmapHelper.blurBitmap(context, resource, 25f);
                    imageView.setImageBitmap(resource);
                }
                @Override
                public void onLoadFailed( Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

            });
        }else {
            loadImageNormal(context,url,imageView,drawable);
        }
    }

    public static void loadImageNormalWithListener(String url, DrawableImageViewTarget target){
        Glide.with(ZYApp.getInstance()).load(resolveUrl(url)).into(target);
    }

    /**
     * The url is parsed with Uri.parse as given, so it must already be complete. Disk caching is
     * off and the memory cache skipped, so each call fetches a fresh image even when the url
     * repeats.
     */
    public static void loadVerificationCode(String url, ImageView loginVerificationCodeIv) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                .with(ZYApp.getInstance())
                .load(Uri.parse(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true))
                .centerCrop())
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide carry on with its default
                        // handling, so the view still gets the drawable or the error.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(loginVerificationCodeIv);
    }

    /**
     * DiskCacheStrategy.ALL stores both the original data and the decoded result; the url is
     * loaded as given, without resolveUrl.
     */
    public static void loadImageNormalMultiImageView(String url, ImageView imageView){
        ((RequestBuilder) Glide.with(ZYApp.getInstance()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    public static void loadImageCenterCropUri(Uri uri, ImageView imageView) {
        ((RequestBuilder) Glide
            .with(ZYApp.getInstance())
            .load(uri)
            .centerCrop())
            .into(imageView);
    }


    public static void loadImageFromFile(File file, ImageView imageView) {
        Glide.with(ZYApp.getInstance()).load(file).into(imageView);
    }


    /**
     * Null becomes an empty string, and values starting with http:, https: or / pass through
     * unchanged. Anything else is treated as a relative key: WebUrl.WEB_FileUrl goes in front and
     * a fixed suffix behind, e.g. "a/b.jpg" becomes WEB_FileUrl + "a/b.jpg@4096-1ci.png".
     */
    public static String resolveUrl(String url) {
        if (url == null) return "";
        if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("/")) return url;

        return new StringBuilder()
                .append(WebUrl.WEB_FileUrl)
                .append(url)
                .append("@4096-1ci.png")
                .toString();
    }
}
