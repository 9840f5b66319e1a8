/*
 * Loads the paged list of users who viewed the current user, fills a three-column grid through
 * WhoSawMeAdapter, and handles unlocking with vouchers. initVar builds the request and the HTTP
 * proxy. initView binds the views and calls findViews to set up the grid, footer, click handling
 * and pull-to-refresh. bindView sends the first request, so initVar must run before bindView.
 * Every request (first load, refresh, next page, reload after unlock) uses the same request object
 * and the shared mOnResponse handler, which edits the data list the adapter also holds. The last
 * reply is kept in mResponse and decides what a cell tap or the unlock text does.
 */
package com.lanlatra.matchmake.usercenter.sawme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.QueryUserSeeMeListRequest;
import com.lanlatra.matchmake.common.bean.user.QueryUserSeeMeListResponse;
import com.lanlatra.matchmake.common.bean.user.UserSeeMeInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.ConfirmCancelDesDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.integral.IntegralMallActivity;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.ticket.MyTicketFragment;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.ArrayList;

public class WhoSawMeFragment extends BaseFragment {

    @BindView(R.id.recycler_data)
    UltimateRecyclerView pubRecyclerview;

    private HttpProxy mHttpProxy;
    private WhoSawMeAdapter adapter;
    private ArrayList<UserSeeMeInfo> data = new ArrayList<>();
    /**
     * Sent as the page size, and compared with each page's length to detect the last page.
     */
    private static final int PER_PAGE_SIZE = 24;       // 分页加载

    // 谁看过我
    private QueryUserSeeMeListRequest mRequest;
    /**
     * Latest server reply. Cell clicks and toUnlock read its VIP, unlock and voucher values, so
     * they expect a reply to have arrived already.
     */
    QueryUserSeeMeListResponse mResponse;
    /**
     * Measured height of the load-more footer; it stays 0 until the footer has been laid out with
     * a positive height.
     */
    private int mLoadViewHeight;
    /**
     * Starts true so the first scroll to the bottom can request page 2; it is cleared when a page
     * comes back short or empty.
     */
    private boolean mIsLoadMore = true;         // 是否需要加载更多

    private static final int REQUEST_CODE_USE_TICKET = 101;

    @BindView(R.id.txtView_prompt)
    TextView mPromptTextView;

    @BindView(R.id.txtView_prompt_sub_title)
    TextView mPromptSubTextView;

    @BindView(R.id.txtView_unlock)
    TextView mUnlockTextView;

    /**
     * Handles every list reply. The footer and the refresh spinner are hidden first, and the
     * footer is shown again below only when a full page suggests there is more data.
     */
    private HttpProxy.OnResponse mOnResponse = new HttpProxy.OnResponse<QueryUserSeeMeListResponse>() {
        @Override
        public void onResponse(QueryUserSeeMeListResponse result) {
            setLoadViewVisiable(false);
            pubRecyclerview.setRefreshing(false);
            mResponse = result;
            if (result.isResultOk()) {
                // Page 1 replaces the list, so refreshes and reloads after unlocking start over
                // instead of appending duplicates.
                if (1 == mRequest.getPageNo()) {
                    data.clear();
                }
                if (result.getUserSeeMeList() == null || result.getUserSeeMeList().isEmpty()) {
                    mIsLoadMore = false;
                } else {
                    data.addAll(result.getUserSeeMeList());
                    // With 24 per page, a reply of 24 keeps loading enabled and shows the footer,
                    // while a reply of 10 marks the last page and hides it.
                    if (result.getUserSeeMeList().size() < PER_PAGE_SIZE) {
                        mIsLoadMore = false;
                        setLoadViewVisiable(false);
                    } else {
                        mIsLoadMore = true;
                        setLoadViewVisiable(true);
                    }
                }
                if (!mResponse.isIsVIPUser() && mResponse.isIsNeedUnLock()) {
                    // 排除只显示前几个
                    int size = data.size();
                    // Removing from the end keeps the lower indices valid during deletion. For
                    // example, 30 entries lose indices 29 down to 9, leaving 9, which the adapter
                    // draws as 8 placeholders plus one "more" cell.
                    if (size > 9) {
                        for (int i = (size - 1); i >= 9; i--) {
                            data.remove(i);
                        }
                    }

                }
                // The flags are copied into the adapter before notifyDataSetChanged because the
                // adapter reads them only while binding.
                adapter.setNeedUnLock(mResponse.isIsNeedUnLock());
                adapter.setVIPUser(mResponse.isIsVIPUser());
                adapter.notifyDataSetChanged();

                // Uses the server's total count, not the list size, so the number stays correct
                // after the list is trimmed.
                String prompt = "共有" + result.getUserSeeMeCount() + "位用户对您产生了兴趣";
                mPromptTextView.setText(prompt);

                // 解锁提示文字的展示
                if (!mResponse.isIsVIPUser() && mResponse.isIsNeedUnLock()) {
                    mUnlockTextView.setVisibility(View.VISIBLE);
                    mPromptSubTextView.setVisibility(View.VISIBLE);
                    // The footer is hidden even after a full page, because locked users see only
                    // the trimmed list.
                    setLoadViewVisiable(false);
                } else {
                    mUnlockTextView.setVisibility(View.GONE);
                    mPromptSubTextView.setVisibility(View.GONE);
                }

            } else {
                // Rolls back the page number that the scroll listener advanced, so the next scroll
                // to the bottom requests the same page again. Page 1 is never lowered.
                if (mRequest.getPageNo() > 1) {
                    mRequest.setPageNo(mRequest.getPageNo() - 1);
                }
                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            setLoadViewVisiable(false);
            pubRecyclerview.setRefreshing(false);
            if (mRequest.getPageNo() > 1) {
                mRequest.setPageNo(mRequest.getPageNo() - 1);
            }
            if (getActivity() != null) {
                // Skipped when the fragment is no longer attached to an activity.
                HttpResponseHelper.exceptionPromptExit(getActivity(), errorMsg);
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        mRootView = inflater.inflate(R.layout.fragment_saw_me, null);
        ButterKnife.bind(this, mRootView);
        findViews(mRootView);
        return mRootView;
    }

    @Override
    public void bindView() {
        // Relies on initVar having already created mRequest and mHttpProxy.
        mHttpProxy.post(mRequest, mOnResponse);
    }

    @Override
    public void initVar() {

        // 谁看过我
        mRequest = new QueryUserSeeMeListRequest();
        mRequest.setPageSize(PER_PAGE_SIZE);
        // The token is read once here, and every later request reuses it.
        mRequest.setUserToken(BaseInfo.getUserToken());

        mHttpProxy = new HttpProxy(getActivity());
    }

    View loadview;

    private void findViews(View view) {
        // Three columns; the adapter replaces this manager's span lookup once it is attached.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        pubRecyclerview.setLayoutManager(layoutManager);
        pubRecyclerview.setOnScrollListener(scrollListener);
        adapter = new WhoSawMeAdapter(getActivity(), data);

        // Inflated with the list as parent so it gets matching layout params, but not attached; it
        // is handed to the adapter as its load-more view.
        loadview = LayoutInflater.from(getContext()).inflate(R.layout.loadmore, pubRecyclerview, false);
        adapter.setCustomLoadMoreView(loadview);

        // The height is read after the next layout pass. A zero height leaves mLoadViewHeight
        // unchanged, so the footer would show at 0 px and isSlideToBottom would need the exact
        // bottom.
        loadview.post(new Runnable() {
            @Override
            public void run() {
                int height = loadview.getHeight();
                if (height > 0) {
                    mLoadViewHeight = height;
                }

            }
        });

        // VIP users, and users who no longer need to unlock, open the tapped user's profile;
        // everyone else gets the unlock dialog.
        adapter.setOnItemClick(new WhoSawMeAdapter.OnItemClick() {
            @Override
            public void onItemClick(int postion, UserSeeMeInfo infoitem) {
                // 是否VIP之类，判断跳转用户中心或提示VIP
                if (mResponse.isIsVIPUser() || !mResponse.isIsNeedUnLock()) {
                    // 跳转到usercenter
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses a profile screen already in the task and
                    // closes the activities above it instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("toUserId", infoitem.getUserId());
                    startActivity(intent);
                } else {
                    // 提示解锁
                    toUnlock();
                }
            }
        });
        pubRecyclerview.setAdapter(adapter);
        pubRecyclerview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pending requests are cancelled first so that a late load-more reply cannot
                // append to the list after page 1 has cleared it.
                mHttpProxy.cancelAll();
                mRequest.setPageNo(1);
                mHttpProxy.post(mRequest, mOnResponse);
            }
        });
        pubRecyclerview.enableDefaultSwipeRefresh(true);
    }

    /**
     * Sets the height as well as the visibility so a hidden footer takes no space; showing it
     * restores the measured height.
     */
    private void setLoadViewVisiable(boolean isVisable) {
        ViewGroup.LayoutParams lp = loadview.getLayoutParams();
        if (isVisable) {
            loadview.setVisibility(View.VISIBLE);
            lp.height = mLoadViewHeight;
        } else {
            loadview.setVisibility(View.GONE);
            lp.height = 0;
        }
        loadview.setLayoutParams(lp);
    }

    private ConfirmCancelDesDialog addStrDialog;

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:       // 松开手了停在那个位置
                    // Each idle stop at the bottom while mIsLoadMore is true advances the page and
                    // posts a request; a failed request rolls the page back in the response
                    // handler.
                    if (isSlideToBottom(recyclerView)) {
                        if (mIsLoadMore) {
                            mRequest.setPageNo(mRequest.getPageNo() + 1);
                            mHttpProxy.post(mRequest, mOnResponse);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 解锁点击事件
    @OnClick(R.id.txtView_unlock)
    protected void toUnlock() {
        // Uses the voucher count from the last reply. With vouchers, confirming opens the ticket
        // list for a result. Without vouchers, confirming opens the points mall and the
        // description link opens the VIP purchase screen.
        if (mResponse.getVoucherCount() > 0) {
            String prompt = "确认使用一张解锁券查看“谁看过我”中的用户？";
            addStrDialog = new ConfirmCancelDesDialog(getActivity(), new ConfirmCancelDesDialog.OnSaveClickListener() {
                @Override
                public void onSaveOnClick(String content) {
                    Intent intent = new Intent(getActivity(), JokeActivity.class);
                    intent.putExtra("intent_data_title", "解锁券");
                    intent.putExtra("intent_data_fragment", MyTicketFragment.class);
                    intent.putExtra("intent_data_type", "2");
                    intent.putExtra("intent_data_status", "0");
                    // Started for a result so that onActivityResult can reload the list once a
                    // voucher has been used.
                    startActivityForResult(intent, REQUEST_CODE_USE_TICKET);
                    addStrDialog.dismiss();
                }
            });
            addStrDialog.setTitle(prompt);
            // The dialog is rebuilt on every call; this check only avoids calling show on an
            // instance that is already showing.
            if (!addStrDialog.isShowing()) {
                addStrDialog.show();
            }
        } else {
            String prompt = "您还没有兑换解锁券哦~是否立即前去兑换";
            addStrDialog = new ConfirmCancelDesDialog(getActivity(), new ConfirmCancelDesDialog.OnSaveClickListener() {
                @Override
                public void onSaveOnClick(String content) {
                    Intent intent = new Intent(getActivity(), IntegralMallActivity.class);
                    startActivity(intent);
                    addStrDialog.dismiss();
                }
            });
            addStrDialog.setTitle(prompt);
            addStrDialog.setDescription("点击开通会员享受无限制查看哦");
            addStrDialog.setDesClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), VipNewActivity.class);
                    getActivity().startActivity(intent);
                    addStrDialog.dismiss();
                }
            });
            if (!addStrDialog.isShowing()) {
                addStrDialog.show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_USE_TICKET:
                // Only RESULT_OK reloads from page 1, so the new reply brings the updated unlock
                // state and the full list into the adapter.
                if (Activity.RESULT_OK == resultCode) {
                    // 刷新列表，需要重新加载数据
                    mRequest.setPageNo(1);
                    mHttpProxy.post(mRequest, mOnResponse);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when the visible bottom is within the footer's height of the content end. For example,
     * with a range of 2000, an extent of 800 and a footer of 100, any offset of 1100 or more
     * counts. A null view returns false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= (recyclerView.computeVerticalScrollRange() - mLoadViewHeight));
    }

}
