/*
 * Builds one AlertDialog in the constructor with a confirmation question and two buttons. show,
 * dismiss and isShowing all pass through to that same dialog, so it can be shown again after it
 * closes.
 */
package com.lanlatra.matchmake.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks to confirm a deletion; "删除" tells the listener, "取消" only closes.
 */
public class DelDialog {

    public interface OnDeleteListener {
        void onDelete();
    }

    private final AlertDialog mDialog;

    public DelDialog(Context context, final OnDeleteListener listener) {
        mDialog = new AlertDialog.Builder(context)
                .setMessage("确定删除吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed, and the dialog then only closes; AlertDialog
                        // buttons close the dialog on their own once this handler returns.
                        if (listener != null) {
                            listener.onDelete();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
