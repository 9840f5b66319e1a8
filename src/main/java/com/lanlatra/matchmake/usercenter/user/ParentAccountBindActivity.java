/*
 * Shows the account that asked to link with the user as a parent and lets the user accept or
 * decline the link. initVar reads the other user's id from the intent and fetches the relation.
 * Depending on the relation state, it fills in the profile card with either the accept/decline
 * buttons or a status prompt. If the lookup fails, it shows a dialog or a toast and closes. The
 * two buttons post agree or cancel requests through the same HttpProxy that initVar creates. Those
 * handlers therefore rely on initVar having run, and the agree path also relies on a successful
 * lookup having filled userInfoItem.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.children.AgreeBindrelationChildrenRequest;
import com.lanlatra.matchmake.common.bean.children.CancelBindrelationChildrenRequest;
import com.lanlatra.matchmake.common.bean.children.GetBuildChildrenRelationInfoRequest;
import com.lanlatra.matchmake.common.bean.children.GetBuildChildrenRelationInfoResponse;
import com.lanlatra.matchmake.common.bean.children.ParentAccountInfo;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;

/**
 * 绑定父母账号
 *
 **/
public class ParentAccountBindActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * The id under this key is sent as the userChildrenId of all three requests.
     */
    public static final String INTENT_DATA_USER_ID = "intent_data_user_id";

    private ImageView mHeadIV;
    private TextView mNameTV;
    private TextView mCompanyNameTV;
    private View mAgreeButton;
    private View mDisagrddButton;
    private TextView mPromptTextView;
    private View mActionMenuLayout;
    private String parentUserId;
    private TextView mPhoneTextView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_parent_account_bind);
        setTitle(R.string.parent_account_bind);
        mHeadIV = (ImageView) findViewById(R.id.ic_iv_head);
        mNameTV = (TextView) findViewById(R.id.ic_tv_name);
        mPhoneTextView = (TextView) findViewById(R.id.txtView_phone);
        mCompanyNameTV = (TextView) findViewById(R.id.ic_tv_company);
        mAgreeButton = findViewById(R.id.btn_agree);
        mDisagrddButton = findViewById(R.id.btn_disagree);
        mPromptTextView = (TextView) findViewById(R.id.txtView_prompt);
        mActionMenuLayout = findViewById(R.id.layout_action);

        // Both buttons go to this activity's onClick, which tells them apart by view id.
        mAgreeButton.setOnClickListener(this);
        mDisagrddButton.setOnClickListener(this);
    }

    @Override
    public void bindView() {

    }

    /**
     * Stays null until a lookup returns result ok with data state "1". The agree handler writes to
     * it, so it expects the lookup to have succeeded.
     */
    private ParentAccountInfo userInfoItem;

    @Override
    public void initVar(Bundle savedInstanceState) {
        parentUserId = getIntent().getStringExtra(INTENT_DATA_USER_ID);
        // The proxy is created only once and kept in a field, because onClick posts through it
        // later.
        if(mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }

        GetBuildChildrenRelationInfoRequest mGetBuildChildrenRelationInfoRequest = new GetBuildChildrenRelationInfoRequest();
        mGetBuildChildrenRelationInfoRequest.setUserToken(BaseInfo.getUserToken());
        mGetBuildChildrenRelationInfoRequest.setUserChildrenId(parentUserId);
        mHttpProxy.post(mGetBuildChildrenRelationInfoRequest, new HttpProxy.OnResponse<GetBuildChildrenRelationInfoResponse>(){
            @Override
            public void onResponse(GetBuildChildrenRelationInfoResponse result) {
                if (result.isResultOk()) {
                    // The map is read only when the data state is "1". Any other data state shows
                    // the same closing dialog as a failed result.
                    if("1".equals(result.getDataState())) {
                        userInfoItem = result.getMap();
                        // State "1" means a decision is still pending, so the buttons are shown.
                        // For any other state the buttons are hidden and a prompt appears: "2"
                        // shows the accepted text, and every other value shows the refused text.
                        if("1".equals(userInfoItem.getRelationState())) {
                            mActionMenuLayout.setVisibility(View.VISIBLE);
                            mPromptTextView.setVisibility(View.GONE);
                        } else {
                            mActionMenuLayout.setVisibility(View.GONE);
                            mPromptTextView.setVisibility(View.VISIBLE);
                            if("2".equals(userInfoItem.getRelationState())) {
                                mPromptTextView.setText(R.string.has_accepted);
                            } else {
                                mPromptTextView.setText(R.string.refused);
                            }
                        }

                        mNameTV.setText(userInfoItem.getNickname());
                        mPhoneTextView.setText(userInfoItem.getPhone());
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first; without them the icon would have no
                        // size. Company-verified accounts show the company name with the auth
                        // icon, and others show an empty name with the auth_not icon.
                        if(userInfoItem.getIsCompanyAuth()) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.auth);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCompanyNameTV.setText(userInfoItem.getCompanyName());
                            mCompanyNameTV.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.auth_not);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCompanyNameTV.setText("");
                            mCompanyNameTV.setCompoundDrawables(null, null, drawable, null);
                        }
                        // The portrait is requested as a circle at size 100, with R.mipmap.head as
                        // the fallback image.
                        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl(), 100), mHeadIV, R.mipmap.head);
                    } else {
                        // The dialog's only button dismisses it and finishes the activity, so the
                        // user cannot act on a relation that no longer exists.
                        ConfirmDialogHelper helper = new ConfirmDialogHelper(ParentAccountBindActivity.this);
                        helper.setMessage("对方已经取消认证成为你的父母账号")
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                        Dialog confirmDialog = helper.create();
                        confirmDialog.show();
                    }
                } else {
                    // A failed result is handled the same way as a missing relation: the same
                    // message, and the screen closes on OK.
                    ConfirmDialogHelper helper = new ConfirmDialogHelper(ParentAccountBindActivity.this);
                    helper.setMessage("对方已经取消认证成为你的父母账号")
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    Dialog confirmDialog = helper.create();
                    confirmDialog.show();
                }
            }
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // When the load fails at the network level, the screen closes without setting a
                // result.
                CustomToast.showNetworkExceptionToast(ParentAccountBindActivity.this, null);
                finish();
            }
        });


    }

    /**
     * Created in initVar and reused by both click handlers. The two request objects below are
     * built on first use and then reused.
     */
    private HttpProxy mHttpProxy;
    private CancelBindrelationChildrenRequest mCancelBindrelationChildrenRequest;
    private AgreeBindrelationChildrenRequest mAgreeBindrelationChildrenRequest;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_disagree:
                // The token is set only when the request object is created, but the child id is
                // set again on every click.
                if(mCancelBindrelationChildrenRequest == null) {
                    mCancelBindrelationChildrenRequest = new CancelBindrelationChildrenRequest();
                    mCancelBindrelationChildrenRequest.setUserToken(BaseInfo.getUserToken());
                }
                mCancelBindrelationChildrenRequest.setUserChildrenId(parentUserId);
                mHttpProxy.post(mCancelBindrelationChildrenRequest, new HttpProxy.OnResponse<RequestReponse>(){
                    @Override
                    public void onResponse(RequestReponse result) {
                        if(result.isResultOk()) {
                            CustomToast.showToast(ParentAccountBindActivity.this, R.string.action_success);
                            // A successful decline reports RESULT_OK and closes, so the caller can
                            // refresh.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // If the server rejects the decline, its message is shown and the
                            // screen stays open, so the user can try again.
                            CustomToast.showToast(ParentAccountBindActivity.this, result.getMessageToPrompt());
                        }
                    }
                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // Unlike a failure during the initial load, a network error here leaves
                        // the screen open.
                        CustomToast.showNetworkExceptionToast(ParentAccountBindActivity.this, null);
                    }
                });
                break;
            case R.id.btn_agree:
                // Built lazily like the cancel request: the token is set once and the child id is
                // set on each click.
                if(mAgreeBindrelationChildrenRequest == null) {
                    mAgreeBindrelationChildrenRequest = new AgreeBindrelationChildrenRequest();
                    mAgreeBindrelationChildrenRequest.setUserToken(BaseInfo.getUserToken());
                }
                mAgreeBindrelationChildrenRequest.setUserChildrenId(parentUserId);
                mHttpProxy.post(mAgreeBindrelationChildrenRequest, new HttpProxy.OnResponse<RequestReponse>(){
                    @Override
                    public void onResponse(RequestReponse result) {
                        if(result.isResultOk()) {
                            CustomToast.showToast(ParentAccountBindActivity.this, R.string.action_success);
                            // A successful accept does not close the screen. It swaps the buttons
                            // for the prompt and sets RESULT_OK, which the caller receives when
                            // the user leaves.
                            mActionMenuLayout.setVisibility(View.GONE);
                            mPromptTextView.setVisibility(View.VISIBLE);
                            // The local item is marked "2" so that it matches the accepted text
                            // shown on screen.
                            userInfoItem.setRelationState("2");
                            if("2".equals(userInfoItem.getRelationState())) {
                                mPromptTextView.setText(R.string.has_accepted);
                                setResult(Activity.RESULT_OK);
                            } else {
                                mPromptTextView.setText(R.string.refused);
                                setResult(Activity.RESULT_OK);
                            }
                        } else {
                            CustomToast.showToast(ParentAccountBindActivity.this, result.getMessageToPrompt());
                            // If the server rejects the accept, its message is shown and the
                            // screen closes without a result. A rejected decline, by contrast,
                            // keeps the screen open.
                            finish();
                        }
                    }
                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // A network error keeps the screen and buttons as they are, so the user
                        // can press accept again.
                        CustomToast.showNetworkExceptionToast(ParentAccountBindActivity.this, null);
                    }
                });
                break;
            default:
                break;
        }
    }
}
