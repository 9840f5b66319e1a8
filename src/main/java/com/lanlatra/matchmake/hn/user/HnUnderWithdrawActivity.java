/*
 * Shows the result of a bank-card withdrawal. bindView reads the bank card and the amount strings
 * from the launching intent, fills the labeled rows and colors the tail of the tip text. The
 * single button closes the screen. bindView relies on the views bound in initView, so initView has
 * to run first.
 */
package com.lanlatra.matchmake.hn.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;
import com.renneza.view.SetItemTxtViewHint;

public class HnUnderWithdrawActivity extends ToolBarActivity {
    @BindView(R.id.auw_tv_tip)
    TextView mTipTV;
    @BindView(R.id.setItemView_card_type)
    SetItemTxtViewHint mCardTypeSTVH;
    @BindView(R.id.setItemView_withdraw_amount)
    SetItemTxtViewHint mWithdrawAmountSTVH;
    @BindView(R.id.setItemView_delivered_amount)
    SetItemTxtViewHint mDeliveredAmountSTVH;
    @BindView(R.id.setItemView_handling_charge)
    SetItemTxtViewHint mHandlingChargeSTVH;

    @BindView(R.id.awd_btn_next)
    Button mCompleteBTN;


    @Override
    public void initView() {
        setContentView(R.layout.activity_under_withdraw);
        setStringTitle("银行卡提现");
        ButterKnife.bind(this);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    private AccountInfoItem accountInfoItem;
    private BankItem bankCardItem;

    @Override
    public void bindView() {
        accountInfoItem = (AccountInfoItem) getIntent().getSerializableExtra("intent_accountinfoitem");
        bankCardItem = (BankItem) getIntent().getSerializableExtra("intent_bank_item");

        String content = mTipTV.getText().toString();
        SpannableString ss = new SpannableString(content);

        // Coloring starts at the first occurrence of the marker text in the layout's tip and runs
        // to the end of the text.
        int start = content.indexOf("3个工作日后");
        int end = content.length();

        // EXCLUSIVE_INCLUSIVE means text later appended at the end also takes this color.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3455")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTipTV.setText(ss);

        // Shows the bank name followed by the last four characters of the card number, e.g.
        // "1234567812345678" gives "5678".
        mCardTypeSTVH.setDescription(bankCardItem.getOpenBankName() + bankCardItem.getBankCardNo().substring(bankCardItem.getBankCardNo().length() - 4));
        mWithdrawAmountSTVH.setDescription(getIntent().getStringExtra("intent_withdraw_amount"));
        mDeliveredAmountSTVH.setDescription(getIntent().getStringExtra("intent_real_amount"));
        // Only the delivered amount is drawn in the theme color.
        mDeliveredAmountSTVH.setDescriptionColor(getResources().getColor(R.color.theme_main_color));
        mHandlingChargeSTVH.setDescription(getIntent().getStringExtra("intent_handling_amount"));


    }

    /**
     * Only the next button is wired to this handler, so each handled click just finishes the
     * activity.
     */
    @OnClick(R.id.awd_btn_next)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.awd_btn_next:
                finish();
                break;
            default:
                break;
        }
    }

}
