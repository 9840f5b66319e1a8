/*
 * Shows the report-active layout and binds its name and sex text fields. Nothing here reads or
 * sends them, and the other lifecycle hooks are empty.
 */
package com.lanlatra.matchmake.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

public class ReportActiveActivity extends ToolBarActivity {

    @BindView(R.id.ara_et_name)
    EditText mNameET;

    @BindView(R.id.ara_et_sex)
    EditText mSexET;
    @Override
    public void initView() {
        setContentView(R.layout.activity_report_active);
        // Binding must come after setContentView, because the field lookups search the view tree
        // that call installs.
        ButterKnife.bind(this);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
