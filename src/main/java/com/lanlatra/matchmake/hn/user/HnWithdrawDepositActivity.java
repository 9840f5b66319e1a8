/*
 * Lets a user withdraw account money to a bank card. bindView reads an AccountInfoItem from the
 * intent, shows balance, limits and daily count, and asks the server for a preferred card, showing
 * a choose-card row when none comes back. A text watcher checks every amount edit against a 100
 * floor and the withdrawal limit and works out the fee, enabling the next button only for valid
 * input. Next opens a password or auth-code screen for a result, whose password is sent through
 * one of two withdrawal requests. The fields bankCardItem and bigDecimal carry the card and fee
 * between these steps.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.AddMatchmakerWithdrawalsRequest;
import com.lanlatra.matchmake.common.bean.hn.AddPublicMatchmakerWithdrawalsRequest;
import com.lanlatra.matchmake.common.bean.hn.GetPreferredMatchmakerBankCardRequest;
import com.lanlatra.matchmake.common.bean.hn.GetPreferredMatchmakerBankCardResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;
import com.renneza.view.SetItemView;

import java.math.BigDecimal;

/**
 * 描述：提现
 */
public class HnWithdrawDepositActivity extends ToolBarActivity implements View.OnClickListener {

	/**
	 * Extra keys set on the intent to HnUnderWithdrawActivity after a successful withdrawal; each
	 * value is put as a String.
	 */
	public static final String INTENT_REAL_AMOUNT = "intent_real_amount";//实际到账
	public static final String INTENT_WITHDRAW_AMOUNT = "intent_withdraw_amount";//提现金额
	public static final String INTENT_HANDLING_AMOUNT = "intent_handling_amount";//手续费

	/**
	 * Boolean extra, always true here, sent when HnMyBankCardActivity is opened from this screen
	 * to pick a card.
	 */
	public static final String INTENT_IS_CHANGE_CARD = "intent_is_change_card";//是否换卡
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 */
	private static final int CHOOSE_CARD_OK = 0x0121;//选卡返回
	private static final int INPUT_PWD_OK = 0x0122;//输入密码
	private ImageView mIconTV;
	private TextView mNameTV;
	private TextView mNumTV;

	private EditText mSumET;// 提现金额
	private TextView mTipTV;
	private TextView mHandlingChargeTV; //手续费
	private TextView mLimitTV;//限额
	private TextView mwithdrawalLimitNumTV;//提现次数
	private Button mNextBTN;
	private SetItemView mToChooseCard;
	private View bankCardView;
	private HttpProxy mHttpProxy;
	private AccountInfoItem accountInfoItem;

	/**
	 * Set only by the text watcher on a valid amount, so it holds the fee of the last valid edit;
	 * the withdrawal callbacks read it for the fee and real-amount extras.
	 */
	private BigDecimal bigDecimal;//手续费
	/**
	 * Null until the server returns a card or the user picks one; the text watcher keeps the next
	 * button disabled while it is null.
	 */
	private BankItem bankCardItem;

	/**
	 * Both requests are kept as fields because onActivityResult sets the password first and the
	 * withdrawal methods fill amount, token and card id afterwards.
	 */
	AddMatchmakerWithdrawalsRequest addMatchmakerWithdrawalsRequest = new AddMatchmakerWithdrawalsRequest();
	AddPublicMatchmakerWithdrawalsRequest addPublicMatchmakerWithdrawalsRequest = new AddPublicMatchmakerWithdrawalsRequest();

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_withdraw_deposit);

		setStringTitle("提现");

		mSumET = (EditText) findViewById(R.id.awd_et_money);
		mTipTV = (TextView) findViewById(R.id.awd_tv_can_withdraw);
		mLimitTV = (TextView) findViewById(R.id.awd_tv_limit);
		mwithdrawalLimitNumTV = (TextView) findViewById(R.id.awd_tv_withdrawalLimitNum);
		mHandlingChargeTV = (TextView) findViewById(R.id.awd_tv_handling_charge);
		mNextBTN = (Button) findViewById(R.id.awd_btn_next);
		mToChooseCard = (SetItemView) findViewById(R.id.setItemView_to_choose_card);

		bankCardView = findViewById(R.id.awd_include);
		mIconTV = (ImageView) bankCardView.findViewById(R.id.ibc_iv_icon);
		mNameTV = (TextView) bankCardView.findViewById(R.id.ibc_tv_name);
		mNumTV = (TextView) bankCardView.findViewById(R.id.ibc_card_num);
		bankCardView.setOnClickListener(this);

		mNextBTN.setOnClickListener(this);
		mToChooseCard.setOnClickListener(this);

		// The button starts disabled and gray; only the text watcher turns it on.
		mNextBTN.setEnabled(false);
		mNextBTN.setBackgroundResource(R.drawable.btn_theme_gray);

		mSumET.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// When the account cannot withdraw, the watcher does nothing, so the button stays
				// disabled whatever is typed.
				if(accountInfoItem.isCanWithdrawal()){
					// 最多保留两位小数
					if (s.toString().contains(".")) {
						int posDot = s.toString().indexOf(".");
						// A leading dot such as ".5" returns at once and leaves the button state
						// as it was.
						if (posDot <= 0) return;
						// Trims a third decimal: for "12.345" posDot is 2 and 6 - 2 - 1 = 3 > 2,
						// so delete(5, 6) gives "12.34"; the delete edits s and runs this watcher
						// again on the trimmed text.
						if (s.toString().length() - posDot - 1 > 2) {
							s.delete(posDot + 3, posDot + 4);
						}
					}
					// The button is enabled only if the text is not "0.", a card is chosen, and
					// 100 <= amount <= the withdrawal limit.
					if (!"0.".equals(s.toString()) && bankCardItem != null && s.length() >= 1 && (new BigDecimal(s.toString()).compareTo(accountInfoItem.getWithdrawalLimit()) <= 0)
							&& !(Double.valueOf(s.toString()) < 100) && !(Double.valueOf(s.toString()) < 100)) {
						// Fee is the amount cut to two decimals, times the ratio if one is set,
						// divided by 100 and rounded half up: 250 with ratio 0.6 gives 150.000 /
						// 100 = 1.50; with no ratio, 250.00 / 100 = 2.50.
						bigDecimal = new BigDecimal(s.toString());
						bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
						if (accountInfoItem.getWithdrawalPoundageRatio() != null) {
							bigDecimal = bigDecimal.multiply(accountInfoItem.getWithdrawalPoundageRatio());
						}
						bigDecimal = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
						mSumET.setTextColor(getResources().getColor(R.color.txt_body));
						mHandlingChargeTV.setText("手续费：" + bigDecimal + "元");
						mNextBTN.setEnabled(true);
						mNextBTN.setBackgroundResource(R.drawable.btn_theme);
					} else {
						mNextBTN.setEnabled(false);
						mNextBTN.setBackgroundResource(R.drawable.btn_theme_gray);
						// Only an over-limit amount longer than one character is marked in the
						// theme color and shaken; amounts under 100 or a missing card just disable
						// the button.
						if (s.length() > 1 && new BigDecimal(s.toString()).compareTo(accountInfoItem.getWithdrawalLimit()) > 0) {
							mSumET.setTextColor(getResources().getColor(R.color.theme_main_color));
							Animation shake = AnimationUtils.loadAnimation(HnWithdrawDepositActivity.this, R.anim.shake);
							mSumET.startAnimation(shake);
						}
					}
				}
			}
		});
	}

	@Override
	public void bindView() {
		// The AccountInfoItem must arrive under "intent_accountinfoitem"; the watcher and onClick
		// read it without a null check.
		accountInfoItem = (AccountInfoItem) getIntent().getSerializableExtra("intent_accountinfoitem");
		mTipTV.setText("可用余额：" + accountInfoItem.getAvailableBalance() + "元");
		// The lower bound 100 shown here is the same floor the text watcher enforces.
		mLimitTV.setText("限额" + 100 + "~" +accountInfoItem.getWithdrawalLimit() + "元");
		mwithdrawalLimitNumTV.setText("每日限提现" + accountInfoItem.getWithdrawalLimitNum() + "次");

		//查询银行卡；
		mHttpProxy = new HttpProxy(this);
		GetPreferredMatchmakerBankCardRequest getPreferredMatchmakerBankCardRequest = new GetPreferredMatchmakerBankCardRequest();
		getPreferredMatchmakerBankCardRequest.setUserToken(BaseInfo.getUserToken());
		mHttpProxy.post(getPreferredMatchmakerBankCardRequest, new HttpProxy.OnResponse<GetPreferredMatchmakerBankCardResponse>() {
			@Override
			public void onResponse(GetPreferredMatchmakerBankCardResponse result) {
				// On a failed result or an error response nothing changes, so the button stays
				// disabled until a card is picked.
				if (result.isResultOk()) {
					bankCardItem = result.getBankCard();
					if (bankCardItem != null) {
						setValus();
					} else {
						// With no card, the choose-card row replaces the card view; both open the
						// same picker in onClick.
						mToChooseCard.setVisibility(View.VISIBLE);
						bankCardView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
			}
		});
	}

	/**
	 * Fills the card view with the bank icon, bank name and the last four characters of the card
	 * number, so a number ending 1234 shows 尾号1234.
	 */
	private void setValus() {
		CommonUtils.displayImage(WebAddressAdapter.toPicUrl(bankCardItem.getOpenBankIcon()),
				mIconTV, R.mipmap.defeat);
		mNameTV.setText(bankCardItem.getOpenBankName());
		if (!TextUtils.isEmpty(bankCardItem.getBankCardNo())) {
			mNumTV.setText("尾号" + bankCardItem.getBankCardNo().substring(bankCardItem.getBankCardNo().length() - 4) + "  储蓄卡");
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.awd_btn_next:
				// The amount is compared to the limit again at click time; over the limit only a
				// toast is shown and no screen opens.
				if (new BigDecimal(mSumET.getText().toString()).compareTo(accountInfoItem.getWithdrawalLimit()) > 0) {
					CustomToast.showToast(HnWithdrawDepositActivity.this, "每日提现不能超过最大额度");
				} else {
					//验证用户是否设置过支付密码
					if (BaseInfo.getInstance().getmUserInfo().isHasPaymentPassword()) {
						intent = new Intent(HnWithdrawDepositActivity.this, HnPayBackGroundActivity.class);
						startActivityForResult(intent, INPUT_PWD_OK);
					} else {
						intent = new Intent(HnWithdrawDepositActivity.this, GetAuthCodeActivity.class);
						startActivityForResult(intent, INPUT_PWD_OK);
					}
				}
				break;
			// Tapping the card view or the choose-card row opens the card list in change-card
			// mode.
			case R.id.awd_include:
			case R.id.setItemView_to_choose_card:
				intent = new Intent(this, HnMyBankCardActivity.class);
				intent.putExtra(INTENT_IS_CHANGE_CARD, true);
				startActivityForResult(intent, CHOOSE_CARD_OK);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked; each case acts only when data is non-null.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case CHOOSE_CARD_OK://选卡成功
				if (data != null) {
					bankCardItem = (BankItem) data.getSerializableExtra("intent_bank_item");
					if (bankCardItem != null) {
						mToChooseCard.setVisibility(View.GONE);
						bankCardView.setVisibility(View.VISIBLE);
						setValus();
						// Setting the text to itself runs the text watcher again, so fee and
						// button are re-checked now that a card exists; setSelection then puts the
						// cursor at the end.
						mSumET.setText(mSumET.getText());
						mSumET.setSelection(mSumET.length());
					}
				}
				break;
			case INPUT_PWD_OK:
				if (data != null) {
					// The same password goes on both requests; only one of them is sent, chosen by
					// the status check below.
					addMatchmakerWithdrawalsRequest.setPassword(data.getStringExtra("intent_password"));
					addPublicMatchmakerWithdrawalsRequest.setPassword(data.getStringExtra("intent_password"));
					// Status "1" sends the public matchmaker request; any other value, null
					// included, sends the ordinary one.
					if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
						publicWithdrawalToCard();
					} else {
						withdrawalToCard();
					}
				}
				break;
		}
	}

	/**
	 * Sends the typed amount, token and chosen card id; on success it opens the summary screen,
	 * sets RESULT_OK and finishes, otherwise it toasts the server message, and an error response
	 * does nothing.
	 */
	private void withdrawalToCard() {
		addMatchmakerWithdrawalsRequest.setAmount(mSumET.getText().toString());
		addMatchmakerWithdrawalsRequest.setUserToken(BaseInfo.getUserToken());
		addMatchmakerWithdrawalsRequest.setBankCardId(bankCardItem.getId());
		mHttpProxy.post(addMatchmakerWithdrawalsRequest, new HttpProxy.OnResponse<RequestReponse>() {
			@Override
			public void onResponse(RequestReponse result) {
				if (result.isResultOk()) {
					CustomToast.showToast(HnWithdrawDepositActivity.this, "提现成功，1-5个工作日到账");
					Intent intent = new Intent(HnWithdrawDepositActivity.this, HnUnderWithdrawActivity.class);
					intent.putExtra("intent_accountinfoitem", accountInfoItem);
					intent.putExtra("intent_bank_item", bankCardItem);
					intent.putExtra(HnWithdrawDepositActivity.INTENT_WITHDRAW_AMOUNT, mSumET.getText().toString());
					intent.putExtra(HnWithdrawDepositActivity.INTENT_HANDLING_AMOUNT, bigDecimal + "");
					// Real amount is the typed amount minus the fee, e.g. 250 - 2.50 = 247.50.
					intent.putExtra(HnWithdrawDepositActivity.INTENT_REAL_AMOUNT, (new BigDecimal(mSumET.getText().toString()).subtract(bigDecimal) + ""));
					startActivity(intent);
					setResult(RESULT_OK);
					finish();
				} else {
					CustomToast.showToast(HnWithdrawDepositActivity.this, result.getMessage().get(1));
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
			}
		});
	}

	/**
	 * Same flow as withdrawalToCard, but posts the public matchmaker withdrawal request.
	 */
	private void publicWithdrawalToCard() {
		addPublicMatchmakerWithdrawalsRequest.setAmount(mSumET.getText().toString());
		addPublicMatchmakerWithdrawalsRequest.setUserToken(BaseInfo.getUserToken());
		addPublicMatchmakerWithdrawalsRequest.setBankCardId(bankCardItem.getId());
		mHttpProxy.post(addPublicMatchmakerWithdrawalsRequest, new HttpProxy.OnResponse<RequestReponse>() {
			@Override
			public void onResponse(RequestReponse result) {
				if (result.isResultOk()) {
					CustomToast.showToast(HnWithdrawDepositActivity.this, "提现成功，1-5个工作日到账");
					Intent intent = new Intent(HnWithdrawDepositActivity.this, HnUnderWithdrawActivity.class);
					intent.putExtra("intent_accountinfoitem", accountInfoItem);
					intent.putExtra("intent_bank_item", bankCardItem);
					intent.putExtra(HnWithdrawDepositActivity.INTENT_WITHDRAW_AMOUNT, mSumET.getText().toString());
					intent.putExtra(HnWithdrawDepositActivity.INTENT_HANDLING_AMOUNT, bigDecimal + "");
					intent.putExtra(HnWithdrawDepositActivity.INTENT_REAL_AMOUNT, (new BigDecimal(mSumET.getText().toString()).subtract(bigDecimal) + ""));
					startActivity(intent);
					setResult(RESULT_OK);
					finish();
				} else {
					CustomToast.showToast(HnWithdrawDepositActivity.this, result.getMessage().get(1));
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		// mHttpProxy is created in bindView, so the null check covers destruction before bindView
		// ran; cancelAll is called before the superclass teardown.
		if (mHttpProxy != null) {
			mHttpProxy.cancelAll();
		}
		super.onDestroy();
	}
}
