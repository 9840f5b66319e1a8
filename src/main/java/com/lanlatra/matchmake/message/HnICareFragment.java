/*
 * Shows the paged list of users returned by the follow-list request, and lets a row be unfollowed
 * through its context menu. initView builds the recycler view and an adapter over the shared
 * mUserList. It wires pull-to-refresh and load-more to change the page number on one reused
 * request object, then fires the first fetch. httpUploadData posts that request, then replaces or
 * extends mUserList and switches load-more on or off; a failure steps the page number back. A
 * long-press stores the row position, the menu item looks that row up, and cancelfocus posts the
 * unfollow and removes the row once the server accepts it.
 */
package com.lanlatra.matchmake.message;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.common.bean.message.GetConcernMatchmakerListRequest;
import com.lanlatra.matchmake.common.bean.message.GetConcernMatchmakerListResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomProgressDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.message.adapter.PeopleCareAdapter;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class HnICareFragment extends BaseFragment {

    private final static String TAG = HnICareFragment.class.getSimpleName();
    private UltimateRecyclerView mCompanyRecylerView;
    private PeopleCareAdapter mPeopleCareAdapter;
    /**
     * Backing list owned by this fragment and handed to the adapter; every change to it here is
     * followed by notifyDataSetChanged.
     */
    private List<UserInfoItem> mUserList = new ArrayList<>();
    /**
     * One request object is reused for every page, and its page number is the only paging state,
     * so refresh, load-more and both response handlers read and write it.
     */
    private GetConcernMatchmakerListRequest getConcernUserListRequest;
    private HttpProxy mHttpProxy;
    /**
     * Also the load-more threshold: a page with at least this many rows leaves load-more enabled.
     */
    private static final int pagePerSize = 12; //page size

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.activity_my_cared_company, container, false);
        mCompanyRecylerView = (UltimateRecyclerView) mRootView.findViewById(R.id.recyclerView_company);
        //recycle view
        mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //adapter
        mPeopleCareAdapter = new PeopleCareAdapter(getActivity(), mUserList);
        // The fragment receives context-menu creation for rows, which is where the long-pressed
        // row position is captured.
        mPeopleCareAdapter.setOnCreateContextMenuListener(this);
        mPeopleCareAdapter.setOnItemClick(new PeopleCareAdapter.OnItemClick() {
            @Override
            public void onItemClick(int postion, UserInfoItem infoitem) {
                // Tapping the row and tapping the avatar both open the same detail screen for the
                // row's user id.
                HnDetailActivity.lunchToHnDetailActivity(getActivity(), infoitem.getUserId());
            }
        });
        mPeopleCareAdapter.setOnAvatarClickListener(new PeopleCareAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(int postion, UserInfoItem infoitem) {
                HnDetailActivity.lunchToHnDetailActivity(getActivity(), infoitem.getUserId());
            }
        });
        mCompanyRecylerView.setAdapter(mPeopleCareAdapter);

        //set pull refresh listener
        mCompanyRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, which makes the response handler clear
                // the list before adding rows.
                getConcernUserListRequest.setPageNum(1);
                httpUploadData();
            }
        });
        //set pull up load more listener
        mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page number is raised before the request goes out; if the request fails, the
                // handlers lower it again so the next load-more asks for the same page, e.g. 2
                // becomes 3, a failure sets it back to 2, and the next load-more asks for 3 again.
                getConcernUserListRequest.setPageNum(getConcernUserListRequest
                        .getPageNum() + 1);
                httpUploadData();
                // Stops the pull-to-refresh spinner while more rows load.
                mCompanyRecylerView.setRefreshing(false);
            }
        });

        mHttpProxy = new HttpProxy(getActivity());
        // The listeners above read this field only when they fire, so it only has to be set before
        // the httpUploadData call below, whose callbacks dereference it.
        getConcernUserListRequest = new GetConcernMatchmakerListRequest();
        getConcernUserListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        getConcernUserListRequest.setPageNum(1);
        getConcernUserListRequest.setPageSize(pagePerSize);
        //enable refresh at first
        mCompanyRecylerView.enableDefaultSwipeRefresh(true);
        httpUploadData();
        return mRootView;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void bindView() {

    }

    /**
     * Posts the current page request; the reply decides whether the list is replaced (page 1) or
     * extended (later pages), and both callbacks stop the refresh spinner.
     */
    private void httpUploadData() {
        mHttpProxy.post(getConcernUserListRequest, new HttpProxy.OnResponse<GetConcernMatchmakerListResponse>() {
            @Override
            public void onResponse(GetConcernMatchmakerListResponse result) {
                Logs.v(TAG, "--- onResponse " + result);
                mCompanyRecylerView.setRefreshing(false);
                if (result.isResultOk()) {

                    if (result.getConcernUserMapList() != null && !result.getConcernUserMapList().isEmpty()) {

                        for(UserInfoItem hnInfo : result.getConcernUserMapList()){
                            // Each entry's nickname is overwritten with its real name before it
                            // enters the list, so anything that reads the nickname of these
                            // entries gets the real name.
                            hnInfo.setNickname(hnInfo.getRealName());
                        }
                        // Only page 1 clears the list, so a refresh replaces the old rows while
                        // later pages append to them.
                        if (1 == getConcernUserListRequest.getPageNum()) {
                            mUserList.clear();
                        }
                        mUserList.addAll(result.getConcernUserMapList());
                        mPeopleCareAdapter.notifyDataSetChanged();
                        // With 12 per page, a page of 12 rows keeps load-more on; a page of 7
                        // turns it off because no further rows are expected.
                        if (result.getConcernUserMapList().size() >= pagePerSize) {
                            mCompanyRecylerView.enableLoadmore();
                        } else {
                            mCompanyRecylerView.disableLoadmore();
                        }
                    } else {
                        // An empty first page means nothing is followed, so the list is cleared
                        // and a toast is shown.
                        // An empty later page means the previous page was exactly full, so
                        // load-more is turned off.
                        if (1 == getConcernUserListRequest.getPageNum()) {
                            mUserList.clear();
                            mPeopleCareAdapter.notifyDataSetChanged();
                            CustomToast.showToast(getActivity(), "无关注红娘");
                        } else {
                            mCompanyRecylerView.disableLoadmore();
                        }
                    }
                } else {
                    // A rejected page request undoes the increment made by load-more; page 1 is
                    // never lowered, so the number stays at least 1.
                    if (getConcernUserListRequest.getPageNum() > 1) {
                        getConcernUserListRequest.setPageNum(getConcernUserListRequest.getPageNum() - 1);
                    }
                    // Shows the message text supplied by the server.
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                Logs.v(TAG, "--- onResponse " + errorMsg);
                mCompanyRecylerView.setRefreshing(false);
                // Same rollback as for a rejected reply, so a retry asks for the page that failed.
                if (getConcernUserListRequest.getPageNum() > 1) {
                    getConcernUserListRequest.setPageNum(getConcernUserListRequest.getPageNum() - 1);
                }
                HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
            }
        });
    }

    private Dialog mCancelCareDialog;
    private CustomProgressDialog mCustomProgressDialog;
    private UserInfoItem toDeleteUser;
    /**
     * -1 means no row is selected; when the menu item fires, any value outside the list's range is
     * ignored.
     */
    private int toDeletePosition = -1;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only an Integer tag is taken as the row position; any other tag leaves the previously
        // stored position unchanged.
        Object pos = v.getTag();
        if (pos instanceof Integer) {
            toDeletePosition = (Integer) pos;
        }
        getActivity().getMenuInflater().inflate(R.menu.context_care_people_list, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Logs.v(TAG, "--- onContextItemSelected ");
        if (item.getItemId() == R.id.delete_contact) {
            // Guards against an unset or stale position, e.g. -1, or an index past the end after a
            // refresh shortened the list.
            if (toDeletePosition >= 0 && toDeletePosition < mUserList.size()) {
                // The progress dialog is built once and reused; it cannot be cancelled by the
                // user, so it stays up until either unfollow callback dismisses it.
                if (null == mCustomProgressDialog) {
                    mCustomProgressDialog = new CustomProgressDialog(getActivity());
                    mCustomProgressDialog.setCancelable(false);
                    mCustomProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (!mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.show();
                }
                // The row object is kept, not just its index, because the success handler removes
                // it by object.
                toDeleteUser = mUserList.get(toDeletePosition);
                cancelfocus(toDeleteUser);
            }
        }
        // Returns the superclass result even when the delete item was handled here.
        return super.onContextItemSelected(item);
    }

    /**
     * Sends the unfollow request for one user, with its URL set on the request from the base
     * address and a fixed path; the list changes only after the server confirms.
     */
    private void cancelfocus(UserInfoItem userInfoItem) {
        ConcernSomeoneRequest mConcernSomeoneRequest = new ConcernSomeoneRequest();
        mConcernSomeoneRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mConcernSomeoneRequest.setToUserId(userInfoItem.getUserId());
        String url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelConcernSomeone.do";
        mConcernSomeoneRequest.setUrl(url);
        mHttpProxy.post(mConcernSomeoneRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // Removes the object captured when the menu item fired, rather than whatever
                    // now sits at the stored index.
                    mUserList.remove(toDeleteUser);
                    mPeopleCareAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
                // Selection state is reset on success and on rejection alike, so a later delete
                // needs a fresh long-press.
                toDeleteUser = null;
                toDeletePosition = -1;
                mCustomProgressDialog.dismiss();
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network failure also clears the selection and closes the dialog, leaving the
                // list unchanged.
                toDeleteUser = null;
                toDeletePosition = -1;
                CustomToast.showNetworkExceptionToast(getActivity(), null);
                mCustomProgressDialog.dismiss();
            }
        });
    }
}
