/*
 * Opens a one-to-one chat with another member after asking the server about the relation to them.
 * The constructor stores the peer's details; startSingleChat shows a progress dialog, sets the
 * request's target member and sends it through HttpApi together with the Handler and the RFMS
 * code. When the reply reaches the handler, a result of "0" starts ChatActy with the stored
 * details plus fields from the reply, and any other result shows a toast.
 */
package com.lanlatra.matchmake.tab.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.message.QueryRelationForMessageSingle;
import com.lanlatra.matchmake.tab.message.activity.ChatActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;

public class ChatUtils {
    /**
     * Message code passed with the request and matched in handleMessage to pick out its reply.
     */
    private static final int RFMS = 365924;
    /**
     * The same object is sent and then read in the handler for the result and the reply fields.
     */
    private QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();
    private Context mContext;

    private String sex;
    private String headFilePath;
    private String nickName;
    private String status;
    private String memberId;

    public ChatUtils(Context context, String memberId, String sex, String headFilePath, String nickName, String status) {
        mContext = context;
        this.sex = sex;
        this.headFilePath = headFilePath;
        this.nickName = nickName;
        this.status = status;
        this.memberId = memberId;
    }

    public void startSingleChat() {
        ProgressDialogUtil.startProgressBar(mContext, "数据加载中...");
        queryRelationForMessageSingle.toMemberId = memberId;
        HttpApi.getInstance().doActionWithMsg(queryRelationForMessageSingle, Handler, RFMS);
    }

    /**
     * Created along with the instance, so it binds to the looper of the constructing thread, which
     * must have one.
     */
    private Handler Handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RFMS:
                    if ("0".equals(queryRelationForMessageSingle.requestResult())) {
                        Intent intent = new Intent(mContext, ChatActy.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        intent.putExtra("fromMemberId", memberId);
                        intent.putExtra("fromSex", sex);
                        intent.putExtra("fromHeadFilePath", headFilePath);
                        intent.putExtra("nickName", nickName);
                        intent.putExtra("fromHXId", queryRelationForMessageSingle.getToHuanXinId());
                        intent.putExtra("isFocus", queryRelationForMessageSingle.getIsFocus());
                        intent.putExtra("status", status);
                        intent.putExtra("loveCompanyAdmin", queryRelationForMessageSingle.getLoveCompanyAdmin());
                        // ordername is the reply id without its first nine characters and its last
                        // one; the id needs at least ten characters or substring throws.
                        intent.putExtra("ordername", queryRelationForMessageSingle.getToHuanXinId().substring(9, queryRelationForMessageSingle.getToHuanXinId().length() - 1));
                        // SINGLE_TOP reuses a ChatActy already at the top of the stack instead of
                        // stacking another one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Log.e("err", queryRelationForMessageSingle.getToHuanXinId() + "ordername" + queryRelationForMessageSingle.getToHuanXinId().substring(9, queryRelationForMessageSingle.getToHuanXinId().length() - 1));
                        mContext.startActivity(intent);
                    } else {
                        // Shows the server's message, or a network error text when that message is
                        // empty.
                        CustomToast.showToast(mContext, TextUtils.isEmpty(queryRelationForMessageSingle.getMessage()) ? "网络异常" : queryRelationForMessageSingle.getMessage());
                    }
                    break;
            }
        }
    };

}
