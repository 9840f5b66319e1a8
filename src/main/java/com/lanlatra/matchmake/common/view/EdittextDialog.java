/*
 * Wraps an AlertDialog whose only content is an EditText made here. On "保存" the field's current
 * text goes to the listener. getEditText lets callers set preset text, hints or input types before
 * show.
 */
package com.lanlatra.matchmake.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Asks for a line of text; "保存" hands it to the listener.
 */
public class EdittextDialog {

    public interface OnSaveClickListener {
        void onSaveOnClick(String content);
    }

    private final AlertDialog mDialog;
    private final EditText mEditText;

    public EdittextDialog(Context context, final OnSaveClickListener listener) {
        mEditText = new EditText(context);
        mDialog = new AlertDialog.Builder(context)
                .setTitle("请输入")
                .setView(mEditText)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The text is read when the button is tapped, so it may be empty; it
                            // is not trimmed or checked here.
                            listener.onSaveOnClick(mEditText.getText().toString());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void show() {
        mDialog.show();
    }
}
