/*
 * Collects a comment in a bottom-anchored, full-width input sheet that opens with the keyboard up.
 * Send is enabled only while the trimmed text is non-empty. A tap hands the untrimmed text to the
 * OnTextSendListener without closing the dialog. dismiss clears the field, so the next show starts
 * empty with send disabled.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class InputActivityCommentDialog extends AppCompatDialog {
    private EditText etContent;
    private TextView tvSend;
    private Context mContext;
    private OnTextSendListener mOnTextSendListener;

    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }

    public InputActivityCommentDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_input_activity_comment);
        tvSend = findViewById(R.id.btn_send);
        etContent = findViewById(R.id.et_sendmessage);
        etContent.requestFocus();
        etContent.setHint("对这个活动，说说你的想法吧");
        // The field is empty at construction, so send starts disabled; the watcher below keeps it
        // in step afterwards.
        tvSend.setEnabled(etContent.getText().length() > 0);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of spaces keeps send disabled.
                tvSend.setEnabled(s.toString().trim().length() > 0);
            }
        });
        tvSend.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The listener must have been set through setmOnTextSendListener before send is
                // tapped. The text is passed exactly as typed, including leading or trailing
                // spaces.
                mOnTextSendListener.onTextSend(etContent.getText().toString());
            }
        });


    }

    public void setEditHint(String hint) {
        etContent.setHint(hint);
    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        setCancelable(true);
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus, matching the
        // focus requested on the field in init.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
        // Clearing before super.dismiss() also fires afterTextChanged, which disables send for the
        // next showing.
        etContent.setText("");
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

}
