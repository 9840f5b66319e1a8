/*
 * Provides a single-field text editor that another screen starts with an optional title, hint,
 * initial text and maximum length as intent extras. It returns the trimmed text through setResult.
 * The caller receives it as INTENT_DATA_RESULT together with RESULT_OK, and empty input is refused
 * with a toast.
 */
package com.lanlatra.matchmake.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chatuidemo.ui.BaseActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.CustomToast;

/**
 * 文本编辑
 */
public class TxtEditActivity extends BaseActivity {
    /**
     * These constants are the extra keys that a starting activity must use when filling the
     * intent.
     */
    public static final String INTENT_DATA_PROMPT = "intent_data_prompt";
    public static final String INTENT_DATA = "data";
    public static final String INTENT_DATA_RESULT = "intent_data_result";
    public static final String INTENT_DATA_TITLE = "intent_data_title";
    public static final String INTENT_DATA_MAX_LENGTH = "max_length";

    private EditText editText;

    @Override protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.activity_txt_edit);

        editText = (EditText) findViewById(R.id.edittext);
        // The title is set on the view even when it is null. The hint is applied only when a
        // prompt is non-empty.
        String title = getIntent().getStringExtra(INTENT_DATA_TITLE);
        String prompt = getIntent().getStringExtra(INTENT_DATA_PROMPT);

        if(!TextUtils.isEmpty(prompt)) {
            editText.setHint(prompt);
        }

        // With the default of 0, or any negative value, no length filter is installed and input is
        // unlimited. For example, 20 caps typing at 20 characters.
        int maxLength = getIntent().getIntExtra(INTENT_DATA_MAX_LENGTH, 0);
        if(maxLength > 0) {
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }

        final String data = getIntent().getStringExtra(INTENT_DATA);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        if(data != null) {
            editText.setText(data);
        }
        // Places the cursor after any prefilled text, or at 0 when there is none.
        editText.setSelection(editText.length());
    }

    /**
     * Takes a View parameter so it can be bound from the layout as a click handler.
     */
    public void save(View view) {
        String data = editText.getText().toString().trim();
        // Because the text is trimmed first, input made only of spaces is rejected as well.
        if(TextUtils.isEmpty(data)) {
            CustomToast.showToast(this, "请输入内容");
        } else {
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA_RESULT, data);
            setResult(RESULT_OK, intent);
            // Finishing right after setResult delivers the text to the caller. Backing out without
            // saving returns no data.
            finish();
        }
    }
}
