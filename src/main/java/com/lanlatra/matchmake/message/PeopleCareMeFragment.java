/*
 * Loads a paged list of users and shows it with pull-to-refresh and load-more. An HN_ID extra on
 * the hosting activity's intent switches the mode. Without it, the list belongs to the signed-in
 * user and a row tap opens a chat; with it, the request points at another endpoint for that user
 * and a row tap opens the profile. initView wires the adapter and listeners, builds one shared
 * request and sends page 1. httpUploadData merges the results and rolls the page back on failure,
 * and onDestroy cancels pending requests.
 */
package com.lanlatra.matchmake.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.model.GetUserToConcernListRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserToConcernListResponse;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.adapter.PeopleCareAdapter;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class PeopleCareMeFragment extends BaseFragment {
	private final static String TAG = PeopleCareMeFragment.class
			.getSimpleName();
	private HttpProxy mHttpProxy;
	private GetUserToConcernListRequest queryFriendsByMyIdRequest;
	private UltimateRecyclerView mCompanyRecylerView;
	private PeopleCareAdapter mPeopleCareAdapter;
	private List<UserInfoItem> mUserList = new ArrayList<UserInfoItem>();
	private static final int pagePerSize = 12;
	private String mHnId;
	@Override
	public void initVar() {
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read from the host activity's intent, so the same fragment serves both modes; null or
		// empty means the signed-in user's own list.
		mHnId = getActivity().getIntent().getStringExtra("HN_ID");
		mRootView = inflater.inflate(R.layout.activity_my_cared_company,
				container, false);

		mCompanyRecylerView = (UltimateRecyclerView) mRootView
				.findViewById(R.id.recyclerView_company);
		mCompanyRecylerView
				.setLayoutManager(new LinearLayoutManager(getActivity()));
		mPeopleCareAdapter = new PeopleCareAdapter(getActivity(), mUserList);
		mPeopleCareAdapter.setOnItemClick(new PeopleCareAdapter.OnItemClick() {

			@Override
			public void onItemClick(int postion, UserInfoItem infoitem) {
				// 点击进入单聊
				if(TextUtils.isEmpty(mHnId)){
					CommonUtils.analytics(getActivity(), "PeopleCareMeToChat");

					// 客服id不做会员权限限制
					if(KeFuMsgHelper.getInstance().isKeFu(infoitem.getHuanxinId())
							|| ChatPermissionHelper.isCanOrPrompt(getActivity()))
					{
						// The chat is opened with the item's chat id as userId and the whole item
						// passed as ex_info.
						Intent intent = new Intent(getActivity(), ChatActivity.class);
						intent.putExtra("userId", infoitem.getHuanxinId());
						intent.putExtra("ex_info", infoitem);
						startActivity(intent);
					}
				}else{
					Intent intent = new Intent(getActivity(),
							UserInfoActivity.class);
					intent.putExtra("toUserId",
							infoitem.getUserId());
					startActivity(intent);
				}
			}
		});
		// Avatar taps open the profile in both modes, unlike row taps.
		mPeopleCareAdapter.setOnAvatarClickListener(new PeopleCareAdapter.OnAvatarClickListener() {
			
			@Override
			public void onAvatarClick(int postion, UserInfoItem info) {
				CommonUtils.analytics(getActivity(), "PeopleCareMeToProfile");

				Intent intent = new Intent(getActivity(),
						UserInfoActivity.class);
				intent.putExtra("toUserId",
						info.getUserId());
				startActivity(intent);
			}
		});
		mCompanyRecylerView.setAdapter(mPeopleCareAdapter);
		mCompanyRecylerView
				.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// Refresh rewinds the shared request; the response clears the old rows
						// when page 1 comes back.
						queryFriendsByMyIdRequest.setPageNum(1);
						httpUploadData();
					}
				});
		mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {

			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				// Bumps the page before sending, e.g. from 2 to 3; both failure paths in
				// httpUploadData undo this.
				queryFriendsByMyIdRequest
						.setPageNum(queryFriendsByMyIdRequest.getPageNum() + 1);
				httpUploadData();
				mCompanyRecylerView.setRefreshing(false);
			}
		});

		mHttpProxy = new HttpProxy(getActivity());
		queryFriendsByMyIdRequest = new GetUserToConcernListRequest();
		queryFriendsByMyIdRequest.setPageNum(1);
		queryFriendsByMyIdRequest.setPageSize(pagePerSize);
		queryFriendsByMyIdRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		// Only this mode sets the target user and the alternate URL; without HN_ID the request
		// keeps its default endpoint.
		if (!TextUtils.isEmpty(mHnId)) {
			queryFriendsByMyIdRequest.setUrl(WebUrl.WEB_BASE_ADDRESS
					+ "5_11_4/getOtherUserToConcernList.do");
			queryFriendsByMyIdRequest.setToUserId(mHnId);
		}

		// Sent last, after the token, page, size and mode are all set on the request.
		httpUploadData();
		return mRootView;
	}

	@Override
	public void bindView() {

	}

	private void httpUploadData() {
		mHttpProxy.post(queryFriendsByMyIdRequest,
				new HttpProxy.OnResponse<GetUserToConcernListResponse>() {

					@Override
					public void onResponse(GetUserToConcernListResponse result) {
						Logs.v(TAG, "--- onResponse " + result);
						mCompanyRecylerView.setRefreshing(false);
						if (result.isResultOk()) {

							if (result.getUserToConcernMapList() != null
									&& !result.getUserToConcernMapList()
											.isEmpty()) {
								// The page is read from the shared request when the response
								// arrives, so page 1 replaces the list and later pages append to
								// it.
								if (1 == queryFriendsByMyIdRequest.getPageNum()) {
									mUserList.clear();
								}
								mUserList.addAll(result.getUserToConcernMapList());

								mPeopleCareAdapter.notifyDataSetChanged();
								// A full page of 12 keeps load-more on; a shorter one, such as 5,
								// ends paging.
								if (result.getUserToConcernMapList().size() >= pagePerSize)
									mCompanyRecylerView.enableLoadmore();
								else
									mCompanyRecylerView.disableLoadmore();

							} else if (1 == queryFriendsByMyIdRequest
									.getPageNum()) {
								mUserList.clear();
								mPeopleCareAdapter.notifyDataSetChanged();
								mCompanyRecylerView.disableLoadmore();
								// The empty-list toast appears only for the user's own list, not
								// when viewing another user's.
								if (TextUtils.isEmpty(mHnId)) {
									CustomToast.showToast(getActivity(),
											"没人关注你");

								}
							} else {
								mCompanyRecylerView.disableLoadmore();
							}

						} else {
							CustomToast.showToast(getActivity(),
									result.getMessageToPrompt());
							// A rejected load-more steps the page back so the next scroll asks for
							// it again, e.g. a failed page 3 returns to 2; page 1 is never
							// lowered.
							if (queryFriendsByMyIdRequest.getPageNum() > 1) {
								queryFriendsByMyIdRequest.setPageNum(queryFriendsByMyIdRequest.getPageNum() - 1);
							}
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						Logs.v(TAG, "--- onResponse " + errorMsg);
						mCompanyRecylerView.setRefreshing(false);
						HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
						// A network failure takes the same rollback as a rejected result.
						if (queryFriendsByMyIdRequest.getPageNum() > 1) {
							queryFriendsByMyIdRequest.setPageNum(queryFriendsByMyIdRequest.getPageNum() - 1);
						}
					}
				});

	}

	@Override
	public void onDestroy() {
		if (mHttpProxy != null){
			// Cancels pending requests through the proxy as the fragment is destroyed; the null
			// check covers a fragment whose view was never built.
			mHttpProxy.cancelAll();
		}

		super.onDestroy();
	}
}
