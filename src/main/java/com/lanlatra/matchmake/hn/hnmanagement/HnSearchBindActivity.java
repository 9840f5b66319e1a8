/*
 * Lets the user look up one matchmaker by phone number and bind them to the current account. Edits
 * to the search box call doSearch once the trimmed text is at least 11 characters; an empty box
 * shows the prompt and empties the list. doSearch replaces the list with the single result, or
 * shows an error prompt. Tapping bind on the result sends a bind request; on success it posts
 * BindHnEvent and finishes, and HnManageFragment, which subscribes to that event, reloads its
 * list. The HttpProxy and both request objects are created on first use and reused.
 */
package com.lanlatra.matchmake.hn.hnmanagement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.BindMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetMatchmakerInfoByPhoneRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetMatchmakerInfoByPhoneResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.HnStoreHnInfo;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HnSearchBindActivity extends ToolBarActivity {

	private static final String TAG = HnSearchBindActivity.class.getSimpleName();

	@BindView(R.id.edt_search)
	EditText mSearchEditText;
	@BindView(R.id.layout_prompt)
	View mPromptLayout;

	@BindView(R.id.recyclerView_hn)
	UltimateRecyclerView mRecyclerView;
	/**
	 * Holds at most one row, because each search reply clears it before adding the single result.
	 */
	private List<HnStoreHnInfo> mUserList = new ArrayList<>();
	private HnStoreManageHnAdapter mHnStoreManageHnAdapter;

	@BindView(R.id.txtView_prompt_content)
	TextView mPromptTextView;

	private BindMatchmakerRequest mBindMatchmakerRequest;

	private GetMatchmakerInfoByPhoneRequest getMatchmakerInfoByPhoneRequest;
	private HttpProxy mHttpProxy;

	@Override
	public void initView() {
		setContentView(R.layout.hn_activity_search_bind);
		setStringTitle("绑定红娘");
		ButterKnife.bind(this);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Same adapter as the management list, with a row layout for search results.
		mHnStoreManageHnAdapter = new HnStoreManageHnAdapter(this, mUserList,
				R.layout.hn_item_store_hn_search);
		mHnStoreManageHnAdapter.setOnElementClickListener(new HnStoreManageHnAdapter.OnElementClickListener() {
			@Override
			public void onItemClick(int pos, HnStoreHnInfo hnStoreHnInfo) {
				HnDetailActivity.lunchToHnDetailActivity(HnSearchBindActivity.this, hnStoreHnInfo.getUserId());
			}

			@Override
			public void onRemoveClick(int pos, HnStoreHnInfo hnStoreHnInfo) {

			}

			@Override
			public void onUnbindClick(int pos, HnStoreHnInfo hnStoreHnInfo) {

			}

			@Override
			public void onBindClick(int pos, HnStoreHnInfo hnStoreHnInfo) {
				// Created on the first bind tap and reused; token and id are set again on each
				// tap.
				if (mBindMatchmakerRequest == null) {
					mBindMatchmakerRequest = new BindMatchmakerRequest();
				}
				mBindMatchmakerRequest.setUserToken(BaseInfo.getUserToken());
				mBindMatchmakerRequest.setMatchmakerId(hnStoreHnInfo.getId());

				if (mHttpProxy == null) {
					mHttpProxy = new HttpProxy(HnSearchBindActivity.this);
				}

				mHttpProxy.post(mBindMatchmakerRequest, new HttpProxy.OnResponse<RequestReponse>() {
					@Override
					public void onResponse(RequestReponse result) {
						if (result.isResultOk()) {
							CustomToast.showToast(HnSearchBindActivity.this, R.string.action_success);

							// Posted before finish so the list screen reloads page 1 while this
							// screen closes.
							EventBus.getDefault().post(new BindHnEvent());
							finish();
						} else {
							CustomToast.showToast(HnSearchBindActivity.this, result.getMessageToPrompt());
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						Logs.v(TAG, "--- onResponse " + errorMsg);
						HttpResponseHelper.exceptionPrompt(HnSearchBindActivity.this, errorMsg);
					}
				});
			}

		});

		mRecyclerView.setAdapter(mHnStoreManageHnAdapter);
		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start,
			                              int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The empty and length checks use the trimmed text, and doSearch is given the
				// trimmed text too.
				String key = s.toString().trim();
				// Example: typing a phone number digit by digit starts a search at 11 characters
				// and again at 12; lengths 1 to 10 do nothing and keep the last result shown.
				if (TextUtils.isEmpty(key)) {
					mPromptLayout.setVisibility(View.VISIBLE);
					mPromptTextView.setText(R.string.please_make_sure_hn_authorized_first);
					mUserList.clear();
					mHnStoreManageHnAdapter.notifyDataSetChanged();
				} else {
					// Search only once a full-length phone number has been entered
					if (key.length() >= 11)
						doSearch(key);
				}
			}
		});
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	/**
	 * Sends the phone lookup and rebuilds the list from the reply; a successful reply with a null
	 * result and a rejected reply both show the enter-right-phone prompt.
	 */
	private void doSearch(String key) {
		if (getMatchmakerInfoByPhoneRequest == null) {
			getMatchmakerInfoByPhoneRequest = new GetMatchmakerInfoByPhoneRequest();
		}
		getMatchmakerInfoByPhoneRequest.setUserToken(BaseInfo.getUserToken());
		getMatchmakerInfoByPhoneRequest.setPhone(key);

		if (mHttpProxy == null) {
			mHttpProxy = new HttpProxy(this);
		}
		mHttpProxy.post(getMatchmakerInfoByPhoneRequest, new HttpProxy.OnResponse<GetMatchmakerInfoByPhoneResponse>
				() {

			@Override
			public void onResponse(GetMatchmakerInfoByPhoneResponse result) {
				Logs.v(TAG, "--- onResponse " + result);
				// Stops the refresh spinner whatever the outcome.
				mRecyclerView.setRefreshing(false);

				// Cleared first so an empty or rejected lookup leaves no earlier row on screen.
				mUserList.clear();

				if (result.isResultOk()) {
					if (result.getMatchmakerInfo() != null) {
						mPromptLayout.setVisibility(View.GONE);
						mUserList.add(result.getMatchmakerInfo());
					} else {
						mPromptTextView.setText(R.string.please_enter_right_phone);
						mPromptLayout.setVisibility(View.VISIBLE);

						CustomToast.showToast(HnSearchBindActivity.this, "无红娘");
					}
				} else {

					mPromptTextView.setText(R.string.please_enter_right_phone);
					mPromptLayout.setVisibility(View.VISIBLE);


					CustomToast.showToast(HnSearchBindActivity.this, result.getMessageToPrompt());
				}

				mHnStoreManageHnAdapter.notifyDataSetChanged();
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				// Network errors only prompt; the list and the prompt area keep their previous
				// state.
				Logs.v(TAG, "--- onResponse " + errorMsg);
				HttpResponseHelper.exceptionPrompt(HnSearchBindActivity.this, errorMsg);
			}
		});
	}

}
