/*
 * Shows a themed dialog with a title, a subtitle and a plain description, and a single OK control
 * that is wired up. OK passes the description text to an OnSaveClickListener and dismisses the
 * dialog. A click on the root layout also dismisses it. Subtitle and description come from the
 * setters after construction.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.renneza.util.UIUtil;

public class ConfirmDesDialog extends Dialog implements
        android.view.View.OnClickListener {
    String description;
    TextView mDesTextView;

    TextView mSubTitleTextView;

    String title;
    String subTitle;

    TextView SaveBtn;

    TextView titleTV;

    private OnSaveClickListener onSaveClickListener;

    public ConfirmDesDialog(Context context,
                            OnSaveClickListener onSaveClickListener) {
        this(context, "", R.style.MyDialog, onSaveClickListener);
    }

    public ConfirmDesDialog(Context context, String title, int theme,
                            OnSaveClickListener onSaveClickListener) {
        super(context, theme);
        View dv = getLayoutInflater().inflate(R.layout.dialog_des_confirm, null);
        this.setContentView(dv);

        // Subtracts 40dp, converted to pixels, from the screen width, and applies it only when the
        // root already has layout params.
        int width = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context,40);

        if(dv.getLayoutParams()!=null){
            dv.getLayoutParams().width = width;
        }

        titleTV = (TextView) dv.findViewById(R.id.tv_title);
        mSubTitleTextView= (TextView) dv.findViewById(R.id.tv_sub_title);
        mDesTextView = (TextView) dv.findViewById(R.id.tv_des);
        SaveBtn = (TextView) dv.findViewById(R.id.btn_ok);

        dv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDesDialog.this.dismiss();
            }
        });

        this.onSaveClickListener = onSaveClickListener;
        SaveBtn.setOnClickListener(this);

        // title is the constructor parameter, which hides the field; subTitle and description are
        // still null here.
        titleTV.setText(title);
        mSubTitleTextView.setText(subTitle);
        mDesTextView.setText(description);
    }

    public interface OnSaveClickListener {
        public void onSaveOnClick(String name);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (mSubTitleTextView != null) {
            mSubTitleTextView.setText(subTitle);
        }
    }
    /**
     * An overload next to Dialog.setTitle: it changes the layout's title view, not the window
     * title.
     */
    public void setTitle(String subTitle) {
        this.title = subTitle;
        if (titleTV != null) {
            titleTV.setText(subTitle);
        }
    }

    public void setDescription(String description) {
        this.description = description;
        if (mDesTextView != null) {
            mDesTextView.setText(description);
        }
    }

    public void setOkText(String text){
        if(SaveBtn!=null){
            SaveBtn.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_ok:
                // Returns the description's text, and needs a non-null listener.
                onSaveClickListener.onSaveOnClick(mDesTextView.getText().toString());
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
