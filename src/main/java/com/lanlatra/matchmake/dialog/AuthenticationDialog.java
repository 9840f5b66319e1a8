/*
 * Presents a full-width bottom sheet with a cancel button that dismisses and a confirm button
 * bound to the caller's listener. The data string is split on commas. "A,B" puts A in the content
 * line and B on the confirm button, while a single part such as "B" hides the content line and
 * labels the button B.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogAuthenticationBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class AuthenticationDialog extends BaseDialog<DialogAuthenticationBinding> {
    private LinearLayout linearLayout;
    private final TextView tvContent;
    private final TextView tvSure;

    public AuthenticationDialog(Context mContext, OnClickViewListener mSureClick, String data) {
        super(mContext);
        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });
        dataBinding.tvSure.setOnClickListener(mSureClick);
        linearLayout = (LinearLayout) this.findViewById(R.id.linearLayout);
        tvContent = (TextView) this.findViewById(R.id.tv_content);
        tvSure = (TextView) this.findViewById(R.id.tv_sure);
        // String.split drops trailing empty parts, so "A," yields one part and is handled like
        // "A". An empty string yields a single empty part, which leaves the button blank, and any
        // parts after the second are ignored.
        String[] strings = data.split(",");
        if (strings.length < 2) {
            tvContent.setVisibility(View.GONE);
            tvSure.setText(strings[0]);
        } else {
            tvContent.setText(strings[0]);
            tvSure.setText(strings[1]);
        }
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Bottom gravity plus the full screen width, applied before super.show(), makes the dialog
        // open as a sheet along the bottom edge with its decor padding cleared.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = DisplayUtils.getScreenWidthPx();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_authentication;
    }
}
