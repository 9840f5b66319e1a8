/*
 * Shows a centred result dialog three quarters of the screen wide, with a title and a single right
 * button. With the four-argument constructor that button runs the caller's listener. With the
 * one-argument constructor it calls the OnButtonClickListener stored by a show overload and then
 * dismisses. show(success, ...) switches between two image views and the content text before
 * showing.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogBindResultBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class BindResultDialog extends BaseDialog<DialogBindResultBinding> {
    /**
     * Written by both show overloads and read only by the handler from the one-argument
     * constructor; null means the button only dismisses.
     */
    OnButtonClickListener clickListener;

    public BindResultDialog(Context context, String tvTitle, String tvRightText, OnClickViewListener tvRightClick) {
        super(context, R.style.DialogStyle);
        dataBinding.tvTitle.setText(tvTitle);
        if (TextUtils.isEmpty(tvRightText)) {
            dataBinding.tvRight.setVisibility(View.GONE);
        } else {
            dataBinding.tvRight.setText(tvRightText);
            dataBinding.tvRight.setOnClickListener(tvRightClick);
        }
    }

    public BindResultDialog(Context context) {
        super(context, R.style.DialogStyle);
        dataBinding.tvRight.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (clickListener != null) {
                    clickListener.onRightClick();
                }
                dismiss();
            }
        });
    }

    public void show(boolean success, String title, String buttonTx, OnButtonClickListener clickListener) {
        // success=true shows imageView22 and hides imageView2 and tvContent, and success=false
        // does the reverse, so exactly one of the two images is visible either way.
        dataBinding.imageView2.setVisibility(success ? View.GONE : View.VISIBLE);
        dataBinding.imageView22.setVisibility(success ? View.VISIBLE : View.GONE);
        dataBinding.tvContent.setVisibility(success ? View.GONE : View.VISIBLE);
        dataBinding.tvTitle.setText(title);
        dataBinding.tvRight.setText(buttonTx);
        this.clickListener = clickListener;
        show();
    }

    public void show(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
        show();
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // On a 1080 px wide screen this gives 1080*3/4 = 810 px; multiplying before dividing keeps
        // integer division from truncating 3/4 to 0.
        attributes.width = DisplayUtils.getScreenWidthPx() * 3 / 4;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_bind_result;
    }

    public interface OnButtonClickListener {
        public void onRightClick();
    }
}
