/*
 * Hosts MessageFragment under a 消息 title and hides the fragment's ll view once it has loaded. If
 * the Hyphenate EMClient is not connected when initModel runs, the activity logs in with the admin
 * Huanxin id from BoxUtil's stored user info. On success it records the user name in DemoHelper
 * and requests an HMS push token. A failed login logs out first and then retries, and loginCount
 * counts the attempts.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.ui.MessageFragment;
import com.lanlatra.matchmake.ui.msg.im.HMSPushHelper;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.TitleBar;

public class MessageActivity extends BaseActivityWithFragment<MessageFragment> {
    /**
     * Counts login attempts in the current round. It is reset to 0 before the first call and
     * raised at the start of each LoginHuanxin.
     */
    private int loginCount;

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("消息");
    }

    @Override
    public Class<MessageFragment> onInitFragment() {
        return MessageFragment.class;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onFragmentLoadEnd(MessageFragment fragment) {
        fragment.mDataBinding.ll.setVisibility(View.GONE);
    }

    @Override
    protected void initModel() {
        if(!EMClient.getInstance().isConnected()){
            loginCount=0;
            LoginHuanxin(BoxUtil.getInstance().getUserInfoBean().getAdminHuanxinId());
        }
    }

    private void LoginHuanxin(String huanxinId) {
        loginCount++;
        EMClient.getInstance().login(huanxinId, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoHelper.getInstance().setCurrentUserName(huanxinId);
                HMSPushHelper.getInstance().getHMSToken(MessageActivity.this);
            }

            @Override
            public void onError(int code, String message) {
                // 登录失败时先登出再重试，最多重试有限次
                if (loginCount<=2){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EMClient.getInstance().logout( true , new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    LoginHuanxin(huanxinId);
                                }

                                @Override
                                public void onError(int code, String error) {

                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });

                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
