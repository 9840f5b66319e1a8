/*
 * Bottom sheet that shows whether the user is currently an admin or an ordinary member and offers
 * to switch to the other identity. The constructor makes the close image dismiss the dialog and
 * fills both texts through setIdentify, which can be called again later to refresh them. show()
 * pins the window to the bottom edge at full screen width before displaying it.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogSwitchIdentifyBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;

/**
 * 切换身份弹窗（底部弹框）
 */
public class SwitchIdentifyDialog extends BaseDialog<DialogSwitchIdentifyBinding> {

    public SwitchIdentifyDialog(Context context, boolean isAdmin) {
        super(context, R.style.DialogStyleFromButton);

        dataBinding.imageView.setOnClickListener(view -> dismiss());

        setIdentify(isAdmin);
    }

    /**
     * Both labels come from the same flag, so they always name opposite identities: true shows 管理员
     * as current and 普通会员 as the target, false the reverse.
     */
    public void setIdentify(boolean isAdmin) {
        dataBinding.textView68.setText(String.format("您当前身份是“%s”", isAdmin ? "管理员" : "普通会员"));
        dataBinding.textView69.setText(String.format("切换到“%s”身份", isAdmin ? "普通会员" : "管理员"));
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
        // Clears any padding the theme gives the decor view, so the content really spans the full
        // width set above.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_switch_identify;
    }

}
