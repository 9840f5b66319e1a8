/*
 * Loads the hot-topic list from the server and shows each topic as a tappable row; a tap returns
 * that topic and closes the screen. initView creates the adapter, initListener attaches the click
 * handler to it and initModel fills it from the response, so the latter two rely on initView
 * having run first.
 */
package com.lanlatra.matchmake.ui.dynamic.write;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.HotTopicBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityHotSubjectBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.HotTopicListResponse;
import com.lanlatra.matchmake.model.TopicHotListRequest;

/**
 * Picks a topic for a new dynamic: lists the hot topics, and a tap answers the caller
 * (WriteDynamicActivity, request 1010) with the topic's name as the "topicName" extra.
 */
public class HotSubjectActivity extends BaseActivity<ActivityHotSubjectBinding> {

    /**
     * Assigned inline when the RecyclerView gets its adapter in initView.
     */
    private BaseQuickAdapter<HotTopicBean, BaseViewHolder> adapter;

    @Override
    protected int layoutResId() {
        return R.layout.activity_hot_subject;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = dataBinding.getRoot().findViewById(R.id.rv_hot_subject);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<HotTopicBean, BaseViewHolder>(R.layout.list_item_hot_subject) {
            @Override
            protected void convert(BaseViewHolder holder, HotTopicBean item) {
                // Rows show the name prefixed with "#", for a topic named "旅行" the row reads
                // "#旅行"; the returned name carries no "#".
                holder.setText(R.id.tv_hot_subject_name, "#" + item.getName());
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                Intent data = new Intent();
                // Reads the item through the adapter field, which is the same adapter the listener
                // is attached to.
                data.putExtra("topicName", adapter.getItem(position).getName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void initModel() {
        TopicHotListRequest topicHotListRequest = new TopicHotListRequest();
        // The request is made with the current member's token.
        topicHotListRequest.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getHotTopicList(new BaseRequest<>(topicHotListRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<HotTopicListResponse>() {
                    @Override
                    protected void onDoNext(HotTopicListResponse response) {
                        // Replaces any rows shown so far with the server's list.
                        adapter.setNewInstance(response.getTopicList());
                    }
                });
    }
}
