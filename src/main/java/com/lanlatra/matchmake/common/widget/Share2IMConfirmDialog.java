/*
 * Confirmation dialog that previews a share (title, text and cover image) and shows its recipients
 * in a grid. On OK it sends each recipient an Easemob text message carrying the share as JSON,
 * followed by the typed note if there is one. The constructors store the recipient list and the
 * share params, then call init, which inflates and binds the views. Every listener is optional.
 * Positive and negative fire before the dialog is dismissed. The per-message hook fires before
 * each send with the recipient index. The completion hook fires after the send loop, just before
 * dismiss.
 */
package com.lanlatra.matchmake.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

/**
 * 发送消息（包括发单聊、群聊）确认提示对话框
 */
public class Share2IMConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Replaced by the caller's list in every constructor; it must be non-null because findView and
     * onClick call size() on it.
     */
    private ArrayList<UserInfoItem> send2MemberList = new ArrayList<UserInfoItem>();
    private OnPositiveClickListener onPositiveClickListener;
    private OnNegativeClickListener onNegativeClickListener;
    private OnBeforeEveryMsgSendListener onBeforeEveryMsgSendListener;
    private OnAllSendOverListener onAllSendOverListener;
    /**
     * If this is null at construction, findView puts a built-in default in its place, so after
     * init it is non-null.
     */
    private ZYShareParams zyShareParams;

    private EditText attachMsgEditText;
    /**
     * 确定按钮
     */
    private Button mOkButton;
    /**
     * 默认对方头像
     */
    private int defMemberAvatarResId = R.mipmap.head_t;

    /**
     * Every constructor assigns the fields before init() because findView reads send2MemberList
     * and zyShareParams straight away.
     */
    public Share2IMConfirmDialog(Context context, int theme, ArrayList<UserInfoItem> send2MemberList,ZYShareParams zyShareParams) {
        super(context, theme);
        this.mContext = context;
        this.send2MemberList = send2MemberList;
        this.zyShareParams = zyShareParams;
        init();
    }

    public Share2IMConfirmDialog(Context context, ArrayList<UserInfoItem> send2MemberList,ZYShareParams zyShareParams) {
        super(context);
        this.mContext = context;
        this.send2MemberList = send2MemberList;
        this.zyShareParams = zyShareParams;
        init();
    }

    protected Share2IMConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, ArrayList<UserInfoItem> send2MemberList,ZYShareParams zyShareParams) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.send2MemberList = send2MemberList;
        this.zyShareParams = zyShareParams;
        init();
    }

    private void init() {
        // The content view must be set before findView, since findViewById searches inside it.
        setContentView(R.layout.activity_share_2_im_confirm);
        findView();
    }

    /**
     * Recipient grid; findView sets its height and column count from the recipient count.
     */
    GridView senders;

    private void findView() {
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.asa_tv_title);
        TextView time = (TextView) findViewById(R.id.asa_tv_text);
        attachMsgEditText = (EditText) findViewById(R.id.shareedit);
        senders = (GridView) findViewById(R.id.girdsenders);
        ImageView asa_iv_cover = (ImageView) findViewById(R.id.asa_iv_cover);
        // Fallback share: a fixed image, title, text, share type 4 and link, so the preview and
        // the send loop always have params to read.
        if(this.zyShareParams == null) {
            ZYShareParams zyShare = new ZYShareParams();
            zyShare.setImageUrl("http://os.blog.163.com/common/ava.s?b=1&host=demo_user@yeah");
            zyShare.setTitle("title"); // 分享标题
            zyShare.setText("我是默认描述文字！12345"); //分享内容
            zyShare.setShareType(4);
            zyShare.setUrl("http://203.0.113.10:8082/demo-api/service/5_00_1/shareOutlineActive.do?id=2016071917362702559481");
            this.zyShareParams = zyShare;
        }
        title.setText(this.zyShareParams.getTitle());
        time.setText(this.zyShareParams.getText());
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(this.zyShareParams.getImageUrl()),asa_iv_cover, R.drawable.ic_picture_loading);
       // More than five recipients means more than one row of five columns. The grid is then
       // capped at 105 dp tall (density × 105, e.g. 315 px at density 3.0), so it scrolls instead
       // of growing.
       if(send2MemberList.size()>5){
           LinearLayout.LayoutParams lf = (LinearLayout.LayoutParams)senders.getLayoutParams();
           lf.height = (int) (UIUtil.getDensity(this.mContext) * 105);
           senders.setLayoutParams(lf);
       }
        // A single recipient gets one column with the nickname shown; otherwise five columns of
        // avatars without names (see getView).
        if(send2MemberList.size()<=1){
            senders.setNumColumns(1);
        }else {
            senders.setNumColumns(5);
        }
        senders.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return send2MemberList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the UserInfoItem; code that needs the user must index
                // send2MemberList.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final UserInfoItem user = send2MemberList.get(position);
                // A recycled cell is reused when one is given; otherwise a new one is inflated.
                if(convertView==null){
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.sharegriditem, null);
                }
                TextView textname = (TextView) convertView.findViewById(R.id.sharename);
                ImageView icon = (ImageView)convertView.findViewById(R.id.shareicon);
                CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(user.getPortraitUrl()), icon, defMemberAvatarResId);
               // The name only appears in the one-column, single-recipient layout; in the
               // five-column grid the text view is hidden.
               if(send2MemberList.size()<=1){
                   textname.setText(user.getNickname());
               }else {
                   textname.setVisibility(View.GONE);
               }
                return convertView;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (onNegativeClickListener != null) {
                    onNegativeClickListener.onNegativeClick();
                }
                dismiss();
                break;
            case R.id.btn_ok:
                // Fires before any message is built or sent.
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onPositiveClick();
                }
                // Read once and shared by all recipients; the note is sent untrimmed but is
                // skipped when it is blank after trim.
                String attachContent = attachMsgEditText.getText().toString();
                for (int i = 0; i < send2MemberList.size(); i++) {
                    UserInfoItem userInfoItem = send2MemberList.get(i);
                    int pos = i;
                    //第一条（分享内容）
                    String content = "";
                    // Share type 4 gets the "[链接]" prefix; e.g. title "Party" becomes "[链接]Party".
                    // Other types send the bare title.
                    if(4 == zyShareParams.getShareType()){
                        content = "[链接]"+zyShareParams.getTitle();
                    }else{
                        content = zyShareParams.getTitle();
                    }
                    // The body is the possibly prefixed title, addressed to the recipient's
                    // Huanxin id.
                    EMMessage message = EMMessage.createTxtSendMessage(content, userInfoItem.getHuanxinId());
                    IMExInfoHelper.setBaseAttribute(message, userInfoItem);
                    if(zyShareParams != null){
                        Gson gson = new Gson();
                        // The whole share params are serialized with Gson and attached under the
                        // "ShareData" attribute.
                        message.setAttribute("ShareData",gson.toJson(zyShareParams));
                    }

                    // Called before sendMessage, so a listener can still change the message. Both
                    // of a recipient's messages report that recipient's index.
                    if (onBeforeEveryMsgSendListener != null) {
                        onBeforeEveryMsgSendListener.onBeforeEveryMsgSend(message, pos);
                    }
                    // Per recipient, the share message always goes first and the note second. E.g.
                    // 3 recipients plus a note gives 6 sends, and the hook sees positions
                    // 0,0,1,1,2,2.
                    sendMessage(message);
                    //第二条（留言）
                    if (!TextUtils.isEmpty(attachContent.trim())) {
                        // The note message gets the base attributes but no ShareData.
                        EMMessage attachMsg = EMMessage.createTxtSendMessage(attachContent, userInfoItem.getHuanxinId());
                        IMExInfoHelper.setBaseAttribute(attachMsg, userInfoItem);
                        if (onBeforeEveryMsgSendListener != null) {
                            onBeforeEveryMsgSendListener.onBeforeEveryMsgSend(attachMsg, pos);
                        }
                        sendMessage(attachMsg);
                    }
                }
                // Called once the loop has passed every message to sendMessage; no delivery result
                // is awaited here.
                if (onAllSendOverListener != null) {
                    onAllSendOverListener.onAllSendOverListener();
                }
                dismiss();
                break;
        }
    }

    /**
     * Overridable send step; the default hands the message to EMChatManager with a null callback.
     */
    protected void sendMessage(EMMessage message) {
        EMChatManager.getInstance().sendMessage(message, null);
    }

    public int getDefMemberAvatarResId() {
        return defMemberAvatarResId;
    }

    public void setDefMemberAvatarResId(int defMemberAvatarResId) {
        this.defMemberAvatarResId = defMemberAvatarResId;
    }

    public OnPositiveClickListener getOnPositiveClickListener() {
        return onPositiveClickListener;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }


    public OnNegativeClickListener getOnNegativeClickListener() {
        return onNegativeClickListener;
    }

    public void setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener;
    }

    /**
     * 每条消息发送前的回调
     */
    public OnBeforeEveryMsgSendListener getOnBeforeEveryMsgSendListener() {
        return onBeforeEveryMsgSendListener;
    }

    public void setOnBeforeEveryMsgSendListener(OnBeforeEveryMsgSendListener onBeforeEveryMsgSendListener) {
        this.onBeforeEveryMsgSendListener = onBeforeEveryMsgSendListener;
    }

    /**
     * 所有消息发送完毕的回调
     */
    public OnAllSendOverListener getOnAllSendOverListener() {
        return onAllSendOverListener;
    }

    public void setOnAllSendOverListener(OnAllSendOverListener onAllSendOverListener) {
        this.onAllSendOverListener = onAllSendOverListener;
    }

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegativeClickListener {
        void onNegativeClick();
    }

    /**
     * position is the recipient's index in send2MemberList.
     */
    public interface OnBeforeEveryMsgSendListener {
        void onBeforeEveryMsgSend(EMMessage message, int position);
    }

    public interface OnAllSendOverListener {
        void onAllSendOverListener();
    }
}
