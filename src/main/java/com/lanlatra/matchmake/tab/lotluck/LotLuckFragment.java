/*
 * Shows recommended member profiles as a swipeable card stack, fetched ten at a time from the
 * server, with like, dislike and avatar actions on each card. List, dislike and follow requests
 * are answered on mHandler, told apart by LOTLUCK_LIST, DISLIKE_INFO and FOCOUS_SOMEBODY. The
 * isSendRequest flag stops more page loads and dislikes while a request is pending. The fragment
 * and the adapter share lotLuckList, and the fling listener removes its head, so the top card
 * stays at position 0. The last page and card index are kept in BaseInfo.lotLuckInfo and
 * MainActy.lotLuckIndex, so a rebuilt view can reuse them instead of fetching again.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.message.MemberFocusSomebody;
import com.lanlatra.matchmake.info.userinfo.UserLotLuckDislikeInfo;
import com.lanlatra.matchmake.info.userinfo.UserLotLuckListInfo;
import com.lanlatra.matchmake.item.LotLuckItem;
import com.lanlatra.matchmake.item.UserlotLuckItem;
import com.lanlatra.matchmake.search.MultiSearchTabActivity;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.tab.lotluck.adapter.ProfileAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.SyncImageLoader;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.cardswitch.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "ResourceAsColor", "NewApi" })
public class LotLuckFragment extends Fragment implements View.OnClickListener {

	private static final String TAG = LotLuckFragment.class.getSimpleName();
	private View view;// 布局文件
	private Context mContext;

	private SwipeFlingAdapterView flingContainer;
	private float downX = 0;

	private View userBG;

	private ProfileAdapter arrayAdapter;
	private TextView noMoreText;

	// hobbys, materRequirement and memberId are copied from the card at index by initView;
	// memberId is also set by a dislike click before sendDislikeRequest reads it.
	private String hobbys, materRequirement,personTags,city_code;
	private String memberId;
	// Set to true right after a request is dispatched and cleared at the start of every mHandler
	// message, whatever its result.
	private boolean isSendRequest = false;

	private static List<String> tagsList = new ArrayList<String>();

	// Message codes for mHandler; FOCOUS_SOMEBODY is also the request code for the detail screen,
	// so onActivityResult matches on it.
	public static final int LOTLUCK_LIST = 1;
	public static final int DISLIKE_INFO = 2;
	public static final int FOCOUS_SOMEBODY = 3;
	// pageNum starts at 1, is raised before each further page is fetched, and is lowered again
	// when a page comes back empty or fails, so the same page is asked for next time.
	private int index = 0, availableWidtht, pageNum = 1;
	private HttpApi httpApi;
	private UserLotLuckListInfo info;
	private MemberFocusSomebody foucusInfo; // 关注相亲AB
	private UserLotLuckDislikeInfo DislikeInfo;
	private UserlotLuckItem item;
	private List<LotLuckItem> lotLuckList;
	private TextView tlt_no_net;

	private NetworkInfo activeInfo;
	private ConnectivityManager manager;
	// Set only when no active network exists at view creation; the connectivity receiver clears it
	// and reloads once.
	private boolean isOffLine = false;

	private View mDecoratorView;

	private int width, height;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lotluck_frag, container, false);
		view.findViewById(R.id.img_search).setOnClickListener(this);
		view.findViewById(R.id.tlt_more).setOnClickListener(this);
		tlt_no_net = (TextView) view.findViewById(R.id.tlt_no_net);

		flingContainer = (SwipeFlingAdapterView) view.findViewById(R.id.frame);
		userBG = view.findViewById(R.id.luck_ll_root);

		noMoreText = (TextView) view.findViewById(R.id.nomore_tv);
		noMoreText.setOnClickListener(this);
		// mContext is already set here because onAttach runs before onCreateView.
		availableWidtht = (int) Util.dip2px(mContext, 230);

		mDecoratorView = view.findViewById(R.id.layout_decoration);
		mDecoratorView.setOnClickListener(this);

		tlt_no_net.setOnClickListener(this);
		arrayAdapter = new ProfileAdapter(mContext);
		arrayAdapter.setOnChildClickListener(new ProfileAdapter.OnChildClickListener() {

			@Override
			public void onLikeClick(LotLuckItem itemData) {
				// indexOf goes by LotLuckItem equality and gives -1 if the item is no longer in
				// lotLuckList.
				index = lotLuckList.indexOf(itemData);
				sendFocusRequest();
			}

			@Override
			public void onDislikeClick(LotLuckItem itemData) {
				// A dislike is dropped while any request is pending.
				if (!isSendRequest) {
					memberId = itemData.getId();
					sendDislikeRequest();
				}
			}

			@Override
			public void onAvatarClick(LotLuckItem itemData) {

				Intent intent = new Intent(mContext,
						LotLuckWantedDetailActy.class);
				intent.putExtra("id", itemData.getId());
				// The detail screen's result comes back in onActivityResult and updates the follow
				// state of the card at index.
				startActivityForResult(intent, FOCOUS_SOMEBODY);
			}

		});

		flingContainer.setAdapter(arrayAdapter);
		flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
					@Override
					public void removeFirstObjectInAdapter() {
						// The card leaving the stack is always the head, so dropping element 0
						// makes the next card index 0.
						if (!lotLuckList.isEmpty()) {
							lotLuckList.remove(0);
						}
						arrayAdapter.notifyDataSetChanged();
						
							// Resets to the plain color first so the old photo does not stay up
							// while the new head's photo loads, or when it has none.
							userBG.setBackgroundColor(mContext.getResources().getColor(R.color.regist_acty_bg));
							if (!lotLuckList.isEmpty()
									&& !TextUtils
											.isEmpty(lotLuckList.get(0).getHeadFilePath())) {
								BaseInfo.syncImageLoader.loadOriginalImage(Util
										.getUrl(lotLuckList.get(0)
												.getHeadFilePath()),
										new SyncImageLoader.OnloadImage() {

											@Override
											public void loadFinish(Bitmap bitmap) {
												if (Build.VERSION.SDK_INT >= 16) {
													userBG.setBackground(new BitmapDrawable(
															mContext.getResources(),
															bitmap));
												} else {
													userBG.setBackgroundDrawable(new BitmapDrawable(
															mContext.getResources(),
															bitmap));
												}
											}

											@Override
											public void loadFail(
													boolean hasNet) {
												userBG.setBackgroundColor(mContext.getResources().getColor(R.color.regist_acty_bg));
											}
										});
							} else {
								userBG.setBackgroundColor(mContext.getResources().getColor(R.color.regist_acty_bg));
							}
					}

					@Override
					public void onLeftCardExit(Object dataObject) {
					}

					@Override
					public void onAdapterAboutToEmpty(int itemsInAdapter) {
						Log.v(TAG,"--- onAdapterAboutToEmpty :" + itemsInAdapter + " I :" + pageNum);
						if (isSendRequest) {
							// 请求未返回时不重复请求
							return;
						}

						// Pages only while cards remain; for example pageNum 1 becomes 2 and page
						// 2 is requested.
						if (lotLuckList != null && !lotLuckList.isEmpty()
								&& !isSendRequest) {
							pageNum++;
							sendRequet();
						}

						// ask your server for some more data

					}

					@Override
					public void onScroll(float scrollProgressPercent) {
					}

					@Override
					public void onRightCardExit(Object dataObject) {
					}

				});

		// isLotluckLoad stays true until a non-empty page arrives, so until then each new view
		// fetches; after that it restores the cached page and saved index.
		if(MainActy.isLotluckLoad) {
			sendRequet();
		} else {
			index = MainActy.lotLuckIndex;
			// With no cached info, setDataByInfo falls back to sendRequet.
			setDataByInfo(BaseInfo.lotLuckInfo);
			if (lotLuckList != null) {
				arrayAdapter.setData(lotLuckList);
				arrayAdapter.notifyDataSetChanged();
			}
		}
		
		manager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Network state is read once here; later changes reach the fragment through myReceiver.
		activeInfo = manager.getActiveNetworkInfo();
		if (activeInfo == null) {
			isOffLine = true;
		}

		MobclickAgent.onEvent(mContext, "FateVC");
		
		return view;
	}

	@Override
	public void onResume() {
		Log.v(TAG,"--- onResume");
		super.onResume();

		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered on every resume and unregistered in onPause, so the two calls stay paired.
		mContext.registerReceiver(myReceiver, iFilter);
		
		SharedPreferences sharedPreferences =mContext.getSharedPreferences("info", Activity.MODE_PRIVATE);
		// The "location_changed" flag in the "info" preferences is cleared at once, so each
		// location change causes only one reload.
		boolean updateData = sharedPreferences.getBoolean("location_changed", false);
		
		if(updateData){
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putBoolean("location_changed", false);
			edit.commit();
			if(lotLuckList != null) {
				if (!lotLuckList.isEmpty()) {
					// The visible top card is flung away before the list is emptied.
					flingContainer.getTopCardListener().selectLeft();
				}
				lotLuckList.clear();
				arrayAdapter.notifyDataSetChanged();
			}
			// Start again from the first page of the new results.
			pageNum = 1;
			sendRequet();
		} else if (lotLuckList == null || lotLuckList.isEmpty()) {
			boolean isHasNet = Util.hasNetByQuery(getActivity());
			if (!isHasNet) {
				tlt_no_net.setVisibility(View.VISIBLE);
			}
		}		
		MobclickAgent.onPageStart("MainScreen");
		TCAgent.onResume(getActivity());
	}

	@SuppressWarnings("deprecation")
	private void initView(int index) {
		if (index > lotLuckList.size() - 1) {
			sendRequet();
		} else {
			noMoreText.setVisibility(View.INVISIBLE);	
			BaseInfo.syncImageLoader.loadOriginalImage(
					Util.getUrl(lotLuckList.get(index)
							.getHeadFilePath()), new SyncImageLoader.OnloadImage() {

						@Override
						public void loadFinish(Bitmap bitmap) {
							if (Build.VERSION.SDK_INT >= 16) {
								userBG.setBackground(new BitmapDrawable(mContext
										.getResources(), bitmap));
							} else {
								userBG.setBackgroundDrawable(new BitmapDrawable(mContext
										.getResources(), bitmap));
							}

						}

						@Override
						public void loadFail(boolean hasNet) {
						}
					});
			this.hobbys = lotLuckList.get(index).getHobbys();
			this.materRequirement = lotLuckList.get(index)
					.getMaterRequirement();
			this.memberId = lotLuckList.get(index).getId();
		}
	}

	// A new UserLotLuckListInfo replaces info on each call, so mHandler always reads the reply to
	// the latest request; ten rows per page, 30-second timeout, and BaseInfo.mPersonalInfo must
	// already be set.
	private void sendRequet() {
		Log.v(TAG,"--- sendRequet :" + pageNum);
		httpApi = HttpApi.getInstance();
		info = new UserLotLuckListInfo(mContext);
		info.userToken = BaseInfo.mUserToken;
		info.memberId = BaseInfo.mPersonalInfo.getId();
		info.pageNum = pageNum;
		info.rowsPerPage = 10;
		info.sex = BaseInfo.mPersonalInfo.getSex();
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, LOTLUCK_LIST, 30 * 1000);
		isSendRequest = true;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity serves as mContext for loading resources, starting screens and
		// registering receivers.
		this.mContext = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.tlt_more:
			intent = new Intent(mContext, LotLuckMorePersonActy.class);
			startActivity(intent);
			break;
		case R.id.img_search:
			intent = new Intent(mContext, MultiSearchTabActivity.class);
			startActivity(intent);
			break;
		case R.id.tlt_no_net:
			sendRequet();
			break;
		case R.id.layout_decoration:
			intent = new Intent(mContext, LotLuckMorePersonActy.class);
			startActivity(intent);
			break;	
		default:
			// noMoreText is matched by reference rather than by id in the default branch.
			if (view == noMoreText) {
				intent = new Intent(mContext, LotLuckMorePersonActy.class);
				startActivity(intent);
			}
		}
	}

	/**
	 * send dislike request
	 */
	private void sendDislikeRequest() {
		httpApi = HttpApi.getInstance();
		DislikeInfo = new UserLotLuckDislikeInfo(mContext);
		DislikeInfo.userToken = BaseInfo.mUserToken;
		DislikeInfo.memberId = BaseInfo.mPersonalInfo.getId();
		// memberId holds the id from the last dislike click.
		DislikeInfo.disLikeMemberId = memberId;
		httpApi.doActionWithMsgAndTimeOut(DislikeInfo, mHandler, DISLIKE_INFO, 30 * 1000);
		isSendRequest = true;
	}

	private void sendFocusRequest() {
		httpApi = HttpApi.getInstance();
		foucusInfo = new MemberFocusSomebody();
		// An id that is blank after trimming shows a toast and sends nothing, so isSendRequest
		// keeps its current value.
		if (TextUtils.isEmpty(lotLuckList.get(index).getId().trim())) {
			CustomToast.showToast(mContext, "未正确获取ID");
			ProgressDialogUtil.stopProgressBar();
		} else {
			foucusInfo.mark = "1";
			foucusInfo.focusID = lotLuckList.get(index).getId().trim();
			httpApi.doActionWithMsgAndTimeOut(foucusInfo, mHandler,
					FOCOUS_SOMEBODY, 30 * 1000);
			isSendRequest = true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a missing "isfocous" extra counts as false and clears the
		// card's follow id.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case FOCOUS_SOMEBODY:
				boolean isfocous = data.getBooleanExtra("isfocous", false);
				if (isfocous) {
					lotLuckList.get(index).setFocusId("true");
				} else {
					lotLuckList.get(index).setFocusId("");
				}
				break;
			default:
				break;
			}
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Every reply first clears the progress dialog and the pending flag, so a failed
			// request never blocks later ones.
			ProgressDialogUtil.stopProgressBar();
			isSendRequest = false;

			switch (msg.what) {
			case LOTLUCK_LIST:
				// "0" means success; any other result lowers pageNum, shows the banner, and toasts
				// the server message or a timeout fallback.
				if (info.requestResult().equals("0")) {
					if (info != null && info.getItem() != null) {
						if (info.getItem().getRecommendList() != null
								&& !info.getItem().getRecommendList().isEmpty()) {
							if(tlt_no_net.getVisibility() == View.VISIBLE) {
								tlt_no_net.setVisibility(View.GONE);
							}
							// Caches the page and clears isLotluckLoad so a recreated view can
							// restore it without fetching.
							MainActy.isLotluckLoad = false;
							BaseInfo.lotLuckInfo = info;
							// setDataByInfo appends the new page to lotLuckList, or adopts it when
							// the list is null, and shows the card at index 0.
							index = 0;
							setDataByInfo(info);
							arrayAdapter.setData(lotLuckList);
							arrayAdapter.notifyDataSetChanged();							
						} else {
							// On an empty page, for example page 3 falls back to 2; if more than
							// one card is left the reply is ignored, otherwise noMoreText appears.
							pageNum--;
							if (lotLuckList != null && lotLuckList.size() > 1) {
								return;
							} else {
								noMoreText.setVisibility(View.VISIBLE);
							}
						}
					} else {
						pageNum--;
						if (lotLuckList != null && lotLuckList.size() > 1) {
							return;
						} else {
							noMoreText.setVisibility(View.VISIBLE);
						}
					}
				} else {
					pageNum--;
					tlt_no_net.setVisibility(View.VISIBLE);
					CustomToast.showToast(mContext, TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
				}
				break;
			case DISLIKE_INFO:
				if (DislikeInfo.requestResult().equals("0")) {
					ProgressDialogUtil.stopProgressBar();

					// On a successful dislike, index moves to the next card if there is one;
					// otherwise the next page is requested. The top card is then flung left in
					// both cases.
					if (index < lotLuckList.size() - 1) {
						index++;
						initView(index);
					} else {
						pageNum++;
						sendRequet();
					}

					flingContainer.getTopCardListener().selectLeft();
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(DislikeInfo.message) ? "网络连接超时,请重试~" : DislikeInfo.message);
				}
				break;
			case FOCOUS_SOMEBODY:
				if (foucusInfo.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "关注成功");
					// Marks the card at index as followed so its state shows in the stack.
					lotLuckList.get(index).setFocusId("true");
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(foucusInfo.getMessage()) ? "网络连接超时,请重试~" : foucusInfo.getMessage());
				}
				break;

			default:
				break;
			}
		}
	};
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(TAG, "--- onReceive :" + intent);
			String action = intent.getAction();// 系统存放 手机状态 action
			// Reloads only on the change from offline, as recorded at view creation, to online.
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				activeInfo = manager.getActiveNetworkInfo();
				if (activeInfo != null) {
					if (isOffLine) {
						isOffLine = false;
						sendRequet();
					}
				}
			}

		}
	};

	@Override
	public void onPause() {
		super.onPause();
		mContext.unregisterReceiver(myReceiver);
		// Saved so onCreateView can restore the same card when the view is rebuilt.
		MainActy.lotLuckIndex = index;
		MobclickAgent.onPageEnd("MainScreen");
		TCAgent.onPause(getActivity());
	}

	// The first page's list object becomes lotLuckList itself, and later pages are appended to it.
	// An empty page on page 1 only shows a toast; on later pages noMoreText appears once the list
	// is empty.
	public void setDataByInfo(UserLotLuckListInfo info) {
		if (info == null || info.getItem() == null) {
			sendRequet();
			return;
		}
		item = info.getItem();
		if (lotLuckList == null) {
			lotLuckList = item.getRecommendList();
		} else {
			lotLuckList.addAll(item.getRecommendList());
		}
		if (item.getRecommendList().size() > 0)
			initView(index);
		else {
			if (pageNum == 1) {
				CustomToast.showToast(mContext, "暂无数据，您可以到个人资料中的所在地进行更改");
				return;
			}
			if (lotLuckList.size() <= 0) {
				userBG.setBackgroundColor(mContext.getResources().getColor(R.color.regist_acty_bg));
				noMoreText.setVisibility(View.VISIBLE);
			}
		}
	}

	// Does nothing until some cards are loaded; otherwise restarts paging at 1, and the reply is
	// appended to the current list through setDataByInfo.
	public void refresh() {
		if (lotLuckList == null || lotLuckList.isEmpty()) {
			return;
		}
		pageNum = 1;
		if (info != null) {
			info.pageNum = pageNum;
		}
		sendRequet();
	}

}
