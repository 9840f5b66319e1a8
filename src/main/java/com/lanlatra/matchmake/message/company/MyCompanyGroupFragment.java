/*
 * Shows the user's company groups in a paged, pull-to-refresh list loaded over HTTP. A tap either
 * opens that group's chat screen or, when the host activity's intent asks to pick, shares content
 * into the tapped groups' chat rooms. initView wires the list, adapter and listeners, and bindView
 * creates the proxy and request that the load-more and refresh listeners then change, so bindView
 * must run before either listener fires. myGroupInfos is the one list shared by the adapter and
 * the response handler, and the request's page number is the paging state every load path reads
 * and moves.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.CompanyGroupInfo;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupListByUserId;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.widget.Share2IMConfirmDialog;
import com.lanlatra.matchmake.message.ZYShareParams;

import java.util.ArrayList;

public class MyCompanyGroupFragment extends BaseFragment implements View.OnClickListener{

	private UltimateRecyclerView mygroup_list;
	private CompanyGroupAdapter myGroupAdapter;
	public final static String INTENT_DATA_IS_TO_PICK = "intent_data_is_to_pick";
	/**
	 * Read once from the host activity's intent, and decides which tap listener the adapter gets.
	 */
	private boolean isToPick = false;
	private HttpProxy httpProxy;
	private GetCompanyGroupListByUserId findMyGroupListRequest;
	/**
	 * Sent as the page size with every request, so each page holds at most 10 groups.
	 */
	private final int pagePerSize = 10;
	private ArrayList<CompanyGroupInfo> myGroupInfos = new ArrayList<CompanyGroupInfo>();
	
	/**
	 * Groups tapped in pick mode. A tap adds without checking for duplicates, and the share dialog
	 * reads this list both when it is built and after all sends finish.
	 */
	private ArrayList<CompanyGroupInfo> checkedGroupList = new ArrayList<CompanyGroupInfo>();
	private Share2IMConfirmDialog share2IMConfirmDialog;
	private ZYShareParams zyShareParams;
	
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.activity_mygroup, container, false);
		
		// Handed unchanged to the share dialog, and is null when the intent carries no such extra.
		zyShareParams = (ZYShareParams) getActivity().getIntent().getSerializableExtra("intent_data_share_params");
		isToPick = getActivity().getIntent().getBooleanExtra(INTENT_DATA_IS_TO_PICK, false);
		if(isToPick){
		}
		mygroup_list = (UltimateRecyclerView)mRootView.findViewById(R.id.mygroup_list);
		mygroup_list.setLayoutManager(new LinearLayoutManager(getActivity()));
		if(!isToPick){
			myGroupAdapter = new CompanyGroupAdapter(myGroupInfos, getActivity());	
		}else{
			myGroupAdapter = new CompanyGroupAdapter(myGroupInfos, getActivity());	
		}
	
		mygroup_list.setAdapter(myGroupAdapter);
		
		if(!isToPick){
			myGroupAdapter.setClickItemMyGroupListenser(new CompanyGroupAdapter.clickItemMyGroupListenser() {
				
				@Override
				public void clickItem(CompanyGroupInfo companyGroupInfo,
						int position) {
					jumbChat(position);
				}
			});
		}else{
			myGroupAdapter.setClickItemMyGroupListenser(new CompanyGroupAdapter.clickItemMyGroupListenser() {
				@Override
				public void clickItem(CompanyGroupInfo companyGroupInfo,int position) {
					// Adds the group and opens the dialog. If the dialog is already showing, it is
					// not rebuilt, so this tap does not appear in it until it is shown again.
					checkedGroupList.add(companyGroupInfo);
					showConfirmShareDialog();
				}
			});
		}
		mygroup_list.setOnLoadMoreListener(new  UltimateRecyclerView.OnLoadMoreListener() {

			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				// Moves to the next page before posting; if the post fails, onErrorResponse steps
				// the page back so the next load asks for the same page again.
				findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum()
						+ 1);
				httpUploadData();
				
			}
		});
		
		mygroup_list.setDefaultOnRefreshListener(new  SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Empties the list and resets to page 1. The spinner is stopped at once rather
				// than when the response arrives.
				myGroupInfos.clear();
				myGroupAdapter.notifyDataSetChanged();
				findMyGroupListRequest.setPageNum(1);
				httpUploadData();
				mygroup_list.setRefreshing(false);
			}
		});
			
		mygroup_list.enableLoadmore();
		mygroup_list.enableDefaultSwipeRefresh(true);
		
		return mRootView;
	}

	@Override
	public void bindView() {
		// The first call creates the proxy and the request. Later calls reuse both and restart at
		// page 1, clearing the list without a notify; the page-1 branch of the response clears it
		// again and then notifies the adapter.
		if(httpProxy==null){
			httpProxy = new HttpProxy(
					getActivity());
		findMyGroupListRequest = new GetCompanyGroupListByUserId();
		findMyGroupListRequest.setPageNum(1);
		findMyGroupListRequest.setPageSize(pagePerSize);
		// The token is read once when the request is built, and every later page or refresh reuses
		// it.
		findMyGroupListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		httpUploadData();
		
		}else{
			myGroupInfos.clear();
			findMyGroupListRequest.setPageNum(1);
			httpUploadData();
		}
	}

	@Override
	public void initVar() {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolbar_right:
			// Reached only with toolbar_right; the dialog needs at least one tapped group.
			if (checkedGroupList.isEmpty()) {
				CustomToast.showToast(getActivity(),
						R.string.please_choose_people);
			} else {
				showConfirmShareDialog();
			}
			break;
		}
		
	}

	private void jumbChat(int position){
		CommonUtils.analytics( getActivity(),"MyCompanyGroupToChat");
		Intent intent = new Intent(
				getActivity(),
				CreateChatRoomScsActivity.class);
		// The position indexes myGroupInfos, the same list the adapter shows. The key "groud_id"
		// must match the one CreateChatRoomScsActivity reads.
		intent.putExtra("groud_id", myGroupInfos.get(position).getId());
		startActivity(intent);

	}

	/**
	 * Posts the current request. Page 1 replaces the list and later pages append to it. A network
	 * error shows the network toast and steps a page number above 1 back by one.
	 */
	private void httpUploadData() {
		httpProxy.post(findMyGroupListRequest,
				new HttpProxy.OnResponse<GetCompanyGroupListResponse>() {

					@Override
					public void onResponse(
							GetCompanyGroupListResponse result) {
						if (result.isResultOk()) {
							if(result.getGroupList()!=null){
								// Page 1 replaces the list and any later page appends to it: a
								// refresh clears and then adds page 1's groups, while page 3 adds
								// behind pages 1 and 2. A null group list toasts only when nothing
								// is loaded yet, so running out of pages stays silent.
								if (1 == findMyGroupListRequest
										.getPageNum()) {
									myGroupInfos.clear();
									mygroup_list.setRefreshing(false);
								}
								myGroupInfos.addAll(result.getGroupList());
								myGroupAdapter.notifyDataSetChanged();
							}else{
								if(myGroupInfos.isEmpty()){
									CustomToast.showToast(getActivity(), "暂无群组");
								}
							}
							
						}else{
							CustomToast.showToast(getActivity(), result.getMessageToPrompt());
						}

					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						// For example, load-more moved the page from 2 to 3 and the post failed,
						// so it goes back to 2. Page 1 is never lowered.
						if (findMyGroupListRequest.getPageNum() > 1) {
							findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
						}
						CustomToast.showNetworkExceptionToast(
								getActivity(), null);
					}

				});
	}
	
	/**
	 * Builds the share dialog whenever it is not showing. Its targets are copied from
	 * checkedGroupList at that moment. The rooms are left in onAllSendOver, because that loop
	 * reads checkedGroupList itself.
	 */
	private void showConfirmShareDialog() {
        // Rebuilt whenever it is not showing, so groups tapped since the last dismissal are
        // included.
        if (null == share2IMConfirmDialog || !share2IMConfirmDialog.isShowing()) {
            ArrayList<UserInfoItem> targetGroupList = new ArrayList<>();
            for (CompanyGroupInfo currGroupInfo : checkedGroupList) {
                UserInfoItem conversationInfo = new UserInfoItem();
                String ttjGroupId = currGroupInfo.getId();
                conversationInfo.setUserId(ttjGroupId);
                String ttjGroupName = currGroupInfo.getGroupName();
                conversationInfo.setNickname(ttjGroupName);
                conversationInfo.setPortraitUrl(currGroupInfo.getPicUrl());
                conversationInfo.setHuanxinId(currGroupInfo.getChatRoomId());
                targetGroupList.add(conversationInfo);
                //加入环信聊天室
                EMChatManager.getInstance().joinChatRoom(currGroupInfo.getChatRoomId(), null);
            }
            share2IMConfirmDialog = new Share2IMConfirmDialog(getActivity(), R.style.MessageCreateGroup, targetGroupList, zyShareParams);
            share2IMConfirmDialog.setDefMemberAvatarResId(R.drawable.group);
            share2IMConfirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            share2IMConfirmDialog.setOnBeforeEveryMsgSendListener(new Share2IMConfirmDialog.OnBeforeEveryMsgSendListener() {
                @Override
                public void onBeforeEveryMsgSend(EMMessage emMessage, int pos) {
                    // Every outgoing message is marked as a chat-room message so it is sent to the
                    // room id set as each target's huanxin id.
                    emMessage.setChatType(EMMessage.ChatType.ChatRoom);
                }
            });
            share2IMConfirmDialog.setOnAllSendOverListener(new Share2IMConfirmDialog.OnAllSendOverListener() {
                @Override
                public void onAllSendOverListener() {
                    // Leaves the rooms of whatever checkedGroupList holds at that point, then
                    // closes the host activity.
                    for (CompanyGroupInfo companyGroupInfo : checkedGroupList) {
                        EMChatManager.getInstance().leaveChatRoom(companyGroupInfo.getChatRoomId());
                    }
                    CustomToast.showToast(getActivity(), R.string.already_shared);
                    getActivity().finish();
                }
            });
        }
        // Prevents calling show again on a dialog that is already visible.
        if (!share2IMConfirmDialog.isShowing()) {
            share2IMConfirmDialog.show();

        }
    }
}
