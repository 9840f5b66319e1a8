/*
 * Pages through the members who agreed to an offline activity and lists them in a recycler view.
 * initView reads the activity id from the intent and requests page 1. Each successful reply
 * appends to userList, which the adapter shares, and keeps load-more on only when a full page came
 * back. Scrolling to the end advances pageNum and requests again, guarded by isRequesting. The
 * back key or the home button writes the last reported-user count to ActiveDetailActivity.count
 * and then finishes with RESULT_OK.
 */
package com.lanlatra.matchmake.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.ChatRoomMemberAdapter;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveAgreedUserListRequest;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveUserListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class ReportPeopleActivity extends ToolBarActivity implements View.OnClickListener {
    static final String TAG = ReportPeopleActivity.class.getSimpleName();
    private ChatRoomMemberAdapter adapter;
    private HttpProxy mHttpProxy;
    /**
     * Set when a load-more fetch is queued and cleared by either response callback, so loadMore
     * turns away a second fetch while one is pending.
     */
    private boolean isRequesting = false;
    /**
     * One-based page index sent with each request. It is advanced before a load-more fetch and
     * stepped back if that fetch fails.
     */
    private int pageNum = 1;

    private UltimateRecyclerView mRecycleView;
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place and never
     * reassigned.
     */
    private ArrayList<GroupUserInfo> userList = new ArrayList<>();

    // 获取报名预约成员参数bean
    QueryOutlineActiveAgreedUserListRequest queryOutlineActiveAgreedUserListRequest = new QueryOutlineActiveAgreedUserListRequest();

    private String outLineActiveId;
    /**
     * Copied from the latest successful reply and handed back to ActiveDetailActivity on exit; it
     * stays 0 if no reply succeeded.
     */
    private int reportedUserNum;

    @Override
    public void initView() {
        mHttpProxy=new HttpProxy(this);
        setContentView(R.layout.activity_report_people);
        findViews();
        // Must be read before getUserList, which copies it into the request.
        outLineActiveId = getIntent().getStringExtra("outLineActiveId");
        getUserList();
    }

    private void getUserList() {
        queryOutlineActiveAgreedUserListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryOutlineActiveAgreedUserListRequest.setOutlineActiveId(outLineActiveId);
        queryOutlineActiveAgreedUserListRequest.setPageNum(pageNum);
        mHttpProxy.post(queryOutlineActiveAgreedUserListRequest, new HttpProxy.OnResponse<QueryOutlineActiveUserListResponse>() {
            @Override
            public void onResponse(QueryOutlineActiveUserListResponse result) {
                isRequesting = false;
                if (result.isResultOk()) {
                    if (result.getAgreedReportUserList().size()>0){
                        userList.addAll(result.getAgreedReportUserList());
                        adapter.notifyDataSetChanged();
                    }
                    // A reply shorter than the request's page size means the end was reached. For
                    // example, with a page size of 20, a reply of 7 rows disables load-more while
                    // one of 20 keeps it on.
                    if (result.getAgreedReportUserList().size()>=queryOutlineActiveAgreedUserListRequest.getPageSize()){
                        mRecycleView.enableLoadmore();
                    } else {
                        mRecycleView.disableLoadmore();
                    }
                    reportedUserNum = result.getReportedUserNum();
                } else {
                    // The error text shown is the element at index 1 of the message list the
                    // server returned.
                    CustomToast.showToast(ReportPeopleActivity.this,result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                isRequesting = false;
                // Undoes the increment made before a load-more fetch, so the next scroll asks for
                // the same page again; page 1 is never stepped below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                CustomToast.showToast(ReportPeopleActivity.this,"网络异常，请稍后重试");
            }
        });
    }


    private void findViews() {
        getMTitleTV().setText("活动成员");
        getMLeftBTN().setText("搜索");
        mRecycleView = (UltimateRecyclerView) findViewById(R.id.people_recycle);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatRoomMemberAdapter(userList, this);
        mRecycleView.setAdapter(adapter);
        mRecycleView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                Logs.v(TAG,"--- loadMore " +itemsCount);
                if (isLoading()) {
                    // a request is still running
                    Toast.makeText(ReportPeopleActivity.this, "正在请求", Toast.LENGTH_SHORT).show();
                } else {
                    // Set before the runnable is posted, so another loadMore callback that arrives
                    // before the request starts sees the flag and is turned away.
                    isRequesting = true;
                    long delay = 0l;
                    // load the next page
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Incremented inside the posted runnable, immediately before
                            // getUserList copies it into the request.
                            pageNum ++;
                            getUserList();
                        }
                    }, delay);
                }
            }
        });
        getMLeftBTN().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPeopleActivity.this, SearchActiveMemberByNumActivity.class);
                intent.putExtra("outLineActiveId", outLineActiveId);
                ReportPeopleActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
    }

    private boolean isLoading() {
        Logs.v(TAG,"--- isLoading :" +isRequesting);
        return isRequesting;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0  ) {
            // The count goes back through a static field on ActiveDetailActivity, and the result
            // carries no extras. Auto-repeat events from a held key are passed to super instead.
            ActiveDetailActivity.count = reportedUserNum;
            setResult(Activity.RESULT_OK);
            finish();
            result = true;
        }else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int opt = item.getItemId();
        if (opt == android.R.id.home) {
            ActiveDetailActivity.count = reportedUserNum;
            setResult(Activity.RESULT_OK);
            finish();
            result = true;
        }
        else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        if (mHttpProxy != null) {
            // Asks the proxy to cancel its pending requests before the activity is torn down.
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
