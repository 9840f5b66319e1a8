/*
 * Generic list step of registration that lets the user pick marital status, education or income,
 * chosen by the step index, and saves the picked code to the server. initView reads the intent
 * extras, loads that index's option list from ChooseBaseInfoUtil and uses CollectUtil's shared
 * item list to judge whether this is the last step. On a normal step a pick is saved at once. On
 * the last step, or in the make-friends status flow, it is only remembered until the next button
 * calls saveInfo. After a successful save the activity either advances through CollectUtil or, in
 * that flow, closes itself.
 */
package com.lanlatra.matchmake.login.register;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.FirstSaveUserBasicInfoRequest;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.login.adapter.CollectUtil;
import com.lanlatra.matchmake.login.adapter.CommonSelectorAdapter;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
* @category 第一次选项
*/
public class CommonListChooseActivity extends ToolBarActivity {
	/**
	 * This is the same extra key that the other choice steps read as the literal "intent_index".
	 */
	public static final String INTENT_INDEX = "intent_index";
	public static final String CHECK_PERSONAL_INFO = "CHECK_PERSONAL_INFO";
	public static final String FROM_MAKE_FRIENDS_STATUS = "FROM_MAKE_FRIENDS_STATUS";
	@BindView(R.id.acl_btn_next)
	Button mNextBTN;
	@BindView(R.id.no_collect)
	TextView mTipTV;
	@BindView(R.id.ar_recycleview)
	ListView recyclerView;
	private CommonSelectorAdapter commonSelectorAdapter;
	private ArrayList<BaseInfro> items;
	private int index;
	private boolean isLastStep;
	/**
	 * Set when opened from the make-friends status flow. The step then acts as a final step,
	 * marital status is preselected as code "1", and a successful save finishes the activity
	 * instead of advancing.
	 */
	private boolean mIsFromMakeFriendsStatus;
	/**
	 * In the make-friends flow, a successful save also calls CommonUtils.judgePersonalInfoIsDone
	 * when this is true.
	 */
	private boolean mCheckPersonalInfo;
	@Override
	public void initView() {
		setContentView(R.layout.activity_choose_list);
		ButterKnife.bind(this);
		getMTitleTV().setGravity(Gravity.CENTER_HORIZONTAL);

		index = getIntent().getIntExtra(INTENT_INDEX, -1);
		mIsFromMakeFriendsStatus = getIntent().getBooleanExtra(FROM_MAKE_FRIENDS_STATUS, false);
		mCheckPersonalInfo = getIntent().getBooleanExtra(CHECK_PERSONAL_INFO, false);
		if(mIsFromMakeFriendsStatus){
			isLastStep = true;
			mNextBTN.setVisibility(View.VISIBLE);
			mLeftLayout.setVisibility(View.GONE);
			Toolbar.LayoutParams lp = (Toolbar.LayoutParams) getMTitleTV().getLayoutParams();
			lp.gravity = Gravity.CENTER_HORIZONTAL;
		}

		// Without an index extra, the step falls back to the first collected item's index, so the
		// collect list must be non-empty here.
		if(-1==index){
			index = CollectUtil.getInstance().getCollectItems().get(0).getIndex();
			mNextBTN.setVisibility(View.VISIBLE);
		}
		//控制是否显示完成按钮
		if(CollectUtil.getInstance().getCollectItems().size()>0&&
				index==CollectUtil.getInstance().getCollectItems().get(CollectUtil
						.getInstance().getCollectItems().size()-1).getIndex()) {
			//只剩最后一项时显示完成
			if(CollectUtil.getInstance().getCollectItems().size()<2){
				// With one item left, the button reads "完成" and the pick waits for the button.
				// With several items left, the button shows but picks are still saved immediately.
				mNextBTN.setText("完成");
				isLastStep = true;
			}
			mNextBTN.setVisibility(View.VISIBLE);
		}
		// Index 1 is marital status, 2 is education and 5 is income; other values load no list.
		switch (index) {
			case 1:
				setStringTitle("婚姻状况");
				mTipTV.setText("你的婚姻状况是");
				items = ChooseBaseInfoUtil.getDatas("marriageHistory");
				if (items.size()>0) {
					//去除最后一项
					items.remove(items.size() - 1);
				}
				break;
			case 2:
				setStringTitle("学历");
				mTipTV.setText("你的学历是");
				items = ChooseBaseInfoUtil.getDatas("edu");
				break;
			case 5:
				setStringTitle("收入");
				mTipTV.setText("你的收入是");
				items = ChooseBaseInfoUtil.getDatas("income");
				break;
			default:
				break;
		}
		commonSelectorAdapter = new CommonSelectorAdapter(this, items);
		// The make-friends flow preselects code "1" in the adapter, in the pending code and in the
		// local user's marital history, so pressing next without a pick sends "1".
		if(mIsFromMakeFriendsStatus){
			commonSelectorAdapter.setCode("1");
			code = "1";
			UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
			userInfo.setMarriageHistory("1");
			BaseInfo.getInstance().setmUserInfo(userInfo);
		}

		recyclerView.setAdapter(commonSelectorAdapter);
		recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Position i indexes the items list shown by the adapter, so
				// items.get(i).getCode() is the code of the tapped option.
				if (!isLastStep) {
					commonSelectorAdapter.setCode(items.get(i).getCode());
					commonSelectorAdapter.notifyDataSetChanged();
					saveInfo(items.get(i).getCode());
				} else {
					if (mIsFromMakeFriendsStatus) {
						commonSelectorAdapter.setCode(items.get(i).getCode());
						commonSelectorAdapter.notifyDataSetChanged();
					}
					// Deferred pick: the code is only stored here and is sent later by onClick.
					code = items.get(i).getCode();
				}
			}
		});
	}

	/**
	 * The local user field is set before the request goes out, so it keeps the new code even if
	 * the server rejects it.
	 */
	private void saveInfo(String code) {
		firstSaveUserBasicInfoRequest.setUserToken(BaseInfo.getUserToken());
		switch (index) {
			case 1:
				BaseInfo.getInstance().getmUserInfo().setMarriageHistory(code);
				firstSaveUserBasicInfoRequest.setMarriageHistory(code);
				break;
			case 2:
				BaseInfo.getInstance().getmUserInfo().setEdu(code);
				firstSaveUserBasicInfoRequest.setEdu(code);
				break;
			case 5:
				BaseInfo.getInstance().getmUserInfo().setIncome(code);
				firstSaveUserBasicInfoRequest.setIncome(code);
				break;
			default:
				break;
		}
		OkHttpHelper.instance(this).createObservable(firstSaveUserBasicInfoRequest, RequestReponse.class, UpLoadHeadActivity.class.getSimpleName()).
				subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(new Action1<RequestReponse>() {
					@Override
					public void call(RequestReponse result) {
						if (result.isResultOk()) {
							if (!mIsFromMakeFriendsStatus) {
								CollectUtil.getInstance().actionIntent(CommonListChooseActivity.this, index);
							}else{
								finish();
								if(mCheckPersonalInfo){
									CommonUtils.judgePersonalInfoIsDone(CommonListChooseActivity.this,true);
								}
							}
						} else {
							CustomToast.showToast(CommonListChooseActivity.this, result.getMessageToPrompt());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						CustomToast.showNetworkExceptionToast(CommonListChooseActivity.this, null);
					}
				});
	}

	@Override
	public void bindView() {

	}

	FirstSaveUserBasicInfoRequest firstSaveUserBasicInfoRequest = new FirstSaveUserBasicInfoRequest();
	private String code;

	@OnClick({R.id.acl_btn_next})
	void onClick() {
		// Sends the code kept by the last deferred pick or by the make-friends preset.
		saveInfo(code);
	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	@Override
	public void onBackPressed() {
		//最后一步或从交友状态进入时屏蔽返回键
		if(!isLastStep&&!mIsFromMakeFriendsStatus){
			super.onBackPressed();
		}
	}
}
