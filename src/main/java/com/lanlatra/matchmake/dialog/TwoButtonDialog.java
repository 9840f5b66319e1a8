/*
 * Full-width bottom sheet with two action rows and a cancel row. Cancel dismisses the dialog,
 * while tvCamera and tvPicture run the listeners the caller supplies and do not dismiss on their
 * own. The first constructor keeps the row texts from the layout, and the second also replaces
 * them with the given strings. Both use the dialog_choose_image layout through layoutResId, so the
 * same layout serves any two-choice prompt.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogChooseImageBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * 双按钮弹窗（底部弹框）
 */
public class TwoButtonDialog extends BaseDialog<DialogChooseImageBinding> {

    public TwoButtonDialog(Context context, OnClickViewListener cameraListener, OnClickViewListener pictureListener) {
        super(context, R.style.DialogStyleFromButton);
        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });
        // The listeners are attached exactly as given; a null one leaves that row without a click
        // handler.
        dataBinding.tvCamera.setOnClickListener(cameraListener);
        dataBinding.tvPicture.setOnClickListener(pictureListener);
    }

    /**
     * Same wiring as the first constructor, plus custom labels for the two action rows.
     */
    public TwoButtonDialog(Context context, OnClickViewListener cameraListener, String tvCamera,
                           OnClickViewListener pictureListener, String tvPicture) {
        super(context, R.style.DialogStyleFromButton);
        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });
        dataBinding.tvCamera.setOnClickListener(cameraListener);
        dataBinding.tvCamera.setText(tvCamera);
        dataBinding.tvPicture.setOnClickListener(pictureListener);
        dataBinding.tvPicture.setText(tvPicture);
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
        params.width = DisplayUtils.getScreenWidthPx();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zero decor padding lets the sheet touch both screen edges at the width set above.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_choose_image;
    }

}
