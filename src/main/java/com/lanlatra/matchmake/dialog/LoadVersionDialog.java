/*
 * Shows a centered dialog with a title, optional left and right buttons, an optional scrollable
 * description, and a progress bar with a percentage label. The constructor hides any button whose
 * text is empty; for a non-empty text it sets the text and the listener. Callers then drive the
 * progress area: isShowLoading shows or hides it, setProgress updates the bar and the label
 * together, and setDes fills or hides the description.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogLoadVersionBinding;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class LoadVersionDialog extends BaseDialog<DialogLoadVersionBinding> {
    public LoadVersionDialog(Context mContext, String title, String cancel, OnClickViewListener cancelListener, String rightText, OnVerClickViewListener rightListener) {
        super(mContext, R.style.DialogStyleFromButton);
        dataBinding.tvTitle.setText(title);
        if (TextUtils.isEmpty(cancel)) {
            dataBinding.tvLeft.setVisibility(View.GONE);
        } else {
            dataBinding.tvLeft.setText(cancel);
            dataBinding.tvLeft.setOnClickListener(cancelListener);
        }
        if (TextUtils.isEmpty(rightText)) {
            dataBinding.tvRight.setVisibility(View.GONE);
        } else {
            dataBinding.tvRight.setText(rightText);
            dataBinding.tvRight.setOnClickListener(rightListener);
        }
        // A view given any click listener, even null, is marked clickable, so taps on the progress
        // area are consumed there.
        dataBinding.aboutLineUpload.setOnClickListener(null );
    }

    public void isShowLoading(Boolean isShowLoading){
       if (isShowLoading){
           dataBinding.aboutLineUpload.setVisibility(View.VISIBLE);
       }else {
           // Resetting to 0 before hiding means the bar starts empty when it is shown again.
           // INVISIBLE keeps the view's space in the layout, unlike GONE.
           dataBinding.aboutSplashProcess.setProgress(0);
           dataBinding.aboutLineUpload.setVisibility(View.INVISIBLE);
       }
    }
    public void setProgress(int progress){
        dataBinding.aboutSplashProcess.setProgress(progress);
        // The label shows the raw value with a percent sign; for example, 42 becomes "42%".
        dataBinding.aboutSplashProcesstext.setText(progress+"%");
    }
    public void setDes(String des){
       // Empty or null text hides the whole scroll view instead of leaving a blank area.
       if (TextUtils.isEmpty(des)){
           dataBinding.nestedScrollview.setVisibility(View.GONE);
       }else {
           dataBinding.nestedScrollview.setVisibility(View.VISIBLE);
           dataBinding.tvDes.setText(des);
       }
    }

    @Override
    public void show() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtils.getScreenWidthPx() * 3 / 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_load_version;
    }

    /**
     * A click listener that carries appUrl, which starts as an empty string, and a rightTv
     * reference as public fields. Its presentClick does nothing.
     */
    public static  class OnVerClickViewListener extends OnClickViewListener {
          public String appUrl="";
          public TextView rightTv;
        @Override
        public void presentClick(View v) {
        }
    }
}
