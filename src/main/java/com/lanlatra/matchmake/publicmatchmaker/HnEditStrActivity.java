/*
 * Edits one text value. The value and its title arrive as intent extras and are shown in the edit
 * box and in both title views. The left toolbar button is relabelled as save: it checks the length
 * only for two specific titles and otherwise returns the text and title as the result. The
 * activity then closes.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.view.CustomToast;

/**
 * 编辑字段的界面
 */
public class HnEditStrActivity extends ToolBarActivity {
    private String value;//字段值
    private String title;//字段标题

    @BindView(R.id.editstr_title)
    TextView mTitleTV;
    @BindView(R.id.aes_et_str)
    EditText mStrET;

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_str);
        ButterKnife.bind(this);
        getMLeftBTN().setText("保存");
        getMLeftBTN().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String length counts UTF-16 units, so a 21-character signature or an 8-character
                // name shows a toast and the screen stays open.
                if ("个性签名".equals(title) && mStrET.getText().toString().length() > 20) {
                    CustomToast.showToast(HnEditStrActivity.this, "个性签名不能超过20个字");
                } else if ("姓名".equals(title) && mStrET.getText().toString().length() > 7) {
                    CustomToast.showToast(HnEditStrActivity.this, "姓名不能超过7个字");
                } else {
                    // The title goes back with the value, so one caller can tell which field was
                    // edited.
                    Intent intent = new Intent();
                    intent.putExtra("intent_edit_str", mStrET.getText().toString());
                    intent.putExtra("intent_edit_str_title", title);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void bindView() {
        value = getIntent().getStringExtra("intent_edit_str");
        title = getIntent().getStringExtra("intent_edit_str_title");
        mStrET.setText(value);
        mTitleTV.setText(title);
        // The title fills both the layout label and the toolbar title.
        getMTitleTV().setText(title);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
