/*
 * Receives a new push token from the Huawei push service and, when it is non-empty, passes it to
 * the chat client to report to the server; otherwise it logs a failure.
 */
package com.lanlatra.matchmake.service;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

/**
 * 华为推送消息服务
 *
 */
public class HMSPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        // A null or empty token counts as a failed registration and is never sent.
        if (token != null && !token.equals("")) {
            // 获取token成功并上报token给应用服务器
            EMLog.d("HWHMSPush", "service register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            // 获取token失败
            EMLog.e("HWHMSPush", "service register huawei hms push token fail!");
        }
    }
}
