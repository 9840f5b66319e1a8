/*
 * Shows the applicants of one outline activity who still await approval in one list, and the
 * members already approved in a second list. bindView creates mHttpProxy and calls queryUserList,
 * which appends the waiting applicants to sourceDateList. The adapter callbacks post approve or
 * delete requests; an approval moves the returned report into mPassedUserList. Load-more on the
 * approved list pages through getUserList using pageNum. The filter button clears the waiting list
 * and queries again with a company-auth flag, and pressing back returns the approved count as the
 * result.
 */
package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.ActiveMemberAdapter;
import com.lanlatra.matchmake.activity.adapter.ChatRoomMemberAdapter;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.active.CheckOutlineActiveReportRequest;
import com.lanlatra.matchmake.common.bean.active.CheckOutlineActiveReportResponse;
import com.lanlatra.matchmake.common.bean.active.DeleteOutlineActiveReportUserRequest;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveAgreedUserListRequest;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveUserListRequest;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveUserListResponse;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveWaitUserListRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.MyListViewDialog;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class CheckActiveMemberActivity extends ToolBarActivity {
    /**
     * Log tag, written in the load-more callback.
     */
    static final String TAG = CheckActiveMemberActivity.class.getSimpleName();

    /**
     * Result extra key; onBackPressed stores the size of mPassedUserList under it so the caller
     * can read the approved count.
     */
    public static String INTENT_REPORT_NUM = "intent_report_num";

    private ActiveMemberAdapter adapter;
    /**
     * Waiting applicants backing ActiveMemberAdapter. queryUserList appends to it, the filter
     * dialog clears it, and approve or delete remove single rows from it.
     */
    private List<GroupUserInfo> sourceDateList = new ArrayList<>();
    /**
     * A single request object reused for every waiting-list query, so a company-auth flag set by
     * the filter stays in effect for later calls until the filter sets it again.
     */
    QueryOutlineActiveWaitUserListRequest queryOutlineActiveWaitUserListRequest = new QueryOutlineActiveWaitUserListRequest();

    /**
     * pageNum is used by the agreed-list request. Load-more on the agreed list increments it, and
     * queryUserList always asks for page one.
     */
    private int pageNum = 1;
    /**
     * Sent only with the waiting-list query, which always asks for page one, so a single response
     * can carry up to 2000 applicants.
     */
    private int pageSize = 2000;
    private NoScrollRecyclerView sortListView;
    /**
     * Reused for every approve tap; token, activity id and check user id are overwritten before
     * each post.
     */
    CheckOutlineActiveReportRequest checkOutlineActiveReportRequest = new CheckOutlineActiveReportRequest();
    /**
     * Reused for every delete tap; its fields are overwritten before each post.
     */
    DeleteOutlineActiveReportUserRequest deleteOutlineActiveReportUserRequest = new DeleteOutlineActiveReportUserRequest();

    /**
     * Read from the "outLineActiveId" intent extra in initView and sent with every request; it is
     * null if the caller did not supply it.
     */
    private String outLineActiveId;

    private HttpProxy mHttpProxy;

    /**
     * Approved members backing mPassedPeopleAdapter. Both agreed-list pages and single approvals
     * append to it, and its size is returned on back.
     */
    private ArrayList<GroupUserInfo> mPassedUserList = new ArrayList<GroupUserInfo>();
    private ChatRoomMemberAdapter mPassedPeopleAdapter;
    private UltimateRecyclerView passedPeopleListView;
    QueryOutlineActiveUserListRequest getPassedPeopleRequest = new QueryOutlineActiveUserListRequest();
    /**
     * 查询已参与用户
     */
    QueryOutlineActiveAgreedUserListRequest queryOutlineActiveAgreedUserListRequest = new QueryOutlineActiveAgreedUserListRequest();

    @Override
    public void initView() {
        setContentView(R.layout.activity_check_member);
        // Must be read before findViews, because findViews hands it to the waiting-list adapter.
        outLineActiveId = getIntent().getStringExtra("outLineActiveId");
        findViews();
    }

    @Override
    public void bindView() {

        // Created before queryUserList, which posts through it; the later adapter callbacks and
        // load-more also use this instance.
        mHttpProxy = new HttpProxy(CheckActiveMemberActivity.this);
        queryUserList();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Fills the shared wait request with the current token, page 1, pageSize and the activity id,
     * keeping whatever company-auth flag was set last. On success it appends rows instead of
     * replacing them, which is why the filter clears the list before calling again. On a server
     * failure it toasts the message at index 1 of getMessage().
     */
    private void queryUserList() {
        queryOutlineActiveWaitUserListRequest.setUserToken(BaseInfo.getInstance()
                .getUserToken());
        queryOutlineActiveWaitUserListRequest.setPageNum(1);
        queryOutlineActiveWaitUserListRequest.setPageSize(pageSize);
        queryOutlineActiveWaitUserListRequest.setOutlineActiveId(outLineActiveId);
        mHttpProxy.post(queryOutlineActiveWaitUserListRequest,
                new HttpProxy.OnResponse<QueryOutlineActiveUserListResponse>() {

                    @Override
                    public void onResponse(QueryOutlineActiveUserListResponse result) {
                        if (result.isResultOk()) {
                            // An empty result leaves the list and adapter untouched.
                            if (result.getWaitAgreeReportUserList().size() > 0) {
                                sourceDateList.addAll(result.getWaitAgreeReportUserList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            CustomToast.showToast(CheckActiveMemberActivity.this,
                                    result.getMessage().get(1));
                        }

                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // On a network error only a toast is shown; the list keeps its current
                        // rows.
                        CustomToast.showToast(CheckActiveMemberActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Called only from load-more, before pageNum is incremented. Each agreed-user page is
     * appended to mPassedUserList.
     */
    private void getUserList() {
        // 获取用户列表
        queryOutlineActiveAgreedUserListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryOutlineActiveAgreedUserListRequest.setOutlineActiveId(outLineActiveId);
        // Uses the current pageNum. Load-more increments pageNum after this call, so the first
        // load asks for page 1 and then pageNum becomes 2.
        queryOutlineActiveAgreedUserListRequest.setPageNum(pageNum);

        mHttpProxy.post(queryOutlineActiveAgreedUserListRequest,
                new HttpProxy.OnResponse<QueryOutlineActiveUserListResponse>() {

                    @Override
                    public void onResponse(QueryOutlineActiveUserListResponse result) {
                        if (result.isResultOk()) {
                            if (result.getAgreedReportUserList().size() > 0) {
                                // Pages are appended in the order the responses arrive, so
                                // mPassedUserList accumulates all loaded pages.
                                mPassedUserList.addAll(result.getAgreedReportUserList());
                                mPassedPeopleAdapter.notifyDataSetChanged();
                            }

                            if (result.getAgreedReportUserList().size() < queryOutlineActiveAgreedUserListRequest
                                    .getPageSize()) {
                            }
                        } else {
                            CustomToast.showToast(CheckActiveMemberActivity.this,
                                    result.getMessage().get(1));
                        }

                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // Steps pageNum back after a network failure, never below 1, undoing the
                        // increment load-more made after posting. Example: page 2 fails with
                        // pageNum at 3; it becomes 2, so the next load asks for page 2 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        CustomToast.showToast(CheckActiveMemberActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    private void findViews() {
        getMTitleTV().setText("活动成员");
        // The left toolbar button is labelled as the filter and opens the company-auth dialog set
        // up at the end of this method.
        getMLeftBTN().setText("筛选");
        sortListView = (NoScrollRecyclerView) findViewById(R.id.acm_recycle_view);
        sortListView.setLayoutManager(new FullyLinearLayoutManager(CheckActiveMemberActivity.this));
        adapter = new ActiveMemberAdapter(CheckActiveMemberActivity.this, sourceDateList);
        // The adapter receives the activity id along with the shared sourceDateList it renders.
        adapter.setOutLineActiveId(outLineActiveId);
        adapter.setItemListener(new ActiveMemberAdapter.ItemListener() {

            @Override
            public void onAgreeMember(final int position, UserInfoItem userInfoItem) {
                checkOutlineActiveReportRequest.setUserToken(BaseInfo.getInstance()
                        .getUserToken());
                // The shared request is overwritten on every tap, so each post carries the fields
                // of the row tapped last.
                checkOutlineActiveReportRequest.setOutlineActiveId(outLineActiveId);
                // The row captured at tap time is used again when the response arrives, both
                // here and in the removal below.
                final GroupUserInfo member = sourceDateList.get(position);
                // The applicant's user id identifies who is approved.
                checkOutlineActiveReportRequest
                        .setCheckUserId(member.getUserId());

                mHttpProxy.post(checkOutlineActiveReportRequest,
                        new HttpProxy.OnResponse<CheckOutlineActiveReportResponse>() {

                            @Override
                            public void onResponse(CheckOutlineActiveReportResponse result) {
                                if (result.isResultOk()) {

                                    // The report object returned by the server is added to the
                                    // approved list directly, so the approved list updates without
                                    // another agreed-list query.
                                    mPassedUserList.add(result.getOutlineActiveReport());
                                    mPassedPeopleAdapter.notifyDataSetChanged();

                                    // Removing by object instead of by index keeps the right row
                                    // even if other rows were removed while this request was
                                    // pending and positions shifted.
                                    sourceDateList.remove(member);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    CustomToast.showToast(CheckActiveMemberActivity.this, result
                                            .getMessage().get(1));
                                }

                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                CustomToast.showToast(CheckActiveMemberActivity.this, "网络异常，请稍后重试");
                            }
                        });
            }

            @Override
            public void onDeleteMember(final int position) {
                deleteOutlineActiveReportUserRequest.setUserToken(BaseInfo.getInstance()
                        .getUserToken());
                deleteOutlineActiveReportUserRequest.setOutlineActiveId(outLineActiveId);
                // Captured at tap time for the same reason as in approval: the later removal
                // matches by object, not by a position that may have shifted.
                final GroupUserInfo member = sourceDateList.get(position);
                deleteOutlineActiveReportUserRequest.setReportUserId(member
                        .getUserId());
                mHttpProxy.post(deleteOutlineActiveReportUserRequest,
                        new HttpProxy.OnResponse<RequestReponse>() {

                            @Override
                            public void onResponse(RequestReponse result) {
                                if (result.isResultOk()) {
                                    // The applicant is dropped from the waiting list only after
                                    // the server confirms the deletion; on failure the row stays.
                                    sourceDateList.remove(member);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    CustomToast.showToast(CheckActiveMemberActivity.this, result
                                            .getMessage().get(1));
                                }
                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                CustomToast.showToast(CheckActiveMemberActivity.this, "网络异常，请稍后重试");
                            }
                        });
            }

            @Override
            public void onItemClick(int position) {
                // Compares the logged-in user's id with the tapped row. Your own row opens
                // UserInfoActivity without a "toUserId" extra; any other row passes that row's
                // user id as "toUserId".
                if (BaseInfo.getInstance().getmUserInfo().getUserId()
                        .equals(sourceDateList.get(position).getUserId())) {
                    Intent intent = new Intent(CheckActiveMemberActivity.this, UserInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CheckActiveMemberActivity.this, UserInfoActivity.class);
                    intent.putExtra("toUserId", sourceDateList.get(position).getUserId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

        });
        sortListView.setAdapter(adapter);

        // 已通过的成员

        passedPeopleListView = (UltimateRecyclerView) this.findViewById(R.id.recycle_passed_people);

        passedPeopleListView.setLayoutManager(new FullyLinearLayoutManager(
                CheckActiveMemberActivity.this));

        mPassedPeopleAdapter = new ChatRoomMemberAdapter(mPassedUserList, this);
        passedPeopleListView.setAdapter(mPassedPeopleAdapter);
        // Each load-more posts a task that calls getUserList and then increments pageNum. The
        // request already holds the old pageNum when the increment happens.
        passedPeopleListView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                Logs.v(TAG, "--- loadMore " + itemsCount);
                // A zero delay still runs the task later, on the looper of the thread that created
                // the handler, after loadMore has returned.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        getUserList();
                        pageNum++;
                    }
                }, 00);
            }
        });

        getMLeftBTN().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chosen index maps to the company-auth flag: 0 sets an empty string, 1 sets
                // "1", 2 sets "0". Every choice then queries the waiting list again.
                final String[] selectType = {"全部", "已单位认证", "未单位认证"};
                MyListViewDialog mTypeDialog = new MyListViewDialog(CheckActiveMemberActivity.this, "",
                        "取消", selectType, new MyListViewDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        // Cleared first because queryUserList appends; without this, the filtered
                        // rows would pile onto the old ones.
                        sourceDateList.clear();
                        adapter.notifyDataSetChanged();
                        switch (position) {
                            case 0:
                                queryOutlineActiveWaitUserListRequest.setIsCompanyAuth("");
                                queryUserList();
                                break;
                            case 1:
                                queryOutlineActiveWaitUserListRequest.setIsCompanyAuth("1");
                                queryUserList();
                                break;
                            case 2:
                                queryOutlineActiveWaitUserListRequest.setIsCompanyAuth("0");
                                queryUserList();
                                break;
                        }
                    }
                });
                mTypeDialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        // The count covers the approved members loaded by paging plus those approved on this
        // screen.
        intent.putExtra(INTENT_REPORT_NUM, mPassedUserList.size());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the activity is destroyed before bindView created
        // the proxy.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }

}
