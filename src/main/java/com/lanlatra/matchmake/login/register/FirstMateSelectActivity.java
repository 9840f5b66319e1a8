/*
 * Screen where a user first fills in partner criteria. An editable list is built from a MateItem
 * through the convert helper. Tapping an item opens a selector, and the chosen values are written
 * by reflection into both the MateItem and a save request. The next button posts that request with
 * the user token. On success it adds any awarded score to the cached user's points, clears the
 * first-time tip and hands off through CollectUtil; otherwise it shows the server's prompt
 * message.
 */
package com.lanlatra.matchmake.login.register;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.FirstSaveMateSelectionRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoResponse;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.userinfo.OwnerMateInfoProxy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.login.adapter.CollectUtil;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.usercenter.user.UserPropSelectorFactory;
import com.lanlatra.matchmake.usercenter.user.UserPropertyAdapter;
import com.renneza.view.SetItemConvertHelper;
import com.renneza.view.SetItemValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FirstMateSelectActivity extends ToolBarActivity {

	/**
	 * Replaced in initV by an instance with mate mode turned on, and that later instance is the
	 * one item clicks use.
	 */
	UserPropSelectorFactory mateUserPropSelectorFactory;

	@BindView(R.id.ar_recycleview) RecyclerView recyclerView;
	// 择偶条件
	List<SetItemValue> mMateConditionList = new ArrayList<>();
	private UserPropertyAdapter mMateConditionAdapter;
	private int type;
	private MateItem mateItem;
	UserPropSelectorFactory userPropSelectorFactory;
	/**
	 * Collects selections across taps and is posted as it stands by the next button; fields never
	 * chosen keep the request's own defaults.
	 */
	FirstSaveMateSelectionRequest firstSaveMateSelectionRequest = new FirstSaveMateSelectionRequest();
	HttpProxy mHttpProxy;
	@BindView(R.id.acl_btn_next) Button mNextBTN;

	@Override
	public void initView() {
		setContentView(R.layout.activity_recycleview);
		// Binding must come after setContentView so the annotated views exist in the layout.
		ButterKnife.bind(this);
		mNextBTN.setVisibility(View.VISIBLE);
		recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
		mateUserPropSelectorFactory = new UserPropSelectorFactory(this);
		initV();
		bindV();
	}

	@Override
	public void bindView() {
	}

	private void initV() {
		SetItemConvertHelper converHelper = new SetItemConvertHelper();
		converHelper.convert(BaseInfo.getInstance().getmUserInfo());

		// 仅仅用自己容器
		SetItemConvertHelper mateConverHelper = new SetItemConvertHelper();
		mateItem = new MateItem();
		mateItem.setUserInfoProxy(new OwnerMateInfoProxy());
		mateConverHelper.convert(mateItem);
		// Only the items in the helper's group under the key 'property_group_id' are shown; the
		// raw cast lets that collection be added to the list.
		mMateConditionList.addAll((Collection) mateConverHelper.getSetItemGroup().get(
				"property_group_id"));

		mateUserPropSelectorFactory = new UserPropSelectorFactory(this);
		mateUserPropSelectorFactory.setIsMate(true);

	}

	private void bindV() {
		this.setStringTitle("编辑择偶条件");
		mMateConditionAdapter = new UserPropertyAdapter(this,
				mMateConditionList);
		mMateConditionAdapter
				.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(final SetItemValue setItem) {
						mateUserPropSelectorFactory.createSelector(setItem
										.getType(), setItem.getValue() + "",
								new UserPropSelectorFactory.OnSelectorOverListener() {
									@Override
									public void onSelectOver(
											UserPropSelectorFactory.SelectOverEvent... selectOverEvents) {
										// The display values of all events are joined in order,
										// while val keeps only the last event's value. For
										// example, events displaying 'A' then 'B' show 'AB' and
										// store B's value.
										String val = null;
										StringBuilder builder = new StringBuilder();
										for (UserPropSelectorFactory.SelectOverEvent event : selectOverEvents) {
											val = event.getValue();
											builder.append(event
													.getDisplayValue());
										}

										setItem.setDisplayValue(builder
												.toString());
										setItem.setValue(val);
										mMateConditionAdapter
												.notifyDataSetChanged();

										// Range types read at least two events: the first fills
										// the minimum field on the request and the second fills
										// the maximum. The MateItem field named by the item is
										// written twice, so it ends with the second event's value.
										if ("multiAge".equals(setItem.getType())) {
											updateObjValue(
													firstSaveMateSelectionRequest,
													"minAge",
													selectOverEvents[0]
															.getValue());
											updateObjValue(mateItem, setItem
													.getFieldName(),
													selectOverEvents[0]
															.getValue());
											updateObjValue(
													firstSaveMateSelectionRequest,
													"maxAge",
													selectOverEvents[1]
															.getValue());
											updateObjValue(mateItem, setItem
													.getFieldName(),
													selectOverEvents[1]
															.getValue());
										} else if ("multiHeight"
												.equals(setItem.getType())) {
											updateObjValue(
													firstSaveMateSelectionRequest,
													"minHeight",
													selectOverEvents[0]
															.getValue());
											updateObjValue(mateItem, setItem
													.getFieldName(),
													selectOverEvents[0]
															.getValue());
											updateObjValue(
													firstSaveMateSelectionRequest,
													"maxHeight",
													selectOverEvents[1]
															.getValue());
											updateObjValue(mateItem, setItem
													.getFieldName(),
													selectOverEvents[1]
															.getValue());
										} else {
											// Other types copy the single value into the
											// same-named field on both objects; a name absent from
											// either class is only logged.
											updateObjValue(mateItem, setItem
													.getFieldName(), val);
											updateObjValue(
													firstSaveMateSelectionRequest,
													setItem.getFieldName(), val);
										}

									}
								});

					}
				});
		recyclerView.setAdapter(mMateConditionAdapter);
	}

	/**
	 * 赋值
	 *
	 * @param obj
	 * @param field
	 * @param value
	 */
	private void updateObjValue(Object obj, String field, String value) {
		try {
			// getDeclaredField searches only the object's own class, not its superclasses, so an
			// inherited field is not found and the change is dropped after the stack trace prints.
			// The value is a String, so a field of another type throws IllegalArgumentException,
			// which is not caught here.
			Field mField = obj.getClass().getDeclaredField(field);
			mField.setAccessible(true);
			mField.set(obj, value);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	@OnClick(R.id.acl_btn_next) void onBTNClick() {
		// The token is read at submit time, so the request carries the login current when the
		// button is tapped.
		firstSaveMateSelectionRequest.setUserToken(BaseInfo.getUserToken());

		// Created on the first submit and reused for later taps.
		if (mHttpProxy == null) {
			mHttpProxy = new HttpProxy(this);
		}
		ProgressDialogHelper.getInstance(this).startProgressBar(this,
				"正在保存，请稍后...");
		mHttpProxy.post(firstSaveMateSelectionRequest,
				new HttpProxy.OnResponse<UpdateUserInfoResponse>() {

					@Override
					public void onResponse(UpdateUserInfoResponse result) {
						// Both callbacks stop the progress dialog before anything else, so it
						// closes whatever the outcome.
						ProgressDialogHelper.getInstance(
								FirstMateSelectActivity.this)
								.stopProgressBar();
						if (result.isResultOk()) {
							int score = result.getScore();
							// Status and points are only changed when the server awards a positive
							// score.
							if (score > 0) {
								String msg = String.format(FirstMateSelectActivity.this
	                                                .getResources().getString(R.string.get_score_prompt),
										score);
								CustomToast.showToast(
										FirstMateSelectActivity.this, msg);
								// 设置状态为1
								BaseInfo.getInstance().getmUserInfo().setGuidePerfectInfoStatus(1);
								// 重设积分
								if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
									int old = Integer.parseInt(BaseInfo.getInstance().getmUserInfo()
											.getPoints());
									old += score;
                                    BaseInfo.getInstance().getmUserInfo().setPoints(old + "");
								} else {
                                    BaseInfo.getInstance().getmUserInfo().setPoints(score + "");
								}

							}
                            // Clearing the tip and the hand-off happen on every successful save,
                            // whether or not a score was awarded.
                            BaseInfo.getInstance().getmUserInfo()
									.setFirstPerfectMateSelectionTip("");

							CollectUtil.getInstance().actionIntent(
									FirstMateSelectActivity.this,
									6);
						} else {
							CustomToast.showToast(
									FirstMateSelectActivity.this, result
											.getMessageToPrompt());
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						ProgressDialogHelper.getInstance(
								FirstMateSelectActivity.this)
								.stopProgressBar();
						CustomToast.showNetworkExceptionToast(
								FirstMateSelectActivity.this, null);
					}
				});
	}
}
