/*
 * Lists the people waiting for review in an offline activity and lets the user pass or refuse each
 * one. Every list load goes through queryOutlineActiveWaitUserList, which records the filter in
 * searchContent so that later pages reuse it; page 1 replaces the adapter's rows and later pages
 * append to them. A pass or refuse tap calls checkOutlineActiveReport, which on success changes
 * that row's passFlag and redraws the list so cover shows the new state. Both requests read the
 * activity id from the hosting activity's intent extra "outLineActiveId" on every call.
 */
package com.lanlatra.matchmake.ui.active;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.WaitAgreeReportUserListBean;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentAttentionBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CheckOutlineActiveReportRequest;
import com.lanlatra.matchmake.model.QueryOutlineActiveUserListRequest;
import com.lanlatra.matchmake.model.QueryOutlineActiveWaitUserListResponse;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.view.HeadInfoLayout;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * description：待审核人员
 */

public class AuditingMumberFragment extends BaseListFragment<WaitAgreeReportUserListBean, BaseViewHolder, FragmentAttentionBinding> {
    /**
     * One instance is reused for every pass or refuse call; each call overwrites its token, user
     * id, activity id and flag before sending.
     */
    private CheckOutlineActiveReportRequest checkOutlineActiveReportRequest= new CheckOutlineActiveReportRequest();
    /**
     * Reused for every page load; each query overwrites all its fields, including the filter,
     * before sending.
     */
    private QueryOutlineActiveUserListRequest request = new QueryOutlineActiveUserListRequest();
    /**
     * Search content of the most recent list query, or null when it had no filter.
     */
    private String searchContent;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_auditing;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads page 1 without a filter, which also clears searchContent,
        // so a search typed earlier is dropped.
        queryOutlineActiveWaitUserList(1,null);
    }

    /**
     * Loads the requested page with the filter of the last query. The load-more indicator is
     * closed as soon as the request is sent, not when the response arrives.
     */
    @Override
    public void onLoadMore(int page) {
        queryOutlineActiveWaitUserList(page,searchContent);
        getRefreshLayout().finishLoadMore();
    }

    /**
     * Load-more is switched on only here, and only when the adapter holds at least one row; after
     * that, whichever of the refresh or load animations is still running is stopped.
     */
    @Override
    public void onRefreshComplete() {
        showError(false);
        if (getQuickAdapter().getData().isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
            getRefreshLayout().setEnableLoadMore(true);
        }
        if (getRefreshLayout().isRefreshing()) {
            getRefreshLayout().finishRefresh();
        }
        if(getRefreshLayout().isLoading()){
            getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * Binds one row: the header shows the person's info and avatar, a tap on it opens their detail
     * page by userId, and the two buttons are then set from passFlag.
     */
    @Override
    protected void cover(BaseViewHolder helper, WaitAgreeReportUserListBean item) {
        HeadInfoLayout view = helper.getView(R.id.head_layout);
        view.setInfo(item.getCityCode(), item.getAge(), item.getEdu(), item.getJobType());
        view.setCompanyType(item.getCompanyType());
        view.setHeadAvatar(getContext(), WebAddressAdapter.toPicUrl(item.getPortraitUrl()), R.mipmap.defeat, item.getPortraitShowStatus());
        view.getViewBinding().tvHeadName.setText(item.getNickname());
        view.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                UserDetailActivity.startActivity(getBaseActivity(),item.getUserId());
            }
        });


        // 0 shows both buttons with agree selected, 1 shows only the agree button with its done
        // label, and 2 shows only the refuse button with its done label. Any other value sets
        // nothing here, so the views keep whatever state the recycled holder last had.
        int passFlag = item.getPassFlag();
        switch (passFlag){
            case 0://未审核
                ((TextView)helper.getView(R.id.tv_agree)).setText("\u901a\u8fc7");
                helper.setText(R.id.tv_refuse,"\u62d2\u7edd");
                helper.getView(R.id.tv_agree).setSelected(true);
                helper.getView(R.id.tv_refuse).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                break;
            case 1://通过
                helper.setText(R.id.tv_agree,"\u5df2\u901a\u8fc7");
                helper.getView(R.id.tv_agree).setSelected(false);
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refuse).setVisibility(View.GONE);

                break;
            case 2://拒绝
                helper.setText(R.id.tv_refuse,"\u5df2\u62d2\u7edd");
                helper.getView(R.id.tv_refuse).setSelected(false);
                helper.getView(R.id.tv_refuse).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                break;
        }

        // Sends a pass (flag 1) only while the row is still unreviewed, so tapping the agree
        // button on a passed row does nothing.
        helper.getView(R.id.tv_agree).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if(item.getPassFlag()== 0){
                    checkOutlineActiveReport(1, item);


                }
            }
        });

        // Sends a refuse (flag 2) without checking the current flag; the button is hidden when the
        // row is passed but stays visible and tappable once it has been refused.
        helper.getView(R.id.tv_refuse).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                checkOutlineActiveReport(2, item);
            }
        });



    }
    /**
     * Loads page 1 without a filter, then wires the search box: the keyboard search action runs a
     * filtered query, and any edit that inserts no text reloads the unfiltered list.
     */
    @Override
    protected void init() {
        queryOutlineActiveWaitUserList(1,null);
        mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, but returning true consumes every editor
                // action, so other actions are not passed on.
                if(actionId == EditorInfo.IME_ACTION_SEARCH ){
                    String keyword = mDataBinding.etSearch.getText().toString();
                    queryOutlineActiveWaitUserList(1,keyword);

                    SoftKeyBoardUtil.hideKeyBoard(mDataBinding.etSearch);
                }
                return true;
            }
        });
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is 0 for any edit that inserts no characters, such as deleting or
                // clearing. Such an edit reloads page 1 of the unfiltered list.
                if(count==0){
                    queryOutlineActiveWaitUserList(1,null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the check request from the token, the row's userId, the activity id and the chosen
     * flag, and sends it; the flag is written into the row only after the server answers.
     */
    private void checkOutlineActiveReport(int passFlag, WaitAgreeReportUserListBean item) {
        checkOutlineActiveReportRequest.setUserToken(ZYApp.getInstance().getToken());
        checkOutlineActiveReportRequest.setCheckUserId(item.getUserId());
        checkOutlineActiveReportRequest.setOutlineActiveId(getActivity().getIntent().getStringExtra("outLineActiveId"));
        checkOutlineActiveReportRequest.setPassFlag(passFlag);
        getHttpService().checkOutlineActiveReport(new BaseRequest<CheckOutlineActiveReportRequest>(checkOutlineActiveReportRequest).getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse requestReponse) {
                // On success only the local row is changed; nothing is reloaded. The clicked item
                // itself is updated, whatever its position is now.
                item.setPassFlag(passFlag);
                getQuickAdapter().notifyDataSetChanged();
            }
        });
    }


    /**
     * For example, onLoadMore(2) after a search for "A1" sends pageNum 2, pageSize 10 and filter
     * "A1", and the rows that come back are appended to the list.
     */
    private void queryOutlineActiveWaitUserList(int pageNum, String content) {
        // The filter is stored before the request is sent, so it is kept even if the request
        // fails.
        searchContent = content;
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setOutlineActiveId(getActivity().getIntent().getStringExtra("outLineActiveId"));
        request.setPageNum(pageNum);
        request.setPageSize(10);
        request.setMemberNoOrActiveNumber(content);
        getHttpService().queryOutlineActiveWaitUserList(new BaseRequest<QueryOutlineActiveUserListRequest>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<QueryOutlineActiveWaitUserListResponse>(this,false) {
            @Override
            protected void onDoNext(QueryOutlineActiveWaitUserListResponse queryOutlineActiveUserListResponse) {
                // Stops the refresh animation on every successful response, whichever page was
                // asked for.
                getRefreshLayout().finishRefresh();
                // A search or refresh always asks for page 1, so its results replace the list
                // instead of being added to it.
                if (pageNum == 1) {
                    getQuickAdapter().setNewInstance(queryOutlineActiveUserListResponse.getWaitAgreeReportUserList());
                } else {
                    getQuickAdapter().addData(queryOutlineActiveUserListResponse.getWaitAgreeReportUserList());
                }
            }
        });
    }
}
