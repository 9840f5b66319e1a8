/*
 * Lets the user pick a bank from a list loaded from the server and returns it to the calling
 * activity. initView builds the list view over an empty backing list. bindView posts the bank-list
 * request with the user token and fills that list on success. A tap puts the chosen BankItem in
 * the result under INTENT_CHOOSE_BANKITEM_OK and finishes, and pending requests are cancelled in
 * onDestroy.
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
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerBankListRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerBankListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.hn.user.adapter.BankAdapter;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseBankActivity extends ToolBarActivity {

    public static final String INTENT_CHOOSE_BANKITEM_OK = "intent_choose_bankitem_ok";
    @BindView(R.id.al_listview)
    ListView listView;
    private BankAdapter bankAdapter;
    /**
     * The adapter is built over this same list object, so appending to it and calling
     * notifyDataSetChanged updates the view.
     */
    private List<BankItem> bankItems = new ArrayList<BankItem>();
    private HttpProxy mHttpProxy;
    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);
        setStringTitle("选择银行");
        bankAdapter = new BankAdapter(this,bankItems);
        listView.setAdapter(bankAdapter);
    }

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(this);
        GetMatchmakerBankListRequest getMatchmakerBankListRequest = new GetMatchmakerBankListRequest();
        getMatchmakerBankListRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getMatchmakerBankListRequest, new HttpProxy.OnResponse<GetMatchmakerBankListResponse>() {
            @Override
            public void onResponse(GetMatchmakerBankListResponse result) {
                // Only a successful response with at least one bank changes the list; an error or
                // an empty list leaves it empty with no message.
                if (result.isResultOk()&&result.getBankList().size()>0) {
                    bankItems.addAll(result.getBankList());
                    bankAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                Intent intent = new Intent();
                // The BankItem is cast to Serializable so it can be passed as an extra; the caller
                // reads it back under the same key.
                intent.putExtra(INTENT_CHOOSE_BANKITEM_OK,(Serializable)bankItems.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // mHttpProxy is set only in bindView, so it may still be null if the activity ends before
        // that runs.
        if(mHttpProxy!=null){
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
