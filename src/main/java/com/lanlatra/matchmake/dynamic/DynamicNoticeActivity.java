/*
 * Shows a paged list of dynamic notices for the logged-in user. initView builds one page request
 * with the user token and 20 rows per page, then posts page 1. Pull-to-refresh resets the request
 * to page 1, and load-more advances its page; both share that request and onResponselistenser. The
 * listener replaces the list on page 1, appends on later pages, and turns load-more on only when a
 * page returns a nonzero multiple of 20 items. A refresh counter discards load-more replies sent
 * before the latest refresh.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.dynamic.DynamicNotice;
import com.lanlatra.matchmake.common.bean.dynamic.QueryNoticeForPageReponse;
import com.lanlatra.matchmake.common.bean.dynamic.QueryNoticeForPageRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;

public class DynamicNoticeActivity extends ToolBarActivity
{
    DynamicNoticeAdapter dynamicNoticeAdapter;
    UltimateRecyclerView dynamiclist;
    QueryNoticeForPageRequest queryNoticeForPageRequest;
    HttpProxy httpProxy;
    /**
     * Rows per page. Also used to decide whether another page may exist.
     */
    final int per_size = 20;
    private ArrayList<DynamicNotice> data = new ArrayList<>();
    /**
     * Counts refreshes, so a load-more reply sent before the latest refresh is ignored.
     */
    private int refreshCount = 0;

    @Override
    public void initView()
    {
        setContentView(R.layout.commentlist);
        setStringTitle("动态通知");

        dynamiclist = (UltimateRecyclerView) findViewById(R.id.comment_list);

        // One request object serves the first load, refreshes and load-more; only its page number
        // changes between calls.
        queryNoticeForPageRequest = new QueryNoticeForPageRequest();
        queryNoticeForPageRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryNoticeForPageRequest.setRowsPerPage(per_size + "");
        queryNoticeForPageRequest.setPageNo("1");

        httpProxy = new HttpProxy(this);
        dynamiclist.setLayoutManager(new LinearLayoutManager(this));
        dynamicNoticeAdapter = new DynamicNoticeAdapter(this, data);
        // The load-more footer is widened to the screen width before it is handed to the adapter.
        View loadview = LayoutInflater.from(this).inflate(R.layout.loadmore, null);
        LinearLayout linearLayout = (LinearLayout) loadview.findViewById(R.id.line_load);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        WindowManager mWm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        lp.width = mWm.getDefaultDisplay().getWidth();
        linearLayout.setLayoutParams(lp);
        dynamicNoticeAdapter.setCustomLoadMoreView(loadview);
        dynamiclist.setAdapter(dynamicNoticeAdapter);
        dynamiclist.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener()
        {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition)
            {
                if (queryNoticeForPageRequest != null)
                {
                    // Page numbers are held as strings, so the page is parsed, incremented and
                    // stored back: "1" becomes "2".
                    queryNoticeForPageRequest.setPageNo(Integer.valueOf(queryNoticeForPageRequest.getPageNo()) + 1 + "");
                }
                // Example: a load-more sent at count 0 is followed by a pull-to-refresh that
                // raises the count to 1. Its reply is then ignored and cannot append a later page
                // to the refreshed list.
                final int sentAtRefresh = refreshCount;
                httpProxy.post(queryNoticeForPageRequest, new HttpProxy.OnResponse<QueryNoticeForPageReponse>()
                {
                    @Override
                    public void onResponse(QueryNoticeForPageReponse result)
                    {
                        if (sentAtRefresh == refreshCount)
                        {
                            onResponselistenser.onResponse(result);
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg)
                    {
                        if (sentAtRefresh == refreshCount)
                        {
                            onResponselistenser.onErrorResponse(errorMsg);
                        }
                    }
                });
            }
        });

        dynamiclist.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                if (queryNoticeForPageRequest != null)
                {
                    // Resetting to page 1 makes the shared listener clear data when the reply
                    // arrives.
                    queryNoticeForPageRequest.setPageNo("1");
                }
                refreshCount++;
                httpProxy.post(queryNoticeForPageRequest, onResponselistenser);
            }
        });
        dynamiclist.enableDefaultSwipeRefresh(true);

        if (queryNoticeForPageRequest != null)
        {
            queryNoticeForPageRequest.setPageNo("1");
        }
        httpProxy.post(queryNoticeForPageRequest, onResponselistenser);
    }

    @Override
    public void bindView()
    {

    }

    @Override
    public void initVar(Bundle paramBundle)
    {

    }

    public void onResume()
    {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // The same page name is passed to onPageEnd in onPause, so both ends of the visit match.
        MobclickAgent.onPageStart("动态通知");
    }

    public void onPause()
    {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("动态通知");
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Logs the back event after the activity has handled the back press.
        CommonUtils.analytics(DynamicNoticeActivity.this, "DynamicNoticeBack");
    }

    /**
     * Used by the first load and refreshes, and by load-more through its refresh guard. It decides
     * whether to replace or append by the request's current page number, not by anything in the
     * reply.
     */
    private HttpProxy.OnResponse<QueryNoticeForPageReponse> onResponselistenser = new HttpProxy.OnResponse<QueryNoticeForPageReponse>()
    {
        @SuppressWarnings("unchecked")
        @Override
        public void onResponse(QueryNoticeForPageReponse result)
        {
            if (result.isResultOk())
            {
                // Page 1 replaces the list and stops the refresh spinner; later pages append.
                if (queryNoticeForPageRequest.getPageNo().equals("1"))
                {
                    data.clear();
                    dynamiclist.setRefreshing(false);
                }

                if(result.getNoticeList()!=null)
                    data.addAll(result.getNoticeList());

                // A full page suggests more may follow. With per_size 20, 20 or 40 items keep
                // load-more on, while 0 or 13 turn it off; a null list counts as empty.
                if (result.getNoticeList() == null || result.getNoticeList().size() == 0 || result.getNoticeList().size() % per_size != 0)
                {
                    dynamiclist.disableLoadmore();
                } else
                {
                    dynamiclist.enableLoadmore();
                }
                dynamicNoticeAdapter.notifyDataSetChanged();
            } else
            {
                CustomToast.showToast(DynamicNoticeActivity.this, result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg)
        {
            // Any failure turns load-more off. Only a page 1 failure also stops the refresh
            // spinner.
            CustomToast.showToast(getApplicationContext(), "当前无网络，请检查您的网络设置");
            dynamiclist.disableLoadmore();
            if (queryNoticeForPageRequest.getPageNo().equals("1"))
            {
                dynamiclist.setRefreshing(false);

            }
        }
    };
}
