/*
 * Lets the user search companies by name and pick them, in one of two modes read from the
 * launching intent's "pick_type" extra. initVar must run before any search: it builds the request
 * object for the chosen mode and loads the already-checked and already-joined lists from the
 * intent. search, pull-to-refresh and load-more all change the shared pageNum and call getData,
 * which posts that mode's request. handlerResponse then merges the results into mCompanyList, the
 * list the adapter shows. In multi mode, check-box changes collect picks and done returns them; in
 * single mode, a row tap writes the company into FilterKarMarActivity's static request and
 * finishes.
 */
package com.lanlatra.matchmake.message.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.Fate.FilterKarMarActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyForGroupRequest;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class SearchPickCompanyFragment extends BaseFragment implements ISearchAble, IDonAble {
    private static final String TAG = SearchPickCompanyFragment.class.getSimpleName();
    private static final boolean DEBUG = true;
    /**
     * Page size set on both request types; each load-more asks for the next block of this many
     * rows.
     */
    private static final int rowsPerPage = 20;
    /**
     * 目标实体类
     */
    public static final String COMPANY_ENTIRY = "company";

    public static final int PICK_TYPE_SINGLE = 1;                       // 单个
    public static final int PICK_TYPE_MULTI = 2;                        // 多个

    private UltimateRecyclerView mCompanyRecylerView;
    private CompanySimpleInfoAdapter mCompanyItemAdapter;

    private HttpProxy mHttpProxy;
    private SearchCompanyForGroupRequest mSerachCompanyRequest;
    private SearchCompanyRequest searchCompanyRequest;
    /**
     * Current 1-based page shared by search, refresh, load-more and the response callbacks. A
     * response for any other page is dropped, and an error on a later page moves it back by one.
     */
    private int pageNum = 1;

    /**
     * Last non-blank key given to search, stored untrimmed. It stays null until then, so a refresh
     * or load-more before any search sets a null company name on the request.
     */
    private String mSearchKey;

    /**
     * Companies checked during this screen only; done will not finish while this is empty.
     */
    private ArrayList<CompanyContent.CompanyItem> mTempCompanyList = new ArrayList<>(); // 选中的公司
    private ArrayList<CompanyContent.CompanyItem> mCompanyList = new ArrayList<>();     // 搜索到的提示公司

    /**
     * Starts as the intent's "checked_companies" list and then gains and loses items as the user
     * toggles. This list, not mTempCompanyList, is what done returns.
     */
    private ArrayList<CompanyContent.CompanyItem> mCheckedCompanyList = new ArrayList<>();  // 开放选择列表
    /**
     * Read from "company_group_joined_companies"; matching search results are shown checked and
     * locked.
     */
    private ArrayList<CompanyContent.CompanyItem> mJoinedCompanyList = new ArrayList<>();   // 已选择列表

    /**
     * Default until initVar reads the intent extra.
     */
    private int pickType = PICK_TYPE_MULTI;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_pick_company, container, false);
        mCompanyRecylerView = (UltimateRecyclerView) mRootView.findViewById(R.id.recyclerView_company);

        mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCompanyItemAdapter = new CompanySimpleInfoAdapter(getActivity());

        // Single mode hides check boxes because a row tap picks the company directly.
        mCompanyItemAdapter.setIsHideCheckBox(pickType == PICK_TYPE_SINGLE);

        // The adapter holds this same list instance, so handlerResponse clears it and adds to it
        // in place, then notifies, and never replaces it.
        mCompanyItemAdapter.setData(mCompanyList);
        mCompanyItemAdapter.setOnCheckedChangeListener(onCheckedChangeListener);
        mCompanyItemAdapter.setOnItemClickListener(onItemClickListener);
        mCompanyRecylerView.setAdapter(mCompanyItemAdapter);

        mCompanyRecylerView.enableLoadmore();
        mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                if (DEBUG) Logs.v(TAG, "--- loadMore " + itemsCount);
                // A zero-delay post runs the page change on this thread's looper after the list's
                // callback returns, not inside it.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before fetching so that the response's page check matches
                        // this request.
                        pageNum++;
                        getData(pageNum);
                    }
                }, 0);
            }
        });
        mCompanyRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (DEBUG) Logs.v(TAG, "--- onRefresh ");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1 so that handlerResponse clears the old rows before adding
                        // fresh ones.
                        pageNum = 1;
                        getData(pageNum);
                    }
                }, 0);
            }
        });
        mCompanyRecylerView.enableDefaultSwipeRefresh(true);
        return mRootView;
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar() {
        // Kept across repeated initVar calls so that only one proxy is created.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(getActivity());
        }

        Intent inIntent = getActivity().getIntent();
        // 1 selects single mode; a missing extra falls back to multi. Any other value builds
        // neither request, and getData then does nothing.
        pickType = inIntent.getIntExtra("pick_type", PICK_TYPE_MULTI);
        // Only the chosen mode's request is built. getData reads each request only in its own
        // mode, so the other one staying null is never touched.
        if (mSerachCompanyRequest == null && pickType == PICK_TYPE_MULTI) {
            mSerachCompanyRequest = new SearchCompanyForGroupRequest();
            mSerachCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            mSerachCompanyRequest.setRowsPerPage(rowsPerPage);
            mSerachCompanyRequest.setIsOwn("1");
        } else if (searchCompanyRequest == null && pickType == PICK_TYPE_SINGLE) {
            searchCompanyRequest = new SearchCompanyRequest();
            searchCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            searchCompanyRequest.setRowsPerPage(rowsPerPage);
        }
        // 开放选择列表
        ArrayList<CompanyContent.CompanyItem> checkedCompanyList = (ArrayList<CompanyContent.CompanyItem>) inIntent.getSerializableExtra("checked_companies");
        if (checkedCompanyList != null) {
            // Replaces the empty default with the list read from the intent, so later toggles add
            // to and remove from that list.
            mCheckedCompanyList = checkedCompanyList;
        }
        // 已选择列表
        ArrayList<CompanyContent.CompanyItem> joinedCompanyList = (ArrayList<CompanyContent.CompanyItem>) inIntent.getSerializableExtra("company_group_joined_companies");
        if (joinedCompanyList != null) {
            mJoinedCompanyList = joinedCompanyList;
        }
    }

    @Override
    public void search(String key) {
        // Null, empty or whitespace-only keys are ignored and the current results stay on screen.
        if (key != null && !TextUtils.isEmpty(key.trim())) {
            mSearchKey = key;
            pageNum = 1;
            getData(pageNum);
        }
    }

    @Override
    public void search(String key, ISearchAble.ISearchOverListener searchOverListener) {

    }

    /**
     * 获取网络数据
     *
     * @param pageNum
     */
    private synchronized void getData(final int pageNum) {

        // 根据不同的类型进行不同的搜索
        if (pickType == PICK_TYPE_MULTI) {
            // The pageNum parameter shadows the field. Each callback compares its captured value
            // with the field, so a late response for a page the user has moved past is ignored.
            mSerachCompanyRequest.setCompanyName(mSearchKey);
            mSerachCompanyRequest.setPageNum(pageNum);
            mHttpProxy.post(mSerachCompanyRequest, new HttpProxy.OnResponse<SearchCompanyResponse>() {

                @Override
                public void onResponse(SearchCompanyResponse result) {
                    if (DEBUG) Logs.v(TAG, "---- onResponse " + result);
                    // Example: page 3 is loading, then a refresh sets the field to 1. The page-3
                    // reply sees 3 != 1 and is dropped, so its rows never mix into the new list.
                    if (pageNum != SearchPickCompanyFragment.this.pageNum) {
                        return;
                    }
                    handlerResponse(result);
                }

                @Override
                public void onErrorResponse(HttpResponse errorResponse) {
                    CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    // A page-1 error only stops the refresh spinner. On a later page still
                    // current, the field is rolled back so the next load-more asks again: a failed
                    // request for page 3 sets the field to 2, and the next loadMore increments it
                    // back to 3.
                    if (1 == pageNum) {
                        mCompanyRecylerView.setRefreshing(false);
                    } else if (pageNum == SearchPickCompanyFragment.this.pageNum) {
                        SearchPickCompanyFragment.this.pageNum--;
                    }
                    if (DEBUG) {
                        Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                    }
                }
            });
        } else if (pickType == PICK_TYPE_SINGLE) {
            // Same flow as multi mode, but with the plain search request, which has no own flag.
            searchCompanyRequest.setCompanyName(mSearchKey);
            searchCompanyRequest.setPageNum(pageNum);
            mHttpProxy.post(searchCompanyRequest, new HttpProxy.OnResponse<SearchCompanyResponse>() {
                @Override
                public void onResponse(SearchCompanyResponse result) {
                    if (DEBUG) Logs.v(TAG, "---- onResponse " + result);
                    if (pageNum != SearchPickCompanyFragment.this.pageNum) {
                        return;
                    }
                    handlerResponse(result);
                }

                @Override
                public void onErrorResponse(HttpResponse errorResponse) {
                    CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                    // Same page-1 and rollback handling as the multi-mode error path.
                    if (1 == pageNum) {
                        mCompanyRecylerView.setRefreshing(false);
                    } else if (pageNum == SearchPickCompanyFragment.this.pageNum) {
                        SearchPickCompanyFragment.this.pageNum--;
                    }
                    if (DEBUG) {
                        Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Reads the field pageNum; the callers have already checked that it equals the request's page.
     */
    private void handlerResponse(SearchCompanyResponse result) {
        // Page 1 replaces the rows: the list is cleared and the spinner stopped even when the
        // response reports failure.
        if (1 == pageNum) {
            mCompanyRecylerView.setRefreshing(false);
            mCompanyList.clear();
            mCompanyItemAdapter.notifyDataSetChanged();
        }
        if (result.isResultOk()) {
            // Each returned company is matched by id against both lists before being shown. A
            // match is marked checked with its box disabled, so it cannot be toggled again. The
            // response objects themselves are changed, then appended.
            if (result.getCompanyList().size() > 0) {
                // 处理已经被选中的
                for (CompanyContent.CompanyItem companyItem : result.getCompanyList()) {
                    for (CompanyContent.CompanyItem checkedCompany : mCheckedCompanyList) {
                        if (companyItem.getCompanyId().equals(checkedCompany.getCompanyId())) {
                            companyItem.setIsChecked(true);
                            companyItem.setIsCheckEnable(false);
                            break;
                        }
                    }
                    // 已经被选中的设置为不可点
                    for (CompanyContent.CompanyItem checkedCompany : mJoinedCompanyList) {
                        if (companyItem.getCompanyId().equals(checkedCompany.getCompanyId())) {
                            companyItem.setIsChecked(true);
                            companyItem.setIsCheckEnable(false);
                            break;
                        }
                    }
                }

                mCompanyList.addAll(result.getCompanyList());
                mCompanyItemAdapter.notifyDataSetChanged();
            } else if ((mCompanyList == null || mCompanyList.size() < 1) && !TextUtils.isEmpty(mSearchKey)) {
                StringBuilder stringBuilder = new StringBuilder("");
                if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getCompanyName())
                        && BaseInfo.getInstance().getmUserInfo().getCompanyName().contains(mSearchKey)) {
                    CustomToast.showToast(getActivity(), "无法邀请自己的单位");
                } else {
                    CustomToast.showToast(getActivity(), "该单位不存在");
                }
            }
        } else {
            // When the server reports a failure, its prompt message is shown as is.
            CustomToast.showToast(getActivity(), result.getMessageToPrompt());
        }
    }

    @Override
    public void done() {
        // At least one check must be made in this session; companies only passed in through the
        // intent do not count.
        if (mTempCompanyList.size() == 0) {
            CustomToast.showToast(getActivity(), R.string.please_choose_company);
        } else {
            Intent intent = new Intent();
            // Returns the full checked list, including the companies passed in, so the caller gets
            // the merged set.
            intent.putExtra("checked_companies", mCheckedCompanyList);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * 选中状态改变
     */
    private CompanySimpleInfoAdapter.OnCheckedChangeListener onCheckedChangeListener = new CompanySimpleInfoAdapter.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, CompanyContent.CompanyItem companyItem) {
            // The contains checks keep each company at most once in both lists. Both contains and
            // remove rely on CompanyItem equality.
            if (companyItem.isChecked()) {      // 初始是没有被选择的，点击之后才被选择
                if (!mTempCompanyList.contains(companyItem)) {
                    mTempCompanyList.add(companyItem);
                }
                if (!mCheckedCompanyList.contains(companyItem)) {
                    mCheckedCompanyList.add(companyItem);
                }
            } else {
                mTempCompanyList.remove(companyItem);
                mCheckedCompanyList.remove(companyItem);
            }
        }
    };

    /**
     * 点击集体或者公司
     */
    private CompanySimpleInfoAdapter.OnItemClickListener onItemClickListener = new CompanySimpleInfoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int postions, CompanyContent.CompanyItem companyItem) {
            // Single mode writes the name and id straight into FilterKarMarActivity's static
            // request, then finishes with result code 1, which equals Activity.RESULT_FIRST_USER.
            // Multi mode only opens the detail page, because picking there happens through the
            // check boxes.
            switch (pickType) {
                case PICK_TYPE_SINGLE:
                    FilterKarMarActivity.searchUserRequest.setCompanyName(companyItem.getCompanyName());
                    FilterKarMarActivity.searchUserRequest.setCompanyId(companyItem.getCompanyId());
                    getActivity().setResult(1);
                    getActivity().finish();
                    break;
                case PICK_TYPE_MULTI:
                    Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                    intent.putExtra("companyId", companyItem.getCompanyId());
                    startActivity(intent);
                    break;
            }
        }
    };
}
