/*
 * Hosts TopicListFragment under the base title bar, which is given a fixed heading; the model,
 * listener and fragment-loaded hooks are left empty.
 */
package com.lanlatra.matchmake.ui.topic;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class TopicListActivity extends BaseActivityWithFragment<TopicListFragment> {

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("掌缘话题");
    }

    @Override
    public Class<TopicListFragment> onInitFragment() {
        return TopicListFragment.class;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onFragmentLoadEnd(TopicListFragment topicListFragment) {

    }
}
