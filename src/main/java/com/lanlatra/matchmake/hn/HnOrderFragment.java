/*
 * Shows a paged, pull-to-refresh list of the current user's orders. From each row the user can
 * delete the order, apply to finish it, accept or reject a finish request, open its web detail
 * page or start a chat. One list request, mRequest, is reused for every page: query(), refresh and
 * the detail reload reset it to page 1, and load more raises its page. The shared onResponse
 * callback then replaces or appends to data depending on that page number. Search text and an
 * optional status filter come from outside through search() and setOrderStatus(), and order
 * actions post their own requests and then patch data in place before redrawing.
 */
package com.lanlatra.matchmake.hn;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnOrderInfo;
import com.lanlatra.matchmake.common.bean.hn.customer.ApplyFinishCustomerOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.ConfirmFinishCustomerOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.DeleteCustomerOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.GetCustomerOrderListRequest;
import com.lanlatra.matchmake.common.bean.hn.customer.GetCustomerOrderListResposne;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.search.ISearchAble;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class HnOrderFragment extends BaseFragment implements ISearchAble {

	private static final String TAG=HnOrderFragment.class.getSimpleName();
	private static final boolean DEBUG=true;

	/**
	 * Request code for the detail page; only a RESULT_OK coming back on it reloads page 1.
	 */
	private static final int REQUEST_CODE_ORDER_DETAIL =21;

	/**
	 * Backing list shared with the adapter; every response and action edits this same instance and
	 * then calls notifyDataSetChanged.
	 */
	private List<HnOrderInfo> data = new ArrayList<>();
	private HttpProxy mHttpProxy;
	private HnOrderAdapter adapter;

    @BindView(R.id.pub_recyclerview_activity)
    UltimateRecyclerView mPeopleRecylerView;

	/**
	 * Created lazily by query() and reused for all paging, so its page number is the single record
	 * of how far the list has loaded.
	 */
	private GetCustomerOrderListRequest mRequest;
	ApplyFinishCustomerOrderRequest mApplyFinishCustomerOrderRequest;
	ConfirmFinishCustomerOrderRequest confirmFinishCustomerOrderRequest;
	//删除确认Dialog
	private Dialog mExitConfirDialog;
	private Dialog mCompleteConfirmDialog;
	private Dialog mConfirmCompleteDialog;
	/**
	 * Order the shared confirm dialogs act on; each row click overwrites it before showing a
	 * dialog, so a button press applies to the most recently clicked order.
	 */
	private HnOrderInfo mToOperateOrderInfo;
	private String searchKey;//搜索条件
	/**
	 * Status filter; a negative value means none is copied into the request. When it is 0 or more,
	 * orders whose status changes are removed from the list instead of kept.
	 */
	private int orderStatus=-1;
	private ISearchAble.ISearchOverListener searchOverListener;
	/**
	 * Set by the host before initView runs to make the fragment load its first page on creation.
	 */
	private boolean isAutoInitNetData=false;

	@Override
	public View initView(LayoutInflater inflater, ViewGroup ontainer, Bundle savedInstanceState) {
		final View inflate = inflater.inflate(R.layout.hn_fragment_order, null);

        ButterKnife.bind(this,inflate);
        findViews(inflate);

        mHttpProxy=new HttpProxy(getActivity());

		// Without auto-load, mRequest stays null until search or a refresh runs; load more waits
		// for it and the detail reload posts it.
		if(isAutoInitNetData) {
			query();
		}

		return inflate;
	}

    private void query(){


        if (mRequest == null) {
            mRequest = new GetCustomerOrderListRequest();
            mRequest.setUserToken(BaseInfo.getUserToken());
        }

		// Only a non-negative filter is copied into the request; with the default -1 the request's
		// status is left as it is.
		if(orderStatus>=0) {
			mRequest.setOrderStatus(orderStatus);
		}

		if(mHttpProxy==null) {
			mHttpProxy = new HttpProxy(getActivity());
		}

		// The search text is sent as the order id; the list starts again from page 1.
		mRequest.setOrderId(searchKey);
		mRequest.setPageNum(1);
		// The reply goes to the shared onResponse, which clears data first because the page is 1.
		mHttpProxy.post(mRequest, onResponse);
    }
	
	private void findViews(View inflate) {

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        mPeopleRecylerView.setLayoutManager(linearLayoutManager);

        this.adapter = new HnOrderAdapter(getActivity(), data);

        adapter.setOnElementClickListener(new HnOrderAdapter.OnElementClickListener() {
            @Override
            public void onItemClick(final HnOrderInfo orderInfo) {
                Intent intent = new Intent(getActivity(), HnWebContentActivity.class);
                try {
                    // The token is RSA-encrypted and hex-encoded before it is placed in the URL
                    // query string.
                    byte[] b = BaseInfo.getUserToken().getBytes();
                    byte[] encryptToken = RSAEncrypt.encrypt(b);
                    String encryptTokenStr = ByteFormatUtil.bytesToHexString(encryptToken);
                    // The page differs by role: when isHongNiang() is true the seller detail page
                    // opens, otherwise the buyer page; both carry the order id, the encrypted
                    // token and the matchmaker flag.
                    if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
                        String url = WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/sellerOrderDetail.html?orderId=" + orderInfo.getId() + "&token=" + encryptTokenStr+"&ismatchmaker="+BaseInfo.getInstance().getmUserInfo().getIsMatchmaker();
                        intent.putExtra("URL", url);
                    } else {
                        String url = WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/buyersOrderDetail.html?orderId=" + orderInfo.getId() + "&token=" + encryptTokenStr+"&ismatchmaker="+BaseInfo.getInstance().getmUserInfo().getIsMatchmaker();
                        intent.putExtra("URL", url);
                    }

                    // Started for a result so that onActivityResult can reload the list when the
                    // detail page returns RESULT_OK.
                    startActivityForResult(intent, REQUEST_CODE_ORDER_DETAIL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleteClick(final HnOrderInfo orderInfo) {
                mToOperateOrderInfo = orderInfo;
                // The dialog is built once and reused; its buttons read mToOperateOrderInfo when
                // pressed rather than capturing orderInfo.
                if (mExitConfirDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                    builder.setMessage("订单删除后不可恢复，是否删除该订单?")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();

                                    //删除该订单
                                    final HnOrderInfo toDelete = mToOperateOrderInfo;
                                    // The order is first copied into a local, so if another row is
                                    // clicked before the reply arrives, the callback still removes
                                    // the order that was actually deleted.
                                    DeleteCustomerOrderRequest request = new DeleteCustomerOrderRequest();
                                    request.setUserToken(BaseInfo.getUserToken());
                                    request.setOrderId(toDelete.getId());
                                    mHttpProxy.post(request, new HttpProxy.OnResponse<RequestReponse>() {
                                        @Override
                                        public void onResponse(RequestReponse result) {
                                            // On success the order is removed from the local list
                                            // without a reload; on a server rejection only the
                                            // server's message is shown.
                                            if (result.isResultOk()) {
                                                data.remove(toDelete);
                                                adapter.notifyDataSetChanged();
                                                CustomToast.showToast(getActivity(), R.string.action_success);
                                            } else {
                                                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                                            }
                                        }

                                        @Override
                                        public void onErrorResponse(HttpResponse errorMsg) {
                                            HttpResponseHelper.exceptionPrompt(getActivity(),errorMsg);
                                        }
                                    });
                                }
                            });
                    mExitConfirDialog = builder.create();
                }

                // Avoids a second show while the dialog is already on screen, for example after a
                // double tap.
                if (!mExitConfirDialog.isShowing()) {
                    mExitConfirDialog.show();
                }

            }

            @Override
            public void onCompleteOrder(final HnOrderInfo orderInfo) {
                mToOperateOrderInfo = orderInfo;
                if (mCompleteConfirmDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                    builder.setMessage("请确认订单已全部服务结束")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定结单", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Posts the apply-to-finish request for the order stored when
                                    // the row was clicked.
                                    postCompleteOrder(mToOperateOrderInfo);
                                }
                            });
                    mCompleteConfirmDialog = builder.create();
                }

                if (!mCompleteConfirmDialog.isShowing()) {
                    mCompleteConfirmDialog.show();
                }
            }

            @Override
            public void onConfirmCompleteOrder(final HnOrderInfo orderInfo) {
                mToOperateOrderInfo = orderInfo;
                if (mConfirmCompleteDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                    builder.setMessage("请确认卖家已完成订单里承诺的所有服务后再确定结单")
                            .setCancelable(true)
                            .setNegativeButton("不同意结单", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Rejecting is sent as type 2 and accepting as type 1;
                                    // postConfirmCompleteOrder maps them to statuses 2 and 4.
                                    postConfirmCompleteOrder(mToOperateOrderInfo,2);
                                }
                            })
                            .setPositiveButton("确定结单", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    postConfirmCompleteOrder(mToOperateOrderInfo,1);
                                }
                            });
                    mConfirmCompleteDialog = builder.create();
                }

                if (!mConfirmCompleteDialog.isShowing()) {
                    mConfirmCompleteDialog.show();
                }
            }

            @Override
            public void onContact(UserInfoItem userInfoItem) {

                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The contact's user item is handed to the chat screen under the key ex_info.
                intent.putExtra("ex_info", userInfoItem);
                startActivity(intent);
            }

            @Override
            public void onTestPayOrder(final HnOrderInfo orderInfo) {

            }
        });


        View loadview = LayoutInflater.from(getContext()).inflate(R.layout.loadmore,null);
        adapter.setCustomLoadMoreView(loadview);

        mPeopleRecylerView.setAdapter(adapter);
        //上啦加载更多
        mPeopleRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                Logs.v(TAG, "--- loadMore");
                // Until query() has created mRequest there is nothing to page, so the scroll event
                // is ignored.
                if (mRequest == null) {
                    return;
                }
                // Asks for the next page; for example, after page 1 this posts page 2, which
                // onResponse appends, and on failure onResponse steps the page back.
                mRequest.setPageNum(mRequest.getPageNum()+1);
                mHttpProxy.post(mRequest,onResponse);

            }
        });

		//下拉刷新，重新加载数据
		mPeopleRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
                Logs.v(TAG,"--- onRefresh");
                // With no request yet, refresh falls back to a full query, which creates it.
                if (mRequest == null) {
                    query();
                    return;
                }
                // Keeps the current search key and filter and only resets to page 1, so the
                // response clears and refills data.
                mRequest.setPageNum(1);
                mHttpProxy.post(mRequest,onResponse);
			}
		});

		//开启下拉刷新功能
		mPeopleRecylerView.enableDefaultSwipeRefresh(true);
	}

	@Override
	public void initVar() {

	}

	@Override
	public void bindView() {

	}

	private void postCompleteOrder(final  HnOrderInfo orderInfo) {

		// The request and its token are set up on first use and reused; only the order id changes
		// per call.
		if (mApplyFinishCustomerOrderRequest == null) {
			mApplyFinishCustomerOrderRequest = new ApplyFinishCustomerOrderRequest();
			mApplyFinishCustomerOrderRequest.setUserToken(BaseInfo.getUserToken());
		}
		mApplyFinishCustomerOrderRequest.setOrderId(orderInfo.getId());

		if (mHttpProxy == null) {
			mHttpProxy = new HttpProxy(getActivity());
		}
		mHttpProxy.post(mApplyFinishCustomerOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
			@Override
			public void onResponse(RequestReponse result) {
				if (result.isResultOk()) {
					// Under a status filter the order no longer matches once its status changes,
					// so it leaves the list.
					if(orderStatus>=0){
						data.remove(orderInfo);
					}

					//到待确定结单中去了
					byte orderStatus=3;
					// This local shadows the orderStatus field. The clicked order gets status 3,
					// and any entry in data with the same id is set to 3 too, which covers a list
					// entry that is a different object with that id.
					orderInfo.setOrderStatus(orderStatus);
					if(data!=null && !data.isEmpty()) {
						for(HnOrderInfo oldOrder : data){
							if(orderInfo.getId().equals(oldOrder.getId())){
								oldOrder.setOrderStatus(orderStatus);
								break;
							}
						}
					}

					adapter.notifyDataSetChanged();
				} else {
					CustomToast.showToast(getActivity(), result.getMessageToPrompt());
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				HttpResponseHelper.exceptionPrompt(getActivity(),errorMsg);
			}
		});
	}

	private void postConfirmCompleteOrder(final  HnOrderInfo orderInfo,final  int type) {

		if (confirmFinishCustomerOrderRequest == null) {
			confirmFinishCustomerOrderRequest = new ConfirmFinishCustomerOrderRequest();
			confirmFinishCustomerOrderRequest.setUserToken(BaseInfo.getUserToken());
		}

		// type is sent as given: 1 from the accept button, 2 from the reject button.
		confirmFinishCustomerOrderRequest.setType(type);
		confirmFinishCustomerOrderRequest.setOrderId(orderInfo.getId());

		if (mHttpProxy == null) {
			mHttpProxy = new HttpProxy(getActivity());
		}
		mHttpProxy.post(confirmFinishCustomerOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
			@Override
			public void onResponse(RequestReponse result) {
				if (result.isResultOk()) {
					if(orderStatus>=0){
						data.remove(orderInfo);
					}
					byte orderStatus;
					// Type 1 sets the order to status 4; any other type sets it to status 2.
					if(1==type){
						orderStatus=4;
					}else{//重新到服务中去了
						orderStatus=2;
					}
					orderInfo.setOrderStatus(orderStatus);

					// As in postCompleteOrder, the entry with the same id in data is updated so
					// its row redraws with the new status.
					if(data!=null && !data.isEmpty()) {
						for(HnOrderInfo oldOrder : data){
							if(orderInfo.getId().equals(oldOrder.getId())){
								oldOrder.setOrderStatus(orderStatus);
								break;
							}
						}
					}
					adapter.notifyDataSetChanged();
				} else {
					CustomToast.showToast(getActivity(), result.getMessageToPrompt());
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				HttpResponseHelper.exceptionPrompt(getActivity(),errorMsg);
			}
		});
	}

	/**==========================红娘订单列表控制 START========================*/

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public boolean isAutoInitNetData() {
		return isAutoInitNetData;
	}

	public void setAutoInitNetData(boolean autoInitNetData) {
		isAutoInitNetData = autoInitNetData;
	}

	@Override
	public void search(String key) {
		// Stores the key for this query and for later refreshes, then reloads from page 1.
		searchKey=key;
		query();
	}

	@Override
	public void search(String key, ISearchOverListener searchOverListener) {
		searchKey=key;
		// The listener is kept after this search and is also notified on every later list response
		// or error.
		this.searchOverListener=searchOverListener;
		query();
	}
	/**==========================红娘订单列表控制 END========================*/

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_CODE_ORDER_DETAIL://刷新数据
				// Only a RESULT_OK from the detail page reloads page 1 with the current search key
				// and filter.
				if (Activity.RESULT_OK == resultCode) {
					mRequest.setPageNum(1);
					mHttpProxy.post(mRequest,onResponse);
                }
				break;
			default:
				break;
		}
	}

    /**
     * Shared by query, refresh, load more and the detail reload; it chooses between replacing and
     * appending from mRequest's current page number.
     */
    private HttpProxy.OnResponse onResponse=new HttpProxy.OnResponse<GetCustomerOrderListResposne>(){
        @Override
        public void onResponse(GetCustomerOrderListResposne result) {
            // The spinner and the search listener are released before the result is checked, so
            // they also end on rejected responses.
            mPeopleRecylerView.setRefreshing(false);
			if(searchOverListener!=null){
				searchOverListener.onSearchOver();
			}

			if(result.isResultOk()){
                // Page 1 replaces the list; any later page is appended to it.
                if (1==mRequest.getPageNum()) {
                    data.clear();
                }
                data.addAll(result.getOrderList());

                // A page with fewer than 10 orders is treated as the last one: 7 results turn load
                // more off, while exactly 10 keep it on and the next scroll asks for another page.
                if(result.getOrderList().size()<10){
                    mPeopleRecylerView.disableLoadmore();
                }else{
                    mPeopleRecylerView.enableLoadmore();
                }
                adapter.notifyDataSetChanged();
            }else{
               CustomToast.showToast(getActivity(), result.getMessageToPrompt());
               // On a rejected page the page number steps back, for example from 3 to 2, so the
               // next load more asks for page 3 again; page 1 is never decremented.
               if (mRequest.getPageNum() > 1) {
                   mRequest.setPageNum(mRequest.getPageNum() - 1);
               }
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            Logs.v(TAG, "--- onErrorResponse(load more) :" + errorMsg);
			HttpResponseHelper.exceptionPrompt(getActivity(),errorMsg);
			// The same rollback as for a rejected response, so a failed page can be requested
			// again.
			if (mRequest != null && mRequest.getPageNum() > 1) {
				mRequest.setPageNum(mRequest.getPageNum() - 1);
			}
			mPeopleRecylerView.setRefreshing(false);
			if(searchOverListener!=null){
				searchOverListener.onSearchOver();
			}
        }
    };

	@Override
	public void onDestroy() {

		if(mHttpProxy!=null) {
			// Requests still outstanding on the shared proxy are cancelled before the fragment is
			// destroyed.
			mHttpProxy.cancelAll();
		}

		super.onDestroy();
	}
}
