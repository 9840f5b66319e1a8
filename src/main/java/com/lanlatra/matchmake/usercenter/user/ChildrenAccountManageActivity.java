/*
 * Shows the child accounts linked to the user identified by the stored token, and lets that user
 * add, open and unbind them. initVar builds the HTTP proxy and the two token-bearing requests,
 * initView wires the adapter to mChildAccountList, and bindView fetches the list, so refreshList
 * depends on initVar having run first. The toolbar's right button switches edit mode: the first
 * press makes rows selectable, and the adapter's check callback mirrors each tick into
 * mCheckedChildAccountList. The second press asks for confirmation and then posts the selected ids
 * for unbinding. A successful unbind, or an OK result from the add or edit screens, returns the
 * screen to read mode and fetches the list again.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.children.ChildAccountInfo;
import com.lanlatra.matchmake.common.bean.children.GetUserChildrenListRequest;
import com.lanlatra.matchmake.common.bean.children.GetUserChildrenListResponse;
import com.lanlatra.matchmake.common.bean.children.UnBindrelationChildrenRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class ChildrenAccountManageActivity extends ToolBarActivity implements View.OnClickListener {

    private final static String TAG = ChildrenAccountManageActivity.class.getSimpleName();

    private RecyclerView mChildAccountRecyclerView;
    private ChildrenAccountAdapter mChildrenAccountAdapter;
    private HttpProxy mHttpProxy;
    private GetUserChildrenListRequest mGetUserChildrenListRequest;

    /**
     * Set to true by the first right-button press; it decides whether that button enters edit mode
     * or confirms unbinding, and whether back closes the screen.
     */
    private boolean isEditMode = false;
    /**
     * Built on the first confirmation and reused after that; its positive button reads
     * mCheckedChildAccountList at click time, so the reused dialog still acts on the current
     * selection.
     */
    private Dialog mClearCacheDialog;

    /**
     * The same instance the adapter holds; refreshList clears and refills it in place, so the
     * adapter sees the new contents after notifyDataSetChanged.
     */
    private ArrayList<ChildAccountInfo> mChildAccountList = new ArrayList<>();
    /**
     * Records ticked in edit mode, kept in step with each record's checked flag by the adapter
     * callback and emptied by reset2ReadMode.
     */
    private ArrayList<ChildAccountInfo> mCheckedChildAccountList = new ArrayList<>();
    private UnBindrelationChildrenRequest mUnBindrelationChildrenRequest;
    /**
     * Let onActivityResult tell results from the search screen apart from results from the edit
     * screen.
     */
    private static final int REQUEST_CODE_ADD_CHILD = 11;
    private static final int REQUEST_CODE_MODIFIED_CHILD = 12;

    @Override
    public void initView() {
        setContentView(R.layout.activity_children_account_manage);
        setTitle(R.string.children_account_manage);
        getRightBtn().setText(R.string.manage);
        getRightBtn().setOnClickListener(this);
        findViewById(R.id.txtView_add_child_account).setOnClickListener(this);
        mChildAccountRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_child_account);
        mChildAccountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChildrenAccountAdapter = new ChildrenAccountAdapter(this);
        mChildrenAccountAdapter.setData(mChildAccountList);
        mChildrenAccountAdapter.setOnCheckedChangeListener(new ChildrenAccountAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, ChildAccountInfo userInfoItem) {
                // The adapter has already stored the new state on the record, so isChecked here
                // gives the state after the tap.
                if (userInfoItem.isChecked()) {
                    mCheckedChildAccountList.add(userInfoItem);
                } else {
                    mCheckedChildAccountList.remove(userInfoItem);
                }
            }
        });
        mChildrenAccountAdapter.setOnItemClickListener(new ChildrenAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ChildAccountInfo userInfoItem) {
                // Relation state "2" opens the editable child profile and waits for a result; any
                // other state opens the plain user profile by user id without waiting for a
                // result.
                if ("2".equals(userInfoItem.getRelationState())) {
                    Intent intent = new Intent(ChildrenAccountManageActivity.this, EditChildrenUserInfoActivity.class);
                    intent.putExtra("childrenId", userInfoItem.getUserChildrenId());
                    intent.putExtra("isEditable", true);
                    startActivityForResult(intent, REQUEST_CODE_MODIFIED_CHILD);
                } else {
                    Intent intent = new Intent(ChildrenAccountManageActivity.this, UserInfoActivity.class);
                    intent.putExtra("toUserId", userInfoItem.getUserId());
                    startActivity(intent);
                }
            }
        });
        mChildAccountRecyclerView.setAdapter(mChildrenAccountAdapter);
    }

    @Override
    public void bindView() {
        refreshList();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        // Created only once, even if initVar runs again.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }
        // Both requests carry the stored token; the unbind request's id field is filled in only
        // when an unbind is confirmed.
        mGetUserChildrenListRequest = new GetUserChildrenListRequest();
        mGetUserChildrenListRequest.setUserToken(BaseInfo.getUserToken());

        mUnBindrelationChildrenRequest = new UnBindrelationChildrenRequest();
        mUnBindrelationChildrenRequest.setUserToken(BaseInfo.getUserToken());
    }

    private void refreshList() {
        mHttpProxy.post(mGetUserChildrenListRequest, new HttpProxy.OnResponse<GetUserChildrenListResponse>() {
            @Override
            public void onResponse(GetUserChildrenListResponse result) {
                Logs.i(TAG, "--- onResponse ");
                // On a failed result the current list is left unchanged and the server message is
                // shown; transport errors show a generic network toast instead.
                if (result.isResultOk()) {
                    mChildAccountList.clear();
                    mChildAccountList.addAll(result.getMapList());
                    mChildrenAccountAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(ChildrenAccountManageActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(ChildrenAccountManageActivity.this, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtView_add_child_account:
                Intent intent = new Intent(this, ChildAccountSearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD_CHILD);
                break;
            // The first press turns on the row checkboxes and relabels the button; the next press
            // acts on whatever has been ticked.
            case R.id.toolbar_right:
                if (!isEditMode) {
                    isEditMode = true;
                    mChildrenAccountAdapter.setIsSelectable(true);
                    mChildrenAccountAdapter.notifyDataSetChanged();
                    getRightBtn().setText(R.string.ok);
                } else {
                    // With nothing selected, a prompt toast appears instead of the dialog.
                    if (mCheckedChildAccountList.isEmpty()) {
                        CustomToast.showToast(ChildrenAccountManageActivity.this, "请选择亲友账号");
                    } else {
                        if (mClearCacheDialog == null) {
                            ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                            builder.setMessage("确定和这些账户解除绑定吗?")
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton(R.string.cancel_bind, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Joins ids with a separator that is empty before the
                                            // first id, so ids 5 and 9 become "5,9" with no
                                            // leading or trailing comma.
                                            String tmp = "";
                                            StringBuilder builder = new StringBuilder();
                                            for (ChildAccountInfo childAccountInfo : mCheckedChildAccountList) {
                                                builder.append(tmp).append(childAccountInfo.getUserChildrenId());
                                                tmp = ",";
                                            }

                                            mUnBindrelationChildrenRequest.setUserChildrenId(builder.toString());
                                            mHttpProxy.post(mUnBindrelationChildrenRequest, new HttpProxy.OnResponse<RequestReponse>() {
                                                @Override
                                                public void onResponse(RequestReponse result) {
                                                    if (result.isResultOk()) {
                                                        CustomToast.showToast(ChildrenAccountManageActivity.this, R.string.action_success);
                                                        // Read mode is restored before the refetch, so the
                                                        // new rows bind without checkboxes and the selection
                                                        // list starts empty.
                                                        reset2ReadMode();
                                                        refreshList();
                                                    } else {
                                                        CustomToast.showToast(ChildrenAccountManageActivity.this, result.getMessageToPrompt());
                                                    }
                                                }

                                                @Override
                                                public void onErrorResponse(HttpResponse errorMsg) {
                                                    CustomToast.showNetworkExceptionToast(ChildrenAccountManageActivity.this, null);
                                                }
                                            });

                                            // Dismissed right after the post is sent, without
                                            // waiting for the response.
                                            dialog.dismiss();
                                        }
                                    });
                            mClearCacheDialog = builder.create();

                        }
                        // Avoids calling show again when the dialog is already visible, such as
                        // after a repeated tap.
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks each selected record before clearing the list, because those records still sit in
     * mChildAccountList and would otherwise appear ticked the next time edit mode binds them.
     */
    private void reset2ReadMode() {
        isEditMode = false;
        for (ChildAccountInfo childAccountInfo : mCheckedChildAccountList) {
            childAccountInfo.setIsChecked(false);
        }
        mCheckedChildAccountList.clear();
        mChildrenAccountAdapter.setIsSelectable(false);
        mChildrenAccountAdapter.notifyDataSetChanged();
        getRightBtn().setText(R.string.manage);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode and drops the selection instead of closing the
        // screen.
        if (isEditMode) {
            reset2ReadMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens lead to the same reset and refetch, and only when they return
        // RESULT_OK; any other result code changes nothing.
        switch (requestCode) {
            case REQUEST_CODE_ADD_CHILD:
                if (Activity.RESULT_OK == resultCode) {
                    reset2ReadMode();
                    refreshList();
                }
                break;
            case REQUEST_CODE_MODIFIED_CHILD:
                if (Activity.RESULT_OK == resultCode) {
                    reset2ReadMode();
                    refreshList();
                }
                break;
            default:
                break;
        }
    }
}
