package com.lanlatra.matchmake.hn.vendor.comment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

/**
 * 评价管理: hosts HnCommentManageFragment for the shop's comment management, opened from the work
 * platform with the shop ("intent_data_shop_info"). The fragment reads those extras from this *
 * screen's intent and sets its result.
 */
public class HnCommentManageActivity extends ToolBarActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_joke);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        setStringTitle("评价管理");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // the shop's own comments (type 2), as the matchmaker's user centre shows them; type 1 is a
        // package's comments as a visitor sees them
        HnCommentManageFragment fragment = new HnCommentManageFragment();
        fragment.setCommentType(2);
        // Shown directly, not as a pager page, so nothing calls setUserVisibleHint: load at once.
        fragment.setLazyLoadMode(false);
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }
}
