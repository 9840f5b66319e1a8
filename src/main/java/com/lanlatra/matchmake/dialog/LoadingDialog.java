/*
 * Shows a loading dialog whose content is either a caller-supplied view or the inflated
 * dialog_loading layout, with an optional text line. Every constructor ends in init, which sets
 * the content view, looks up the text view and tints the background half-transparent black. The
 * setText methods return the dialog, so calls can be chained.
 */
package com.lanlatra.matchmake.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

public class LoadingDialog extends Dialog {
    protected View contentView;
    protected TextView textView;

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        init(context);
    }

    public LoadingDialog(Context context, View contentView) {
        super(context, R.style.LoadingDialogStyle);
        // Assigned before init, so init uses this view instead of inflating the default layout.
        this.contentView = contentView;
        init(context);
    }

    public LoadingDialog(Context context, int theme, View contentView) {
        super(context, theme);
        this.contentView = contentView;
        init(context);
    }

    public void init(Context context) {
        setCancelable(true);
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        }
        // The content fills the dialog window in both directions.
        setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView = findViewById(R.id.tv_loading_text);
        setBackgroundColor(context.getResources().getColor(R.color.black_50));
    }

    public void setBackgroundColor(int color) {
        // The background is cast to GradientDrawable, so a supplied content view must have that
        // kind of background or none. When there is none, the color is not applied.
        GradientDrawable drawable = (GradientDrawable) contentView.getBackground();
        if (drawable != null)
            drawable.setColor(color);
    }

    public LoadingDialog setText(String str) {
        textView.setText(str);
        textView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Unlike setText(String), this overload leaves the text view's visibility unchanged.
     */
    public LoadingDialog setText(int resId) {
        textView.setText(getContext().getResources().getString(resId));
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getTextView() {
        return textView;
    }
}
