/*
 * Shows the signed-in user's blacklist as a paged list with pull-to-refresh, and lets the user
 * remove people from it. initView wires the recycler, its adapter and listeners, then builds one
 * shared page request and sends the first page. Refresh resets that request to page 1 and
 * load-more advances it; both go through httpUploadData, which merges each returned page into
 * mUserList. Removal starts from a long-press context menu: onCreateContextMenu records the row
 * position, and onContextItemSelected picks the user and shows a blocking dialog. removeFromBlack
 * then posts to the server and, on success, drops the user locally and from the chat SDK's
 * blacklist.
 */
package com.lanlatra.matchmake.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.CancelBlackSomeoneRequest;
import com.lanlatra.matchmake.model.GetBlackUserListRequest;
import com.lanlatra.matchmake.common.bean.message.GetBlackUserListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomProgressDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.adapter.PeopleCareAdapter;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class MyBlackListActivity extends ToolBarActivity {
	private final static String TAG = MyBlackListActivity.class
			.getSimpleName();
	private HttpProxy mHttpProxy;
	private GetBlackUserListRequest getBlackUserListRequest;
	private UltimateRecyclerView mCompanyRecylerView;
	private PeopleCareAdapter mPeopleCareAdapter;
	/**
	 * Backing list handed to the adapter; every change made here is followed by
	 * notifyDataSetChanged so the rows stay in step.
	 */
	private List<UserInfoItem> mUserList = new ArrayList<UserInfoItem>();
	/**
	 * Page size sent to the server and also the test for more pages: a page that returns 12
	 * entries keeps load-more on, and anything shorter turns it off.
	 */
	private static final int pagePerSize = 12;
	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_my_black_list);
		setTitle(R.string.black_list);

		mCompanyRecylerView = (UltimateRecyclerView) findViewById(R.id.recyclerView_black);
		mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(this));
		mPeopleCareAdapter = new PeopleCareAdapter(this, mUserList);
		mPeopleCareAdapter.setOnItemClick(new PeopleCareAdapter.OnItemClick() {

			@Override
			public void onItemClick(int postion, UserInfoItem info) {
				CommonUtils.analytics(MyBlackListActivity.this, "MyBlackListToProfile");

				Intent intent = new Intent(MyBlackListActivity.this,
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
						// Refresh reuses the shared request and only rewinds the page; the
						// response handler clears the old rows when page 1 arrives.
						getBlackUserListRequest.setPageNum(1);
						httpUploadData();
					}
				});
		mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {

			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				// Advances the shared request by one page before sending, e.g. page 2 becomes 3; a
				// network failure rolls this back in onErrorResponse.
				getBlackUserListRequest.setPageNum(getBlackUserListRequest
						.getPageNum() + 1);
				httpUploadData();
				mCompanyRecylerView.setRefreshing(false);
			}
		});

		mHttpProxy = new HttpProxy(this);
		// The refresh and load-more listeners above read this request only when they fire, so it
		// only has to exist before the first gesture; it is created here, ahead of the first load.
		getBlackUserListRequest = new GetBlackUserListRequest();
		getBlackUserListRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());

		getBlackUserListRequest.setPageNum(1);
		getBlackUserListRequest.setPageSize(pagePerSize);

		mCompanyRecylerView.enableDefaultSwipeRefresh(true);

        // First load of page 1, sent only after the token, page number and page size are set.
        httpUploadData();
	}

	@Override
	public void bindView() {

	}

	private void httpUploadData() {
		// Captures the page this call asks for, so the callback decides clearing and rollback by
		// the request it answers rather than by whatever page the shared request holds later.
		final int pageNum = getBlackUserListRequest.getPageNum();
		mHttpProxy.post(getBlackUserListRequest,
				new HttpProxy.OnResponse<GetBlackUserListResponse>() {

					@Override
					public void onResponse(GetBlackUserListResponse result) {
						Logs.v(TAG, "--- onResponse " + result);
						mCompanyRecylerView.setRefreshing(false);
						if (result.isResultOk()) {
							if (result.getBlackUserMapList() != null
									&& !result.getBlackUserMapList().isEmpty()) {
								if (1 == pageNum) {
									mUserList.clear();
								}
								mUserList.addAll(result.getBlackUserMapList());

								mPeopleCareAdapter.notifyDataSetChanged();
								// A full page means more may follow: 12 items enable load-more,
								// while 7 disable it.
								if (result.getBlackUserMapList().size() >= pagePerSize)
									mCompanyRecylerView.enableLoadmore();
								else
									mCompanyRecylerView.disableLoadmore();

							} else if (1 == pageNum) {
								// An empty first page clears the list and shows a toast. An empty
								// later page (below) ends paging.
								mUserList.clear();
								mPeopleCareAdapter.notifyDataSetChanged();
								CustomToast
										.showToast(MyBlackListActivity.this,
												"无拉黑对象");
							} else {
								mCompanyRecylerView.disableLoadmore();
							}

						} else {
							CustomToast.showToast(MyBlackListActivity.this,
									result.getMessageToPrompt());
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						Logs.v(TAG, "--- onResponse " + errorMsg);
						mCompanyRecylerView.setRefreshing(false);
						// Undoes the load-more bump so the next scroll retries the same page, e.g.
						// a failed page 3 resets to 2. It is skipped for page 1 and when a newer
						// call has already moved the page on.
						if (pageNum > 1 && getBlackUserListRequest.getPageNum() == pageNum) {
							getBlackUserListRequest.setPageNum(pageNum - 1);
						}
						HttpResponseHelper.exceptionPrompt(
								MyBlackListActivity.this, errorMsg);
					}
				});
	}

	private CustomProgressDialog mCustomProgressDialog;
	/**
	 * Adapter position captured when the context menu opens; -1 means none, and it is reset after
	 * each removal attempt.
	 */
	private int toDeletePosition = -1;

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Rows carry their position as an Integer tag; any other tag leaves the previous value,
		// which the bounds check in onContextItemSelected then guards.
		Object pos = v.getTag();
		if (pos instanceof Integer) {
			toDeletePosition = (Integer) pos;
		}
		getMenuInflater().inflate(R.menu.context_remove_people_from_black, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Logs.v(TAG, "--- onContextItemSelected ");
		int id = item.getItemId();
		if (id == R.id.delete_contact) {
			if (toDeletePosition >= 0 && toDeletePosition < mUserList.size()) {
				// The progress dialog is built once and cannot be cancelled by the user, so it
				// stays up until the removal callback dismisses it.
				if (null == mCustomProgressDialog) {
					mCustomProgressDialog = new CustomProgressDialog(this);
					mCustomProgressDialog.setCancelable(false);
					mCustomProgressDialog.setCanceledOnTouchOutside(false);
				}
				if (!mCustomProgressDialog.isShowing())
					mCustomProgressDialog.show();
				// Stored in a field because the response callback reads toDeleteUser rather than
				// its parameter.
				toDeleteUser = mUserList.get(toDeletePosition);
				removeFromBlack(toDeleteUser);
			}
		}
        return super.onContextItemSelected(item);
	}

	private UserInfoItem toDeleteUser;

	private void removeFromBlack(final UserInfoItem userInfoItem) {
		CancelBlackSomeoneRequest mConcernSomeoneRequest = new CancelBlackSomeoneRequest();
		mConcernSomeoneRequest
				.setUserToken(BaseInfo.getInstance().getUserToken());
		mConcernSomeoneRequest.setToUserId(userInfoItem.getUserId());

		mHttpProxy.post(mConcernSomeoneRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						if (result.isResultOk()) {
							// Server removal succeeded, so the chat SDK's own blacklist is cleared
							// on a separate thread, which keeps that call off the UI thread; a
							// failure there is only printed.
							final String huanXinId = toDeleteUser.getHuanxinId();
							new Thread(new Runnable() {
					        	@Override
					        	public void run() {
					    			try {
										EMContactManager.getInstance().deleteUserFromBlackList(huanXinId);
									} catch (EaseMobException e) {
										e.printStackTrace();
									}
					        	}
					        }).start();
							// Removes by object rather than by position, so the chosen user goes
							// even if rows shifted while the request was pending.
							mUserList.remove(toDeleteUser);
							mPeopleCareAdapter.notifyDataSetChanged();
						} else {
							CustomToast.showToast(MyBlackListActivity.this,
									result.getMessageToPrompt());
						}
						// Both outcomes reset the pending selection and close the dialog, so the
						// next long-press starts fresh.
						toDeleteUser = null;
						toDeletePosition = -1;
						mCustomProgressDialog.dismiss();
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						toDeleteUser = null;
						toDeletePosition = -1;
						CustomToast.showNetworkExceptionToast(
								MyBlackListActivity.this, null);
						mCustomProgressDialog.dismiss();
					}
				});
	}

}
