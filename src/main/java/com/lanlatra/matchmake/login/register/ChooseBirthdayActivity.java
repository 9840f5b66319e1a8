/*
 * Registration step that collects a birthday with a year-month-day wheel, saves it to the server
 * and then moves on to the next step. initView builds the wheel and reads the step index from the
 * intent. It compares that index with the shared CollectUtil item list to decide whether this is
 * the final step and whether the toolbar back area shows. The next button sends the chosen date
 * with the user token. Only on a successful response is the date copied into the shared BaseInfo
 * user and CollectUtil asked to open the step after this index.
 */
package com.lanlatra.matchmake.login.register;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.FirstSaveUserBasicInfoRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.login.adapter.CollectUtil;
import com.lanlatra.matchmake.login.adapter.WheelTime;
import com.renneza.widget.pickerview.TimePickerView;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
* @category 第一次选项
*/
public class ChooseBirthdayActivity extends ToolBarActivity{
	@BindView(R.id.acb_ll_time_picker)
	View timePickerView;
	@BindView(R.id.acb_btn_next)
	Button mNextBTN;
	@BindView(R.id.acb_iv_logo)
	ImageView mLogoIV;

	/**
	 * Wraps the picker layout; its getTime() supplies the value that is both sent to the server
	 * and stored locally.
	 */
	private WheelTime wheelTime;
	/**
	 * Step position from the "intent_index" extra, or -1 when absent; it is passed back to
	 * CollectUtil to pick the following screen.
	 */
	private int index;
	/**
	 * Set only when this is the single remaining step; it makes onBackPressed ignore the back key.
	 */
	private boolean isLastStep;


	FirstSaveUserBasicInfoRequest firstSaveUserBasicInfoRequest = new FirstSaveUserBasicInfoRequest();

	@Override
	public void initView() {
		setContentView(R.layout.activity_choose_birthday);
		ButterKnife.bind(this);
		wheelTime = new WheelTime(timePickerView, TimePickerView.Type.YEAR_MONTH_DAY);
		setStringTitle("出生日期");
		getMTitleTV().setGravity(Gravity.CENTER_HORIZONTAL);
		//时间选择器
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int year = calendar.get(Calendar.YEAR);
		// Selectable years run from 79 years ago to 18 years ago, so with a current year Y the
		// wheel spans Y-79 to Y-18.
		int start = calendar.get(Calendar.YEAR) - 79;
		int endYear = calendar.get(Calendar.YEAR) - 18;
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// 定义年 开始、结束的年份
		wheelTime.setStartYear(start);
		wheelTime.setEndYear(endYear);
		// 根据系统时间初始化
		wheelTime.setPicker(year - 25, month, day);
		index = getIntent().getIntExtra("intent_index", -1);
		//控制是否显示完成按钮
		if(CollectUtil.getInstance().getCollectItems().size()>0&&
				index==CollectUtil.getInstance().getCollectItems().get(CollectUtil.getInstance()
						.getCollectItems().size()-1).getIndex()&&
				CollectUtil.getInstance().getCollectItems().size()<2) {
			mNextBTN.setText("完成");
			isLastStep = true;
		}
		//控制返回键是否显示
		if(CollectUtil.getInstance().getCollectItems().size()>0&&
				index==CollectUtil.getInstance()
						.getCollectItems().get(0).getIndex()) {
				   getLeftLayout().setVisibility(View.GONE);
		}
	}

	@Override
	public void bindView() {
		if(BaseInfo.getInstance().getmUserInfo().getSex()==1){
			CommonUtils.displayImage("", mLogoIV, R.mipmap.n7_man);
		}
	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	@OnClick(R.id.acb_btn_next)
	void onClick() {
		saveInfo();
	}

	private void saveInfo() {
		firstSaveUserBasicInfoRequest.setUserToken(BaseInfo.getUserToken());
		firstSaveUserBasicInfoRequest.setBirthday(wheelTime.getTime());
		OkHttpHelper.instance(this).createObservable(firstSaveUserBasicInfoRequest,
				RequestReponse.class, UpLoadHeadActivity.class.getSimpleName())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<RequestReponse>() {
					@Override
					public void call(RequestReponse result) {
						if (result.isResultOk()) {
							// The local user is updated only after the server accepts the date, so
							// a rejected or failed request leaves it unchanged.
							BaseInfo.getInstance().getmUserInfo().setBirthday(wheelTime.getTime());
							CollectUtil.getInstance().actionIntent(ChooseBirthdayActivity.this, index);
						} else {
							CustomToast.showToast(ChooseBirthdayActivity.this, result.getMessageToPrompt());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						CustomToast.showNetworkExceptionToast(ChooseBirthdayActivity.this, null);
					}
				});
	}

	@Override
	public void onBackPressed() {
		if(!isLastStep){
			super.onBackPressed();
		}

	}
}
