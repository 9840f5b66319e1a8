/*
 * Bottom sheet for acting on a user, with two rows whose texts and click listeners come from the
 * caller and a cancel row that dismisses. show() anchors it to the bottom edge at full screen
 * width with wrap-content height, then displays it.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogUserDetailBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * 个人信息弹框
 */
public class UserDetailDialog extends BaseDialog<DialogUserDetailBinding> {

    public UserDetailDialog(Context context, OnClickViewListener firstListener, String firstText,
                            OnClickViewListener secondListener, String secondText) {
        // Uses the one-argument base constructor, so unlike the other bottom dialogs no style
        // resource is passed here, and the look comes from whatever that constructor applies.
        super(context);
        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });
        // firstText and secondText label the two rows. Tapping a row runs its listener without
        // dismissing.
        dataBinding.tv1.setText(firstText);
        dataBinding.tv2.setText(secondText);

        dataBinding.tv1.setOnClickListener(firstListener);
        dataBinding.tv2.setOnClickListener(secondListener);
    }

    @Override
    public void show() {
        /*
         * 基本上，用于设置 dialog 尺寸/外观 主要的类有两个，分别是 android.view.Window 和 android.view.LayoutParams:
         * 1、Window 指 dialog 容器本身，getWindow 方法可以获得这个对象；2、LayoutParams
         * 指可见内容的大小和形状，到底多大多小，到底是撑满容器，还是仅仅容纳可见内容，由它决定。
         */
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Full width in pixels from DisplayUtils, paired with the zero decor padding below so no
        // gap shows at the sides.
        params.width = DisplayUtils.getScreenWidthPx();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_user_detail;
    }

}
