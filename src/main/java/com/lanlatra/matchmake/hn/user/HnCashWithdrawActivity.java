/*
 * Shows the matchmaker's deposit level and balance, lists the deposit levels fetched from the
 * server, and starts the upgrade or refund screens for a result. bindView reads the account info
 * passed under "intent_accountinfoitem", fills the labels and adapter, and then getLevels fills
 * marginLevelItems, which the adapter and the list click handler share. Tapping a level above the
 * current one stages that level and its amount in depositLevel and depositBalance and opens
 * HnRechargeActivity. onActivityResult copies the staged values into the account, adapter, labels
 * and global user info only when that screen returns RESULT_OK. A refund result instead refetches
 * the whole account from the server.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetDepositLevelListRequest;
import com.lanlatra.matchmake.common.bean.hn.GetDepositLevelListResponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountInfoResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.MyListViewDialog;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;
import com.lanlatra.matchmake.hn.user.adapter.MarginLevelAdapter;
import com.lanlatra.matchmake.hn.user.adapter.MarginLevelItem;
import com.lanlatra.matchmake.hn.user.adapter.PayTypeItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HnCashWithdrawActivity extends ToolBarActivity{

    @BindView(R.id.acd_iv_level)
    ImageView mLevelIV;
    @BindView(R.id.acd_tv_level)
    TextView  mLevelTV;
    @BindView(R.id.tip)
    TextView mTipTV;
    @BindView(R.id.acd_tv_balance)
    TextView mBalanceTV;
    @BindView(R.id.acd_tv_cash_deposit_detail)
    TextView mCashDepositDetailTV;
    @BindView(R.id.listview)
    ListView mListview;

    /**
     * Adapter over marginLevelItems. It is told the current deposit level and balance whenever
     * they change, and its getIcon supplies the header icon after an upgrade or a refund.
     */
    private MarginLevelAdapter maginLevel;
    private List<MarginLevelItem>  marginLevelItems = new ArrayList<>();
    private AccountInfoItem accountInfoItem;
    /**
     * Set once a refund returns RESULT_OK, so that onBackPressed reports RESULT_OK to the screen
     * that started this one.
     */
    private boolean isRefundOK;


    private HttpProxy mHttpProxy;

    /**
     * Both start as the account's values in bindView. A level tap overwrites them with the chosen
     * level before the upgrade result is known, and onActivityResult commits them only on
     * RESULT_OK.
     */
    private BigDecimal depositBalance;
    private int depositLevel;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: UPGRADE_OK for the
     * recharge screen and REFUND_OK for the refund screen. ZY_PAY is the value of the balance
     * payment option built in the list click handler.
     */
    public static final int UPGRADE_OK = 289;
    public static final  int REFUND_OK =290;
    public static final String ZY_PAY = "ZY_PAY";

    /**
     * intent 参数：升级需补交的保证金
     */
    public static final String INTENT_PRICE = "intent_price";
    /**
     * 可使用余额
     */
    public static final String INTENT_AVAILABLEBALANCE = "intent_availablebalance";
    /**
     * intent PAYTYPEITem
     */
    public static final String INTENT_PAYTYPE_ITEM = "intent_paytype_item";

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_cash_deposit);
        ButterKnife.bind(this);

        setStringTitle("保证金");

        Drawable drawable = getResources().getDrawable(R.mipmap.dot);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
            drawable.getMinimumHeight());
        // Puts the dot on the right side of the toolbar's left button. The click listener set
        // below replaces that button's action with the options dialog.
        getMLeftBTN().setCompoundDrawables(null, null, drawable, null);

        getMLeftBTN().setPadding(0,0,20,0);

        getMLeftBTN().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                 // The dialog has a single option, "退还保证金" (refund deposit). Position 0 opens
                 // HnRefundDepositActivity with the current account info under the same key that
                 // bindView reads, and its result comes back as REFUND_OK.
                 String[] types ={"退还保证金"};
                MyListViewDialog mTypeDialog = new MyListViewDialog(HnCashWithdrawActivity.this,"","取消",types,new MyListViewDialog.OnDlgItemOnClickListener()
                {
                    @Override public void onDlgItemOnClick(int position, String itemStr)
                    {
                        switch (position)
                        {

                            case 0:
                                Intent intent = new Intent(HnCashWithdrawActivity.this,HnRefundDepositActivity.class);
                                intent.putExtra("intent_accountinfoitem",accountInfoItem);
                                startActivityForResult(intent ,REFUND_OK);
                                break;

                            default:

                                break;
                        }
                    }
                });
                mTypeDialog.show();
            }
        });

        maginLevel = new MarginLevelAdapter(HnCashWithdrawActivity.this,marginLevelItems);

        mListview.setAdapter(maginLevel);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // Only levels above the current one react. With current level 2, tapping level 3
                // opens recharge, while levels 1 and 2 do nothing. accountInfoItem must already
                // have been set by bindView.
                if (marginLevelItems.get(position).getLevel()>accountInfoItem.getDepositLevel())
                {
                    depositBalance = marginLevelItems.get(position).getAmount();
                    depositLevel = marginLevelItems.get(position).getLevel();

                    Intent intent = new Intent(HnCashWithdrawActivity.this,HnRechargeActivity.class);
                    // Offers balance payment as the pay option. Its description carries the
                    // available balance as text, and ZY_PAY is its value.
                    PayTypeItem payTypeItem = new PayTypeItem();
                    payTypeItem.setDescription(accountInfoItem.getAvailableBalance()+"");
                    payTypeItem.setIcon("");
                    payTypeItem.setName("余额支付");
                    payTypeItem.setValue(ZY_PAY);

                    intent.putExtra(HnCashWithdrawActivity.INTENT_PAYTYPE_ITEM,payTypeItem);
                    // The price is CommonUtils.sub of the chosen level's amount and the current
                    // deposit balance, which is the deposit still owed for the upgrade as
                    // INTENT_PRICE describes.
                    intent.putExtra(INTENT_PRICE,
                        CommonUtils.sub(marginLevelItems.get(position).getAmount(),accountInfoItem.getDepositBalance()));
                    startActivityForResult(intent,UPGRADE_OK);
                }

            }
        });
    }

    @Override
    public void bindView()
    {
        // initView must have run first, because maginLevel and the bound views are used here. The
        // caller must pass a non-null AccountInfoItem.
        accountInfoItem = (AccountInfoItem)getIntent().getSerializableExtra("intent_accountinfoitem");
        depositBalance = accountInfoItem.getDepositBalance();
        depositLevel = accountInfoItem.getDepositLevel();
        maginLevel.setDepositBalance(depositBalance);
        maginLevel.setDepositLevle(depositLevel);

        // Level 3 shows as "BV3". The balance prints through BigDecimal's toString, so 2000.00
        // shows as "￥2000.00".
        mLevelTV.setText("BV"+depositLevel);
        mBalanceTV.setText("￥"+depositBalance);

        // Created here, after initView, so that getLevels and the refund refetch can post, and
        // onDestroy cancels through it.
        mHttpProxy = new HttpProxy(this);

       getLevels();

    }


    private void getLevels()
    {
        GetDepositLevelListRequest getDepositLevelListRequest = new GetDepositLevelListRequest();
        getDepositLevelListRequest.setUserToken(BaseInfo.getUserToken());

        mHttpProxy.post(getDepositLevelListRequest, new HttpProxy.OnResponse<GetDepositLevelListResponse>()
        {
            @Override
            public void onResponse(GetDepositLevelListResponse result)
            {
                // Items are appended, not replaced. getLevels is called only from bindView, so the
                // list starts empty. A failed or empty response leaves the list empty and the
                // header icon unset.
                if (result.isResultOk()&&result.getDepositLevelList().size()>0)
                {
                    marginLevelItems.addAll(result.getDepositLevelList());
                    maginLevel.notifyDataSetChanged();

                    // Loads the icon of the level equal to the current deposit level into the
                    // header, with h_grade0 as the fallback resource.
                    for (MarginLevelItem marginLevelItem : marginLevelItems)
                    {
                        if (marginLevelItem.getLevel() == depositLevel)
                        {
                            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(marginLevelItem.getIcon())
                                ,mLevelIV,R.mipmap.h_grade0);

                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg)
            {

            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState)
    {

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // Commits the level staged by the list tap, moving the account item, adapter, labels,
            // header icon and shared user info to the new level together.
            case UPGRADE_OK:
                if (resultCode == RESULT_OK)
                {
                    accountInfoItem.setDepositBalance(depositBalance);
                    accountInfoItem.setDepositLevel(depositLevel);
                    maginLevel.setDepositBalance(depositBalance);
                    maginLevel.setDepositLevle(depositLevel);
                    mLevelTV.setText("BV"+depositLevel);
                    mBalanceTV.setText("￥"+depositBalance);
                    maginLevel.notifyDataSetChanged();
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(maginLevel.getIcon())
                        ,mLevelIV,R.mipmap.h_grade0);
                    BaseInfo.getInstance().getmUserInfo().setLevel(depositLevel);

                }
                break;
            case  REFUND_OK:
                if (resultCode == RESULT_OK)
                {
                    // 退保证金成功
                    isRefundOK = true;
                    
                    // The server's account info replaces accountInfoItem entirely, because this
                    // screen does not compute the balance and level that remain after a refund. An
                    // error response leaves the screen unchanged.
                    GetMatchmakerAccountInfoRequest getMatchmakerAccountInfoRequest = new GetMatchmakerAccountInfoRequest();
                    getMatchmakerAccountInfoRequest.setUserToken(BaseInfo.getUserToken());

                    mHttpProxy.post(getMatchmakerAccountInfoRequest, new HttpProxy.OnResponse<GetMatchmakerAccountInfoResponse>()
                    {
                        @Override
                        public void onResponse(GetMatchmakerAccountInfoResponse result)
                        {
                            if (result.isResultOk()){

                                accountInfoItem = result.getAccountInfo();
                                maginLevel.setDepositBalance(accountInfoItem.getDepositBalance());
                                maginLevel.setDepositLevle(accountInfoItem.getDepositLevel());

                                mLevelTV.setText("BV"+accountInfoItem.getDepositLevel());
                                mBalanceTV.setText("￥"+accountInfoItem.getDepositBalance());
                                maginLevel.notifyDataSetChanged();

                                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(maginLevel.getIcon())
                                    ,mLevelIV,R.mipmap.h_grade0);
                                BaseInfo.getInstance().getmUserInfo().setLevel(accountInfoItem.getDepositLevel());
                            }
                        }

                        @Override
                        public void onErrorResponse(HttpResponse errorMsg)
                        {

                        }
                    });
                }
                break;

            default:

                break;

        }

    }

    @OnClick({R.id.acd_tv_cash_deposit_detail})
    void onClick(View v){

        switch (v.getId())
        {

            case R.id.acd_tv_cash_deposit_detail:
                // 消费者保障服务协议
                Intent intent = new Intent(this, AdWebContentActivity.class);
                // The agreement page is a bundled asset file, opened in AdWebContentActivity
                // through the "title" and "URL" extras.
                intent.putExtra("title","消费者保障服务协议");
                String url ="file:///android_asset/serviceAgreement.html";
                intent.putExtra("URL",url);
                startActivity(intent);
                break;

            default:

                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Only a completed refund is reported here. An upgrade alone returns without this method
        // setting a result.
        if (isRefundOK){
            setResult(RESULT_OK);
        }
       super.onBackPressed();

    }

    @Override protected void onDestroy()
    {
        // The proxy exists only once bindView has run, hence the null check. cancelAll is called
        // on it before the activity goes away.
        if (mHttpProxy != null)
        {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
