/*
 * Shows a company's notices in a paged list with pull-to-refresh and load-more. initView builds
 * the list, adapter, footer and listeners, then creates the request with page 1, page size 20 and
 * the company id from the intent, and posts the first page. Initial load, refresh and load-more
 * share companyNotifyRequest and the onResponse handler. Refresh resets the page to 1 and
 * load-more increments it. onResponse clears the list on page 1 and appends on later pages.
 */
package com.lanlatra.matchmake.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.CompanyNotifyRequest;
import com.lanlatra.matchmake.common.bean.message.Notice;
import com.lanlatra.matchmake.common.bean.message.companyNotifyResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;

public class CompanyNotifyActivity extends ToolBarActivity {
  UltimateRecyclerView list;
  CompanyNotifyAdapter companyNotifyAdapter;
  /**
   * Accumulates notices across pages and is the list the adapter displays.
   */
  ArrayList<Notice> data = new ArrayList<Notice>();
  CompanyNotifyRequest companyNotifyRequest;
  HttpProxy httpProxy;
  /**
   * Intent extra key holding the company id for the request.
   */
  public static final String INTENT_COMPANYID = "companyId";

  public void initView() {
    setContentView(R.layout.notify_company);
    setStringTitle("单位通知");
    list = (UltimateRecyclerView) findViewById(R.id.notify_company_rootlist);
    list.setLayoutManager(new LinearLayoutManager(CompanyNotifyActivity.this));
    list.addItemDecoration(new DividerItemDecoration(this, 1));
    companyNotifyAdapter = new CompanyNotifyAdapter(CompanyNotifyActivity.this, data);
    // load-more footer stretched to the screen width
    View loadview = LayoutInflater.from(this).inflate(R.layout.loadmore, null);
    LinearLayout linearLayout = (LinearLayout) loadview.findViewById(R.id.line_load);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
    WindowManager mWm = (WindowManager) getSystemService(WINDOW_SERVICE);
    // The footer is given the full display width in pixels.
    lp.width = mWm.getDefaultDisplay().getWidth();
    linearLayout.setLayoutParams(lp);
    companyNotifyAdapter.setCustomLoadMoreView(loadview);
    list.setAdapter(companyNotifyAdapter);
    list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
      @Override
      public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
        // The page number is raised before posting, so onResponse sees a page above 1 and appends
        // instead of clearing.
        companyNotifyRequest.setPageNum(companyNotifyRequest.getPageNum() + 1);
        httpProxy.post(companyNotifyRequest, onResponse);
      }


    });

    list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        companyNotifyRequest.setPageNum(1);
        httpProxy.post(companyNotifyRequest,
                onResponse);
      }
    });

    // The proxy and request are created only once. The listeners above use them only when they
    // fire, which happens after this block has run.
    if (httpProxy == null) {
      httpProxy = new HttpProxy(CompanyNotifyActivity.this);
      companyNotifyRequest = new CompanyNotifyRequest();
      companyNotifyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
      companyNotifyRequest.setCompanyId(getIntent().getStringExtra(INTENT_COMPANYID));
      companyNotifyRequest.setPageNum(1);
      companyNotifyRequest.setPageSize(20);
    }
    httpProxy.post(companyNotifyRequest, onResponse);
  }

  /**
   * Tells a first page from a later one by reading the page number on the shared request, not from
   * anything in the response.
   */
  private HttpProxy.OnResponse onResponse = new HttpProxy.OnResponse<companyNotifyResponse>() {
    @Override
    public void onResponse(companyNotifyResponse result) {
      if (result.isResultOk()) {
        // Page 1 replaces the list and stops the refresh spinner.
        if (companyNotifyRequest.getPageNum() == 1) {
          data.clear();
          list.setRefreshing(false);
        }

        if (result.getNoticeList() != null) {
          data.addAll(result.getNoticeList());
        }
        // Load-more stays on only for a non-empty page whose size is a multiple of 20. For
        // example, 20 items keep it on, while 13 items or 0 items turn it off.
        if (result.getNoticeList() == null || result.getNoticeList().size() == 0 || result.getNoticeList().size() % 20 != 0) {
          list.disableLoadmore();
        } else {
          list.enableLoadmore();
        }
        companyNotifyAdapter.setData(data);
        companyNotifyAdapter.notifyDataSetChanged();
        // Shows a toast when nothing has been loaded at all, including an empty first page.
        if (data.size() <= 0) {
          CustomToast.showToast(CompanyNotifyActivity.this, "暂无数据！");
        }
      } else {
        // Failures turn off load-more and stop the spinner, so neither is left running.
        list.disableLoadmore();
        list.setRefreshing(false);
        CustomToast.showToast(CompanyNotifyActivity.this, result.getMessageToPrompt());
      }
    }

    @Override
    public void onErrorResponse(HttpResponse errorMsg) {
      list.disableLoadmore();
      list.setRefreshing(false);
      CustomToast.showNetworkExceptionToast(CompanyNotifyActivity.this,
              null);
    }
  };

  @Override
  public void bindView() {
  }

  @Override
  public void initVar(Bundle savedInstanceState) {

  }
}
