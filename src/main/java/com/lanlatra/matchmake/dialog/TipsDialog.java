/*
 * Centred confirmation dialog that shows a title and a message and is sized to three quarters of
 * the screen width. Its only wired button, tvRight, calls the listener stored by
 * show(OnButtonClickListener). Calling the plain show() leaves that field as it was, so if no
 * listener was ever set the button just dismisses.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogTipsBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class TipsDialog extends BaseDialog<DialogTipsBinding> {
    /**
     * Set only by show(listener) and read when tvRight is tapped, so a later show(listener)
     * replaces the earlier listener.
     */
    OnButtonClickListener clickListener;

    /**
     * Centred dialog. The right button notifies any listener, then dismisses it.
     */
    public TipsDialog(Context context, String title, String content) {
        super(context, R.style.DialogStyle);

        dataBinding.tvTitle.setText(title);
        dataBinding.tvContent.setText(content);
        dataBinding.tvRight.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (clickListener != null) {
                    clickListener.onRightClick();
                }
                dismiss();
            }
        });
    }

    public void show(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
        show();
    }

    @Override
    public void show() {
        /*
         * 基本上，用于设置 dialog 尺寸/外观 主要的类有两个，分别是 android.view.Window 和 android.view.LayoutParams:
         * 1、Window 指 dialog 容器本身，getWindow 方法可以获得这个对象；2、LayoutParams
         * 指可见内容的大小和形状，到底多大多小，到底是撑满容器，还是仅仅容纳可见内容，由它决定。
         */
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Multiplies before dividing in integer arithmetic: a 1080 px screen gives 1080*3/4 = 810
        // px.
        params.width = DisplayUtils.getScreenWidthPx() * 3 / 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_tips;
    }

    public interface OnButtonClickListener {
        void onRightClick();
    }
}
