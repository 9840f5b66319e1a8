/*
 * Lets the user look up companies by name, and in type 1 mode by region too, through paged search
 * requests shown in a pull-to-refresh, load-more list. Each edit of the search box starts a fresh
 * page-1 search, and scrolling to the end fetches the next page with the same stored name. Every
 * list view reads and writes the static CompanyContent.ITEMS list, which the adapter also shows. A
 * sequence counter makes only the newest request's reply touch that list and the loading flag.
 * Tapping a result opens either the profile-completion screen or the company detail screen,
 * depending on the launch extra.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.UICitySelectedView;
import com.lanlatra.matchmake.usercenter.adapter.CompanyItemAdapter;
import com.lanlatra.matchmake.usercenter.item.CadreItem;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.usercenter.user.PerfectSelfInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

/**
 * 搜索公司
 */
public class SearchCompanyActivity extends ToolBarActivity implements View.OnClickListener {

	/**
	 * Intent extra key read in initView; when true, a tapped result goes on to
	 * PerfectSelfInfoActivity instead of the company detail page.
	 */
	public static final String INTENT_ISREGISTERCOMPANY = "isRegisterCompany";
	private Dialog mClearCacheDialog;

	//公司名
	public String companyName;
	private EditText mSearchET;
	private Button mSearchBTN, mClearBTN;
	private boolean mIsUpdate;
	private UltimateRecyclerView mCompanyRecylerView;

	static final String TAG = SearchCompanyActivity.class.getSimpleName();

	/**
	 * Read by the load-more and refresh listeners to refuse a second start; the text watcher and
	 * search paths do not check it.
	 */
	private boolean isRequesting = false;// 是否正在加载数据。
	/**
	 * Bumped once per request; a callback whose captured value no longer matches is a stale reply
	 * and is dropped.
	 */
	private int mRequestSeq = 0;
	private CompanyItemAdapter mCompanyItemAdapter;
	HttpProxy mHttpProxy;
	/**
	 * Built once in findViews and reused for every request, so the name, page and region codes set
	 * on it persist between calls.
	 */
	SearchCompanyRequest mSerachCompanyRequest;
	/**
	 * Page last asked for, starting at 1; load-more raises it before requesting and a failed later
	 * page lowers it again.
	 */
	private int pageNum = 1;
	private int rowsPerPage = 20;
	private boolean mIsRegisterCompany;
	private int type = 0;//0:单位名称      1：拓展单位
	private PopupWindow selectStreetWindow;
	private TextView expand_txtView_area;
	private InputMethodManager imm;

	@Override
	public void initView() {
		setContentView(R.layout.activity_search_company);
		// Both extras must be read before findViews, which uses them to pick the adapter mode and
		// the screen layout.
		mIsRegisterCompany = getIntent().getBooleanExtra(INTENT_ISREGISTERCOMPANY, false);
		type = getIntent().getIntExtra("type", 0);
		findViews();
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void bindView() {
	}

	private void findViews() {
		mSearchET = (EditText) findViewById(R.id.asc_et_search);
		mSearchBTN = (Button) findViewById(R.id.asc_btn_search);
		mClearBTN = (Button) findViewById(R.id.asc_btn_clear);
		expand_txtView_area = (TextView) findViewById(R.id.expand_txtView_area);
		findViewById(R.id.traceroute_rootview).setOnClickListener(this);
		mCompanyRecylerView = (UltimateRecyclerView) findViewById(R.id.asc_list_company);
		mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter is given the shared static list itself, so clearing or filling
		// CompanyContent.ITEMS and then calling notifyDataSetChanged is how the screen updates.
		mCompanyItemAdapter = new CompanyItemAdapter(this, CompanyContent.ITEMS, mIsRegisterCompany, false);
		mCompanyItemAdapter.setOnItemClickListener(new CompanyItemAdapter.MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, CompanyContent.CompanyItem companyItem) {
				if (mIsRegisterCompany) {
					String authType = "1";
					String companyId = companyItem.getCompanyId();
					companyName = companyItem.getCompanyName();
					Intent intent = new Intent(SearchCompanyActivity.this, PerfectSelfInfoActivity.class);
					intent.putExtra("companyId", companyId);
					intent.putExtra("companyName", companyName);
					intent.putExtra("authType", authType);
					// Copies this activity's own launch extras onto the new intent, so the next
					// screen also gets isRegisterCompany and type; a caller extra with one of the
					// names just set would replace that value.
					intent.putExtras(getIntent());
					startActivity(intent);
				} else {
					CommonUtils.analytics(SearchCompanyActivity.this, "ChooseCompany");
					Intent intent = new Intent(SearchCompanyActivity.this, CompanyDetailActivity.class);
					// Some results carry no companyId, so the item's plain id is used as the key
					// for the detail page.
					String companyId = null;
					if (companyItem.getCompanyId() != null) {
						companyId = companyItem.getCompanyId();
					} else {
						companyId = companyItem.getId();
					}
					intent.putExtra("companyId", companyId);
					startActivity(intent);
				}
			}
		});
		mCompanyRecylerView.setAdapter(mCompanyItemAdapter);
		// Drops entries left in the static list by an earlier visit to this screen, so the list
		// starts empty.
		CompanyContent.ITEMS.clear();
		mCompanyRecylerView.enableLoadmore();
		mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
				Logs.v(TAG, "--- loadMore " + itemsCount);
				if (isLoading()) {
					Toast.makeText(SearchCompanyActivity.this, "正在请求", Toast.LENGTH_SHORT).show();
				} else {
					// Posting with no delay defers the request until after the listener returns on
					// the main thread.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Raised before the request; if that page fails, onErrorResponse
							// restores the old value so the same page is tried again.
							pageNum++;
							getData(pageNum);
						}
					}, 0);
				}
			}
		});
		mCompanyRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				Logs.v(TAG, "--- onRefresh ");
				if (isLoading()) {
					Toast.makeText(SearchCompanyActivity.this, "正在请求", Toast.LENGTH_SHORT).show();
					// Stops the spinner the pull gesture started, since no reload will follow to
					// stop it.
					mCompanyRecylerView.setRefreshing(false);
				} else {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							pageNum = 1;
							getData(pageNum);
						}
					}, 0);
				}
			}
		});
		mCompanyRecylerView.enableDefaultSwipeRefresh(true);
		mSearchBTN.setVisibility(View.GONE);
		mSearchET.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				// Emptying the box clears the results without a request, and any other edit
				// searches at once, so every keystroke sends a new page-1 request.
				if (TextUtils.isEmpty(arg0.toString())) {
					mClearBTN.setVisibility(View.GONE);
					CompanyContent.ITEMS.clear();
					mCompanyItemAdapter.notifyDataSetChanged();
				} else {
					mClearBTN.setVisibility(View.VISIBLE);
					doSearch();
				}
				// Gray and black tint the toolbar button set to the next-step label below, showing
				// whether there is text to carry forward.
				if (arg0.length() > 0) {
					getMLeftBTN().setTextColor(Color.BLACK);
				} else {
					getMLeftBTN().setTextColor(Color.GRAY);
				}
			}
		});
		mSearchBTN.setOnClickListener(this);
		mClearBTN.setOnClickListener(this);
		// Row count and user token are fixed here once; getData later sets only the name and page.
		if (mSerachCompanyRequest == null) {
			mSerachCompanyRequest = new SearchCompanyRequest();
			mSerachCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
			mSerachCompanyRequest.setRowsPerPage(rowsPerPage);
		}
		if (mHttpProxy == null) {
			mHttpProxy = new HttpProxy(this);
		}
		// Type 1 opens with the region from the passed CadreItem and loads page 1 at once with an
		// empty name. Type 0 clears all four region codes and waits for typing.
		if (type == 1) {
			getMTitleTV().setText("拓展单位");
			getMLeftBTN().setVisibility(View.INVISIBLE);
			getMLeftBTN().setOnClickListener(this);
			expand_txtView_area.setVisibility(View.VISIBLE);
			CadreItem carCadreItem = (CadreItem) getIntent().getSerializableExtra("carCadreItem");
			mSerachCompanyRequest.setAreaCode(carCadreItem.getAreaCode());
			mSerachCompanyRequest.setCityCode(carCadreItem.getCityCode());
			mSerachCompanyRequest.setProvinceCode(carCadreItem.getProvinceCode());
			mSerachCompanyRequest.setStreetCode(carCadreItem.getStreetCode());
			// The label joins the four region names with no separator.
			expand_txtView_area.setText(carCadreItem.getProvinceName() + carCadreItem.getCityName() + carCadreItem.getAreaName() + carCadreItem.getStreetName());
			expand_txtView_area.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//地址选择
					showAddressDialog();
				}
			});
			getData(1);
		} else {
			getMTitleTV().setText("单位名称");
			getMLeftBTN().setVisibility(View.VISIBLE);
			getMLeftBTN().setText("下一步");
			getMLeftBTN().setTextColor(Color.GRAY);
			getMLeftBTN().setOnClickListener(this);
			mSerachCompanyRequest.setAreaCode(null);
			mSerachCompanyRequest.setCityCode(null);
			mSerachCompanyRequest.setProvinceCode(null);
			mSerachCompanyRequest.setStreetCode(null);
		}
		// Used by onClick to close the soft keyboard.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private void showAddressDialog() {
		// The popup and its listener are built on the first tap only; later taps show the same
		// window.
		if (selectStreetWindow == null) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			UICitySelectedView citySelectedView = new UICitySelectedView(this);
			selectStreetWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			View dialogContent = citySelectedView.getContentView();
			selectStreetWindow.setContentView(dialogContent);
			ViewGroup.LayoutParams lp = dialogContent.getLayoutParams();
			// Content with no layout params gets screen width and full height; existing params get
			// the screen's pixel width and height.
			if (lp == null) {
				ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
				dialogContent.setLayoutParams(lp1);
			} else {
				lp.width = dm.widthPixels;
				lp.height = dm.heightPixels;
			}
			citySelectedView.setSelectedCityListener(new UICitySelectedView.ISelectedCityListener() {
				@Override
				public void selected(String cityName, String areaId, String areaType) {
					expand_txtView_area.setText(cityName);
					// Only the code for the chosen level is kept, and the other three are nulled.
					// An areaType outside "1" to "4" leaves the codes as they were, but the list
					// is still reloaded.
					switch (areaType) {
						case "1": //省
							mSerachCompanyRequest.setProvinceCode(areaId);
							mSerachCompanyRequest.setCityCode(null);
							mSerachCompanyRequest.setAreaCode(null);
							mSerachCompanyRequest.setStreetCode(null);
							break;
						case "2": //市
							mSerachCompanyRequest.setProvinceCode(null);
							mSerachCompanyRequest.setCityCode(areaId);
							mSerachCompanyRequest.setAreaCode(null);
							mSerachCompanyRequest.setStreetCode(null);
							break;
						case "3"://区
							mSerachCompanyRequest.setProvinceCode(null);
							mSerachCompanyRequest.setCityCode(null);
							mSerachCompanyRequest.setAreaCode(areaId);
							mSerachCompanyRequest.setStreetCode(null);
							break;
						case "4"://街道
							mSerachCompanyRequest.setProvinceCode(null);
							mSerachCompanyRequest.setCityCode(null);
							mSerachCompanyRequest.setAreaCode(null);
							mSerachCompanyRequest.setStreetCode(areaId);
							break;
					}
					// Reloads page 1 with the text now in the search box, under the new region
					// filter.
					getData(1);
					selectStreetWindow.dismiss();
				}
			});
		}
		selectStreetWindow.showAsDropDown(expand_txtView_area);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.traceroute_rootview:
				// A tap on the root view closes the soft keyboard.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;
			case R.id.asc_btn_clear:
				CommonUtils.analytics(this, "SearchCompanyClear");
				mSearchBTN.setVisibility(View.VISIBLE);
				mClearBTN.setVisibility(View.GONE);
				// Setting empty text fires afterTextChanged, which hides the clear button again
				// and empties the list.
				mSearchET.setText("");
				break;
			case R.id.asc_btn_search:
				CommonUtils.analytics(this, "SearchCompanySearch");
				mSearchBTN.setVisibility(View.GONE);
				mClearBTN.setVisibility(View.VISIBLE);
				CompanyContent.ITEMS.clear();
				pageNum = 1;
				getData(pageNum);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;
			case R.id.toolbar_right:
				// Passes the text untrimmed, but only when it holds a non-blank character; a box
				// of spaces does nothing.
				if (mSearchET.getText().toString().trim().length() > 0) {
					Intent intent = new Intent(SearchCompanyActivity.this, PerfectSelfInfoActivity.class);
					intent.putExtra("companyName", mSearchET.getText().toString());
					intent.putExtras(getIntent());
					startActivity(intent);
				}
				break;
		}
	}

	protected synchronized void getData(int pageNum) {
		// Page 1 takes the current box text; later pages reuse the name stored by the last page-1
		// request, so load-more continues that query.
		if (1 == pageNum) {
			getData(pageNum, mSearchET.getText().toString());
		} else {
			getData(pageNum, mSerachCompanyRequest.getCompanyName());
		}
	}

	protected synchronized void getData(final int pageNum, String searchKey) {
		// The flag is set before posting and cleared in both callbacks of the latest request;
		// replies to older requests are ignored. Load-more and refresh check it, so only one
		// request is in flight at a time.
		setIsLoading(true);
		// Captured by both callbacks; a newer getData call makes this one's replies be ignored.
		final int requestSeq = ++mRequestSeq;
		mSerachCompanyRequest.setCompanyName(searchKey);
		mSerachCompanyRequest.setPageNum(pageNum);
		mHttpProxy.post(mSerachCompanyRequest, new HttpProxy.OnResponse<SearchCompanyResponse>() {

			@Override
			public void onResponse(SearchCompanyResponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				if (requestSeq != mRequestSeq) {
					return;
				}
				// A first page replaces the list, and later pages append to it. The
				// pull-to-refresh spinner is stopped in both cases.
				if (1 == pageNum) {
					mCompanyRecylerView.setRefreshing(false);
					CompanyContent.ITEMS.clear();
				}
				if ("ok".equals(result.getResult())) {
					// An empty page after earlier results adds nothing and shows no message. The
					// not-found handling runs only when the whole list is still empty.
					if (result.getCompanyList().size() > 0) {
						CompanyContent.ITEMS.addAll(result.getCompanyList());
					} else if (CompanyContent.ITEMS.size() < 1) {
						// Nothing is shown for a blank name, as in a type 1 region-only search
						// that finds no companies.
						if (mSerachCompanyRequest.getCompanyName() != null && !(mSerachCompanyRequest.getCompanyName().equals(""))) {
							if (1 == type) {
								CustomToast.showToast(SearchCompanyActivity.this, "该单位不存在");
							} else {
								ConfirmDialogHelper builder = new ConfirmDialogHelper(SearchCompanyActivity.this);
								builder.setMessage("该单位没有注册")
										.setCancelable(true)
										.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										})
										.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
											                    int which) {
												Intent intent = new Intent(SearchCompanyActivity.this, AddCompanyActivity.class);
												intent.putExtra("authType", "2");
												startActivity(intent);
											}
										});
								// A new dialog is made only when none is on screen, so quick
								// repeated empty searches do not stack dialogs.
								if (mClearCacheDialog == null || !mClearCacheDialog.isShowing()) {
									mClearCacheDialog = builder.create();
									mClearCacheDialog.show();
								}
							}
						}
					}
				} else {
					// Shows the element at index 1 of the server's message list.
					CustomToast.showToast(SearchCompanyActivity.this, result.getMessage().get(1));
				}
				// Runs on both the ok and the non-ok path, so the list view matches the list after
				// any clear.
				mCompanyItemAdapter.notifyDataSetChanged();
				setIsLoading(false);
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				if (requestSeq != mRequestSeq) {
					return;
				}
				CustomToast.showToast(SearchCompanyActivity.this, "网络异常，请稍后重试");
				// A failed first page leaves the list as it was. A failed later page, say 3, sets
				// pageNum back to 2, so the next load-more asks for 3 again.
				if (1 == pageNum) {
					mCompanyRecylerView.setRefreshing(false);
				} else {
					SearchCompanyActivity.this.pageNum = pageNum - 1;
				}
				Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
				setIsLoading(false);
			}
		});
	}

	/**
	 * Written only from getData and from the callbacks of the newest request, which is tied to
	 * mRequestSeq.
	 */
	private void setIsLoading(boolean isLoading) {
		Logs.v(TAG, "--- setIsLoading :" + isLoading);
		isRequesting = isLoading;
	}

	private boolean isLoading() {
		Logs.v(TAG, "--- isLoading :" + isRequesting);
		return isRequesting;
	}

	/**
	 * Reached from each non-empty text edit. Clearing the list and resetting to page 1 before the
	 * request gives a fresh result set even if the reply is empty.
	 */
	private void doSearch() {
		CommonUtils.analytics(this, "SearchCompanySearch");
		mSearchBTN.setVisibility(View.GONE);
		mClearBTN.setVisibility(View.VISIBLE);
		CompanyContent.ITEMS.clear();
		pageNum = 1;
		getData(pageNum);
	}
}
