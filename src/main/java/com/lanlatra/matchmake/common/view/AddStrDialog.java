/*
 * Shows a themed dialog with an input field and a save control. The save control passes the typed
 * text to an OnSaveClickListener and then closes the dialog. A click on the inflated root layout
 * closes the dialog without calling the listener. The title text in the layout is replaced only
 * when a non-empty title is given.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

public class AddStrDialog extends Dialog implements
        android.view.View.OnClickListener {
    private EditText strET;// 输入

    private TextView SaveBtn;

    private TextView titleTV;

    private OnSaveClickListener onSaveClickListener;

    public AddStrDialog(Context context,
                        OnSaveClickListener onSaveClickListener) {
        // Passing an empty title keeps whatever title text the layout already holds, because the
        // other constructor only sets titles that are not empty.
        this(context, "", R.style.MyDialog, onSaveClickListener);
    }

    public AddStrDialog(Context context, String title, int theme,
                        OnSaveClickListener onSaveClickListener) {
        super(context, theme);
        View dv = getLayoutInflater().inflate(R.layout.dialog_addstr, null);
        this.setContentView(dv);

        titleTV = (TextView) dv.findViewById(R.id.da_tv_title);
        if (!android.text.TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }
        strET = (EditText) dv.findViewById(R.id.dialog_departname);
        SaveBtn = (TextView) dv.findViewById(R.id.dialog_save);

        dv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStrDialog.this.dismiss();
            }
        });

        // The listener is stored before the save control is wired, so a click can never arrive
        // before the listener field is set.
        this.onSaveClickListener = onSaveClickListener;
        SaveBtn.setOnClickListener(this);
    }

    public interface OnSaveClickListener {
        public void onSaveOnClick(String name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_save:
                // Passes the raw text untrimmed, which may be empty. If the constructor was given
                // a null listener, this call throws a NullPointerException.
                onSaveClickListener.onSaveOnClick(strET.getText().toString());
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
