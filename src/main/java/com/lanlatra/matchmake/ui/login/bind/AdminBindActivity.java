/*
 * Shows and changes whether the logged-in account is bound to WeChat and QQ. initModel loads the
 * current binding state into two switches. A tap on a checked switch confirms and unbinds; a tap
 * on an unchecked one runs the Umeng platform authorization, and umAuthListener sends the returned
 * unionid to the server to bind. A shared request object carries the phone, the token and the
 * login type ("0" WeChat, "1" QQ) from the tap to the auth callback.
 */
package com.lanlatra.matchmake.ui.login.bind;

import android.content.Intent;
import android.view.View;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityAdminBindBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.DelLoginThirdRequest;
import com.lanlatra.matchmake.model.GetLoginThirdListRequest;
import com.lanlatra.matchmake.model.GetLoginThirdListResponse;
import com.lanlatra.matchmake.model.ThirdLoginBindingRequest;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.Map;

/**
 * 管理第三方账号绑定
 */
public class AdminBindActivity extends BaseActivity<ActivityAdminBindBinding> {

    /**
     * Filled in stages: phone and token in initView, login type at each bind tap, and code in
     * onComplete. The same instance is sent on every bind attempt.
     */
    private ThirdLoginBindingRequest request = new ThirdLoginBindingRequest();

    /**
     * A single confirm dialog, reused for each unbind tap.
     */
    private AttentionDialog dialog;

    @Override
    protected void initView() {
        request.setPhone(BoxUtil.getInstance().getUserInfoBean().getPhone());
        request.setUserToken(ZYApp.getInstance().getToken());

        // Clears any stored QQ and WeChat authorization, so that a later bind asks the platform
        // again and does not reuse an old result.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);

        dialog = new AttentionDialog(this);
    }

    @Override
    protected void initModel() {
        // This local request hides the field of the same name, so loading the list does not change
        // the bind request.
        GetLoginThirdListRequest request = new GetLoginThirdListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setPhone(BoxUtil.getInstance().getUserInfoBean().getPhone());
        getHttpService().getLoginThirdList(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<GetLoginThirdListResponse>() {
            @Override
            protected void onDoNext(GetLoginThirdListResponse getLoginThirdListResponse) {
                // A status of 1 from the server means bound, and the switch shows it as checked.
                // Any other value leaves it unchecked.
                dataBinding.switchViewWx.getStcView().setChecked(getLoginThirdListResponse.getWxNoStatus() == 1);
                dataBinding.switchViewQq.getStcView().setChecked(getLoginThirdListResponse.getQqNoStatus() == 1);
            }
        });
    }

    @Override
    protected void initListener() {
        dataBinding.switchViewWx.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The switch's checked state stands for the current binding, so a checked switch
                // means unbind ("0" is WeChat). The login type is set before authorization starts,
                // because umAuthListener reads it to know which switch to update.
                if (dataBinding.switchViewWx.getStcView().isChecked()) {
                    deleteOauth("0");
                } else {
                    request.setLoginType("0");
                    UMShareAPI.get(ZYApp.getInstance()).getPlatformInfo(AdminBindActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
            }
        });

        dataBinding.switchViewQq.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (dataBinding.switchViewQq.getStcView().isChecked()) {
                    deleteOauth("1");
                } else {
                    request.setLoginType("1");
                    UMShareAPI.get(ZYApp.getInstance()).getPlatformInfo(AdminBindActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                }
            }
        });
    }

    private void deleteOauth(String type) {
        DelLoginThirdRequest delLoginThirdRequest = new DelLoginThirdRequest();
        delLoginThirdRequest.setType(type);
        delLoginThirdRequest.setUserToken(ZYApp.getInstance().getToken());
        delLoginThirdRequest.setPhone(BoxUtil.getInstance().getUserInfoBean().getPhone());
        // The server call runs only from the dialog's right button. Dismissing the dialog leaves
        // the binding and the switch unchanged.
        dialog.deleteOauth().show(new AttentionDialog.OnButtonClickListener() {
            @Override
            public void onRightClick() {
                BaseRequest<DelLoginThirdRequest> baseRequest = new BaseRequest<>(delLoginThirdRequest);
                getHttpService().delLoginThird(baseRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        if (requestReponse.isResultOk()) {
                            // On success, the switch for that type is unchecked and the Umeng
                            // authorization for that platform is cleared, so a rebind authorizes
                            // again.
                            if (type.equals("0")) {
                                dataBinding.switchViewWx.getStcView().setChecked(false);
                                UMShareAPI.get(AdminBindActivity.this).deleteOauth(AdminBindActivity.this, SHARE_MEDIA.WEIXIN, null);
                            } else if (type.equals("1")) {
                                dataBinding.switchViewQq.getStcView().setChecked(false);
                                UMShareAPI.get(AdminBindActivity.this).deleteOauth(AdminBindActivity.this, SHARE_MEDIA.QQ, null);
                            }

                            toast(requestReponse.getFirstMessage());
                        } else {
                            toast(requestReponse.getMessageToPrompt());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng authorization returns through activity results. Without this forwarding,
        // umAuthListener would not receive the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            // A null data map does nothing: the switch keeps its state and no message is shown.
            if (data != null) {
                // The platform's unionid is sent as the bind code.
                request.setCode(data.get("unionid"));
                getHttpService().thirdLoginBindingUnJudge(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        if (requestReponse.isResultOk()) {
                            // Any type other than "0" is treated as QQ, so only "0" and "1" should
                            // be set as login types.
                            if (request.getLoginType().equals("0")) {
                                dataBinding.switchViewWx.getStcView().setChecked(true);
                            } else {
                                dataBinding.switchViewQq.getStcView().setChecked(true);
                            }
                            toast(requestReponse.getFirstMessage());
                        } else {
                            // On failure the switch is forced back to unchecked, since binding did
                            // not take effect.
                            if (request.getLoginType().equals("0")) {
                                dataBinding.switchViewWx.getStcView().setChecked(false);
                            } else {
                                dataBinding.switchViewQq.getStcView().setChecked(false);
                            }
                            toast(requestReponse.getMessageToPrompt());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Authorization errors and cancels only show a toast. No server call is made and the
            // switches are not changed.
            toast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            toast("取消授权");
        }
    };

    @Override
    protected int layoutResId() {
        return R.layout.activity_admin_bind;
    }
}
