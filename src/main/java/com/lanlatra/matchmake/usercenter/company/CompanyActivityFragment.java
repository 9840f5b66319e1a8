/*
 * Shows a paged list of offline activities fetched by one of three queries, chosen from the
 * fragment arguments: a company's activities when "companyId" is non-empty, otherwise the user's
 * own created activities when "isMyCreate" is true, otherwise the activities reported by "userId".
 * onActivityCreated sends the first page and binds the adapter to the shared items list. loadMore
 * asks for the next page by raising pageNum and reposting the same request object. Each response
 * callback appends to items, removes the loading footer and updates isRefreshing. In my-create
 * mode a long press offers deletion, and a tap opens a follow-up screen based on the item's check
 * state.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.activity.CompleteCreateActiveActivity;
import com.lanlatra.matchmake.activity.CreateActiveActivity;
import com.lanlatra.matchmake.activity.adapter.ActiveAdapter;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.active.DeleteOutlineActiveRequest;
import com.lanlatra.matchmake.common.bean.active.QueryCompanyOutlineActiveRequest;
import com.lanlatra.matchmake.common.bean.active.QueryCompanyOutlineActiveResponse;
import com.lanlatra.matchmake.common.bean.active.QueryMyCreateOutlineActiveRequest;
import com.lanlatra.matchmake.common.bean.active.QueryMyCreateOutlineActiveResponse;
import com.lanlatra.matchmake.common.bean.active.QueryMyReportedOutlineActiveRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.DefaultView;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.hn.HnWorkActivity;
import com.lanlatra.matchmake.usercenter.adapter.CompanyActivityAdapter;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class CompanyActivityFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = CompanyActivityFragment.class.getSimpleName();


    private NoScrollListView mRecycleView;
    private CompanyActivityAdapter adapter;
    private HttpProxy mHttpProxy;
    private boolean isRequesting = false;
    private DefaultView mDefaultView;
    private Dialog mClearCacheDialog;
    private ArrayList<ActiveItem> items = new ArrayList<>();
    private View footView;
    /**
     * One-based page index shared by all three queries. It is raised before each loadMore request
     * and lowered again when that request fails, so the same page is asked for next time.
     */
    private int pageNum = 1;
    /**
     * Both the page size sent to the server and the last-page test: a successful page holding
     * fewer than 10 entries stops further loadMore calls.
     */
    private int pageSize = 10;
    private String companyId;
    private String userId;
    /**
     * The three request objects are kept as fields so loadMore only has to change their page
     * number before posting them again.
     */
    QueryCompanyOutlineActiveRequest queryCompanyOutlineActiveRequest = new QueryCompanyOutlineActiveRequest();
    QueryMyCreateOutlineActiveRequest queryMyCreateOutlineActiveRequest = new QueryMyCreateOutlineActiveRequest();
    QueryMyReportedOutlineActiveRequest queryMyReportedOutlineActiveRequest = new QueryMyReportedOutlineActiveRequest();
    /**
     * Read from the "isMyCreate" argument. When companyId is empty it picks the my-create query
     * over the reported query, and it gates long-press deletion and home navigation.
     */
    private boolean isMyCreate;
    // Blocks loadMore while a request runs and once the last page has arrived
    private boolean isRefreshing = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_company_activity, container, false);
        findViews();
        return mRootView;
    }

    @Override
    public void initVar() {
    }

    private void findViews() {
        mRecycleView = (NoScrollListView) mRootView.findViewById(R.id.acc_list_company);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHttpProxy = new HttpProxy(getActivity());
        // Clearing items and resetting pageNum here makes every re-creation of the activity start
        // again from page one, with no duplicate rows.
        items.clear();
        pageNum = 1;
        // getArguments() must be non-null here; the fragment expects to be created with an
        // arguments bundle.
        isMyCreate=getArguments().getBoolean("isMyCreate",false);
        companyId = getArguments().getString("companyId");
        userId = getArguments().getString("userId");
        // A non-empty companyId takes priority, so isMyCreate and userId are only consulted when
        // it is missing.
        if (TextUtils.isEmpty(companyId)) {
            if (isMyCreate) {
                queryMyCreate();
            } else {
                queryMyJoin();
            }
        } else {
            queryCompanyActive();
        }
        // The adapter wraps the same items list that the response callbacks fill, so they only
        // need to call notifyDataSetChanged after appending.
        adapter = new CompanyActivityAdapter(getActivity(), items,false);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ActiveAdapter.MyItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position, final ActiveItem activeItem) {
                // Long presses do nothing outside my-create mode; within it, the status field
                // decides which confirmation is shown, and statuses other than "0", "1" and "2"
                // show none.
                if (isMyCreate) {
                    // Status "0": the message notes that the activity is still under review and
                    // that deleting it also cancels it.
                    if ("0".equals(activeItem.getStatus())) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                        builder.setMessage("尚在审核中，删除将同时取消此活动，确定删除此活动吗？").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteActive(activeItem.getOutlineActiveId(), position);
                            }
                        });
                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                    } else if ("2".equals(activeItem.getStatus())) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                        builder.setMessage("确定删除此活动吗？").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteActive(activeItem.getOutlineActiveId(), position);
                            }
                        });
                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                    } else if ("1".equals(activeItem.getStatus())) {
                        if ("1".equals(activeItem.getNotunderway())) {
                            ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                            builder.setMessage("删除将同时取消此活动，确定删除吗？").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteActive(activeItem.getOutlineActiveId(), position);
                                }
                            });
                            mClearCacheDialog = builder.create();
                            if (!mClearCacheDialog.isShowing()) {
                                mClearCacheDialog.show();
                            }
                        } else if ("1".equals(activeItem.getIsEnd())) {
                            ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                            builder.setMessage("确定删除此活动吗？").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteActive(activeItem.getOutlineActiveId(), position);
                                }
                            });
                            mClearCacheDialog = builder.create();
                            if (!mClearCacheDialog.isShowing()) {
                                mClearCacheDialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemClick(View view, int position, ActiveItem activeItem) {
                // isInCheck "1" opens CompleteCreateActiveActivity and forwards this fragment's
                // "intent_shop_name" argument instead of any data from the item.
                if ("1".equals(activeItem.getIsInCheck())) {
                    Intent intent = new Intent(getActivity(), CompleteCreateActiveActivity.class);
                    intent.putExtra("intent_shop_name", getArguments().getString("intent_shop_name"));
                    startActivity(intent);
                } else if ("2".equals(activeItem.getIsInCheck())) {
                    CustomToast.showToast(getActivity(), "该活动未审核通过，请重新创建");
                } else {
                    Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
                    intent.putExtra("outLineActiveId", activeItem.getOutlineActiveId());
                    intent.putExtra("isEnd", activeItem.getIsEnd());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void bindView() {
    }


    /**
     * Fills the company request from the current pageNum and posts it. Its reply is handled by
     * companyResponse.
     */
    private void queryCompanyActive() {
        queryCompanyOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryCompanyOutlineActiveRequest.setPageNum(pageNum);
        queryCompanyOutlineActiveRequest.setPageSize(pageSize);
        queryCompanyOutlineActiveRequest.setCompanyId(companyId);
        mHttpProxy.post(queryCompanyOutlineActiveRequest, companyResponse);
    }

    /**
     * Sends the user's token together with the userId argument, so the list can belong to a user
     * other than the caller.
     */
    private void queryMyJoin() {
        queryMyReportedOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryMyReportedOutlineActiveRequest.setPageNum(pageNum);
        queryMyReportedOutlineActiveRequest.setPageSize(pageSize);
        queryMyReportedOutlineActiveRequest.setTheUserId(userId);
        mHttpProxy.post(queryMyReportedOutlineActiveRequest, myJoinResponse);
    }

    /**
     * Sends only the token and paging values; the server works out the user from the token.
     */
    private void queryMyCreate() {
        queryMyCreateOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryMyCreateOutlineActiveRequest.setPageNum(pageNum);
        queryMyCreateOutlineActiveRequest.setPageSize(pageSize);
        mHttpProxy.post(queryMyCreateOutlineActiveRequest, myCreateResponse);
    }

    /**
     * Handles company pages. isRefreshing is cleared first and set again only when a short page
     * shows that the list is finished.
     */
    HttpProxy.OnResponse<QueryCompanyOutlineActiveResponse> companyResponse = new HttpProxy.OnResponse<QueryCompanyOutlineActiveResponse>() {
        @Override
        public void onResponse(QueryCompanyOutlineActiveResponse result) {
            isRefreshing = false;
            if (footView != null) {
                mRecycleView.removeFooterView(footView);
            }
            // A successful reply with a null list adds nothing and leaves isRefreshing false, so a
            // later loadMore will ask for the next page again.
            if (result.isResultOk()) {
                if (result.getCompanyOutlineActiveList() != null && result.getCompanyOutlineActiveList().size() > 0) {
                    items.addAll(result.getCompanyOutlineActiveList());
                    adapter.notifyDataSetChanged();
                }
                // Trace with 23 entries: pages 1 and 2 return 10 each and keep loading open; page
                // 3 returns 3, which is under 10, so loadMore stops. With exactly 20 entries, page
                // 3 comes back empty (0 < 10) and has the same effect.
                if (result.getCompanyOutlineActiveList() != null && result.getCompanyOutlineActiveList().size() < pageSize) {
                    isRefreshing = true;
                }
            } else {
                // Undoes the increment made by loadMore. Example: pageNum 3 fails and falls back
                // to 2, so the next loadMore asks for page 3 again. On page 1 it stays at 1.
                if (pageNum > 1) pageNum--;
                CustomToast.showToast(getActivity(), result.getMessage().get(1));
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            isRefreshing = false;
            if (footView != null) {
                mRecycleView.removeFooterView(footView);
            }
            // Network failures roll back the page in the same way and also clear isRefreshing, so
            // the user can retry by scrolling again.
            if (pageNum > 1) pageNum--;
            CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
        }
    };

    /**
     * Handles pages of reported activities. It uses the same response type as the my-create query
     * and reads the same list getter.
     */
    HttpProxy.OnResponse<QueryMyCreateOutlineActiveResponse> myJoinResponse = new HttpProxy.OnResponse<QueryMyCreateOutlineActiveResponse>() {
        @Override
        public void onResponse(QueryMyCreateOutlineActiveResponse result) {
            isRefreshing = false;
            if (footView != null) {
                mRecycleView.removeFooterView(footView);
            }
            if (result.isResultOk()) {
                if (result.getMyOutlineActiveList() != null && result.getMyOutlineActiveList().size() > 0) {
                    items.addAll(result.getMyOutlineActiveList());
                    adapter.notifyDataSetChanged();
                }
                if (result.getMyOutlineActiveList() != null && result.getMyOutlineActiveList().size() < pageSize) {
                    isRefreshing = true;
                }
            } else {
                if (pageNum > 1) pageNum--;
                CustomToast.showToast(getActivity(), result.getMessage().get(1));
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            isRefreshing = false;
            if (footView != null) {
                mRecycleView.removeFooterView(footView);
            }
            if (pageNum > 1) pageNum--;
            CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
        }
    };

    /**
     * Handles my-create pages. Unlike the other two callbacks, it also hides the list when nothing
     * has been loaded.
     */
    HttpProxy.OnResponse<QueryMyCreateOutlineActiveResponse> myCreateResponse = new HttpProxy.OnResponse<QueryMyCreateOutlineActiveResponse>() {
        @Override
        public void onResponse(QueryMyCreateOutlineActiveResponse result) {
            isRefreshing = false;
            if (footView != null) {
                mRecycleView.removeFooterView(footView);
            }
            if (result.isResultOk()) {
                if (result.getMyOutlineActiveList() != null && result.getMyOutlineActiveList().size() > 0) {
                    items.addAll(result.getMyOutlineActiveList());
                    adapter.notifyDataSetChanged();
                }
                if (result.getMyOutlineActiveList() != null && result.getMyOutlineActiveList().size() < pageSize) {
                    isRefreshing = true;
                }
                // Checked against the whole accumulated list, not the latest page, so an empty
                // later page never hides rows already shown.
                if (items.size() > 0) {
                    mRecycleView.setVisibility(View.VISIBLE);
                } else {
                    mRecycleView.setVisibility(View.GONE);
                }
            } else {
                if (pageNum > 1) pageNum--;
                CustomToast.showToast(getActivity(), result.getMessage().get(1));
            }

        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            isRefreshing = false;
            if (footView != null) {
                mRecycleView.removeFooterView(footView);
            }
            if (pageNum > 1) pageNum--;
            CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
        }
    };


    /**
     * Does nothing while isRefreshing is true. Otherwise it sets the flag at once, so repeated
     * calls before the reply cannot post duplicate page requests.
     */
    public void loadMore() {
        if (!isRefreshing) {
            isRefreshing = true;
            // Removing any earlier footer first keeps at most one of this fragment's loading
            // footers on the list.
            if (footView != null) {
                mRecycleView.removeFooterView(footView);
            }
            // The footer shows until one of the response callbacks removes it through the footView
            // field.
            mRecycleView.addFooterView(initFootView());
            // Uses the same three-way choice as onActivityCreated, so a later page always comes
            // from the query that produced the first.
            if (TextUtils.isEmpty(companyId)) {
                if (isMyCreate) {
                    queryMyCreateOutlineActiveRequest.setPageNum(++pageNum);
                    mHttpProxy.post(queryMyCreateOutlineActiveRequest, myCreateResponse);
                } else {
                    queryMyReportedOutlineActiveRequest.setPageNum(++pageNum);
                    mHttpProxy.post(queryMyReportedOutlineActiveRequest, myJoinResponse);
                }
            } else {
                queryCompanyOutlineActiveRequest.setPageNum(++pageNum);
                mHttpProxy.post(queryCompanyOutlineActiveRequest, companyResponse);
            }
        }
    }

    /**
     * Inflates a new footer each time and stores it in footView, which is the reference the
     * callbacks use to remove it.
     */
    private View initFootView() {
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore, null);
        return footView;
    }

    /**
     * On success the row with the matching outlineActiveId is removed from items. On failure the
     * list is left as it is.
     */
    private void deleteActive(final String outlineActiveId, final int position) {
        // A new request is built for each delete, with no paging state. The position argument is
        // not sent.
        DeleteOutlineActiveRequest mDeleteOutlineActiveRequest = new DeleteOutlineActiveRequest();
        mDeleteOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mDeleteOutlineActiveRequest.setOutlineActiveId(outlineActiveId);
        mHttpProxy.post(mDeleteOutlineActiveRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // Matching by id rather than the passed position removes the right row even if
                    // items changed after the dialog opened. The break stops after the first
                    // match.
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.equals(outlineActiveId, items.get(i).getOutlineActiveId())) {
                            items.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast( getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Only the toolbar_right id is handled; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                Intent intent = new Intent(getActivity(), CreateActiveActivity.class);
                intent.putExtra("intent_shop_name", getArguments().getString("intent_shop_name"));
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CreateActiveActivity in the task and
                // closes the activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    private boolean isLoading() {
        Logs.v(TAG, "--- isLoading :" + isRequesting);
        return isRequesting;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handleSuccess;
        // The home item is always reported as handled, including outside my-create mode where
        // nothing is started.
        if (item.getItemId() == android.R.id.home) {
            // In my-create mode the target depends on the logged-in user's isHongNiang flag:
            // HnWorkActivity when it is set, otherwise MainActivity with "show_type" set to "5".
            if (isMyCreate) {
                    if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
                        Intent intent = new Intent(getActivity(), HnWorkActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("show_type", "5");
                        startActivity(intent);
                    }
                }
            handleSuccess = true;
        } else {
            handleSuccess = super.onOptionsItemSelected(item);
        }
        return handleSuccess;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The onPageStart and onPageEnd calls in onResume and onPause use the same page name, so
        // the analytics library can pair them into one page visit.
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("活动管理");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("活动管理");
    }

    @Override
    public void onDestroy() {
        // mHttpProxy is only created in onActivityCreated, so it can still be null if the fragment
        // is destroyed earlier. Pending requests are cancelled before the superclass tears the
        // fragment down.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }

}
