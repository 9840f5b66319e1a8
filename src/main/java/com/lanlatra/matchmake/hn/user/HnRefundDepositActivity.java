/*
 * Lets a user ask for a refund of their deposit balance, which arrives in an AccountInfoItem
 * intent extra. bindView shows the balance and picks which section is visible. The refund button
 * checks the typed amount, then opens either the payment-password screen or the auth-code screen
 * for a result. onActivityResult stores the returned password in the shared returnDepositRequest
 * and calls returnDeposit, which adds the token and amount and posts the request. On success the
 * activity hands RESULT_OK back to its caller and closes, and the refund button stays disabled
 * from submission until a response or error arrives.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.ReturnDepositRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnOrderActivity;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;

import java.math.BigDecimal;

public class HnRefundDepositActivity extends ToolBarActivity {

    public static final String INTENT_HAS_REFUND = "intent_has_refund";
    /**
     * Request code used for both the password screen and the auth-code screen, so onActivityResult
     * handles their results in a single case.
     */
    private static final int INPUT_PWD_OK = 289;
    @BindView(R.id.ard_refund_deposit)
    Button mRefundDepositBTN;
    @BindView(R.id.ard_deposit_ok)
    Button mDepositOKBTN;
    @BindView(R.id.ard_scan_order)
    Button mScanOrderBTN;
    @BindView(R.id.ard_tv_sum)
    EditText mSumTV;
    @BindView(R.id.ard_tv_tip)
    TextView mTipTV;

    @Override
    public void initView() {
        setContentView(R.layout.activity_refund_deposit);
        setStringTitle("退还保证金");
        ButterKnife.bind(this);
    }

    private boolean isRefundOk;

    @Override
    public void bindView() {
        // The caller must put an AccountInfoItem under "intent_accountinfoitem"; if it is absent
        // this is null and the next line throws a NullPointerException.
        accountInfoItem = (AccountInfoItem) getIntent().getSerializableExtra("intent_accountinfoitem");
        // The balance appears only as a hint, and the click handler copies it into the field when
        // the field is left empty, so by default the request is for the full balance.
        mSumTV.setHint(accountInfoItem.getDepositBalance() + "");
        mTipTV.setText("保证金金额：" + accountInfoItem.getDepositBalance());
        if (!accountInfoItem.isCanReturnDeposit()) {//没有可退还保证金，隐藏退还保证金布局
            findViewById(R.id.ard_ll_refund).setVisibility(View.GONE);
            findViewById(R.id.ard_ll_scan_order).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ard_refund_deposit, R.id.ard_scan_order, R.id.ard_deposit_ok})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ard_refund_deposit:
                if (TextUtils.isEmpty(mSumTV.getText().toString())) {//未输入
                    mSumTV.setText(accountInfoItem.getDepositBalance() + "");
                }
                // sum is the entered amount minus the deposit balance, so a positive result
                // blocks the refund, as does an amount that is not above zero or cannot be read as
                // a number. With a balance of 100, entering 120 gives 20 and shows the
                // toast, while entering 100 gives 0 and goes ahead. An empty field was already
                // filled with the full balance above.
                BigDecimal amount;
                try {
                    // Surrounding spaces are trimmed before parsing; text such as "12a" throws
                    // NumberFormatException, which is shown as a toast and stops the refund.
                    amount = new BigDecimal(mSumTV.getText().toString().trim());
                } catch (NumberFormatException e) {
                    CustomToast.showToast(this, "请输入正确的金额");
                    break;
                }
                if (amount.signum() <= 0) {
                    CustomToast.showToast(this, "提现金额必须大于0");
                    break;
                }
                double sum = CommonUtils.sub(amount, accountInfoItem.getDepositBalance());//退还保证金额和余额比较
                if (sum > 0) {
                    CustomToast.showToast(this, "提现金额不能大于保证金余额");
                    break;
                }

                // The verification screen depends on the shared user info: with a payment password
                // set the user types it, otherwise an auth code is fetched. HnSetPaySecretActivity
                // sets this flag after a first password is saved, and both screens return through
                // INPUT_PWD_OK.
                if (BaseInfo.getInstance().getmUserInfo().isHasPaymentPassword()) {
                    Intent intent = new Intent(this, HnPayBackGroundActivity.class);
                    startActivityForResult(intent, INPUT_PWD_OK);
                } else {
                    Intent intent = new Intent(this, GetAuthCodeActivity.class);
                    startActivityForResult(intent, INPUT_PWD_OK);
                }
                break;
            case R.id.ard_scan_order://扫一扫，弹到扫单界面
                startActivity(new Intent(this, HnOrderActivity.class));
                break;
            case R.id.ard_deposit_ok://保证金到帐
                Intent intent = new Intent(this, HnAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reused for the whole activity. The password is set on it in onActivityResult before
     * returnDeposit adds the token and amount, so calling returnDeposit first would post it
     * without a password.
     */
    ReturnDepositRequest returnDepositRequest = new ReturnDepositRequest();

    private HttpProxy mHttpProxy;
    private AccountInfoItem accountInfoItem;

    private void returnDeposit() {
        // Kept in a field so onDestroy can cancel the request if the screen closes before the
        // reply.
        mHttpProxy = new HttpProxy(this);
        returnDepositRequest.setUserToken(BaseInfo.getUserToken());
        // The field's text is sent as typed, not the trimmed value that was parsed in onClick.
        returnDepositRequest.setAmount(mSumTV.getText().toString());

        mHttpProxy.post(returnDepositRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                // Re-enabled on both outcomes so the user can try again.
                mRefundDepositBTN.setEnabled(true);
                if (result.isResultOk()) {
                    findViewById(R.id.ard_ll_refund).setVisibility(View.GONE);
                    findViewById(R.id.ard_ll_deposit_ok).setVisibility(View.VISIBLE);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The second element of the message list is shown as the failure text, so the
                    // reply needs at least two entries.
                    CustomToast.showToast(HnRefundDepositActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mRefundDepositBTN.setEnabled(true);
                CustomToast.showToast(HnRefundDepositActivity.this, "退还保证金失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INPUT_PWD_OK://输入支付密码
                // Only a returned Intent starts the refund, and the result code is not checked. A
                // screen closed without data leaves the button enabled and sends nothing.
                if (data != null) {
                    // Disabled until one of the callbacks runs, so a second tap cannot post
                    // another request while this one is in flight.
                    mRefundDepositBTN.setEnabled(false);
                    returnDepositRequest.setPassword(data.getStringExtra("intent_password"));
                    returnDeposit();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // mHttpProxy is only created once a refund is sent, hence the null check.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
