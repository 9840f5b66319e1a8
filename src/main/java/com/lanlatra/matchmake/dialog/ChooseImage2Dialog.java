/*
 * Offers a full-width bottom sheet with three choice rows, each wired to a caller-supplied
 * listener, plus a cancel row that dismisses. The choice listeners are attached as given and do
 * not dismiss the dialog here, so closing it after a choice is up to the caller.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogChooseImage2Binding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class ChooseImage2Dialog extends BaseDialog<DialogChooseImage2Binding> {

    public ChooseImage2Dialog(Context context, OnClickViewListener cameraClick,OnClickViewListener localPictureClick,OnClickViewListener pictureClick) {
        super(context, R.style.DialogStyleFromButton);
        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                dismiss();
            }
        });
        dataBinding.tvCamera.setOnClickListener(cameraClick);
        dataBinding.tvLocalPicture.setOnClickListener(localPictureClick);
        dataBinding.tvPicture.setOnClickListener(pictureClick);
    }

    @Override
    public void show() {
        // Bottom gravity and the full screen width are applied before super.show(), and the decor
        // padding is cleared so the sheet reaches both screen edges.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = DisplayUtils.getScreenWidthPx();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_choose_image2;
    }


}
