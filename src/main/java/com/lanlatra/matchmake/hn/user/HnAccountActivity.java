/*
 * Shows the account balance and bank card count, and opens the deposit-level, bank card, recharge
 * and withdrawal screens. The account request depends on whether user info's isMatchmaker is "1".
 * Matchmakers load account info including the deposit level. Others have the cash deposit and
 * recharge rows hidden and load public matchmaker account info, whose balance is written back into
 * BaseInfo. The loaded AccountInfoItem is kept in a field, passed to two child screens and read in
 * onActivityResult. Results come back under three request codes and trigger a reload or a
 * card-count update.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.GetPublicMatchmakerAccountInfoRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;
import com.lanlatra.matchmake.publicmatchmaker.HnRewordAndWithdrawDetailActivity;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemView;

public class HnAccountActivity extends ToolBarActivity {
    @BindView(R.id.aha_tv_account_balance)
    TextView mAccountBalanceTV;
    @BindView(R.id.setItemView_hn_cash_deposit)
    SetItemTxtAndArrowView mCashDepositSTV;
    @BindView(R.id.setItemView_hn_bank)
    SetItemTxtAndArrowView mBankSTV;
    @BindView(R.id.setItemView_hn_recharge)
    SetItemView mRechargeSTV;
    @BindView(R.id.setItemView_hn_withdraw_deposit)
    SetItemView mWithdrawDepositSTV;
    /**
     * This field stays null until a successful account reply arrives. OnClick and onActivityResult
     * both read it.
     */
    private AccountInfoItem accountInfoItem;

    private HttpProxy mHttpProxy;
    /**
     * This extra key carries accountInfoItem to the deposit-level and withdrawal screens.
     */
    public static final String INTENT_ACCOUNTINFOITEM = "intent_accountinfoitem";

    /**
     * These are the request codes for startActivityForResult. Recharge and withdrawal share 291
     * because both are handled by reloading the account.
     */
    private static final int UPGRADE_LEVEL_OK = 289;
    private static final int ADD_BANK_CARD_OK = 290;
    private static final int RECHARGE_OR_DEPOSIT_OK = 291;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_account);
        setStringTitle("账户");
        // The left toolbar button becomes a detail link. It opens TradeDetailActivity for
        // matchmakers and HnRewordAndWithdrawDetailActivity for everyone else.
        getMLeftBTN().setText("明细");
        ButterKnife.bind(this);
        getMLeftBTN().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
                    startActivity(new Intent(HnAccountActivity.this, TradeDetailActivity.class));
                } else {
                    startActivity(new Intent(HnAccountActivity.this, HnRewordAndWithdrawDetailActivity.class));
                }

            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {
        // The proxy is created here, not in initView. onDestroy checks it for null, so teardown
        // works even if this method has not run.
        mHttpProxy = new HttpProxy(this);
        if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
            getAccountInfo();
        } else {
            // The cash deposit and recharge rows are hidden before loading, so non-matchmakers
            // never see or click them.
            mCashDepositSTV.setVisibility(View.GONE);
            mRechargeSTV.setVisibility(View.GONE);
            getPublicMatchmakerAccount();
        }
    }

    private void getPublicMatchmakerAccount() {
        GetPublicMatchmakerAccountInfoRequest getPublicMatchmakerAccountInfoRequest = new GetPublicMatchmakerAccountInfoRequest();
        getPublicMatchmakerAccountInfoRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getPublicMatchmakerAccountInfoRequest, new HttpProxy.OnResponse<GetMatchmakerAccountInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerAccountInfoResponse result) {
                if (result.isResultOk()) {
                    accountInfoItem = result.getAccountInfo();
                    mAccountBalanceTV.setText(accountInfoItem.getAvailableBalance() + "");
                    // The card count gets the 张 suffix, so a count of 3 shows "3张".
                    mBankSTV.setDescription(accountInfoItem.getBankCardCount() + "张");
                    // The balance is copied into the shared user info as a string, and
                    // setmUserInfo stores the object again.
                    UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
                    userInfo.setPublicMatchmakerAccountBalance(accountInfoItem.getAvailableBalance() + "");
                    BaseInfo.getInstance().setmUserInfo(userInfo);
                }
            }

            // Failures are ignored, so the balance and card rows keep their previous text.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    private void getAccountInfo() {
        GetMatchmakerAccountInfoRequest getMatchmakerAccountInfoRequest = new GetMatchmakerAccountInfoRequest();
        getMatchmakerAccountInfoRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getMatchmakerAccountInfoRequest, new HttpProxy.OnResponse<GetMatchmakerAccountInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerAccountInfoResponse result) {
                if (result.isResultOk()) {
                    accountInfoItem = result.getAccountInfo();
                    mAccountBalanceTV.setText(accountInfoItem.getAvailableBalance() + "");
                    // The level shows with a "BV" prefix, so level 2 displays "BV2". Copying it
                    // into user info gives onActivityResult the value it compares against.
                    mCashDepositSTV.setDescription("BV" + accountInfoItem.getDepositLevel());
                    mBankSTV.setDescription(accountInfoItem.getBankCardCount() + "张");
                    BaseInfo.getInstance().getmUserInfo().setLevel(accountInfoItem.getDepositLevel());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    @OnClick({R.id.setItemView_hn_cash_deposit, R.id.setItemView_hn_bank, R.id.setItemView_hn_recharge, R.id.setItemView_hn_withdraw_deposit})
    void OnClick(View view) {
        // Matchmakers can only navigate once their account info has loaded
        if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()) && accountInfoItem == null) {
            return;
        }
        // Non-matchmakers pass the check above even while accountInfoItem is null. In that case
        // the withdrawal screen can receive a null extra.
        switch (view.getId()) {
            case R.id.setItemView_hn_cash_deposit:
                Intent intent = new Intent(this, HnCashWithdrawActivity.class);
                intent.putExtra(INTENT_ACCOUNTINFOITEM, accountInfoItem);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing HnCashWithdrawActivity to the front,
                // closing anything above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, UPGRADE_LEVEL_OK);
                break;
            case R.id.setItemView_hn_bank:
                intent = new Intent(this, HnMyBankCardActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD_OK);
                break;
            case R.id.setItemView_hn_recharge:
                intent = new Intent(this, HnRechargeActivity.class);
                startActivityForResult(intent, RECHARGE_OR_DEPOSIT_OK);
                break;
            case R.id.setItemView_hn_withdraw_deposit:
                intent = new Intent(this, HnWithdrawDepositActivity.class);
                intent.putExtra(INTENT_ACCOUNTINFOITEM, accountInfoItem);
                startActivityForResult(intent, RECHARGE_OR_DEPOSIT_OK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only matchmakers see the cash deposit row, and their clicks wait for
            // accountInfoItem, so it is set when this result arrives.
            case UPGRADE_LEVEL_OK:
                // Reload only when the level in user info no longer matches the
                // last loaded deposit level.
                if (resultCode == RESULT_OK && accountInfoItem.getDepositLevel() != BaseInfo.getInstance().getmUserInfo().getLevel())
                    getAccountInfo();
                break;
            case ADD_BANK_CARD_OK:
                // The result code is not checked here. The "intent_bank_num" extra wins; without
                // it, the loaded count is used, so loaded count 2 shows "2张". With no data,
                // nothing changes.
                if (data != null && (data.hasExtra("intent_bank_num") || accountInfoItem != null)) {
                    mBankSTV.setDescription(data.getIntExtra("intent_bank_num", accountInfoItem != null ? accountInfoItem.getBankCardCount() : 0) + "张");
                }
                break;
            case RECHARGE_OR_DEPOSIT_OK:
                // On RESULT_OK the same branch as bindView runs, so the balance is reloaded for
                // the user's account type.
                if (RESULT_OK == resultCode) {
                    if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
                        getAccountInfo();
                    } else {
                        mCashDepositSTV.setVisibility(View.GONE);
                        mRechargeSTV.setVisibility(View.GONE);
                        getPublicMatchmakerAccount();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending account requests are cancelled before teardown so their callbacks do not update
        // the destroyed screen.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
