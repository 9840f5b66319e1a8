/*
 * Loads the user's groups from the server page by page, using the stored user token. A tapped row
 * either opens that group's chat or, when the activity is started with the pick flag, is added to
 * the picked groups and offered as a share target in a confirmation dialog. initView builds the
 * list and chooses the tap behaviour. onStart sets up the HTTP proxy and request on the first
 * start and reloads from page 1 on every later start. The request's page number is shared by
 * refresh, load-more and the response handlers.
 */
package com.lanlatra.matchmake.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.FindMyGroupListRequest;
import com.lanlatra.matchmake.common.bean.message.FindMyGroupListResponse;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.widget.Share2IMConfirmDialog;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;

import java.util.ArrayList;

public class MyGroupWithPickActivity extends ToolBarActivity implements View.OnClickListener {
	/**
	 * Intent extra key read in initView; when true, row taps pick groups for sharing instead of
	 * opening a chat.
	 */
	public final static String INTENT_DATA_IS_TO_PICK = "intent_data_is_to_pick";

    private boolean isToPick = false;
    /**
     * Share payload read from the "intent_data_share_params" extra and passed to the confirmation
     * dialog as is; it is null when the extra is absent.
     */
    private ZYShareParams zyShareParams;

    private UltimateRecyclerView mygroup_list;

	/**
	 * Backing list shared with the adapter, which reads it directly. It is cleared on refresh and
	 * on every start after the first, and each loaded page is appended to it.
	 */
	private ArrayList<MyGroupInfo> myGroupInfos = new ArrayList<>();
	private MyGroupAdapter myGroupAdapter;

	/**
	 * Created in onStart, so the refresh and load-more listeners set in initView rely on onStart
	 * having run before they fire.
	 */
	private FindMyGroupListRequest findMyGroupListRequest;
    private final int pagePerSize = 10;
    private HttpProxy httpProxy;

    private Share2IMConfirmDialog share2IMConfirmDialog;
    /**
     * Groups tapped in pick mode, in tap order; onStart empties it.
     */
    private ArrayList<MyGroupInfo> checkedGroupList = new ArrayList<>();
	@Override
	public void initView() {
		setContentView(R.layout.activity_mygroup);

		setTitle(R.string.group_title);

        zyShareParams = (ZYShareParams) getIntent().getSerializableExtra("intent_data_share_params");
        isToPick = getIntent().getBooleanExtra(INTENT_DATA_IS_TO_PICK, false);

		mygroup_list = (UltimateRecyclerView)findViewById(R.id.mygroup_list);
        mygroup_list.setLayoutManager(new LinearLayoutManager(this));

        if(isToPick){
            myGroupAdapter = new MyGroupAdapter(myGroupInfos, this, R.layout.em_row_group_2);
        }else {
            myGroupAdapter = new MyGroupAdapter(myGroupInfos, this, R.layout.em_row_group_2);
        }
		mygroup_list.setAdapter(myGroupAdapter);

        if(!isToPick) {
            myGroupAdapter.setOnItemClickListenser(new MyGroupAdapter.OnItemClickListenser() {
                @Override
                public void clickItem(int pos, MyGroupInfo myGroupInfo) {
                    // Guards jumbChat against a position that no longer exists after the list was
                    // cleared for a reload.
                    if (pos >= 0 && pos < myGroupInfos.size()) {
                        jumbChat(pos);
                    }
                }
            });
        }else{
            myGroupAdapter.setOnItemClickListenser(new MyGroupAdapter.OnItemClickListenser() {
                @Override
                public void clickItem(int pos, MyGroupInfo myGroupInfo) {
                    // There is no duplicate check, so tapping the same group twice lists it twice.
                    // If the dialog was dismissed, the rebuilt dialog lists every group tapped
                    // since the last start.
                    checkedGroupList.add(myGroupInfo);
                    showShareConfirDialog();
                }
            });
        }
        mygroup_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // The page is advanced before the request. httpUploadData steps it back on
                // failure, so the next load-more asks for the same page again.
                findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() + 1);
                httpUploadData();
            }
        });
        mygroup_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are dropped before page 1 is requested, so the fresh first page is
                // not appended after stale rows.
                myGroupInfos.clear();
                myGroupAdapter.notifyDataSetChanged();
                findMyGroupListRequest.setPageNum(1);
                httpUploadData();
                // The spinner is stopped right away rather than when the response arrives.
                mygroup_list.setRefreshing(false);
            }
        });
        mygroup_list.enableLoadmore();
        mygroup_list.enableDefaultSwipeRefresh(true);
	}

    @Override
    protected void onStart() {
        super.onStart();

        // A null proxy marks the first start, so the request is built only once. Later starts, for
        // example on returning from a chat, reset to page 1, reload the whole list and drop any
        // picked groups.
        if (httpProxy == null) {
            httpProxy = new HttpProxy(this);
            findMyGroupListRequest = new FindMyGroupListRequest();
            findMyGroupListRequest.setPageNum(1);
            findMyGroupListRequest.setPageSize(pagePerSize);
            findMyGroupListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            checkedGroupList.clear();
            httpUploadData();
        } else {
            myGroupInfos.clear();
            myGroupAdapter.notifyDataSetChanged();
            checkedGroupList.clear();
            findMyGroupListRequest.setPageNum(1);
            httpUploadData();
        }
    }

    @Override
	public void bindView() {

	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.toolbar_right:
				// With nothing picked, a prompt is shown instead of an empty share dialog.
				if (checkedGroupList.isEmpty()){
					CustomToast.showToast(this, R.string.please_choose_people);
				} else {
					showShareConfirDialog();
				}
				break;
		}
	}

	/**
	 * Opens ChatActivity as a group chat (chatType 2) keyed by the HuanXin group id, and passes
	 * the group's own id, name and logo as extras. The caller must pass a valid index into
	 * myGroupInfos.
	 */
	private  void jumbChat(int position){
        CommonUtils.analytics(this, "MyGroupToChat");
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("chatType", 2);
		intent.putExtra("userId", myGroupInfos.get(position).getHuanXinGroupId());

        intent.putExtra("ttj_group_name", myGroupInfos.get(position).getGroupName());
        intent.putExtra("ttj_group_id", myGroupInfos.get(position).getGroupId());
        intent.putExtra("ttj_group_logo", myGroupInfos.get(position).getPicPath());

		startActivity(intent);
	}

	/**
	 * Posts the current request. A non-empty page is appended and the list redrawn. An empty page
	 * shows a toast only when nothing is loaded at all, so an empty later page passes silently.
	 */
	private void httpUploadData(){
		httpProxy.post(findMyGroupListRequest, new HttpProxy.OnResponse<FindMyGroupListResponse>() {
			@Override
			public void onResponse(FindMyGroupListResponse result) {
                if (result.isResultOk()) {
                    if (result.getMyGroupList() != null && !result.getMyGroupList().isEmpty()) {
                        myGroupInfos.addAll(result.getMyGroupList());
                        myGroupAdapter.notifyDataSetChanged();
                    } else {
                        if (myGroupInfos.isEmpty()) {
                            CustomToast.showToast(MyGroupWithPickActivity.this, "暂无群组");
                        }
                    }
                } else {
                    // A failed page is stepped back, for example page 3 to 2, so the next
                    // load-more retries page 3. Page 1 is never lowered to 0.
                    if (findMyGroupListRequest.getPageNum() > 1) {
                        findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
                    }
                    CustomToast.showToast(MyGroupWithPickActivity.this, result.getMessageToPrompt());
                }
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
                if (findMyGroupListRequest.getPageNum() > 1) {
                    findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
                }
                HttpResponseHelper.exceptionPrompt(MyGroupWithPickActivity.this, errorMsg);
			}
		});
	}

    /**
     * Share targets are copied from checkedGroupList each time the dialog is built. A dialog that
     * is already showing is left as it is.
     */
    private void showShareConfirDialog() {
        if (share2IMConfirmDialog == null || !share2IMConfirmDialog.isShowing()) {
            // The send listener indexes into this copy by position, so a later change to
            // checkedGroupList, such as the clear in onStart, cannot shift which group a message
            // is matched to.
            final ArrayList<MyGroupInfo> pickedGroups = new ArrayList<>(checkedGroupList);
            ArrayList<UserInfoItem> targetGroupList = new ArrayList<>();
            for (MyGroupInfo myGroupInfo : pickedGroups) {
                // Each group becomes a UserInfoItem, the target type the dialog takes. The group
                // id goes in as the user id, the name as the nickname and the logo as the
                // portrait, along with the HuanXin id.
                UserInfoItem conversationInfo = new UserInfoItem();
                String ttjGroupId = myGroupInfo.getGroupId();
                conversationInfo.setUserId(ttjGroupId);
                String ttjGroupName = myGroupInfo.getGroupName();
                conversationInfo.setNickname(ttjGroupName);

                String groupLogo = myGroupInfo.getPicPath();
                conversationInfo.setPortraitUrl(groupLogo);

                conversationInfo.setHuanxinId(myGroupInfo.getHuanXinGroupId());

                targetGroupList.add(conversationInfo);
            }

            share2IMConfirmDialog =
                    new Share2IMConfirmDialog(this, R.style.MessageCreateGroup, targetGroupList, zyShareParams);
            share2IMConfirmDialog.setDefMemberAvatarResId(R.mipmap.qunliao);
            share2IMConfirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            share2IMConfirmDialog.setOnBeforeEveryMsgSendListener(new Share2IMConfirmDialog.OnBeforeEveryMsgSendListener() {
                @Override
                public void onBeforeEveryMsgSend(EMMessage imMsg, int pos) {
                    // Every target here is a group, so each outgoing message is switched to group
                    // chat before it is sent.
                    imMsg.setChatType(EMMessage.ChatType.GroupChat);
                    // pos follows the order of targetGroupList, which was built from
                    // pickedGroups in the same order. The bounds check skips the group
                    // attributes for a position outside that list.
                    if (pos >= 0 && pos < pickedGroups.size()) {
                        MyGroupInfo myGroupInfo = pickedGroups.get(pos);

                        IMExInfoHelper.setGroupChatBaseAttribute(imMsg, myGroupInfo);
                    }
                }
            });

            share2IMConfirmDialog.setOnAllSendOverListener(new Share2IMConfirmDialog.OnAllSendOverListener() {
                @Override
                public void onAllSendOverListener() {
                    CustomToast.showToast(MyGroupWithPickActivity.this, R.string.already_shared);
                    // Once every message has been sent, the toast confirms it and the activity
                    // closes.
                    finish();
                }
            });
        }

        if (!share2IMConfirmDialog.isShowing()) {
            share2IMConfirmDialog.show();
        }
    }

}
