/*
 * Shows a themed dialog with a title, a subtitle, an underlined description, and OK and cancel
 * controls. OK passes the description's current text to an OnSaveClickListener and closes the
 * dialog; cancel only closes it. The constructor sets the root width to the screen width minus
 * 40dp, then fills the views. Subtitle, description and the description click listener are still
 * null at that point, so they come later through the setters, which update both the field and the
 * view.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.renneza.util.UIUtil;

public class ConfirmCancelDesDialog extends Dialog implements
        android.view.View.OnClickListener {
    CharSequence description;
    TextView mDesTextView;

    TextView mSubTitleTextView;

    String title;
    String subTitle;

    TextView SaveBtn;

    TextView cancelBtn;

    TextView titleTV;

    private OnSaveClickListener onSaveClickListener;


    View.OnClickListener onDesClickListener;

    public ConfirmCancelDesDialog(Context context,
                                  OnSaveClickListener onSaveClickListener) {
        this(context, "", R.style.MyDialog, onSaveClickListener);
    }

    public ConfirmCancelDesDialog(Context context, String title, int theme,
                                  OnSaveClickListener onSaveClickListener) {
        super(context, theme);
        View dv = getLayoutInflater().inflate(R.layout.dialog_des_cancel_confirm, null);
        this.setContentView(dv);

        // Subtracts 40dp, converted to pixels, from the screen width. The result is written into
        // the root's layout params only when those params exist.
        int width = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context,40);

        if(dv.getLayoutParams()!=null){
            dv.getLayoutParams().width = width;
        }

        titleTV = (TextView) dv.findViewById(R.id.tv_title);
        mSubTitleTextView= (TextView) dv.findViewById(R.id.tv_sub_title);
        mDesTextView = (TextView) dv.findViewById(R.id.tv_des);
        SaveBtn = (TextView) dv.findViewById(R.id.btn_ok);
        cancelBtn = (TextView) dv.findViewById(R.id.btn_cancel);

        dv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmCancelDesDialog.this.dismiss();
            }
        });

        this.onSaveClickListener = onSaveClickListener;
        SaveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // title here is the constructor parameter, which hides the field. The next lines read
        // fields that no setter has touched yet, so they pass null.
        titleTV.setText(title);
        mSubTitleTextView.setText(subTitle);
        mDesTextView.setText(description);
        // setFlags keeps the paint's existing flags and adds the underline flag.
        mDesTextView.getPaint().setFlags(mDesTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);  //下划线
        mDesTextView.setOnClickListener(onDesClickListener);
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
     * An overload next to Dialog's own setTitle methods. It writes the layout's title view, not
     * the window title; a String argument resolves to this overload.
     */
    public void setTitle(String subTitle) {
        this.title = subTitle;
        if (titleTV != null) {
            titleTV.setText(subTitle);
        }
    }

    /**
     * Takes a CharSequence, so styled text can be shown under the underline.
     */
    public void setDescription(CharSequence description) {
        this.description = description;
        if (mDesTextView != null) {
            mDesTextView.setText(description);
        }
    }
    public void setDesClickListener(View.OnClickListener onClickListener){
        this.onDesClickListener = onClickListener;
        if (mDesTextView != null) {
            mDesTextView.setOnClickListener(onDesClickListener);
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
                // OK returns the description text, not something the user typed, and the listener
                // must not be null.
                onSaveClickListener.onSaveOnClick(mDesTextView.getText().toString());
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
