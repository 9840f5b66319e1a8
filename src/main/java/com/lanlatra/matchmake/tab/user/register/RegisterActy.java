/*
 * Registration screen that collects a phone number, an SMS verification code and a password.
 * Tapping the code button validates the phone and sends a SendVerifyCodeInfo request through
 * HttpApi, tagged SEND_VERIFY_OK. The register button validates all three fields and sends the
 * shared RegisterInfo tagged REGISTER_OK. handleMessaged switches on those tags: success on a code
 * request starts a countdown driven by runnable on handler, and success on registration saves the
 * credentials and opens SignSelfInfoActy.
 */
package com.lanlatra.matchmake.tab.user.register;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.login.RegisterInfo;
import com.lanlatra.matchmake.info.login.SendVerifyCodeInfo;
import com.lanlatra.matchmake.info.login.SharedPreferenceData;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.MyDialog;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;

/**
 * RegisterActy
 * <p>
 * 注册界面
 */
public class RegisterActy extends BaseActy {

	private EditText phoneET;
	private AutoCompleteTextView codeACTV;
	private AutoCompleteTextView passWordACTV;

	private Button codeBTN;
	private Button registerBTN;
	private TextView agreemnetTV;

	private String phoneNum;
	private String code;
	/**
	 * Seconds left before the code button may be tapped again; reset to 60 before each send and
	 * when the countdown ends.
	 */
	private int time = 60;
	private ViewAnimator animator;
	private Animation anim, slideInRight, slideOutLeft, slideInLeft,
			slideOutRight;
	private InputMethodManager inputManager;
	private Handler handler = new Handler();
	/**
	 * Message tags passed to doActionWithMsg and matched again in handleMessaged to tell the two
	 * request kinds apart.
	 */
	private static final int SEND_VERIFY_OK = 0x246;

	/**
	 * One request object is reused across sends; each send overwrites its phone number and code.
	 */
	private SendVerifyCodeInfo sendVerifyCodeInfo = new SendVerifyCodeInfo();
	private RegisterInfo mRegisterInfo;
	private static final int REGISTER_OK = 0x12;

	private HttpApi httpApi = HttpApi.getInstance();
	private int codeNum = 0;

	private Interpolator interpolator;

	@Override
	public void handleMessaged(Message msg) {

		// Clears the progress dialog for every message, so any reply or unknown tag removes the
		// spinner started in onClick.
		ProgressDialogUtil.stopProgressBar();

		switch (msg.what) {

		case REGISTER_OK:
			ProgressDialogUtil.stopProgressBar();
		
			// A result of "0" counts as success; anything else falls to the message branch, which
			// shows a network hint when the server message is empty.
			if ("0".equals(mRegisterInfo.requestResult())) {
				Intent intent = new Intent(mContext, SignSelfInfoActy.class);
				intent.putExtra("passWord", passWordACTV.getText().toString());
				intent.putExtra("userName", phoneET.getText()
						.toString());
				// Stores the phone and password before launching the next screen, and passes both
				// as extras as well.
				SharedPreferenceData.setNumWord(
						phoneET.getText().toString(), passWordACTV.getText()
								.toString(), RegisterActy.this);
				startActivity(intent);
			} else {
				CustomToast.showToast(mContext,TextUtils.isEmpty(mRegisterInfo.getMessage())?"网络异常，请检查您的网络":mRegisterInfo.getMessage());
			}
			break;
        case SEND_VERIFY_OK:
			// On success the button is greyed out and made unclickable, and the first countdown
			// tick is posted one second later.
			if ("0".equals(sendVerifyCodeInfo.requestResult())) {
				codeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
				codeBTN.setText(time+"秒后可以重发");
				codeBTN.setTextColor(mContext.getResources().getColor(R.color.lightgray));
				codeBTN.setClickable(false);
				handler.postDelayed(runnable, 1000);
				// Keeps the code returned by the server; the next send request carries it back
				// through setCode.
				code = sendVerifyCodeInfo.getCode();
				
			} else {
				final MyDialog myDialog = new MyDialog(
						mContext,
						"小缘温馨提示",
						TextUtils.isEmpty(sendVerifyCodeInfo
								.getMessage()) ? "请检查网络~"
								: sendVerifyCodeInfo.getMessage(), "确认",
						null);
				myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						myDialog.dismiss();
					}
				});
				myDialog.show();
			}

			break;
		default:
			break;
		}
		
		super.handleMessaged(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.acty_register);

		mRegisterInfo = new RegisterInfo(this);

		findViews();

	}

	private void findViews() {

		phoneET = (EditText) findViewById(R.id.ar_et_phone);
		codeACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_code);
		passWordACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_password);

		codeBTN = (Button) findViewById(R.id.ar_btn_code);
		registerBTN = (Button) findViewById(R.id.ar_btn_register);
		agreemnetTV = (TextView) findViewById(R.id.ar_tv_xieyi);
		// ORs in the underline flag so the agreement link keeps its other paint flags.
		agreemnetTV.getPaint().setFlags(agreemnetTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

		agreemnetTV.setOnClickListener(this);
		anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		// Elastic easing gives the slide-in a bounce; the animation is played on a field that
		// fails validation.
		interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);
		anim.setInterpolator(interpolator);
		codeBTN.setOnClickListener(this);
		registerBTN.setOnClickListener(this);
	}

	/**
	 * Countdown tick, one per second: with time at 60 the ticks show 60 down to 1, and the tick
	 * after that resets time and re-enables the button in red.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (time <= 0) {
				time = 60;
				codeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_red);
				codeBTN.setText("重新获取");
				codeBTN.setTextColor(getResources().getColor(R.color.red));
				codeBTN.setClickable(true);
			} else {
				codeBTN.setText(time + "秒后可以重发");
				time--;
				handler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ar_btn_code:

			phoneNum = phoneET.getText().toString();
			// An empty phone number gets the same invalid-phone dialog without calling the
			// validators.
			if (TextUtils.isEmpty(phoneNum)) {
				phoneCK();
				return;
			}
			// Both the loose and the strict phone check must pass before a request is sent.
			if (Util.checkPhoneNum(phoneNum)
					&& Util.checkPhoneNumStrict(phoneNum)) {
				ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
				time = 60;
				sendVerifyCodeInfo.setPhoneNum(phoneNum);
				sendVerifyCodeInfo.setCode(code);
				httpApi.doActionWithMsg(sendVerifyCodeInfo, mHandler,
						SEND_VERIFY_OK);
			} else {

				phoneCK();
			}

			break;
		case R.id.ar_tv_xieyi:
			startActivity(new Intent(this, AgreementAty.class));

			break;

		case R.id.ar_btn_register:
			phoneNum = phoneET.getText().toString();
			// The network check comes first, so with no connection no field errors are shown.
			if (!Util.hasNet(mContext)) {
				Util.showNoNetDlg(mContext);
				return;
			}
			if (!Util.checkPhoneNum(phoneNum)
					|| !Util.checkPhoneNumStrict(phoneNum)) {
				phoneCK();
				phoneET.startAnimation(anim);
				phoneET.requestFocus();
				return;
			}
			// Only emptiness is checked here; the code itself is not compared with the one the
			// server returned.
			if (TextUtils.isEmpty(codeACTV.getText().toString())) {
				codeIsEmptyCK();
				return;
			}
			if (TextUtils.isEmpty(passWordACTV.getText().toString())) {
				passwdIsEmptyCK();
				passWordACTV.startAnimation(anim);
				passWordACTV.requestFocus();
				return;
			}
			// Accepted lengths are 6 to 20: a 5-character password fails the first test and a
			// 21-character one the second, both showing the 6–20 hint.
			int len = passWordACTV.getText().toString().length();
			if (len <= 5) {
				passwdIsEmptyCK();
				return;
			}
			if (len >= 21) {
				passwdIsEmptyCK();
				return;
			}
			// Fills the reused RegisterInfo only after every check has passed.
			mRegisterInfo.phoneCode = codeACTV.getText().toString();
			mRegisterInfo.mPhone = phoneNum;
			mRegisterInfo.mPassword = passWordACTV.getText().toString();
			ProgressDialogUtil.startProgressBar(mContext, "正在加载");
			httpApi.doActionWithMsg(mRegisterInfo, mHandler,
					REGISTER_OK);

			break;
		case R.id.tb_ibtn_back:
			finish();
			break;
		default:
			break;
		}
	}

	private void codeErr() {

		final MyDialog myDialog = new MyDialog(mContext, "小缘温馨提示",
				"您的验证码不正确，请重新输入", "确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	private void codeIsEmptyCK() {

		final MyDialog myDialog = new MyDialog(mContext, "小缘温馨提示",
				"您还未输入验证码", "确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	private void passwdIsEmptyCK() {

		final MyDialog myDialog = new MyDialog(mContext, "小缘温馨提示",
				"请输入6-20位的密码", "确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	private void phoneCK() {

		final MyDialog myDialog = new MyDialog(mContext, "小缘温馨提示",
				"请输入有效的手机号", "确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		myDialog.show();

	}

	@Override
	protected void onDestroy() {
		// Removes pending ticks so the countdown cannot update codeBTN after the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
    
	/**
	 * Public and takes a View, the form Android needs for a click handler named in XML; it closes
	 * the screen.
	 */
	public void back(View view) {
		
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Closes on the first back press and ignores auto-repeat events from a held key; returning
		// false leaves every key event marked as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}
	
	
}
