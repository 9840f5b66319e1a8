/*
 * Shows the current month's sign-in calendar and lets the user sign once, or twice when the streak
 * allows it. onCreate calls findViews, which fills the date labels and calls getMessage to request
 * the month's records; the reply reaches handleMessaged, which marks signed days, counts the
 * streak and sets signTimes, the number of signs still open today. A click opens SignCardActy for
 * a result, and onActivityResult updates today's entry, lowers signTimes and refreshes the counts.
 * The records map is keyed by day of month, with "0" for unsigned, "1" for one sign and "2" for a
 * double sign; getSignRecordsForMonthInfo, signTimes, flagCanDouble and hasContineDyas carry state
 * between these steps.
 */
package com.lanlatra.matchmake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.sign.GetSignRecordsForMonthInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tabcall.SignCardActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.CalendarView;
import com.lanlatra.matchmake.view.TitleBar;

import com.lanlatra.matchmake.utils.Logs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SignCalendarTab extends BaseActy {
	/** 顶部条 **/
	private TitleBar titleBar;
	/** 日历显示 **/
	private TextView dateTV, monthTV, yearTV;
	private CalendarView calendar;

	// 签到天数
	private TextView daysTv1, daysTv2;
	/**
	 * Both buttons are bound to the same view, R.id.ascv_btn_sign_in.
	 */
	private Button toCardBtn, signBtn;
	private Context mContext;

	private SimpleDateFormat format;

	/**
	 * Message code that handleMessaged switches on; TO_SIGN is the request code matched in
	 * onActivityResult.
	 */
	private static final int GET_SIGN_RECORDS = 1929;
	private static final int TO_SIGN  = 30871;
	/**
	 * Signs still open today: 2, 1 or 0; reaching 0 disables the button.
	 */
	private int signTimes = 0;
	/**
	 * Starts true and is cleared when one of the six days before today is not "1"; nothing in this
	 * class sets it back to true.
	 */
	boolean flagCanDouble = true;
	
	/**
	 * Used both as the request and as the holder of the parsed reply.
	 */
	private GetSignRecordsForMonthInfo getSignRecordsForMonthInfo = new GetSignRecordsForMonthInfo();
	private HttpApi mHttpApi = HttpApi.getInstance();

	private int hasContineDyas=0;
	
	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		// The progress bar is stopped for every message, including unknown codes.
		ProgressDialogUtil.stopProgressBar();
		switch (msg.what) { 
		case GET_SIGN_RECORDS:
			if ("0".equals(getSignRecordsForMonthInfo.requestResult())) {
				// Clearing the failure tag makes the next click sign instead of reloading.
				signBtn.setTag(null);
				if(getSignRecordsForMonthInfo.getHasSignDates() != null){
					calendar.setDaysMap(getSignRecordsForMonthInfo.getHasSignDates()); // 设置已签到日期
					calendar.setCalendarData(getSignRecordsForMonthInfo.getCurTime()); 
					format = new SimpleDateFormat("yyyy-MM");

					// totalTime is today's day of the month from the server time.
					int totalTime=getSignRecordsForMonthInfo.getCurTime().getDate();
					// Checks the days from totalTime-1 down to totalTime-6; each must be exactly
					// "1", so "2" or a missing entry clears the flag. For example, when today is
					// the 10th, days 9 to 4 are checked; when today is the 3rd, days 0 to -3 have
					// no entry, so the flag is cleared.
					for(int i=totalTime-1;i>totalTime-7;i--){
						if(!"1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(i))){
							flagCanDouble = false;
							break;
						}
					}
					
					// Reset because the reply can arrive again after a retry.
					hasContineDyas = 0;
					if("1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(totalTime))||
							"2".equals(getSignRecordsForMonthInfo.getHasSignDates().get(totalTime))){
						hasContineDyas++;
					}
					// Counts back from yesterday until the first day that is neither "1" nor "2",
					// stopping at day 1, so the streak never spans months. For example, today 5
					// with {5:"0", 4:"1", 3:"2", 2:"0"} gives 0 for today plus days 4 and 3, a
					// streak of 2.
					for(int i=totalTime-1;i>0;i--){
						if("1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(i))||
								"2".equals(getSignRecordsForMonthInfo.getHasSignDates().get(i))){
							hasContineDyas++;
						}else{
							break;
						}
					}
				
					daysTv1.setText("连续签到" + hasContineDyas + "天");
					daysTv2.setText("累计签到" + getSignRecordsForMonthInfo.getHasSignTimes()	+ "天");
					// With the flag, today's "2" leaves 0 signs, "1" leaves 1 and "0" leaves 2,
					// and no entry for today leaves signTimes unchanged. Without the flag, any
					// value other than "0" leaves 0, and otherwise 1 sign is left.
					if(flagCanDouble	){
						if(getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate())&&
								"2".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes = 0;	
							signBtn.setBackgroundResource(R.drawable.yiqiandao);
							signBtn.setClickable(false);
						}else if(getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate())&&
								"1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes = 1;
						}else if(getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate())&&
								"0".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes = 2;
						}
					}else{
						if(getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate())&&
								! "0".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes = 0;	
							signBtn.setBackgroundResource(R.drawable.yiqiandao);
							signBtn.setClickable(false);
						}else{
							signTimes = 1;
						}
					}
					
				}
			} else {
				// Shows the server message, or a fallback text when it is empty, and tags the
				// button so the next click retries the load.
				CustomToast.showToast(mContext,
						TextUtils.isEmpty(getSignRecordsForMonthInfo.getMessage()) ? "网络堵车，请重试···"
								: getSignRecordsForMonthInfo.getMessage());
				signBtn.setTag("getMessageFalse");
			}
			break;
		default:
			break; 
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_sign_calendar);
		// Must be set before findViews, because getMessage uses it for the progress bar.
		this.mContext = this;

		findViews();
	}

	public void findViews() {
		// 标题
		titleBar = (TitleBar) findViewById(R.id.ass_tb_title);
		titleBar.title.setText("赚缘分金币");
		titleBar.back.setOnClickListener(this);
		// 签到天数
		daysTv1 = (TextView) findViewById(R.id.ascv_tv_sign_days);
		daysTv2 = (TextView) findViewById(R.id.ascv_tv_sign_alldays);
		// 年月日
		monthTV = (TextView) findViewById(R.id.astv_tv_sign_Month);
		yearTV = (TextView) findViewById(R.id.astv_tv_sign_Year);
		dateTV = (TextView) findViewById(R.id.astv_tv_sign_Date);

		calendar = (CalendarView) findViewById(R.id.ascv_cv_signCalendar);

		// 去照片卡,签到信息
		toCardBtn = (Button) findViewById(R.id.ascv_btn_sign_in);
		toCardBtn.setOnClickListener(this);
		signBtn = (Button) findViewById(R.id.ascv_btn_sign_in);
		
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

		String[] days = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// 星期几的下标，星期日为0
		int i = c.get(Calendar.DAY_OF_WEEK) - 1;

		if (i < 0) {
			i = 0;
			dateTV.setText(days[i]);
		} else {
			dateTV.setText(days[i]);
		}
		// 设置时间：
		monthTV.setText(c.get(Calendar.MONTH) + 1 + "月");
		yearTV.setText(sdf.format(date));

		getMessage();
	}

	public void getMessage(){
		ProgressDialogUtil.startProgressBar(mContext, "正在获取签到数据...");
		// The reply is delivered to mHandler with GET_SIGN_RECORDS and handled in handleMessaged.
		mHttpApi.doActionWithMsg(getSignRecordsForMonthInfo, mHandler,GET_SIGN_RECORDS);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logs.e("SignCalendarTab", "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TO_SIGN:
			// data is null when SignCardActy finishes without setting a result.
			if(data != null){
				boolean hasSign = data.getBooleanExtra("HASSIGN",false);
				if(hasSign){
					if("1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){//如果当天又签到一次了 则为双签
						getSignRecordsForMonthInfo.getHasSignDates().put(getSignRecordsForMonthInfo.getCurTime().getDate(), "2");
					}else{
						getSignRecordsForMonthInfo.getHasSignDates().put(getSignRecordsForMonthInfo.getCurTime().getDate(), "1");
					}
					calendar.setDaysMap(getSignRecordsForMonthInfo.getHasSignDates()); // 设置已签到日期
					// The button is set from signTimes: at 0 it is shown as signed and stops
					// taking clicks; otherwise it offers a second sign.
					signTimes--;
					if(signTimes == 0){
						signBtn.setBackgroundResource(R.drawable.yiqiandao);
						signBtn.setClickable(false);
					}else{
						signBtn.setText("再签一次");
					}
					// Today's first sign adds today to the streak and to the signed days; a second
					// sign of the same day adds nothing.
					if(flagCanDouble && signTimes == 1){
							// For example, with flagCanDouble and 2 signs open, the first sign
							// leaves 1 and enters this branch, while the second sign leaves 0 and
							// matches neither branch. The total is computed as getHasSignTimes() +
							// 1, because the stored count is not increased here.
							daysTv1.setText("连续签到" + ++hasContineDyas  + "天");
							daysTv2.setText("累计签到" + (getSignRecordsForMonthInfo.getHasSignTimes() + 1)	+ "天");
					}else if(!flagCanDouble && signTimes == 0){
						daysTv1.setText("连续签到" + ++hasContineDyas + "天");
						daysTv2.setText("累计签到" + (getSignRecordsForMonthInfo.getHasSignTimes() + 1)	+ "天");
					}
				}
			}
			break; 
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ascv_btn_sign_in:
			// The tag is set only when the last load failed, so this click reloads instead of
			// signing.
			if(signBtn.getTag() != null && "getMessageFalse".equals(signBtn.getTag().toString())){
				getMessage();
			}else{
				getSignRecordsForMonthInfo = getSignRecordsForMonthInfo;
				Intent toSign= new Intent(this,SignCardActy.class);
				// signType 2 is sent when one sign of a double day is left, and isSeries 1 when
				// both are still open.
				if(flagCanDouble && signTimes == 1){
					toSign.putExtra("signType", 2);
				}
				if(flagCanDouble && signTimes == 2){
					toSign.putExtra("isSeries", 1);
				}
				// The outcome returns to onActivityResult under TO_SIGN.
				startActivityForResult(toSign, TO_SIGN);
			}
			break;
		case R.id.tb_ibtn_back:
			this.finish();
			break;
		}
	}
}
