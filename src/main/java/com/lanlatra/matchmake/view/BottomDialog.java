package com.lanlatra.matchmake.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup shown at the bottom of the screen (for example the share panel). The cancel listener
 * hears when it closes.
 */
public class BottomDialog extends PopupWindow {

    private DialogInterface.OnCancelListener onCancelListener;

    public BottomDialog(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel(null);
                }
            }
        });
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.onCancelListener = listener;
    }
}
