/*
 * Shows the company verification state of the signed-in user and routes them on from it. On start
 * getPersonInfo fetches the profile: a refusal shows the rejection panel with audit time and
 * remark, an approved company leads to the main screen or the profile form, and anything else
 * shows the waiting panel. Two switches send the company-name and company-visibility settings to
 * the server and set their checked state only in the success callback. Other buttons open the
 * profile form or the company search, and Back moves the task to the background instead of closing
 * the screen.
 */
package com.lanlatra.matchmake.ui.state;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityCheckStateBinding;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.model.SetIsCompanyShowRequest;
import com.lanlatra.matchmake.model.UpdateUserCompanyNameStatusRequest;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class CheckStateActivity extends BaseActivity<ActivityCheckStateBinding> {

    /**
     * Waiting notice; getPersonInfo shows it only when called with isFromActiveButton true, and
     * its single button dismisses it.
     */
    private NormalDialog dialog;
    /**
     * Both request objects are reused across taps; each call overwrites the token and value before
     * sending.
     */
    UpdateUserCompanyNameStatusRequest updateRequest = new UpdateUserCompanyNameStatusRequest();
    SetIsCompanyShowRequest setIsCompanyShowRequest = new SetIsCompanyShowRequest();

    @Override
    protected void initView() {
        dialog = new NormalDialog(this, "正在排队等待审核…\n认证通过后会短信通知到您哦～", "",  null, "我知道了", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                dialog.dismiss();
            }
        });
        // Restyles the dialog title: centred, 15sp, not bold, with the wait icon drawn above the
        // text.
        dialog.dataBinding.tvTitle.setGravity(Gravity.CENTER);
        dialog.dataBinding.tvTitle.setTextSize(15f);
        dialog.dataBinding.tvTitle.getPaint().setFakeBoldText(false);
        dialog.dataBinding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.ic_wait),null,null);
    }

    @Override
    protected void initModel() {
        // false keeps the waiting dialog hidden on this first load.
        getPersonInfo(false);
    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                ActivityUtil.finishAll();
                launch(MainActivity.class);
            }
        });

        dataBinding.switchViewName.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The value sent is the state after the tap: an unchecked switch sends 1, and
                // onDoNext then sets it checked because 1 was sent.
                boolean isChecked = !dataBinding.switchViewName.getStcView().isChecked();
                setIsShowName(isChecked ? 1 : 0);
            }
        });

        dataBinding.switchViewList.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Unlike the name switch, the value sent is the state before the tap: a checked
                // switch sends "1", and onDoNext then sets it unchecked, so the switch changes
                // only after the request succeeds.
                boolean isChecked = dataBinding.switchViewList.getStcView().isChecked();
                setIsVisible(isChecked? "1" : "0");
            }
        });

        dataBinding.button.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(AddPersonInfoActivity.class);
                // Closes the company search screen as well as this one before the profile form
                // takes over.
                ActivityUtil.finishActivity(SearchCompanyActivity.class);
                finish();
            }
        });

        dataBinding.button1.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(CheckStateActivity.this, SearchCompanyActivity.class);
                intent.putExtra("flag","hide");
                startActivity(intent);
                finish();
            }
        });
    }

    private void setIsVisible(String isVisible) {
        setIsCompanyShowRequest.setUserToken(ZYApp.getInstance().getToken());
        setIsCompanyShowRequest.setIsCompanyShow(isVisible);

        BaseRequest<SetIsCompanyShowRequest> request = new BaseRequest<>(setIsCompanyShowRequest);

        getHttpService().setIsCompanyShow(request.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        // Checked is the inverse of what was sent: "1" leaves the switch
                        // unchecked, "0" leaves it checked.
                        dataBinding.switchViewList.getStcView().setChecked(!"1".equals(isVisible));
                    }
                });
    }

    private void setIsShowName(int isShowName) {
        updateRequest.setUserToken(ZYApp.getInstance().getToken());
        updateRequest.setCompanyNameStatus(isShowName);
        BaseRequest<UpdateUserCompanyNameStatusRequest> request = new BaseRequest<>(updateRequest);

        getHttpService().updateUserCompanyNameStatus(request.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        dataBinding.switchViewName.getStcView().setChecked(1 == isShowName);
                    }
                });
    }

    private void getPersonInfo(boolean isFromActiveButton) {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setUserToken(ZYApp.getInstance().getToken());
        // Sends the stored code_version, or "0" when none is saved.
        getUserInfoRequest.setVersion(ZYApp.getInstance().getSp().getString("code_version", "0"));
        BaseRequest<GetUserInfoRequest> baseRequest = new BaseRequest<GetUserInfoRequest>(getUserInfoRequest);
        getHttpService().getUserInfo(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserInfoResponse>(this) {
                    @Override
                    protected void onDoNext(GetUserInfoResponse getUserInfoResponse) {
                        if("ok".equals(getUserInfoResponse.getResult())){
                            getUserInfoResponse.getUserInfo().getCompanyAuthStatus();
                            // Refusal is tested first, so a "1" in companyAuthRefuse shows the
                            // rejection panel even when isIsCompanyAuth is also true.
                            if("1".equals(getUserInfoResponse.getUserInfo().getCompanyAuthRefuse())){
                                // 企业认证不通过页面
                                dataBinding.constraintLayout1.setVisibility(View.GONE);
                                dataBinding.constraintLayout2.setVisibility(View.VISIBLE);
                                dataBinding.tvDate.setText(getUserInfoResponse.getUserInfo().getAuditTime());
                                // Builds the reason line as HTML: the label takes the text_black
                                // colour as a hex string, the remark is grey, and an empty or null
                                // remark shows 无.
                                dataBinding.tvMessage.setText(Html.fromHtml("<font color='#"+Integer.toHexString(getResources().getColor(R.color.text_black))+"' >管理员拒绝原因:</font>"+"<font color='#959A9E' >"+(TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getRemark()) ? "无" : getUserInfoResponse.getUserInfo().getRemark()) +"</font>"));
                            } else if(getUserInfoResponse.getUserInfo().isIsCompanyAuth()){
                                // Caches the approved profile in BoxUtil before this screen is
                                // left.
                                BoxUtil.getInstance().setUserInfoBean(getUserInfoResponse.getUserInfo());
                                // All five fields (portrait, marriage history, education, height,
                                // income) must be non-empty to go to MainActivity; any empty one
                                // sends the user to AddPersonInfoActivity.
                                if( !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getPortraitUrl())
                                         && !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getMarriageHistory())
                                        && !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getEdu())
                                        && !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getHeight())
                                        && !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getIncome())){
                                    launch(MainActivity.class);
                                }else{
                                    launch(AddPersonInfoActivity.class);
                                }
                                ActivityUtil.finishActivity(SearchCompanyActivity.class);
                                finish();
                            } else {
                                // 待认证
                                dataBinding.constraintLayout1.setVisibility(View.VISIBLE);
                                dataBinding.constraintLayout2.setVisibility(View.GONE);
                                if(isFromActiveButton){
                                    dialog.show();
                                }
                            }
                        }else{
                            // A result other than ok shows the server's message and leaves both
                            // panels as they were.
                            ToastUtils.showToast(getUserInfoResponse.getMessageToPrompt());
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the task to the background rather than finishing this screen; with false
            // this happens only when this activity is the root of its task. Returning true
            // consumes the key either way.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_check_state;
    }
}
