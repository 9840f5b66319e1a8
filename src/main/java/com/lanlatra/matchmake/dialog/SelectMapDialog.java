/*
 * Bottom-docked chooser with two map options whose clicks are handled entirely by the caller's
 * listeners; the dialog itself handles only its cancel button.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogSelectMapBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class SelectMapDialog extends BaseDialog<DialogSelectMapBinding> {

    public SelectMapDialog(Context context, OnClickViewListener listenerGD, OnClickViewListener listenerBD) {
        super(context, R.style.DialogStyleFromButton);

        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });

        // The caller's listeners are attached unchanged, so closing the dialog after a map choice
        // is up to them.
        dataBinding.tvMapGd.setOnClickListener(listenerGD);
        dataBinding.tvMapBd.setOnClickListener(listenerBD);
    }


    @Override
    public int layoutResId() {
        return R.layout.dialog_select_map;
    }

    /**
     * Attributes are applied before super.show() so the sheet docks at the bottom edge at full
     * screen width, with its height wrapping the content.
     */
    @Override
    public void show() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //层应该显示的位置
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = DisplayUtils.getScreenWidthPx();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去除弹窗和屏幕边界的间距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 设置内容栏在对话框中的布局参数
        getWindow().setAttributes(layoutParams);
        super.show();
    }
}
