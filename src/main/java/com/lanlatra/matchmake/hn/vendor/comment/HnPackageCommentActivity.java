package com.lanlatra.matchmake.hn.vendor.comment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

/**
 * 全部评价: hosts HnCommentManageFragment for all comments of a package, opened from a package page
 * with the package and the matchmaker as JSON ("intent_data_package_info_json",
 * "intent_data_user_info_json"). The fragment reads those extras from this screen's intent and
 * sets its result.
 */
public class HnPackageCommentActivity extends ToolBarActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_joke);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        setStringTitle("全部评价");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HnCommentManageFragment fragment = new HnCommentManageFragment();
        // Shown directly, not as a pager page, so nothing calls setUserVisibleHint: load at once.
        fragment.setLazyLoadMode(false);
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }
}
