package com.lanlatra.matchmake.common.view;

import android.content.Context;

/**
 * The waiting dialog under the name some screens use; setMessage sets the text under the spinner.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        setMsg(message);
    }
}
