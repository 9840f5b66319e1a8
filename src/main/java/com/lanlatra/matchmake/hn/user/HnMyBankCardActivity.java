/*
 * Lists the user's bank cards fetched from the server and lets the user add a card or pick one.
 * bindView reads the change-card flag, creates the HTTP proxy and loads cards into the adapter
 * that initView built, so initView must run first. A tapped card is either returned to the caller
 * or opened in HnAddBankCardActivity. RESULT_OK from that screen triggers a clear and a reload.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerBankCardListRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerBankCardListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.hn.user.adapter.BankAdapter;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HnMyBankCardActivity extends ToolBarActivity {
    @BindView(R.id.al_listview)
    ListView listView;

    private BankAdapter bankAdapter;
    /**
     * This list is shared with bankAdapter and changed in place with addAll and clear. It must
     * stay the same object the adapter was built with.
     */
    private List<BankItem> bankItems = new ArrayList<>();
    private HttpProxy mHttpProxy;
    /**
     * The same request code is used for adding a new card and for opening an existing one, so
     * either screen returning RESULT_OK reloads the list.
     */
    private static final int ADD_BANK_CARD_OK = 0x121;
    public static final String INTENT_BANK_NUM = "intent_bank_num";
    public static final String INTENT_BANK_ITEM = "intent_bank_item";
    private boolean isChangeCard;

    @Override
    public void initView() {
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);
        setStringTitle("我的银行卡");
        getMLeftBTN().setText("添加");
        getMLeftBTN().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(HnMyBankCardActivity.this, HnAddBankCardActivity.class), ADD_BANK_CARD_OK);
            }
        });
        bankAdapter = new BankAdapter(this, bankItems);
        findViewById(R.id.al_textview).setVisibility(View.VISIBLE);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(isChangeCard) {
                    Intent intent = new Intent();
                    // The card is cast to Serializable to go into the extra, so a BankItem that
                    // does not implement it makes this cast throw ClassCastException.
                    intent.putExtra(INTENT_BANK_ITEM, (Serializable) bankItems.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(HnMyBankCardActivity.this, HnAddBankCardActivity.class);
                    intent.putExtra(INTENT_BANK_ITEM, (Serializable) bankItems.get(position));
                    startActivityForResult(intent, ADD_BANK_CARD_OK);
                }
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {
        isChangeCard = getIntent().getBooleanExtra("intent_is_change_card", false);
        mHttpProxy = new HttpProxy(this);
        getMyCard();
    }

    /**
     * Sends the stored user token and appends the returned cards without clearing first, so a
     * reload must clear bankItems beforehand, as onActivityResult does. A result that is not ok,
     * or an error response, leaves the list unchanged.
     */
    private void getMyCard() {
        GetMatchmakerBankCardListRequest request = new GetMatchmakerBankCardListRequest();
        request.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(request, new HttpProxy.OnResponse<GetMatchmakerBankCardListResponse>() {
            @Override
            public void onResponse(GetMatchmakerBankCardListResponse result) {
                if(result.isResultOk()) {
                    bankItems.addAll(result.getBankCardList());
                    bankAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADD_BANK_CARD_OK:{
                if(RESULT_OK == resultCode) {
                    // Clearing and notifying before the refetch keeps the old cards from staying
                    // on screen and from being duplicated when the new response appends.
                    bankItems.clear();
                    bankAdapter.notifyDataSetChanged();
                    getMyCard();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is always RESULT_OK. The count is 0 when the list is empty or the first load
        // has not returned yet.
        intent.putExtra("intent_bank_num", bankItems.size());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if(mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
