package com.lanlatra.matchmake.tab.whathappen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.search.SearchDynamicSimpleInfo;
import com.lanlatra.matchmake.info.whathappen.NewCommentInfo;
import com.lanlatra.matchmake.search.adapter.SearchDynamicAdapter;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新评论列表.
 */
public class NewCommentListActivity extends BaseActy implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = NewCommentListActivity.class.getSimpleName();
    private static final boolean DEBUG = true;

    // 成员变量
    private TextView tlt_title; // 标题
    /** 动态列表ListView */
    private PullToRefreshListView mDynamicListView;
    /** 动态列表Adapter */
    private SearchDynamicAdapter mDynamicAdapter;
    /** 网络请求接口 */
    private HttpApi mHttpApi;
    /** 新评论返回信息 */
    private NewCommentInfo mNewCommentInfo;
    /** 请求信息 */
    private NewCommentInfo.RequestInfo requestInfo;

    /**
     * 处理刷新列表结果
     */
    private static final int HANDLE_REFRESH_OK = 11;
    /**
     * 处理加载更多列表结果
     */
    private static final int HANDLE_LOAD_MORE_OK = 12;
    /** 无数据时显示的View */
    private View mSearchNoDataView;
    /**
     * This value is also sent as rowsPerPage, and replies are compared against it to detect the
     * last page.
     */
    private int PER_PAGE_SIZE = 10;
    private List<SearchDynamicSimpleInfo> mDynamicSimpleInfoList = new ArrayList<SearchDynamicSimpleInfo>();

    /**
     * The handler is created with the activity on the UI thread, so view updates here run on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case HANDLE_REFRESH_OK:
                // The list is hidden in initView and only becomes visible once the first refresh
                // reply arrives.
                if (mDynamicListView.getVisibility() != View.VISIBLE) {
                    mDynamicListView.setVisibility(View.VISIBLE);
                }
                // 通知View, 刷新完成
                mDynamicListView.onRefreshComplete();
                if ("0".equals(mNewCommentInfo.requestResult())) {
                    // 将信息显示到ListView 中
                    // 注意这边是刷新
                    /**
                     * 环信
                     */
                    EMConversation dynamicNoticeConversation = EMChatManager.getInstance().getConversation(
                            "mg_timelinecomment_notice");
                    // 把这条消息设为已读
                    if (dynamicNoticeConversation != null && dynamicNoticeConversation.getUnreadMsgCount() > 0) {
                        // Unread notices in this conversation are cleared only after a successful
                        // refresh.
                        dynamicNoticeConversation.resetUnreadMsgCount();
                    }
                    // 将刷新到的数据放到原来数据的最上面
                    List<SearchDynamicSimpleInfo> tempSimpleInfoList = mNewCommentInfo.getResponseInfo().getListArr();
                    for (SearchDynamicSimpleInfo searchDynamicSimpleInfo : tempSimpleInfoList) {
                        // Each new item is inserted at index 0, so a batch [A, B, C] ends up as
                        // [C, B, A, old items…] at the top of the list.
                        mDynamicSimpleInfoList.add(0, searchDynamicSimpleInfo);
                    }
                    mDynamicAdapter.setData(mDynamicSimpleInfoList);
                    mDynamicAdapter.notifyDataSetChanged();
                    // The no-data view shows only when the merged list is empty. A full page of 10
                    // new items keeps loading more enabled.
                    if (mDynamicSimpleInfoList.size() == 0) {
                        // 没有符合条件的动态
                        mSearchNoDataView.setVisibility(View.VISIBLE);
                    } else if (mNewCommentInfo.getResponseInfo().getListArr().size() < PER_PAGE_SIZE) {
                        mDynamicListView.onMoreComplete(false);
                        mSearchNoDataView.setVisibility(View.GONE);
                    } else {
                        mDynamicListView.onMoreComplete(true);
                        mSearchNoDataView.setVisibility(View.GONE);
                    }
                } else {
                    // 动态没找到
                    mSearchNoDataView.setVisibility(View.VISIBLE);
                }
                break;
            case HANDLE_LOAD_MORE_OK:
                // 更新列表结果
                if ("0".equals(mNewCommentInfo.requestResult())) {
                    // 将信息显示到ListView 中
                    List<SearchDynamicSimpleInfo> listArr = mNewCommentInfo.getResponseInfo().getListArr();
                    mDynamicSimpleInfoList.addAll(listArr);
                    mDynamicAdapter.notifyDataSetChanged();
                    // A short page means the end is reached. For example, 7 < 10 disables "more",
                    // while exactly 10 keeps it enabled.
                    mDynamicListView.onMoreComplete(listArr.size() < PER_PAGE_SIZE ? false : true);
                } else {
                    CustomToast.showToast(NewCommentListActivity.this, "加载失败");
                    // On failure "more" stays enabled so the user can try again.
                    mDynamicListView.onMoreComplete(true);
                }
                break;
            }
            super.handleMessage(msg);
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comment_list);

        initView();
        // initVar starts the first request, which calls back into views, so initView must run
        // first.
        initVar();
        bindView();
    }

    protected void initView() {
        tlt_title = (TextView) findViewById(R.id.tlt_title);
        tlt_title.setText("动态通知");
        mSearchNoDataView = findViewById(R.id.include_space);
        ((TextView) mSearchNoDataView.findViewById(R.id.isv_tv_text)).setText("没有新的动态通知");
        findViewById(R.id.img_back).setOnClickListener(this);

        mDynamicListView = (PullToRefreshListView) findViewById(R.id.listView_dynamic);
        mDynamicListView.setShowFootView(true);
        mDynamicListView.setShowHeaderView(true);
        mDynamicListView.setVisibility(View.GONE);
        mDynamicAdapter = new SearchDynamicAdapter(this);
        mDynamicListView.setAdapter(mDynamicAdapter);
        // 绑定监听器
        mDynamicListView.setOnItemClickListener(this);
        // 设置下拉刷新和加载更多
        mDynamicListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.v(TAG, "--- onRefresh");
                if (Util.hasNet(NewCommentListActivity.this, false)) {
                    Log.v(TAG, "--- onMore");
                    if (Util.hasNet(NewCommentListActivity.this, true)) {
                        requestInfo.setFlag("0");
                        if (mDynamicSimpleInfoList.isEmpty()) {
                            requestInfo.setItemId("0");
                        } else {
                            // A refresh asks for items newer than the current first entry. With an
                            // empty list the anchor is "0".
                            requestInfo.setItemId(mDynamicSimpleInfoList.get(0).getTimelineId());
                        }
                        // The shared requestInfo is changed in place before each call (flag "0"
                        // for refresh, "1" for more), and the handler reads the reply from the
                        // same mNewCommentInfo.
                        mHttpApi.doActionWithMsgAndTimeOut(mNewCommentInfo, mHandler, HANDLE_REFRESH_OK, 30000);
                    }
                }
            }
        });
        mDynamicListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {
                Log.v(TAG, "--- onMore");
                if (Util.hasNet(NewCommentListActivity.this, true)) {
                    requestInfo.setFlag("1");
                    int size = mDynamicSimpleInfoList.size();
                    if (size > 0) {
                        // Load-more anchors on the last entry. With an empty list no request is
                        // sent at all.
                        SearchDynamicSimpleInfo info = mDynamicSimpleInfoList.get(size - 1);
                        requestInfo.setItemId(info.getTimelineId());
                        mHttpApi.doActionWithMsgAndTimeOut(mNewCommentInfo, mHandler, HANDLE_LOAD_MORE_OK, 30000);
                    }
                }
            }
        });
    }

    protected void initVar() {
        mHttpApi = HttpApi.getInstance();
        mNewCommentInfo = new NewCommentInfo();
        requestInfo = new NewCommentInfo.RequestInfo();
        requestInfo.setFlag("0");
        requestInfo.setItemId("0");
        // The request needs the logged-in member id and token from BaseInfo before any call is
        // made.
        requestInfo.setMemberId(BaseInfo.mPersonalInfo.getId());
        requestInfo.setRowsPerPage(PER_PAGE_SIZE);
        requestInfo.setUserToken(BaseInfo.mUserToken);
        mNewCommentInfo.setRequestInfo(requestInfo);
        // The first load goes through the refresh path, so it shares the prepend and unread-reset
        // handling.
        mHttpApi.doActionWithMsgAndTimeOut(mNewCommentInfo, mHandler, HANDLE_REFRESH_OK, 30000);
    }

    protected void bindView() {
        // This listener replaces the one set in initView, so item clicks are handled here.
        mDynamicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is used directly as an index into mDynamicSimpleInfoList, so it is
                // range-checked first.
                if (id >= 0 && id < mDynamicSimpleInfoList.size()) {
                    Intent commentIntent = new Intent(NewCommentListActivity.this, CirclesCommentActy.class);
                    commentIntent.putExtra("timeLineId", mDynamicSimpleInfoList.get((int) id)
                            .getTimelineId());
                    commentIntent.putExtra("member_id", mDynamicSimpleInfoList.get((int) id)
                            .getMemberId());
                    startActivityForResult(commentIntent, 1);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_back:
            finish();
            break;
        }
    }

}
