/*
 * Hosts TopicDetailFragment, which reads the topicId extra from this activity's intent. The base
 * title bar is hidden because the fragment draws its own title row and back button, and fades that
 * row in as the page scrolls.
 */
package com.lanlatra.matchmake.ui.topic;

import android.view.View;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class TopicDetailActivity extends BaseActivityWithFragment<TopicDetailFragment> {

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public Class<TopicDetailFragment> onInitFragment() {
        return TopicDetailFragment.class;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onFragmentLoadEnd(TopicDetailFragment topicDetailFragment) {

    }
}
