/*
 * Shows a paged list of users matching one keyword and search type taken from the launching
 * intent, and opens a user's profile when a row is tapped. A single shared SearchUserListRequest
 * carries the page number; pull-to-refresh, load-more and the response callbacks all read and
 * change it. mRefreshResponse handles the first and refreshed pages: it clears the list, builds
 * the adapter on the first non-empty result, and decides whether the load-more footer is shown.
 * mLoadMoreResponse appends later pages and moves the page counter back by one when a page fails.
 */
package com.lanlatra.matchmake.message.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.search.SearchUserListRequest;
import com.lanlatra.matchmake.common.bean.search.SearchUserListResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class SearchPeopleMoreActivity extends ToolBarActivity {
    private static final boolean DEBUG = true;
    private static final String TAG = SearchPeopleMoreActivity.class.getSimpleName();

    public static final String INTENT_DATA_KEYWORD = "intent_data_keyword";
    public static final String INTENT_DATA_TYPE = "intent_data_type";

    /**
     * Rows asked for per request. A page that returns this many rows is taken as a sign that
     * another page may follow.
     */
    private static final int PER_PAGE_SIZE = 10;

    private UltimateRecyclerView mPeopleRecylerView;
    private SimpleProfileAdapter mPeopleAdapter;
    private HttpProxy mHttpProxy;

    private String mSearchKey;
    private String type;

    /**
     * One list instance for the life of the screen; the adapter is given this same reference, so
     * each clear or addAll here is shown after notifyDataSetChanged.
     */
    private List<UserInfoItem> mPeopleList = new ArrayList<UserInfoItem>();

    /**
     * Footer inflated only when the first non-empty result fills a whole page.
     */
    private View moreView;

    private int pageNum = 1;

    /**
     * Set by pull-to-refresh so its response resets the list even if the shared page number has
     * changed since; cleared by either refresh callback.
     */
    private boolean mRefreshPending;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_people_more);
        mPeopleRecylerView = (UltimateRecyclerView) this.findViewById(R.id.list_people);
        mPeopleRecylerView.setLayoutManager(new LinearLayoutManager(this));
        // This first listener posts to mRefreshResponse. Once a full first page arrives, it is
        // replaced by one that posts to mLoadMoreResponse.
        mPeopleRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                mSearchUserListRequest.setPageNum("" + (Integer.valueOf(mSearchUserListRequest.getPageNum()) + 1));
                mHttpProxy.post(mSearchUserListRequest, mRefreshResponse);
            }
        });

        mPeopleRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (DEBUG)
                    Logs.v(TAG, "--- onRefresh");

                // A refresh restarts from page 1 on the shared request, so later load-more steps
                // count up from there again.
                mSearchUserListRequest.setPageNum("1");
                mRefreshPending = true;
                mHttpProxy.post(mSearchUserListRequest, mRefreshResponse);
            }
        });
        mPeopleRecylerView.enableDefaultSwipeRefresh(true);

        // The type extra must be present, since equals is called on it directly. Type "1" and
        // every other value use different title phrasings around the quoted keyword.
        if(getIntent().getStringExtra(INTENT_DATA_TYPE).equals("1")){
            this.setStringTitle("他们都叫“" + getIntent().getStringExtra(INTENT_DATA_KEYWORD) + "”");
        }else {
            this.setStringTitle("他们都来自“" + getIntent().getStringExtra(INTENT_DATA_KEYWORD) + "”");
        }
    }

    @Override
    public void bindView() {
        // Shows the spinner at once; only a response or error from the refresh callbacks turns it
        // off.
        mPeopleRecylerView.setRefreshing(true);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

        Intent inIntent = getIntent();
        mSearchKey = inIntent.getStringExtra(INTENT_DATA_KEYWORD);
        type = inIntent.getStringExtra(INTENT_DATA_TYPE);
        mSearchUserListRequest = new SearchUserListRequest();
        mSearchUserListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mSearchUserListRequest.setKeyword(mSearchKey);

        mSearchUserListRequest.setSearchType(type);
        // Derives the page from rows already held: with an empty list, 0 / 10 + 1 = 1; with 20
        // rows held it would be 3.
        mSearchUserListRequest.setPageNum("" + (mPeopleList.size() / PER_PAGE_SIZE + 1));
        mSearchUserListRequest.setRowsPerPage("" + PER_PAGE_SIZE);

        mHttpProxy = new HttpProxy(this);

        // The first page is requested here, and its result goes through the same path as a
        // pull-to-refresh.
        mHttpProxy.post(mSearchUserListRequest, mRefreshResponse);
    }

    private HttpProxy.OnResponse<SearchUserListResponse> mRefreshResponse = new HttpProxy.OnResponse<SearchUserListResponse>() {
        @Override
        public void onResponse(SearchUserListResponse result) {
            if (DEBUG)
                Logs.v(TAG, "--- onResponse(refresh) :" + result);
            // The shared request's current page may not be the page that produced this result,
            // so a pending pull-to-refresh is also tracked separately.
            if (mRefreshPending || mSearchUserListRequest.getPageNum().equals("1")) {
                // Clearing before addAll lets a refreshed first page replace the old rows instead
                // of adding to them.
                mRefreshPending = false;
                mPeopleList.clear();
                mPeopleRecylerView.setRefreshing(false);
            }
            if (!result.isResultOk()) {
                // Shows the server's first message, or an empty string when there are none.
                CustomToast.showToast(SearchPeopleMoreActivity.this, result.getMessage()==null || result.getMessage().isEmpty() ? "" : result.getMessage().get(0),
                        Toast.LENGTH_LONG);
            } else {
                // An empty or null page ends paging; the list may already have been cleared above,
                // so the adapter is told to redraw.
                if ((result.getListArr() == null || result.getListArr().isEmpty())) {
                    enableLoadMore(false);
                    if (mPeopleAdapter != null)
                        mPeopleAdapter.notifyDataSetChanged();
                } else {
                    mPeopleList.addAll(result.getListArr());

                    // The adapter is built only once, on the first non-empty successful result;
                    // later results take the else branch and just notify it.
                    if (mPeopleAdapter == null) {
                        mPeopleAdapter = new SimpleProfileAdapter(SearchPeopleMoreActivity.this);
                        // For example, 10 rows back means a footer and load-more; 7 rows means
                        // neither.
                        if (result.getListArr().size() >= PER_PAGE_SIZE) {
                            moreView = LayoutInflater.from(SearchPeopleMoreActivity.this).inflate(R.layout.item_load_more_progressbar, null);
                            mPeopleAdapter.setCustomLoadMoreView(moreView);
                            mPeopleRecylerView.enableLoadmore();
                        }

                        mPeopleAdapter.setData(mPeopleList);
                        mPeopleAdapter.setOnItemClick(new SimpleProfileAdapter.OnItemClick() {
                            @Override
                            public void onItemClick(int postion, UserInfoItem infoitem) {
                                Intent intent = new Intent(SearchPeopleMoreActivity.this, UserInfoActivity.class);
                                intent.putExtra("toUserId", infoitem.getUserId());
                                startActivity(intent);
                            }
                        });
                        mPeopleRecylerView.setAdapter(mPeopleAdapter);

                        if (result.getListArr().size() >= PER_PAGE_SIZE) {
                            // Swaps in a listener that sends further pages to mLoadMoreResponse,
                            // so appended pages no longer clear the list.
                            mPeopleRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                                @Override
                                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                                    if (DEBUG)
                                        Logs.v(TAG, "--- loadMore");

                                    // Steps the page before posting; mLoadMoreResponse undoes this
                                    // step if the request fails.
                                    mSearchUserListRequest.setPageNum("" + ((Integer.valueOf(mSearchUserListRequest.getPageNum()) + 1)));

                                    mHttpProxy.post(mSearchUserListRequest,
                                            mLoadMoreResponse);
                                }
                            });
                        }
                    } else {
                        // With the adapter already set, only the size of this page decides the
                        // footer: 10 rows keep load-more on, fewer turn it off.
                        if (result.getListArr().size() >= PER_PAGE_SIZE) {
                            mPeopleRecylerView.enableLoadmore();
                        } else {
                            mPeopleRecylerView.disableLoadmore();
                        }
                        mPeopleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            if (DEBUG)
                Logs.v(TAG, "--- onErrorResponse(refresh) :" + errorMsg);
            mRefreshPending = false;
            mPeopleRecylerView.setRefreshing(false);
            CustomToast.showNetworkExceptionToast(SearchPeopleMoreActivity.this, null);
        }
    };

    /**
     * Handles pages after the first: it appends rows and keeps the shared page counter in step
     * with the pages actually loaded.
     */
    private HttpProxy.OnResponse<SearchUserListResponse> mLoadMoreResponse = new HttpProxy.OnResponse<SearchUserListResponse>() {
        @Override
        public void onResponse(SearchUserListResponse result) {
            if (DEBUG)
                Logs.v(TAG, "--- onResponse(load more) :" + result);
            if (!result.isResultOk()) {
                // Moves the page back so the next load-more asks for the same page again. For
                // example, a failed page 3 sets the counter to 2, and the next scroll requests 3
                // again.
                mSearchUserListRequest.setPageNum("" + (Integer.valueOf(mSearchUserListRequest.getPageNum()) - 1));
                CustomToast.showToast(SearchPeopleMoreActivity.this, result.getMessage()==null || result.getMessage().isEmpty() ? "" : result.getMessage().get(0),
                        Toast.LENGTH_LONG);
            } else {
                if (result.getListArr() == null || result.getListArr().isEmpty()) {
                    enableLoadMore(false);
                } else {
                    mPeopleList.addAll(result.getListArr());
                    mPeopleAdapter.notifyDataSetChanged();
                    // Load-more stays on only while every page so far has been full: 30 rows held
                    // turns it on, 27 turns it off.
                    if (mPeopleList.size() % PER_PAGE_SIZE == 0) {
                        enableLoadMore(true);
                    } else {
                        enableLoadMore(false);
                    }
                }
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            if (DEBUG)
                Logs.v(TAG, "--- onErrorResponse(load more) :" + errorMsg);
            // Same rollback as a failed result, so a network error does not skip a page.
            mSearchUserListRequest.setPageNum("" + (Integer.valueOf(mSearchUserListRequest.getPageNum()) - 1));
            mPeopleRecylerView.setRefreshing(false);
            CustomToast.showNetworkExceptionToast(SearchPeopleMoreActivity.this, null);
        }
    };

    /**
     * Turning on is unconditional; turning off happens only once an adapter is attached to the
     * view.
     */
    private void enableLoadMore(boolean enableLoadmore) {
        if (enableLoadmore)
            mPeopleRecylerView.enableLoadmore();
        else if (mPeopleRecylerView.getAdapter() != null)
            mPeopleRecylerView.disableLoadmore();
    }

    /**
     * Shared by initVar, both scroll and refresh listeners, and both callbacks. Its page number is
     * the only record of which page comes next.
     */
    private SearchUserListRequest mSearchUserListRequest;
}
