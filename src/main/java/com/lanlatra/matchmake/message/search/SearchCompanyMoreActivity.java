/*
 * Reuses SearchCompanyActivity to list companies for a keyword from the intent: hides its search
 * bar and right button, shows the keyword in the title, and calls getData with 1 and that keyword.
 * A missing extra shows as "null" in the title.
 */
package com.lanlatra.matchmake.message.search;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;

public class SearchCompanyMoreActivity extends SearchCompanyActivity {

    public static final String INTENT_DATA_KEYWORD = "intent_data_keyword";
    private String searchKey;

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.layout_search).setVisibility(View.GONE);
        searchKey = getIntent().getStringExtra(INTENT_DATA_KEYWORD);
        setStringTitle("这些公司名中包含“" + searchKey + "”");
        getRightBtn().setText("");
        getRightBtn().setVisibility(View.GONE);
        getData(1, searchKey);
    }
}
