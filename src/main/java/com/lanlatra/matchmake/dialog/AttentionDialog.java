/*
 * Builds a centred confirm dialog with a title and up to two buttons, set up in one of two ways.
 * The full constructor wires the caller's listeners directly and hides any button whose text is
 * empty. The one-argument constructor makes the left button dismiss, and makes the right button
 * call the OnButtonClickListener stored by show(listener) before dismissing. deleteOauth
 * overwrites the texts and returns this, so it chains into show.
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
import com.lanlatra.matchmake.databinding.DialogAttentionBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class AttentionDialog extends BaseDialog<DialogAttentionBinding> {
    /**
     * Written only by show(OnButtonClickListener) and read only by the right-button handler wired
     * in the one-argument constructor; it may be null, and then that button just dismisses.
     */
    OnButtonClickListener clickListener;

    public AttentionDialog(Context context, String tvTitle, String tvLeftText, OnClickViewListener tvLeftClick, String tvRightText, OnClickViewListener tvRightClick) {
        super(context, R.style.DialogStyle);
        dataBinding.tvTitle.setText(tvTitle);
        if (TextUtils.isEmpty(tvLeftText)) {
            dataBinding.tvLeft.setVisibility(View.GONE);
        } else {
            dataBinding.tvLeft.setText(tvLeftText);
            // A null tvLeftClick falls back to a plain dismiss, so passing null still leaves a
            // working left button.
            dataBinding.tvLeft.setOnClickListener(tvLeftClick == null ? new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }:tvLeftClick);
        }
        if (TextUtils.isEmpty(tvRightText)) {
            dataBinding.tvRight.setVisibility(View.GONE);
        } else {
            dataBinding.tvRight.setText(tvRightText);
            dataBinding.tvRight.setOnClickListener(tvRightClick);
        }
    }

    public AttentionDialog(Context context) {
        super(context, R.style.DialogStyle);
        dataBinding.tvLeft.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                dismiss();
            }
        });
        dataBinding.tvRight.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The listener runs before dismiss(), so it sees the dialog while it is still
                // showing.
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
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = DisplayUtils.getScreenWidthPx() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        super.show();
    }

    /**
     * Replaces the title and both button labels with fixed text but touches no listeners, so the
     * buttons keep whatever the constructor wired.
     */
    public AttentionDialog deleteOauth() {
        dataBinding.tvLeft.setText("取消");
        dataBinding.tvRight.setText("确定");
        dataBinding.tvTitle.setText("确定解除绑定吗？");
        return this;
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_attention;
    }

    public interface OnButtonClickListener {
        public void onRightClick();
    }
}
