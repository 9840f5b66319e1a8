/*
 * Centered dialog with a caller-supplied title and up to two buttons, each with its own text and
 * click listener. A button whose text is null or empty is hidden, and no listener is attached to
 * it.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogNormalBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

/*
 * 可以自定义标题和按钮文字，按钮点击事件
 * */
public class NormalDialog extends BaseDialog<DialogNormalBinding> {
    public NormalDialog(Context context, String title, String leftText, OnClickViewListener leftListener,
                        String rightText, OnClickViewListener rightListener) {
        super(context, R.style.DialogStyleFromButton);
        dataBinding.tvTitle.setText(title);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the left button.
        if (TextUtils.isEmpty(leftText)) {
            dataBinding.tvLeft.setVisibility(View.GONE);
        } else {
            dataBinding.tvLeft.setText(leftText);
            dataBinding.tvLeft.setOnClickListener(leftListener);
        }
        if (TextUtils.isEmpty(rightText)) {
            dataBinding.tvRight.setVisibility(View.GONE);
        } else {
            dataBinding.tvRight.setText(rightText);
            dataBinding.tvRight.setOnClickListener(rightListener);
        }
    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Integer math multiplies before dividing, e.g. a 1080 px screen gives 1080 * 3 / 4 = 810
        // px.
        params.width = DisplayUtils.getScreenWidthPx() * 3 / 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_normal;
    }
}
