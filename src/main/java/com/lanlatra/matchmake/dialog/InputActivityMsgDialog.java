/*
 * Collects activity message text in a bottom-anchored, full-width input sheet that opens with the
 * keyboard up. Input passes the filter from SoftKeyBoardUtil.getInputFilterProhibitEmoji and a
 * 1000-character cap. Send is enabled only for non-blank text and hands the raw text to
 * OnTextSendListener while the dialog stays open. The iv_clear icon dismisses, and every dismiss
 * empties the field.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class InputActivityMsgDialog extends AppCompatDialog {
    private EditText etContent;
    private TextView tvSend;
    private Context mContext;
    private OnTextSendListener mOnTextSendListener;

    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }

    public InputActivityMsgDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_input_msg);
        tvSend = findViewById(R.id.textView13);
        etContent = findViewById(R.id.et_content);
        etContent.requestFocus();
        etContent.setHint("对这个活动，说说你的想法吧");
        tvSend.setEnabled(etContent.getText().length() > 0);
        // setFilters replaces any filters from the layout, so both must sit in this array.
        // LengthFilter(1000) drops characters past the thousandth; for example, pasting 1,200
        // characters into an empty field keeps the first 1,000.
        InputFilter[] inputFilters = {SoftKeyBoardUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(1000)};
        etContent.setFilters(inputFilters);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps send disabled for input that is only spaces.
                tvSend.setEnabled(s.toString().trim().length() > 0);
            }
        });
        tvSend.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The listener must be set through setmOnTextSendListener before this tap, and the
                // dialog stays open afterwards.
                mOnTextSendListener.onTextSend(etContent.getText().toString());
            }
        });
        findViewById(R.id.iv_clear).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Goes through the overridden dismiss, so the typed text is cleared as well.
                dismiss();
            }
        });


    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        setCancelable(true);
        // The keyboard is requested when the dialog shows, matching requestFocus on the field in
        // init.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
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
