/*
 * Shows the user's account bills. initView binds an ExpenseCalendarAdapter to billItems, and
 * bindView posts an account-detail request whose entries are appended to that same list before the
 * adapter is notified. The callback uses the adapter, so initView must have run before the
 * response arrives. Failures, error responses and empty results leave the list as it was.
 */
package com.lanlatra.matchmake.hn.user;

import android.os.Bundle;
import android.widget.ListView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountDetailRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.hn.user.adapter.BillItem;
import com.lanlatra.matchmake.hn.user.adapter.ExpenseCalendarAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：账单
 */
public class TradeDetailActivity extends ToolBarActivity {
	ListView listview;
	private HttpProxy mHttpProxy;

	private ExpenseCalendarAdapter expenseCalendarAdapter;
	/**
	 * The adapter holds this same list, so addAll followed by notifyDataSetChanged is enough to
	 * refresh the view.
	 */
	private List<BillItem> billItems = new ArrayList<>();
	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_listview);

		setStringTitle("账单");

		listview = (ListView) findViewById(R.id.al_listview);
		expenseCalendarAdapter = new ExpenseCalendarAdapter(this, billItems);
		listview.setAdapter(expenseCalendarAdapter);
	}

	@Override
	public void bindView() {
		mHttpProxy = new HttpProxy(this);
		GetMatchmakerAccountDetailRequest getMatchmakerAccountDetailRequest = new GetMatchmakerAccountDetailRequest();
		getMatchmakerAccountDetailRequest.setUserToken(BaseInfo.getUserToken());
		mHttpProxy.post(getMatchmakerAccountDetailRequest, new HttpProxy.OnResponse<GetMatchmakerAccountDetailResponse>() {
			@Override
			public void onResponse(GetMatchmakerAccountDetailResponse result) {
				// Only a successful, non-empty result touches the list; entries are appended, not
				// replaced.
				if(result.isResultOk() && result.getAccountDetail().size() > 0){
					billItems.addAll(result.getAccountDetail());
					expenseCalendarAdapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {

			}
		});
	}
}
