/*
 * Shows the users the current user follows as a list loaded 12 at a time. A single list request
 * object is shared by every load: refresh sets its page to 1, load-more adds 1, and a failed load
 * steps it back by 1. Tapping a row opens a chat once the company-auth check passes, and tapping
 * an avatar opens that user's profile. A long press opens a context menu: onCreateContextMenu
 * records the row position, and onContextItemSelected shows a blocking progress dialog and calls
 * cancelfocus, whose callbacks update the list and clear the pending state. onDestroy cancels
 * pending requests and closes the dialog.
 */
package com.lanlatra.matchmake.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.CompanyAuthHelper;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.common.bean.message.GetConcernUserListRequest;
import com.lanlatra.matchmake.common.bean.message.GetConcernUserListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomProgressDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.adapter.PeopleCareAdapter;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class PeopleICareFragment extends BaseFragment  {
	/**
	 * Page size sent with every list request, and the test for more pages: a page with fewer items
	 * than this turns load-more off.
	 */
	private static final int pagePerSize = 12;
	private static final String TAG = PeopleICareFragment.class.getSimpleName();
	private UltimateRecyclerView mCompanyRecylerView;
	/**
	 * Backing list shared with the adapter, which is notified after every change: replaced or
	 * extended by list responses, and shrunk by a successful unfollow.
	 */
	private  List<UserInfoItem> mUserList = new ArrayList<UserInfoItem>();
	private PeopleCareAdapter mPeopleCareAdapter;
	/**
	 * Paging state lives in this reused request's page number, so every path that posts it must
	 * leave the number matching the page actually shown.
	 */
	private GetConcernUserListRequest getConcernUserListRequest;
	private HttpProxy mHttpProxy;
	
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		mRootView = inflater.inflate(R.layout.activity_my_cared_company, container, false);
		
		mCompanyRecylerView = (UltimateRecyclerView)mRootView.findViewById(R.id.recyclerView_company);
		mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		
		
		
		mPeopleCareAdapter = new PeopleCareAdapter(getActivity(),mUserList);
		// The fragment itself is the menu listener, so a long press on a row reaches
		// onCreateContextMenu and onContextItemSelected below.
		mPeopleCareAdapter.setOnCreateContextMenuListener(this);
		
		 mPeopleCareAdapter.setOnItemClick(new PeopleCareAdapter.OnItemClick() {

	            @Override
	            public void onItemClick(int postion,UserInfoItem infoitem) {
	                CommonUtils.analytics(PeopleICareFragment.this.getActivity(), "PeopleICareToChat");
	                // The chat opens only when this check returns true; otherwise nothing more
	                // happens here.
	                if (CompanyAuthHelper.isAuthOrPrompt(PeopleICareFragment.this.getActivity(),R.string.to_company_auth_chat_prompt)) {
	                    Intent intent = new Intent(PeopleICareFragment.this.getActivity(), ChatActivity.class);
	                    // The chat is keyed by the row's Huanxin id, and the whole item goes along
	                    // as "ex_info".
	                    intent.putExtra("userId", infoitem.getHuanxinId());
	                    intent.putExtra("ex_info", infoitem);
	                    PeopleICareFragment.this.startActivity(intent);
	                }
	            }

	        });
		 
		 mPeopleCareAdapter.setOnAvatarClickListener(new PeopleCareAdapter.OnAvatarClickListener() {
	            @Override
	            public void onAvatarClick(int postion,UserInfoItem infoitem) {
	                CommonUtils.analytics(PeopleICareFragment.this.getActivity(), "PeopleICareToProfile");
	                Intent intent = new Intent(PeopleICareFragment.this.getActivity(), UserInfoActivity.class);
	                intent.putExtra("toUserId", infoitem.getUserId());
	                PeopleICareFragment.this.startActivity(intent);
	            }
	        });
		 
		mCompanyRecylerView.setAdapter(mPeopleCareAdapter);

		mCompanyRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
         	   // Going back to page 1 makes the response clear the list before adding, so rows
         	   // that were removed elsewhere disappear.
         	   getConcernUserListRequest.setPageNum(1);
         	   httpUploadData();
           }
       });
		mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
				// The page is advanced before posting. If the post fails, the callbacks step it
				// back so the next load-more asks for the same page again, for example 2 to 3,
				// failure, back to 2.
				getConcernUserListRequest.setPageNum(getConcernUserListRequest.getPageNum() + 1);
				httpUploadData();
				// Load-more is not a pull refresh, so the swipe spinner is stopped here.
				mCompanyRecylerView.setRefreshing(false);
		}
		});
		
		// The listeners above read getConcernUserListRequest only when they fire, so building it
		// here is fine as long as it happens before the first load below.
		mHttpProxy = new HttpProxy(getActivity());
		getConcernUserListRequest = new GetConcernUserListRequest();
		getConcernUserListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		getConcernUserListRequest.setPageNum(1);
		getConcernUserListRequest.setPageSize(pagePerSize);
		mCompanyRecylerView.enableDefaultSwipeRefresh(true);
        // First load, page 1.
        httpUploadData();
		
		
		return mRootView;
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initVar() {

	}


	/**
	 * Posts the shared list request with its current page number. A non-empty result replaces the
	 * list on page 1 and is appended on later pages. Load-more stays on only if a full page of 12
	 * came back. An empty page 1 clears the list and shows a toast. An empty later page turns
	 * load-more off.
	 */
	private void httpUploadData() {
		mHttpProxy.post(getConcernUserListRequest, new HttpProxy.OnResponse<GetConcernUserListResponse>() {
			@Override
			public void onResponse(GetConcernUserListResponse result) {
				Logs.v(TAG, "--- onResponse " + result);
				// The spinner stops on every response, whatever the outcome.
				mCompanyRecylerView.setRefreshing(false);
				if (result.isResultOk()) {
					if(result.getConcernUserMapList()!=null&& !result.getConcernUserMapList().isEmpty()){
						// Page 1 replaces the list; later pages are appended after it.
						if(1==getConcernUserListRequest.getPageNum()){
							mUserList.clear();
						}
						
						mUserList.addAll(result.getConcernUserMapList());

						mPeopleCareAdapter.notifyDataSetChanged();

						// With 12 items returned, load-more stays on; with 7 items, no further
						// page can exist, so it is switched off.
						if(result.getConcernUserMapList().size() >= pagePerSize){
							mCompanyRecylerView.enableLoadmore();
						}else{
							mCompanyRecylerView.disableLoadmore();
						}
					}else{
						// An empty first page clears the stale rows before showing the fixed toast
						// text.
						if(1 == getConcernUserListRequest.getPageNum()){
							mUserList.clear();
							mPeopleCareAdapter.notifyDataSetChanged();
							CustomToast.showToast(PeopleICareFragment.this.getActivity(), "无关注对象");
						}else {
							mCompanyRecylerView.disableLoadmore();
						}
					}

					
				} else {
					// A failed later page steps back, for example 3 to 2. Page 1 is left at 1 so
					// it never drops to 0.
					if(getConcernUserListRequest.getPageNum() > 1){
						getConcernUserListRequest.setPageNum(getConcernUserListRequest.getPageNum() - 1);
					}
					CustomToast.showToast(PeopleICareFragment.this.getActivity(), result.getMessageToPrompt());
				}
				
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				Logs.v(TAG, "--- onResponse " + errorMsg);
				mCompanyRecylerView.setRefreshing(false);
				if(getConcernUserListRequest.getPageNum() > 1){
					getConcernUserListRequest.setPageNum(getConcernUserListRequest.getPageNum() - 1);
				}
				HttpResponseHelper.exceptionPrompt(PeopleICareFragment.this.getActivity(), errorMsg);

			}
		});
	}
	
	
	/**
	 * Pending-unfollow state: toDeletePosition is -1 when nothing is selected, is set by the
	 * context menu, and is reset by both cancelfocus callbacks.
	 */
	private Dialog mCancelCareDialog;
	private UserInfoItem toDeleteUser;
	private int toDeletePosition = -1;
	private CustomProgressDialog mCustomProgressDialog;
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The row view's tag is expected to hold its adapter position. A tag that is not an
		// Integer leaves the previous value in place.
		Object pos = v.getTag();
		if (pos instanceof Integer) {
			toDeletePosition = (Integer) pos;
		}
		 getActivity().getMenuInflater().inflate(R.menu.context_care_people_list, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Logs.v(TAG,"--- onContextItemSelected " );
		switch (item.getItemId()) {
		case R.id.delete_contact:

			// The bounds check rejects -1 and any position the list no longer has after a reload.
			if (toDeletePosition >= 0 && toDeletePosition < mUserList.size()) {
				
				// Built once and made non-cancelable, so the user cannot act while the unfollow is
				// pending; both cancelfocus callbacks dismiss it.
				if(mCustomProgressDialog==null){
					mCustomProgressDialog = new CustomProgressDialog(getActivity());
					mCustomProgressDialog.setCancelable(false);
					mCustomProgressDialog.setCanceledOnTouchOutside(false);
				}
				if(!mCustomProgressDialog.isShowing()){
					mCustomProgressDialog.show();
				}
				
				
				// The item is captured by reference so the callback removes that object rather
				// than whatever sits at the index by then.
				toDeleteUser = mUserList.get(toDeletePosition);
				cancelfocus(toDeleteUser);
			}
			break;

		}

		// The delete action is handled above, but the return value still comes from the
		// superclass.
		return super.onContextItemSelected(item);
	}
	
	

	

	
	/**
	 * Posts an unfollow for the given user to the endpoint built below. On success it removes
	 * toDeleteUser from the list; on failure it shows a message; in both cases it clears the
	 * pending selection and dismisses the dialog.
	 */
	private void cancelfocus(UserInfoItem userInfoItem) {

		ConcernSomeoneRequest mConcernSomeoneRequest =new ConcernSomeoneRequest();
		mConcernSomeoneRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		mConcernSomeoneRequest.setToUserId(userInfoItem.getUserId());
		 // The URL is set directly on this request, built from the base address plus a fixed path.
		 String url = WebUrl.WEB_BASE_ADDRESS  + "5_00_3/cancelConcernSomeone.do";
		 mConcernSomeoneRequest.setUrl(url);
		
		
		mHttpProxy.post(mConcernSomeoneRequest, new HttpProxy.OnResponse<RequestReponse>() {

			@Override
			public void onResponse(RequestReponse result) {
				if (result.isResultOk()) {
					// Removal is by object, so it does not depend on toDeletePosition still being
					// accurate.
					mUserList.remove(toDeleteUser);
					mPeopleCareAdapter.notifyDataSetChanged();
				}else{
					 CustomToast.showToast(PeopleICareFragment.this.getActivity(), result.getMessageToPrompt());
				}
				 toDeleteUser = null;
				 toDeletePosition =-1;
				 mCustomProgressDialog.dismiss();

			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				 toDeleteUser = null;
				 toDeletePosition =-1;
				 CustomToast.showNetworkExceptionToast(PeopleICareFragment.this.getActivity(),null);
				 mCustomProgressDialog.dismiss();

			}
		});
	}
	
	@Override
	public void onDestroy() {
		if(mHttpProxy!=null){
			// Pending list and unfollow requests made through this proxy are cancelled before the
			// fragment goes away.
			mHttpProxy.cancelAll();
		}
		// Closes the progress dialog if an unfollow was still in flight.
		if(mCustomProgressDialog!=null && mCustomProgressDialog.isShowing()){
			mCustomProgressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	
}
