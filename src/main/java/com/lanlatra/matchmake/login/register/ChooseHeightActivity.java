/*
 * Registration step that lets the user pick a height in centimetres from a wheel of 140 to 220,
 * saves it to the server and moves on. initView configures the wheel. Like the other choice steps,
 * it checks the intent index against CollectUtil's item list to switch the button to a finish
 * label and to hide the back area. The wheel listener keeps the height string current, and the
 * next button sends it with the user token. A successful response stores the height on the shared
 * BaseInfo user before CollectUtil opens the following step.
 */
package com.lanlatra.matchmake.login.register;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.renneza.widget.pickerview.adapter.NumericWheelAdapter;
import com.renneza.widget.pickerview.lib.WheelView;
import com.renneza.widget.pickerview.listener.OnItemSelectedListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
* @category 第一次选项
*/
public class ChooseHeightActivity extends ToolBarActivity {
	@BindView(R.id.ach_wv_height)
	WheelView heightWV;
	@BindView(R.id.ach_tv_height)
	TextView heightTV;
	@BindView(R.id.acb_btn_next)
	Button mNextBTN;
	@BindView(R.id.acb_iv_logo)
	ImageView mLogoIV;
	private int index;

	@Override
	public void initView() {
		setContentView(R.layout.activity_choose_height);
		ButterKnife.bind(this);
		getMTitleTV().setGravity(Gravity.CENTER_HORIZONTAL);
		setStringTitle("身高");
		// Wheel position p maps to a height of p + 140, so 140..220 gives 81 positions; position
		// 30 means 170 cm.
		heightWV.setAdapter(new NumericWheelAdapter(140, 220));
		heightWV.setTextSize(25);
		heightWV.setLabel("cm");
		// The default is 140, which is position 0, so pressing next without scrolling sends "140".
		height = "140";
		heightWV.setCurrentItem(Integer.parseInt(height) - 140);
		//可见的item数量
		heightWV.setItemsVisible(5);
		//让item卷动的不是那么紧凑
		heightWV.setLineSpacingMultiplier(2);
		heightWV.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				heightTV.setText(heightWV.getCurrentItem()+140+"cm");
				height = heightWV.getCurrentItem()+140+"";
			}
		});
		// Step index from the "intent_index" extra, later passed to CollectUtil.actionIntent to
		// choose the next screen.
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

	/**
	 * Height sent to the server as a string of centimetres, kept in step with the wheel by the
	 * selection listener.
	 */
	private String height;
	/**
	 * True only when this is the single remaining step; the back key is then ignored.
	 */
	private boolean isLastStep;
	@OnClick(R.id.acb_btn_next)
	void onClick() {
		saveInfo();
	}

	@Override
	public void bindView() {
		if(BaseInfo.getInstance().getmUserInfo().getSex()==1){
			CommonUtils.displayImage("", mLogoIV, R.mipmap.n7_man);
		}
	}

	FirstSaveUserBasicInfoRequest firstSaveUserBasicInfoRequest = new FirstSaveUserBasicInfoRequest();

	private void saveInfo() {
		firstSaveUserBasicInfoRequest.setUserToken(BaseInfo.getUserToken());
		firstSaveUserBasicInfoRequest.setHeight(height);
		OkHttpHelper.instance(this).createObservable(firstSaveUserBasicInfoRequest, RequestReponse.class, UpLoadHeadActivity.class.getSimpleName()).
				subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(new Action1<RequestReponse>() {
					@Override
					public void call(RequestReponse result) {
						if (result.isResultOk()) {
							// Local user data is updated only after the server accepts the value.
							BaseInfo.getInstance().getmUserInfo().setHeight(height);
							CollectUtil.getInstance().actionIntent(ChooseHeightActivity.this, index);
						} else {
							CustomToast.showToast(ChooseHeightActivity.this, result.getMessageToPrompt());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						CustomToast.showNetworkExceptionToast(ChooseHeightActivity.this, null);
					}
				});
	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	@Override
	public void onBackPressed() {
		if(!isLastStep){
			super.onBackPressed();
		}

	}
}
