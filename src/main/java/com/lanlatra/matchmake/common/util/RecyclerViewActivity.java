/*
 * List screen that shows fate cards in an UltimateRecyclerView with pull-to-refresh and load-more.
 * initView binds the views with Butter Knife, then sets up a linear layout, the adapter over the
 * shared data list, a custom load-more footer, and swipe refresh. bindView then sends the single
 * query. The refresh and load-more listeners here only show a toast, so the list is filled by that
 * one query, whose response replaces or extends data and turns load-more on or off based on the
 * page size.
 */
package com.lanlatra.matchmake.common.util;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.model.GetTimlineListRequest;
import com.lanlatra.matchmake.common.bean.fatecard.GetMyChildrenFateCardListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;

public class RecyclerViewActivity extends ToolBarActivity {
    private RecyclerviewActivityAdapter adapter;
    private ArrayList<Object> data=new ArrayList<>();
    @BindView(R.id.pub_recyclerview_activity)
    UltimateRecyclerView pubRecyclerview;
    GetTimlineListRequest getTimlineListRequest =new GetTimlineListRequest();
    private HttpProxy mHttpProxy;


    /**
     * Page size kept as text; query parses it and compares the number of returned cards against
     * it. A pageNum of 1 or less makes the next successful result replace the list.
     */
    public String rowsPerPage = "10";
    public int pageNum = 1;
    @Override
    public void initView() {
        setContentView(R.layout.activity_fragment);

        // Must come after setContentView, so that pubRecyclerview can be found in the inflated
        // layout before the calls below use it.
        ButterKnife.bind(this);
        mHttpProxy =new HttpProxy(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pubRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new RecyclerviewActivityAdapter(this, data);
        final View loadview =LayoutInflater.from(this).inflate(R.layout.loadmore,null);
        adapter.setCustomLoadMoreView(loadview);
        adapter.setOnItemClickListener(new RecyclerviewActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {

            }
        });
        pubRecyclerview.setAdapter(adapter);
        pubRecyclerview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                CustomToast.showToast(RecyclerViewActivity.this,"上拉加载");

            }
        });

        pubRecyclerview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CustomToast.showToast(RecyclerViewActivity.this, "下拉刷新");
            }
        });
        pubRecyclerview.enableDefaultSwipeRefresh(true);

    }

    @Override
    public void bindView() {
        query();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    private void query() {
        getTimlineListRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getTimlineListRequest, new HttpProxy.OnResponse<GetMyChildrenFateCardListResponse>() {
            @Override
            public void onResponse(GetMyChildrenFateCardListResponse result) {
                // On "ok", the first page clears data before adding cards. An empty card list
                // leaves load-more as it was, a full page (10 or more cards) enables it, and a
                // shorter page disables it; for example, 7 cards disable load-more.
                pubRecyclerview.setRefreshing(false);
                if ("ok".equals(result.getResult())) {
                    if (pageNum<=1) {
                        data.clear();
                    }
                    if (result.getFateCardList() != null) {
                        data.addAll(result.getFateCardList());
                        if (result.getFateCardList().size()!= 0){
                            if (result.getFateCardList().size() >= Integer.parseInt(rowsPerPage)) {
                                pubRecyclerview.enableLoadmore();
                            } else {
                                pubRecyclerview.disableLoadmore();
                            }
                        }
                    }
                } else {
                    pubRecyclerview.setRefreshing(false);
                    pubRecyclerview.disableLoadmore();
                    // Shows the second entry of the message list, so an error response must carry
                    // at least two messages.
                    CustomToast.showToast(RecyclerViewActivity.this, result.getMessage().get(1));
                }
                // Runs after both branches, so the adapter shows the data as cleared or extended,
                // or unchanged after an error.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network error stops the refresh spinner and turns off load-more, leaving the
                // list as it was.
                pubRecyclerview.setRefreshing(false);
                pubRecyclerview.disableLoadmore();
                CustomToast.showNetworkExceptionToast(RecyclerViewActivity.this, "");

            }
        });

    }
}
