/*
 * Shows the signed-in user's avatar, nickname, an ID and a QR code on one screen, all read from
 * the user info that BoxUtil holds. The QR code is either a local image whose path is saved under
 * the "my_qrcode" preference or, when no path is saved, one generated from a fixed URL that
 * carries the user id. Generation waits for Glide to deliver the avatar as a bitmap and passes
 * that bitmap to the encoder. If the avatar cannot be loaded, a plain code is made instead.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.WriterException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityQrcodeBinding;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.zxing.encoding.EncodingHandler;

public class MyQRCodeActivity extends BaseActivity<ActivityQrcodeBinding> {
    @Override
    protected int layoutResId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {
        // The avatar is loaded here on its own; the bitmap request below sets the same view again
        // once its bitmap arrives.
        GlideUtils.loadImageNormal(this,
                WebAddressAdapter.toPicUrl(BoxUtil.getInstance().getUserInfoBean().getPortraitUrl()),
                dataBinding.imageView11);
        dataBinding.textView30.setText(BoxUtil.getInstance().getUserInfoBean().getNickname());
        try {
            // Declared final because both Glide callbacks below capture it.
            final String qrContent = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake" +
                    "&zhangyuanUserId=" +
                    BoxUtil.getInstance().getUserInfoBean().getUserId();
            // The shown ID is the second underscore-separated part of the chat id, so "abc_123_x"
            // gives "123". An id with no underscore makes huanxin[1] throw, and the outer catch
            // then skips the QR code completely.
            String[] huanxin = BoxUtil.getInstance().getUserInfoBean().getHuanxinId().split("_");
            dataBinding.textView39.setText("ID："+huanxin[1]);
            String myQrcode = ZYApp.getInstance().getSp().getString("my_qrcode","");
            // A non-empty saved path wins and no code is generated. An absent preference reads as
            // the default "" and leads to generation.
            if (TextUtils.isEmpty(myQrcode)){
                Glide.with(this)
                        .asBitmap()
                        .load(WebAddressAdapter.toPicUrl(BoxUtil.getInstance().getUserInfoBean().getPortraitUrl()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                                dataBinding.imageView11.setImageBitmap(bitmap);

                                try {
                                    // The size is 230dp converted to pixels, so the code keeps the
                                    // same physical size at any screen density.
                                    Bitmap qrCodeBitmap = EncodingHandler.createQRCode(qrContent,
                                            DisplayUtils.dip2px(230f),bitmap);

                                    dataBinding.ivQrcode.setImageBitmap(qrCodeBitmap);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed avatar download still yields a QR code, only without
                                // the avatar bitmap passed to the encoder.
                                super.onLoadFailed(errorDrawable);
                                try {
                                    Bitmap qrCodeBitmap = EncodingHandler.createQRCode(qrContent,
                                            DisplayUtils.dip2px(230f));

                                    dataBinding.ivQrcode.setImageBitmap(qrCodeBitmap);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }else {
                GlideUtils.loadLocalImage(this,myQrcode,dataBinding.ivQrcode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }
}
