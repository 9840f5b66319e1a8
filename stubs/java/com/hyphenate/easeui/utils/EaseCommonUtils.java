// Stand-in for the EaseUI 3.x source module (com.hyphenate.easeui) that the code was built with; the served
// io.hyphenate:ease-im-kit has another API, so it is not used.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {
    /** The command action that asks the other side to take a message back. */
    static final String REVOKE_ACTION = "zy_revoke";
    /** Messages older than this cannot be taken back. */
    static final long REVOKE_LIMIT_MILLIS = 2 * 60 * 1000;

    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Takes back a sent message: a "zy_revoke" command naming it goes to the same conversation, and the local copy is
     * flagged zy_revoke so that it shows as revoked. Fails with "maxtime" after two minutes.
     */
    public static void sendRevokeMessage(Context context, EMMessage message, EMCallBack callBack) {
        if (message.direct() != EMMessage.Direct.SEND || message.status() != EMMessage.Status.SUCCESS) {
            callBack.onError(com.hyphenate.EMError.MESSAGE_INVALID, "not a sent message");
            return;
        }
        if (System.currentTimeMillis() - message.getMsgTime() > REVOKE_LIMIT_MILLIS) {
            callBack.onError(com.hyphenate.EMError.MESSAGE_RECALL_TIME_LIMIT, "maxtime");
            return;
        }
        EMMessage cmd = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmd.addBody(new EMCmdMessageBody(REVOKE_ACTION));
        cmd.setTo(message.conversationId());
        cmd.setChatType(message.getChatType());
        cmd.setAttribute("msgId", message.getMsgId());
        cmd.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                message.setAttribute(REVOKE_ACTION, true);
                EMClient.getInstance().chatManager().updateMessage(message);
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                callBack.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                callBack.onProgress(progress, status);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(cmd);
    }

    /** Applies a received "zy_revoke" command: the message it names is flagged revoked. */
    public static boolean receiveRevokeMessage(Context context, EMMessage revokeMsg) {
        String msgId = revokeMsg.getStringAttribute("msgId", null);
        EMMessage message = msgId == null ? null : EMClient.getInstance().chatManager().getMessage(msgId);
        if (message == null) {
            return false;
        }
        message.setAttribute(REVOKE_ACTION, true);
        message.setUnread(false);
        return EMClient.getInstance().chatManager().updateMessage(message);
    }
}
