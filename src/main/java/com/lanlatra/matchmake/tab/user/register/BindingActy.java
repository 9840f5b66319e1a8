/*
 * Binds a phone number to the account whose openID arrives in the starting Intent. The user first
 * requests a verification code, which starts a 60-second countdown on the code button. The user
 * then submits phone, code and a 6–20 character password. Both requests go through HttpApi and
 * return to handleMessaged by message code. A successful binding opens the login screen with the
 * phone and password as extras. The countdown runnable reposts itself on handler and is removed in
 * onDestroy.
 */
package com.lanlatra.matchmake.tab.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.login.BindingPhoneInfo;
import com.lanlatra.matchmake.info.login.SendVerifyCodeInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.user.login.LoginActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.MyDialog;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 绑定手机
 *
 */
public class BindingActy extends BaseActy {

	/**
	 * Reused across attempts; fields are set just before each send and read back in
	 * handleMessaged.
	 */
	private SendVerifyCodeInfo sendVerifyCodeInfo = new SendVerifyCodeInfo();
	private BindingPhoneInfo bindingPhoneInfo = new BindingPhoneInfo();

	private EditText phoneET;
	private Button codeBTN;
	private EditText codeET;
	private EditText pswET;
	private Button completeBTN;

	private String openID;
	private String phoneNum;// 手机号
	/**
	 * Saved from a successful code reply and sent back with the next code request.
	 */
	private String code;// 服务器返回的验证码

	private static final int SEND_VERIFY_OK = 582;
	private static final int BINDING_OK = 289;

	/**
	 * Seconds left in the countdown, from 60 down to 0, one step per second.
	 */
	private int time = 60;// 获取验证码倒计时时间

	private Handler handler = new Handler();
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {

			// Trace after a send: handleMessaged shows 60, then each tick shows 60, 59 … 1 while
			// decrementing. When time reaches 0 the button is re-enabled and time resets to 60.
			if (time <= 0) {
				time = 60;
				codeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_red);
				codeBTN.setText("重新获取");
				codeBTN.setTextColor(mContext.getResources().getColor(
						R.color.red));
				codeBTN.setClickable(true);

			} else {
				codeBTN.setText(time + "秒后可以重发");
				time--;
				handler.postDelayed(this, 1000);
			}

		}
	};

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
		case SEND_VERIFY_OK:

			// Only result "0" counts as success; otherwise a dialog shows the server message, or a
			// network hint if it is empty.
			if ("0".equals(sendVerifyCodeInfo.requestResult())) {
				// 获取验证码倒计时
				codeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
				codeBTN.setText(time + "秒后可以重发");
				codeBTN.setTextColor(mContext.getResources().getColor(
						R.color.lightgray));
				codeBTN.setClickable(false);
				// Starts the countdown one second later; the button stays unclickable until it
				// ends.
				handler.postDelayed(runnable, 1000);

				// 接受服务器的数据
				code = sendVerifyCodeInfo.getCode();
			} else {

				final MyDialog myDialog = new MyDialog(mContext, "温馨提示",
						TextUtils.isEmpty(sendVerifyCodeInfo.getMessage()) ? "请检查网络~" : sendVerifyCodeInfo.getMessage(),
						"确认", null);
				myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						myDialog.dismiss();
					}
				});
				myDialog.show();
			}
			break;

		case BINDING_OK:
			// On success the phone and password typed here are handed to the login screen, and
			// this screen closes.
			if ("0".equals(bindingPhoneInfo.requestResult())) {
				ProgressDialogUtil.stopProgressBar();
				Intent intent = new Intent(mContext, LoginActy.class);
				intent.putExtra("passWord", pswET.getText().toString());
				intent.putExtra("userName", phoneET.getText().toString());
				startActivity(intent);
				finish();

			} else {
				CustomToast.showToast(
						mContext,
						TextUtils.isEmpty(bindingPhoneInfo.getMessage()) ? "网络异常，请检查您的网络"
								: bindingPhoneInfo.getMessage());
			}
			break;
		}
		// Closes the progress dialog for every outcome, including failures.
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_binding);

		findViews();
		// Passed to setOpenID unchanged; if the extra is absent it stays null.
		openID = getIntent().getStringExtra("openID");
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so the runnable no longer touches views after destruction.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.ab_tb_titlebar);
		titleBar.title.setText("绑定手机号");
		titleBar.back.setOnClickListener(this);
		phoneET = (EditText) findViewById(R.id.ab_et_phone);
		codeBTN = (Button) findViewById(R.id.ab_btn_code);
		codeET = (EditText) findViewById(R.id.ab_actv_code);
		pswET = (EditText) findViewById(R.id.ab_actv_password);
		completeBTN = (Button) findViewById(R.id.ab_btn_register);
		codeBTN.setOnClickListener(this);
		completeBTN.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ab_btn_code:

			phoneNum = phoneET.getText().toString();
			if (TextUtils.isEmpty(phoneNum)) {
				phoneCK("请输入有效的手机号");
			} else if (!(Util.checkPhoneNum(phoneNum) && Util
					.checkPhoneNumStrict(phoneNum))) {
				phoneCK("请输入有效的手机号");
			} else {
				ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
				// Resetting here makes each new send restart the countdown from 60.
				time = 60;
				sendVerifyCodeInfo.setPhoneNum(phoneNum);
				sendVerifyCodeInfo.setCode(code);
				HttpApi.getInstance().doActionWithMsg(sendVerifyCodeInfo,
						mHandler, SEND_VERIFY_OK);
			}
			break;

		case R.id.ab_btn_register:
			phoneNum = phoneET.getText().toString();
			if (TextUtils.isEmpty(phoneNum)) {
				phoneCK("请输入有效的手机号");
				return;
			}
			if (TextUtils.isEmpty(codeET.getText().toString())) {
				phoneCK("您还未输入验证码");
				return;
			}
			if (TextUtils.isEmpty(pswET.getText().toString())) {
				phoneCK("您还未设置密码");
				return;
			}

			// The bounds are inclusive: 6 and 20 pass, 5 and 21 fail.
			if (pswET.getText().length() > 20 || pswET.getText().length() < 6) {
				phoneCK("请输入6-20位的密码");
				return;
			}
			// Everything is validated here, so the request carries openID, password, phone and the
			// typed code.
			bindingPhoneInfo.setOpenID(openID);
			bindingPhoneInfo.setPassWord(pswET.getText().toString());
			bindingPhoneInfo.setPhone(phoneNum);
			bindingPhoneInfo.setPhoneCode(codeET.getText().toString());
			ProgressDialogUtil.startProgressBar(mContext, "正在绑定，请稍等...");

			HttpApi.getInstance().doActionWithMsg(bindingPhoneInfo, mHandler,
					BINDING_OK);

			break;
		case R.id.tb_ibtn_back:
			finish();
			break;
		}
		// Reached for code, register and back clicks; a validation failure returns early and skips
		// it.
		super.onClick(v);
	}

	/**
	 * Shows a one-button dialog with the given message; OK only dismisses it.
	 */
	private void phoneCK(String str) {
		final MyDialog myDialog = new MyDialog(mContext, "温馨提示", str, "确认",
				null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}
}
