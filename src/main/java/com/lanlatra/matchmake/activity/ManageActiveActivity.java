/*
 * Shows a paged list of offline activities in one of three modes picked from the launch intent: a
 * company's activities when a companyId is given, otherwise those the user created (isMyCreate) or
 * those a given user joined. Each mode refills its own reused request object with the token,
 * pageNum and pageSize, and appends the response to the shared items list that backs the
 * ActiveAdapter. The load-more listener bumps pageNum and reissues the same mode's query, and a
 * failed request rolls pageNum back. In create mode a long press offers a status-dependent delete
 * confirmation that posts a delete request and drops the row on success. Back and home navigation
 * in create mode open a work screen or the main screen instead of simply finishing.
 */
package com.lanlatra.matchmake.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.ActiveAdapter;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.ToolBarActivity;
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
import com.lanlatra.matchmake.hn.HnWorkActivity;
import com.lanlatra.matchmake.publicmatchmaker.PublicHnWorkActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class ManageActiveActivity extends ToolBarActivity implements
		View.OnClickListener {

	static final String TAG = ManageActiveActivity.class.getSimpleName();
	/**
	 * Set true only by the load-more listener and cleared by every query callback, success or
	 * error; while true, further load-more triggers only show a toast.
	 */
	private boolean isRequesting = false;
	/**
	 * Single backing list handed to ActiveAdapter in findViews(); pages are appended to it, and
	 * deletes remove from it by adapter position.
	 */
	private ArrayList<ActiveItem> items = new ArrayList<>();
	/**
	 * One-based page index shared by all three query modes; incremented before a load-more query
	 * and decremented again if that query fails.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	/**
	 * The three request objects are reused across pages, so each query method sets every paging
	 * field again before posting.
	 */
	QueryCompanyOutlineActiveRequest queryCompanyOutlineActiveRequest = new QueryCompanyOutlineActiveRequest();
	QueryMyCreateOutlineActiveRequest queryMyCreateOutlineActiveRequest = new QueryMyCreateOutlineActiveRequest();
	QueryMyReportedOutlineActiveRequest queryMyReportedOutlineActiveRequest = new QueryMyReportedOutlineActiveRequest();
	private UltimateRecyclerView mRecycleView;
	private HttpProxy mHttpProxy;
	private boolean isMyCreate;
	private ActiveAdapter adapter;
	private String companyId;
	private String userId;
	private DefaultView mDefaultView;
	private Dialog mClearCacheDialog;

	@Override
	public void initView() {
		mHttpProxy = new HttpProxy(this);
		setContentView(R.layout.activity_choose_company);
		items.clear();
		// The extras decide the mode: a non-empty companyId wins, and isMyCreate is consulted only
		// when companyId is empty.
		isMyCreate = getIntent().getBooleanExtra("isMyCreate", false);
		companyId = getIntent().getStringExtra("companyId");
		userId = getIntent().getStringExtra("userId");
		if (TextUtils.isEmpty(companyId)) {
			if (isMyCreate) {
				queryMyCreate();
			} else {
				queryMyJoin();
			}
		} else {
			// The first page is requested before findViews() creates adapter and mRecycleView; the
			// response callbacks use both, so they rely on running after initView() has returned.
			queryCompanyActive();
		}
		findViews();
	}

	/**
	 * Loads page pageNum of a company's activities; the caller must set pageNum first, as the
	 * load-more runnable does.
	 */
	private void queryCompanyActive() {
		queryCompanyOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		queryCompanyOutlineActiveRequest.setPageNum(pageNum);
		queryCompanyOutlineActiveRequest.setPageSize(pageSize);
		queryCompanyOutlineActiveRequest.setCompanyId(companyId);
		mHttpProxy.post(queryCompanyOutlineActiveRequest,
				new HttpProxy.OnResponse<QueryCompanyOutlineActiveResponse>() {
					@Override
					public void onResponse(
							QueryCompanyOutlineActiveResponse result) {
						isRequesting = false;
						if (result.isResultOk()) {
							// Rows are appended rather than replacing the list, so each page adds
							// to the ones already shown.
							if (result.getCompanyOutlineActiveList().size() > 0) {
								items.addAll(result.getCompanyOutlineActiveList());
								adapter.notifyDataSetChanged();
							}
							// A short page means the end was reached: with pageSize 10, a page of
							// 7 disables load-more and a page of 10 keeps it enabled, even if the
							// next page turns out empty.
							if (result.getCompanyOutlineActiveList().size() < pageSize) {
								mRecycleView.disableLoadmore();
							} else {
								mRecycleView.enableLoadmore();
							}
						} else {
							// A server-side failure shows the message list's element at index 1
							// and leaves pageNum unchanged.
							CustomToast.showToast(ManageActiveActivity.this, result
									.getMessage().get(1));
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						isRequesting = false;
						// Undoing the increment lets the next load-more ask for the same page
						// again: a failed request for page 3 resets pageNum to 2, and the retry
						// asks for 3. Page 1 is never taken below 1.
						if (pageNum > 1) {
							pageNum = pageNum - 1;
						}
						CustomToast.showToast(ManageActiveActivity.this,
								"网络异常，请稍后重试");
					}
				});
	}

	/**
	 * Loads activities joined by the user in the userId extra; the response is parsed with the
	 * same response type as the create-mode query.
	 */
	private void queryMyJoin() {
		queryMyReportedOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		queryMyReportedOutlineActiveRequest.setPageNum(pageNum);
		queryMyReportedOutlineActiveRequest.setPageSize(pageSize);
		queryMyReportedOutlineActiveRequest.setTheUserId(userId);
		mHttpProxy
				.post(queryMyReportedOutlineActiveRequest,
						new HttpProxy.OnResponse<QueryMyCreateOutlineActiveResponse>() {
							@Override
							public void onResponse(
									QueryMyCreateOutlineActiveResponse result) {
								isRequesting = false;
								if (result.isResultOk()) {
									if (result.getMyOutlineActiveList().size() > 0) {
										items.addAll(result.getMyOutlineActiveList());
										adapter.notifyDataSetChanged();
									}
									// Same end-of-list rule as the company query with the branches
									// swapped: a full page of pageSize rows keeps load-more
									// enabled.
									if (result.getMyOutlineActiveList().size() >= pageSize) {
										mRecycleView.enableLoadmore();
									} else {
										mRecycleView.disableLoadmore();
									}
								} else {
									CustomToast.showToast(ManageActiveActivity.this, result
											.getMessage().get(1));
								}

							}

							@Override
							public void onErrorResponse(HttpResponse errorMsg) {
								isRequesting = false;
								if (pageNum > 1) {
									pageNum = pageNum - 1;
								}
								CustomToast.showToast(ManageActiveActivity.this,
										"网络异常，请稍后重试");
							}
						});
	}

	/**
	 * Loads the current user's own created activities; the user is identified only by the token,
	 * so no user id is sent.
	 */
	private void queryMyCreate() {
		queryMyCreateOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		queryMyCreateOutlineActiveRequest.setPageNum(pageNum);
		queryMyCreateOutlineActiveRequest.setPageSize(pageSize);
		mHttpProxy.post(queryMyCreateOutlineActiveRequest,
				new HttpProxy.OnResponse<QueryMyCreateOutlineActiveResponse>() {
					@Override
					public void onResponse(
							QueryMyCreateOutlineActiveResponse result) {
						isRequesting = false;
						if (result.isResultOk()) {
							if (result.getMyOutlineActiveList().size() > 0) {
								items.addAll(result.getMyOutlineActiveList());
								adapter.notifyDataSetChanged();
							}
							if (result.getMyOutlineActiveList().size() < pageSize) {
								mRecycleView.disableLoadmore();
							}else{
								mRecycleView.enableLoadmore();
							}
							// Only this mode toggles the list's visibility: if no rows have
							// arrived after the first page, the list is hidden, and the default
							// view's "no activity created yet" text is presumably left in sight.
							if (items.size() > 0) {
								mRecycleView.setVisibility(View.VISIBLE);
							} else {
								mRecycleView.setVisibility(View.GONE);
							}
						} else {
							CustomToast.showToast(ManageActiveActivity.this, result
									.getMessage().get(1));
						}

					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						isRequesting = false;
						if (pageNum > 1) {
							pageNum = pageNum - 1;
						}
						CustomToast.showToast(ManageActiveActivity.this,
								"网络异常，请稍后重试");
					}
				});
	}

	@Override
	public void bindView() {

	}

	/**
	 * Sets the toolbar for the mode, builds the list with its adapter over items, and installs the
	 * load-more and item click listeners.
	 */
	private void findViews() {
		if (TextUtils.isEmpty(companyId)) {
			if (isMyCreate) {
				getMTitleTV().setText("活动管理");
				getMLeftBTN().setText("创建");
				getMLeftBTN().setOnClickListener(this);
			} else {
				// Compares the logged-in user's id with the userId extra to choose between a "my
				// activities" and a "their activities" title.
				if (BaseInfo.getInstance().getmUserInfo().getId()
						.equals(userId)) {
					getMTitleTV().setText("我的活动");
				} else {
					getMTitleTV().setText("ta的活动");
				}

			}
		} else {
			getMTitleTV().setText("单位活动");
		}
		mRecycleView = (UltimateRecyclerView) findViewById(R.id.acc_list_company);
		mRecycleView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ActiveAdapter(this,items,false);
		mRecycleView.setAdapter(adapter);
		mDefaultView = (DefaultView) findViewById(R.id.default_view);
		mDefaultView.setTxt("您还未创建活动，赶快去创建一个吧", "");
		mDefaultView.setInfoColor(getResources().getColor(R.color.light_gray));
		// Load-more: ignored with a toast while a request is running, otherwise marks a request in
		// flight and runs the next-page query.
		mRecycleView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
				Logs.v(TAG, "--- loadMore " + itemsCount);
				if (isLoading()) {
					Toast.makeText(ManageActiveActivity.this, "正在请求",
							Toast.LENGTH_SHORT).show();
				} else {
					// Setting the flag before posting means a second scroll event arriving before
					// the runnable runs is already rejected.
					isRequesting = true;
					Handler handler = new Handler();
					// A zero delay still defers the increment and the query to a later pass of the
					// main thread's message queue rather than running them inside the scroll
					// callback.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// The page number is bumped here, not in the query methods, so the
							// initial load in initView() stays on page 1.
							pageNum = pageNum + 1;
							if (TextUtils.isEmpty(companyId)) {
								if (isMyCreate) {
									queryMyCreate();
								} else {
									queryMyJoin();
								}
							} else {
								queryCompanyActive();
							}
						}
					}, 0);
				}
			}
		});
		adapter.setOnItemClickListener(new ActiveAdapter.MyItemLongClickListener() {
			@Override
			public void onItemLongClick(View view, final int postion, final ActiveItem activeItem) {
				// Deletion is offered only in create mode. The status and flag values pick the
				// prompt: status "0" warns that deleting also cancels it while under review, "2"
				// asks plainly, and "1" asks only when notunderway or isEnd is "1". Any other
				// combination does nothing.
				if (isMyCreate) {
					// Confirm deletion with a message that depends on the activity's status
					if ("0".equals(activeItem.getStatus())) {
						ConfirmDialogHelper builder = new ConfirmDialogHelper(ManageActiveActivity.this);
						builder.setMessage("尚在审核中，删除将同时取消此活动，确定删除此活动吗？").
								setCancelable(true)
								.setNegativeButton(R.string.cancel,
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												dialog.dismiss();
											}
										})
								.setPositiveButton(R.string.ok, new
										DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												// The position captured at long-press time is what
												// deleteActive() later removes from items.
												deleteActive(activeItem.getOutlineActiveId(), postion);
											}

										});
						// The newly built dialog replaces any earlier one held in
						// mClearCacheDialog before being shown.
						mClearCacheDialog = builder.create();
						if (!mClearCacheDialog.isShowing()) {
							mClearCacheDialog.show();
						}
					} else if ("2".equals(activeItem.getStatus())) {
						ConfirmDialogHelper builder = new ConfirmDialogHelper(ManageActiveActivity.this);
						builder.setMessage("确定删除此活动吗？").
								setCancelable(true)
								.setNegativeButton(R.string.cancel,
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												dialog.dismiss();
											}
										})
								.setPositiveButton(R.string.ok, new
										DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												deleteActive(activeItem.getOutlineActiveId(), postion);
											}
										});
						mClearCacheDialog = builder.create();
						if (!mClearCacheDialog.isShowing()) {
							mClearCacheDialog.show();
						}

					} else if ("1".equals(activeItem.getStatus())) {
						// notunderway is checked before isEnd, so when both are "1" the "also
						// cancels the activity" prompt is shown.
						if ("1".equals(activeItem.getNotunderway())) {
							ConfirmDialogHelper builder = new ConfirmDialogHelper(ManageActiveActivity.this);
							builder.setMessage("删除将同时取消此活动，确定删除吗？").
									setCancelable(true)
									.setNegativeButton(R.string.cancel,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													dialog.dismiss();
												}
											})
									.setPositiveButton(R.string.ok, new
											DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialogInterface, int i) {
													deleteActive(activeItem.getOutlineActiveId(), postion);
												}

											});
							mClearCacheDialog = builder.create();
							if (!mClearCacheDialog.isShowing()) {
								mClearCacheDialog.show();
							}
						} else if ("1".equals(activeItem.getIsEnd())) {
							ConfirmDialogHelper builder = new ConfirmDialogHelper(ManageActiveActivity.this);
							builder.setMessage("确定删除此活动吗？").
									setCancelable(true)
									.setNegativeButton(R.string.cancel,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													dialog.dismiss();
												}
											})
									.setPositiveButton(R.string.ok, new
											DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialogInterface, int i) {
													deleteActive(activeItem.getOutlineActiveId(), postion);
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

			// A tap is routed by isInCheck: "1" opens the creation-complete screen with the shop
			// name forwarded from this screen's own intent, "2" only shows a toast asking to
			// create it again, and any other value opens the detail screen with the activity id
			// and its isEnd flag.
			@Override
			public void onItemClick(View view, int position, ActiveItem activeItem) {
				if ("1".equals(activeItem.getIsInCheck())) {
					Intent intent = new Intent(ManageActiveActivity.this, CompleteCreateActiveActivity.class);
					intent.putExtra("intent_shop_name", getIntent().getStringExtra("intent_shop_name"));
					startActivity(intent);
				} else if ("2".equals(activeItem.getIsInCheck())) {
					CustomToast.showToast(ManageActiveActivity.this, "该活动未审核通过，请重新创建");
				} else {
					Intent intent = new Intent(ManageActiveActivity.this, ActiveDetailActivity.class);
					intent.putExtra("outLineActiveId", activeItem.getOutlineActiveId());
					intent.putExtra("isEnd", activeItem.getIsEnd());
					startActivity(intent);
				}
			}

		});

	}

	/**
	 * Posts a delete for one activity and, only on success, removes the row at position and
	 * refreshes the adapter; on any failure the list is left untouched.
	 */
	private void deleteActive(String outlineActiveId, final int position) {
		DeleteOutlineActiveRequest mDeleteOutlineActiveRequest = new DeleteOutlineActiveRequest();
        mDeleteOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		mDeleteOutlineActiveRequest.setOutlineActiveId(outlineActiveId);
		mHttpProxy.post(mDeleteOutlineActiveRequest,
				new HttpProxy.OnResponse<RequestReponse>() {
					@Override
					public void onResponse(
							RequestReponse result) {
						if (result.isResultOk()) {
							// items.remove(int) removes by index, so position must still match the
							// row that was long-pressed when the response arrives.
							items.remove(position);
							adapter.notifyDataSetChanged();
						} else {
							CustomToast.showToast(ManageActiveActivity.this, result
									.getMessage().get(1));
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						CustomToast.showToast(ManageActiveActivity.this,
								"网络异常，请稍后重试");
					}
				});
	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	/**
	 * Opens the create screen, passing on the shop name and using FLAG_ACTIVITY_CLEAR_TOP.
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.toolbar_right:
				Intent intent = new Intent(this, CreateActiveActivity.class);
				intent.putExtra("intent_shop_name", getIntent().getStringExtra("intent_shop_name"));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Exists for the load-more listener; it logs the flag and returns it unchanged.
	 */
	private boolean isLoading() {
		Logs.v(TAG, "--- isLoading :" + isRequesting);
		return isRequesting;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first back event, not auto-repeats from a held key, and returns true so
		// the default back behaviour does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isMyCreate) {
				// In create mode the destination depends on the stored user info: a matchmaker
				// flag of "1" opens HnWorkActivity, otherwise a public matchmaker status of "1"
				// opens PublicHnWorkActivity, otherwise MainActivity opens with show_type "5".
				// This screen is then finished.
				if ("1".equals(BaseInfo.getInstance().getmUserInfo()
						.getIsMatchmaker())) {
					Intent intent = new Intent(this, HnWorkActivity.class);
					startActivity(intent);
					finish();
				} else if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
					Intent intent = new Intent(this, PublicHnWorkActivity.class);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(this, MainActivity.class);
					intent.putExtra("show_type", "5");
					startActivity(intent);
					finish();
				}
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar home button repeats the back routing but decides with isHongNiang() and
			// has only the HnWorkActivity and MainActivity destinations.
			case android.R.id.home: {
				if (isMyCreate) {
					if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
						Intent intent = new Intent(this, HnWorkActivity.class);
						startActivity(intent);
						finish();
					} else {
						Intent intent = new Intent(this, MainActivity.class);
						intent.putExtra("show_type", "5");
						startActivity(intent);
						finish();
					}
				} else {
					finish();
				}

				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are reported to MobclickAgent under the same page name, paired in
		// onResume and onPause.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("活动管理");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("活动管理");
	}

	@Override
	public void onDestroy() {
		// Pending requests are cancelled through the proxy before super.onDestroy(). The null
		// check covers the case where initView() never created the proxy.
		if (mHttpProxy != null) {
			mHttpProxy.cancelAll();
		}
		super.onDestroy();
	}

}
