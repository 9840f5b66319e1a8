/*
 * Shows a company's timeline posts in a paged list, lets the current user comment on or reply to a
 * post, and keeps local counts in step with the screens it opens. onActivityCreated builds the
 * list request from the "companyId" argument, wires the adapter, the send button and touch
 * forwarding, then requests page 1. loadMore bumps the page number, and the shared
 * responselistenser either replaces or appends the list, or rolls the page back on failure.
 * clickComment fills the reusable comment request and records commentTarget, which the send button
 * reads later. isRefreshing is the flag that stops overlapping page loads and marks the last page.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.dynamic.Comment;
import com.lanlatra.matchmake.common.bean.dynamic.GetTimlineListByUserOrCompanyRequest;
import com.lanlatra.matchmake.common.bean.dynamic.GetTimlineListResponse;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentReponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentRequest;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.dynamic.DynamicFragment;
import com.lanlatra.matchmake.dynamic.DynamicItemAdapter;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.adapter.CompanyDynamicAdapter;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class CompanyDynamicFragment extends BaseFragment implements
		View.OnClickListener, DynamicItemAdapter.DynamicItemAdapterListenser {

	NoScrollListView historylistview;
	/**
	 * Backing list shared with historyAdapter; every position passed in by adapter callbacks and
	 * activity results is an index into it.
	 */
	ArrayList<TimelineMap> times = new ArrayList<TimelineMap>();
	CompanyDynamicAdapter historyAdapter;
	HttpProxy httpProxy;
	EditText send_comment_content;
	GetTimlineListByUserOrCompanyRequest getTimlineListByUserIdRequest;
	SaveTimeLineCommentRequest saveTimeLineCommentRequest;
	/**
	 * Page size sent as rowsPerPage; a page returning fewer items than this is taken to be the
	 * last one.
	 */
	private static final int ROWS = 10;
	/**
	 * Holds the most recently added loading footer so either response handler can remove it.
	 */
	private View footView;
	LinearLayout comment_edit;
	/**
	 * The item being commented on. It is set by clickComment and read when the send response
	 * arrives.
	 */
	private TimelineMap commentTarget;
	/**
	 * Dereferenced without a null check in clickComment and in the list touch forwarder, so
	 * setFocusCallListener must be called before either can run.
	 */
	private CallVisableFocus mFocusCallListener;

	public static final String TAG = CompanyDynamicFragment.class
			.getSimpleName();

	private boolean mIsShowKeyBoard = true;

	/**
	 * When true, loadMore does nothing. It starts true so no paging happens before the first
	 * response, is cleared by each response, and is set true again once a short page shows the end
	 * of the list.
	 */
	private boolean isRefreshing = true;

	/**
	 * Shared by the first load, loadMore and the refresh after the detail screen, so it decides
	 * from the request's current pageNo whether to replace or append.
	 */
	private HttpProxy.OnResponse<GetTimlineListResponse> responselistenser = new HttpProxy.OnResponse<GetTimlineListResponse>() {
		@Override
		public void onResponse(GetTimlineListResponse result) {
			isRefreshing = false;
			if (footView != null)
				historylistview.removeFooterView(footView);
			if (result.isResultOk()) {
				// Page "1" replaces the list and later pages append; with ROWS 10, a full second
				// page takes times from 10 to 20 items.
				if (getTimlineListByUserIdRequest.getPageNo().equals("1")) {
					times.clear();
				}
				times.addAll(result.getTimelineMapList());
				// A page of, say, 7 items (fewer than 10) sets isRefreshing back to true, so later
				// loadMore calls are ignored as the end has been reached.
				if (result.getTimelineMapList() != null
						&& result.getTimelineMapList().size() < ROWS) {
					isRefreshing = true;
				}
				historyAdapter.notifyDataSetChanged();
			} else {
				if (getTimlineListByUserIdRequest.getPageNo().equals("1")) {

				} else {
					// Rolls a failed later page back so the next loadMore asks for the same page
					// again: page 3 fails, pageNo returns to 2, and the next loadMore requests 3.
					getTimlineListByUserIdRequest.setPageNo((Integer.valueOf(getTimlineListByUserIdRequest.getPageNo()) - 1) + "");
				}
				CustomToast.showToast(getActivity(), result.getMessageToPrompt());
			}

			// Switches between the empty placeholder and the list content, based on what is held
			// locally after this response.
			if (times == null || times.size() <= 0) {
				mRootView.findViewById(R.id.txtView_no_data).setVisibility(
						View.VISIBLE);
				mRootView.findViewById(R.id.history_content).setVisibility(
						View.GONE);
			} else {
				mRootView.findViewById(R.id.txtView_no_data).setVisibility(
						View.GONE);
				mRootView.findViewById(R.id.history_content).setVisibility(
						View.VISIBLE);
			}
		}

		@Override
		public void onErrorResponse(HttpResponse errorMsg) {
			isRefreshing = false;
			// Same rollback as a failed result, but page 1 is never decremented, so pageNo cannot
			// go below 1.
			int pageNo = Integer.valueOf(getTimlineListByUserIdRequest.getPageNo());
			if (pageNo > 1) {
				getTimlineListByUserIdRequest.setPageNo((pageNo - 1) + "");
			}
			if (footView != null) {
				historylistview.removeFooterView(footView);
			}

			if (times == null || times.size() <= 0) {
				mRootView.findViewById(R.id.txtView_no_data).setVisibility(
						View.VISIBLE);
				mRootView.findViewById(R.id.history_content)
						.setVisibility(View.GONE);
			} else {
				mRootView.findViewById(R.id.txtView_no_data).setVisibility(
						View.GONE);
				mRootView.findViewById(R.id.history_content).setVisibility(
						View.VISIBLE);
			}

			CustomToast.showToast(getActivity(), "当前无网络，请检查您的网络设置");
		}
	};

	/**
	 * A null comment means commenting on the post itself; a non-null one means replying to it, and
	 * a reply to the user's own comment is ignored. Users whose companyAuthStatus is not 2 get a
	 * prompt leading to company registration instead. A negative position does nothing further.
	 */
	@Override
	public void clickComment(Comment comment, int position) {
		if (comment != null) {
			if (comment.getUserId().equals(
					BaseInfo.getInstance().getmUserInfo().getUserId())) {
				return;
			}
		}
		UserInfoItem user = BaseInfo.getInstance().getmUserInfo();
		if (user.getCompanyAuthStatus() != 2) {
			ConfirmDialogHelper helper = new ConfirmDialogHelper(getActivity());
			helper.setPositiveButton(R.string.to_company_auth,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(getActivity(),
									SearchCompanyActivity.class);
							intent.putExtra("isRegisterCompany", true);
							startActivity(intent);
						}
					}).setNegativeButton(R.string.close, null);
			helper.setMessage(R.string.to_company_auth_prompt);
			Dialog promptDialog = helper.create();
			promptDialog.show();
			return;
		}

		if (position >= 0) {
			send_comment_content.requestFocus();
			// Recorded here because the send handler updates this item when the response arrives,
			// not whatever was tapped later.
			commentTarget = times.get(position);
			comment_edit.setVisibility(View.VISIBLE);
			if (comment == null) {
				send_comment_content.setHint("评论：");
			} else {
				send_comment_content.setHint("回复：" + comment.getNickname());
			}

			// The request is created once and reused, so every field must be overwritten on each
			// call.
			if (saveTimeLineCommentRequest == null) {
				saveTimeLineCommentRequest = new SaveTimeLineCommentRequest();
				saveTimeLineCommentRequest.setUserToken(BaseInfo
						.getInstance().getUserToken());
			}
			saveTimeLineCommentRequest.setTimelineId(times.get(position)
					.getTimeline().getId());
			if (comment != null) {
				saveTimeLineCommentRequest.setPid(comment.getId());
				saveTimeLineCommentRequest.setReplyerId(comment
						.getUserId());
			} else {
				// Cleared for a top-level comment, or the pid and replyer of a previous reply
				// would be sent again.
				saveTimeLineCommentRequest.setPid(null);
				saveTimeLineCommentRequest.setReplyerId(null);
			}
			// Posted so the keyboard is requested after the focus and visibility changes above are
			// processed.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(send_comment_content,
							InputMethodManager.SHOW_FORCED);
				}
			});
			mFocusCallListener.goneFocus();
		}
	}

	@Override
	public void clickLike() {
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Request code 1: on return, onActivityResult reloads page 1 if
	 * DynamicFragment.isShouldRefresh was set.
	 */
	@Override
	public void clickWatchComment(int position) {
		Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
		CommonUtils.analytics(getActivity(), "MyDynamicClick");
		intent.putExtra("timeline_id", times.get(position).getTimeline().getId());
		startActivityForResult(intent, 1);
	}

	@Override
	public void clickDeleteTimeLine(int position) {
		times.remove(position);
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void clickDeleteComment() {
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void clickTopic(String topicId) {
		startActivity(new Intent(getActivity(), MainActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("type", 1));
	}

	@Override
	public void clickScrollView(int position, int currentx) {
		Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
		intent.putExtra("EXTRA_IMAGE_ID", times.get(position)
				.getTimeline().getId());
		intent.putExtra("EXTRA_IMAGE_COMMENTNUM",
				times.get(position).getCommentCount());
		intent.putExtra("EXTRA_IMAGE_PRAISENUM", times
				.get(position).getPrasieCount());
		intent.putExtra("EXTRA_IMAGE_POSTION", position);
		intent.putExtra("EXTRA_IMAGE_USERCLICK", times.get(
				position).isHasPrasie());
		intent.putExtra("urls", (times
				.get(position).getTimeline().getSourceUrl()));
		intent.putExtra("image_index", currentx);
		startActivityForResult(intent, 2);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_company_dynamic,
				container, false);
		findViews();
		return mRootView;
	}

	@Override
	public void initVar() {

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getTimlineListByUserIdRequest = new GetTimlineListByUserOrCompanyRequest();
		getTimlineListByUserIdRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		getTimlineListByUserIdRequest.setPageNo("1");
		getTimlineListByUserIdRequest.setRowsPerPage(ROWS + "");
		getTimlineListByUserIdRequest
				.setUrl(WebUrl.WEB_BASE_ADDRESS
						+ "5_11_3/getTimelineListByCompanyId.do");
		getTimlineListByUserIdRequest.setCompanyId(getArguments().getString(
				"companyId"));
		historyAdapter = new CompanyDynamicAdapter(getActivity(), times);
		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		LinearLayout l = (LinearLayout) mInflater.inflate(R.layout.loadmore,
				null);
		LinearLayout loadLayout = (LinearLayout) l.findViewById(R.id.line_load);
		LinearLayout.LayoutParams sLayoutParams = (LinearLayout.LayoutParams) loadLayout
				.getLayoutParams();
		WindowManager mWm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		sLayoutParams.width = mWm.getDefaultDisplay().getWidth();
		loadLayout.setLayoutParams(sLayoutParams);
		historyAdapter.setItemAdapterListenser(this);
		historylistview.setAdapter(historyAdapter);
		// Any touch on the list first notifies the host, then may hide an open comment box through
		// dispatchTouchEvent.
		historylistview
				.setOnDisPatchTouchEvent(new NoScrollListView.onDisPatchTouchEventListener() {
					@Override
					public void onDispatchTouchEvent(MotionEvent ev) {
						mFocusCallListener.visableFocus();

						dispatchTouchEvent(ev);

					}
				});
		httpProxy = new HttpProxy(getActivity());
		historyAdapter.setHttpProxy(httpProxy);
		mRootView.findViewById(R.id.history_send_comment).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The text and target are captured before the field is cleared, so the
						// error handler can restore the text and a success updates the item chosen
						// when sending, even if clickComment runs again before the reply.
						final String subject = send_comment_content.getText()
								.toString();
						final TimelineMap target = commentTarget;
						saveTimeLineCommentRequest.setSubject(subject);
						send_comment_content.setText("");
						httpProxy
								.post(saveTimeLineCommentRequest,
										new HttpProxy.OnResponse<SaveTimeLineCommentReponse>() {

											@Override
											public void onResponse(
													SaveTimeLineCommentReponse result) {
												if (result.isResultOk()) {
													CustomToast.showToast(
															getActivity(),
															"评论成功");
													comment_edit
															.setVisibility(View.GONE);
													new Handler()
															.post(new Runnable() {
																@Override
																public void run() {
																	InputMethodManager imm = (InputMethodManager) getActivity()
																			.getSystemService(
																					Context.INPUT_METHOD_SERVICE);
																	imm.hideSoftInputFromWindow(
																			send_comment_content
																					.getWindowToken(),
																			0);
																}
															});
													// Updates the item in place by incrementing its
													// count and appending the returned comment, so no
													// reload is needed.
													target.setCommentCount(
															target.getCommentCount() + 1);
													target.getCommentList()
															.add(result
																	.getCommentMap());
													historyAdapter
															.notifyDataSetChanged();

													// Adds earned points to the stored string total:
													// stored "40" plus 5 gives "45", and an empty stored
													// value becomes "5".
													if (result
															.getAccumpoints() > 0) {
														String prompt = String
																.format(getResources()
																		.getString(
																				R.string.get_score_prompt),
																		result.getAccumpoints());
														CustomToast.showToast(
																getActivity(),
																prompt);
														if (!TextUtils
																.isEmpty(BaseInfo
																		.getInstance()
																		.getmUserInfo()
																		.getPoints())) {
															int points = Integer
																	.parseInt(BaseInfo
																			.getInstance()
																			.getmUserInfo()
																			.getPoints());
															points += result
																	.getAccumpoints();
															BaseInfo.getInstance()
																	.getmUserInfo()
																	.setPoints(points + "");
														} else {
															BaseInfo.getInstance()
																	.getmUserInfo()
																	.setPoints(
																			result.getAccumpoints()
																					+ "");
														}
													}
												} else {
													// A failure carrying a non-empty leftTimesMsg offers
													// an upgrade through VipNewActivity; any other
													// failure shows nothing.
													if (result
															.getLeftTimesMsg() != null
															&& !result
																	.getLeftTimesMsg()
																	.equals("")) {
														ConfirmDialogHelper helper = new ConfirmDialogHelper(
																getActivity());
														helper.setPositiveButton(
																"升级会员",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		Intent intent = new Intent(
																				getActivity(),
																				VipNewActivity.class);
																		startActivity(intent);
																	}
																})
																.setNegativeButton(
																		R.string.close,
																		null);
														helper.setMessage("升级会员即可设置更多优质条件哦！");
														Dialog promptDialog = helper
																.create();
														promptDialog.show();
													}
												}
											}

											@Override
											public void onErrorResponse(
													HttpResponse errorMsg) {
												// Puts the unsent text back so the user can retry.
												send_comment_content.setText(subject);
												CustomToast.showToast(getActivity(),
														"当前无网络，请检查您的网络设置");
											}

										});
					}
				});

		// First page request; isRefreshing stays true until this response clears it.
		httpProxy.post(getTimlineListByUserIdRequest, responselistenser);
	}

	/**
	 * Skips the call while a load is running or the last page was reached; otherwise it swaps in a
	 * fresh footer and requests the next page, for example pageNo "1" becomes "2".
	 */
	public void loadMore() {
		if (!isRefreshing) {
			isRefreshing = true;
			if (footView != null)
				historylistview.removeFooterView(footView);
			historylistview.addFooterView(initFootView());
			getTimlineListByUserIdRequest.setPageNo((Integer
					.valueOf(getTimlineListByUserIdRequest.getPageNo()) + 1)
					+ "");
			httpProxy.post(getTimlineListByUserIdRequest, responselistenser);
		}
	}

	/**
	 * Stores the new footer in footView so the response handlers can remove it later.
	 */
	private View initFootView() {
		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		footView = mInflater.inflate(R.layout.loadmore, null);
		return footView;
	}

	private void findViews() {
		historylistview = (NoScrollListView) mRootView
				.findViewById(R.id.history_list);
		send_comment_content = (EditText) mRootView
				.findViewById(R.id.history_send_comment_content);
		comment_edit = (LinearLayout) mRootView
				.findViewById(R.id.history_comment_edit);

	}

	@Override
	public void bindView() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Hides a visible comment box and the keyboard when the touch's Y lies outside the band from
	 * the box's top to 150 dp below it; at density 2 that band is 300 pixels. Touches inside the
	 * band leave it open.
	 */
	public void dispatchTouchEvent(MotionEvent ev) {

		if (comment_edit != null
				&& !(ev.getY() >= comment_edit.getY() && ev.getY() <= (comment_edit
						.getY() + 150
						* UIUtil.getDensity(getActivity()) * 1f))
				&& comment_edit.getVisibility() == View.VISIBLE) {
			comment_edit.setVisibility(View.GONE);

			// Posted so the keyboard is hidden after the visibility change is processed.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							send_comment_content.getWindowToken(),
							0);
				}
			});

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reloads from page 1 only when the detail screen set DynamicFragment.isShouldRefresh,
		// then clears that flag so it is not reused.
		if (requestCode == 1) {
			if (DynamicFragment.isShouldRefresh) {
				getTimlineListByUserIdRequest.setPageNo("1");
				httpProxy.post(getTimlineListByUserIdRequest, responselistenser);

				DynamicFragment.isShouldRefresh = false;
			}
		} else if (requestCode == 2) {
			if (null == data) {
				return;
			}

			boolean isuser = data.getBooleanExtra(
					"EXTRA_IMAGE_USERCLICK", false);
			// Defaults to 0 when missing, so the first item would be updated.
			int position = data.getIntExtra(
					"EXTRA_IMAGE_POSTION", 0);

			// Builds a like entry for the current user: the nickname falls back to the member
			// number when empty, and a matchmaker flag other than "1" is replaced by the public
			// matchmaker status.
			Prasie prasie = new Prasie();
			if (TextUtils
					.isEmpty(BaseInfo.getInstance().getmUserInfo()
							.getNickname())) {
				prasie.setNickname(BaseInfo.getInstance().getmUserInfo()
						.getMemberNo());
			} else {
				prasie.setNickname(BaseInfo.getInstance().getmUserInfo()
						.getNickname());
			}
			prasie.setUserId(BaseInfo.getInstance().getmUserInfo()
					.getUserId());
			prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo()
					.getIsMatchmaker());
			if (!"1".equals(prasie.getIsMatchmaker())) {
				prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo()
						.getPublicMatchmakerStatus());
			}

			if (isuser) {
				times.get(position).setPrasieCount(
						times.get(position).getPrasieCount() + 1);
				times.get(position).setHasPrasie(true);
				times.get(position).getPrasieMapList().add(prasie);
			} else {
				times.get(position).setPrasieCount(
						times.get(position).getPrasieCount() - 1);
				// This is a new instance, so whether an entry is removed depends on how Prasie
				// defines equality.
				times.get(position).getPrasieMapList().remove(prasie);
				times.get(position).setHasPrasie(false);
			}
			historyAdapter.notifyDataSetChanged();
		}
	}

	public void setFocusCallListener(CallVisableFocus focusCallListener) {
		this.mFocusCallListener = focusCallListener;
	}

	/**
	 * Callbacks to the host: visableFocus runs on every list touch, and goneFocus runs after the
	 * comment box is opened.
	 */
	public interface CallVisableFocus {
		public void visableFocus();

		void goneFocus();

	}

}
