/*
 * Shows a centered dialog for entering a reason, with a right-hand button that reports a click.
 * The context-only constructor wires that button to call the OnButtonClickListener stored by
 * show(OnButtonClickListener) and then dismiss. A text watcher enables the button only while the
 * trimmed input is non-empty. The longer constructor instead sets a title and an external
 * right-button listener. Every show sizes the window before displaying it.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogInputReasonBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class InputReasonDialog extends BaseDialog<DialogInputReasonBinding> {

    /**
     * Set by show(OnButtonClickListener). It stays null when only the plain show() is used, and
     * then the right button just dismisses.
     */
    OnButtonClickListener clickListener;

    public interface OnButtonClickListener{
        void onRightClick();
    }

    /**
     * This constructor only sets the title and the right button, which is hidden when rightText is
     * empty. No text watcher is added, so the button's enabled state comes from the layout.
     */
    public InputReasonDialog(Context mContext, String title, String content, OnClickViewListener cancel, String rightText, OnClickViewListener rightListener) {
        super(mContext, R.style.DialogStyle);
        dataBinding.tvTitle.setText(title);
        if (TextUtils.isEmpty(rightText)) {
            dataBinding.tvRight.setVisibility(View.GONE);
        } else {
            dataBinding.tvRight.setText(rightText);
            dataBinding.tvRight.setOnClickListener(rightListener);
        }
    }

    public InputReasonDialog(Context context) {
        super(context, R.style.DialogStyle);
        dataBinding.tvRight.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (clickListener != null){
                    clickListener.onRightClick();
                }
                dismiss();
            }
        });
        dataBinding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input such as "   " leaves the button disabled,
                // while " a " enables it.
                dataBinding.tvRight.setEnabled(s.toString().trim().length() > 0);
            }
        });
    }


    public void show(OnButtonClickListener clickListener) {
        // Stored before showing so the right button's click handler finds it.
        this.clickListener = clickListener;
        this.show();
    }

    @Override
    public void show() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Four fifths of the screen width: on a 1080 px wide screen this gives 1080 * 4 / 5 = 864
        // px. Multiplying before the integer division keeps the result accurate.
        params.width = DisplayUtils.getScreenWidthPx() * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_input_reason;
    }


}
