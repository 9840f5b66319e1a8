/*
 * Shows a centred dialog four fifths of the screen wide whose right button only closes it; nothing
 * is reported back to the caller when it is tapped.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogAdolescentBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class AdolescentDialog extends BaseDialog<DialogAdolescentBinding> {

    public AdolescentDialog(Context context) {
        super(context, R.style.DialogStyle);
        dataBinding.tvRight.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        // Window attributes are set before super.show() so the dialog first appears at this size.
        // On a 1080 px wide screen the width is 1080*4/5 = 864 px, and multiplying first keeps
        // integer division from truncating 4/5 to 0.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = DisplayUtils.getScreenWidthPx() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_adolescent;
    }
}
