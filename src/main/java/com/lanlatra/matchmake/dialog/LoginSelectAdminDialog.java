/*
 * Shows a centered two-button dialog: the left button runs the cancel listener and the right
 * button runs the logout listener, both passed in by the caller. show sizes it to four fifths of
 * the screen width, for example 864 px on a 1080 px screen.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogLoginSelectBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class LoginSelectAdminDialog extends BaseDialog<DialogLoginSelectBinding> {
    public LoginSelectAdminDialog(Context mContext,  OnClickViewListener cancel, OnClickViewListener logout) {
        super(mContext, R.style.DialogStyle);
        dataBinding.tvRight.setOnClickListener(logout);
        dataBinding.tvLeft.setOnClickListener(cancel);

    }

    @Override
    public void show() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtils.getScreenWidthPx() * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removes the decor view's padding so the width set above is not reduced by it.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_login_select;
    }
}
