/*
 * Confirmation screen for sharing to chat. It shows a preview of the share (title, text and cover
 * image) and a grid of recipients, both read from the intent, with built-in share params used when
 * none are passed. On OK, each recipient gets a text message carrying the share params as a JSON
 * attribute, plus a second message with the typed note if one was entered; the screen then closes.
 * Cancel just closes it.
 */
package com.lanlatra.matchmake.message;

import android.content.Intent;
import android.os.Bundle;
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
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.EaseUserUtils;
import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class Share2IMConfirmActivity extends BaseActivity implements
        View.OnClickListener {

    private static final String TAG = ShareToIMActivity.class.getSimpleName();
    private EditText attachMsgEditText;
    GridView senders;
    private Button mOkButton;
    private ZYShareParams zyShareParams;
    public static final String INTENT_DATA_SHARE_PARAMS = "intent_data_share_params";
    public static final String INTENT_DATA_SHARE_TARGET_CONVERSATION = "intent_data_share_target_conversation";
    /**
     * Recipients copied from the intent extra; the list stays empty when the extra is absent.
     */
    private ArrayList<UserInfoItem> send2MemberList = new ArrayList<UserInfoItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, ahead of the base class's own creation steps.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_2_im_confirm);
        findView();
    }

    private void findView() {

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.asa_tv_title);
        TextView time = (TextView) findViewById(R.id.asa_tv_text);
        attachMsgEditText = (EditText) findViewById(R.id.shareedit);
        senders = (GridView) findViewById(R.id.girdsenders);
        ImageView asa_iv_cover = (ImageView) findViewById(R.id.asa_iv_cover);
        Intent intent = getIntent();
        zyShareParams = (ZYShareParams) intent.getSerializableExtra(INTENT_DATA_SHARE_PARAMS);
        // With no params in the intent, a built-in set with share type 4 is used, so the preview
        // and the send code always have a non-null object.
        if (zyShareParams == null) {
            zyShareParams = new ZYShareParams();
            zyShareParams.setImageUrl("http://img.example/common/ava.s?b=1&host=sample_user");
            zyShareParams.setTitle("title");//分享标题
            zyShareParams.setText("我是默认描述文字！12345");//分享文字
            zyShareParams.setShareType(4);//分享类型
            zyShareParams.setUrl("http://www.baidu.com");

        }

        title.setText(zyShareParams.getTitle());
        time.setText(zyShareParams.getText());

        CommonUtils.displayImage(
                WebAddressAdapter.toPicUrl(zyShareParams.getImageUrl()),
                asa_iv_cover,
                R.drawable.ic_picture_loading);

        ArrayList<UserInfoItem> peopleList = (ArrayList<UserInfoItem>) intent
                .getSerializableExtra(INTENT_DATA_SHARE_TARGET_CONVERSATION);
        if (peopleList != null) {
            send2MemberList.addAll(peopleList);
        }

        // Above 5 recipients, the grid height is fixed at 105 density-scaled units, for example
        // 210 px at density 2, and further rows scroll inside it.
        if (send2MemberList.size() > 5) {
            LinearLayout.LayoutParams lf = (LinearLayout.LayoutParams) senders.getLayoutParams();
            lf.height = (int) (UIUtil.getDensity(this) * 105);
            senders.setLayoutParams(lf);
        }

        // A single recipient gets one column with the nickname shown; two or more get 5 columns
        // showing avatars only.
        if (send2MemberList.size() <= 1) {
            senders.setNumColumns(1);
        } else {
            senders.setNumColumns(5);
        }

        senders.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return send2MemberList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position itself rather than the user object.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {

                final UserInfoItem user = send2MemberList.get(position);

                // Recycled views are reused and inflated only when none is passed in.
                if (null == convertView) {
                    convertView = LayoutInflater.from(Share2IMConfirmActivity.this).inflate(
                            R.layout.sharegriditem, null);
                }
                TextView textname = (TextView) convertView.findViewById(R.id.sharename);
                ImageView icon = (ImageView) convertView.findViewById(R.id.shareicon);
                CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(user.getPortraitUrl()),
                        icon, R.drawable.head);
                // The name is shown only in the single-recipient layout; otherwise the label is
                // hidden.
                if (send2MemberList.size() <= 1) {
                    textname.setText(user.getNickname());
                } else {
                    textname.setVisibility(View.GONE);
                }
                return convertView;
            }

        });


    }

    @Override
    public void bindView() {
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                // The note is read once and reused for every recipient.
                String attachContent = attachMsgEditText.getText().toString();

                for (UserInfoItem userInfoItem : send2MemberList) {

                    String content = null;
                    // Type 4 prefixes the title with a fixed tag; every other type sends the title
                    // alone.
                    if (4 == zyShareParams.getShareType()) {
                        content = "[链接]" + zyShareParams.getTitle();
                    } else {
                        content = zyShareParams.getTitle();
                    }

                    // Each message is addressed by the recipient's Huanxin id.
                    final EMMessage message = EMMessage.createTxtSendMessage(content, userInfoItem.getHuanxinId());
                    IMExInfoHelper.setBaseAttribute(message, userInfoItem);
                    if (zyShareParams != null) {
                        Gson gson = new Gson();
                        // The whole params object is serialized with Gson into "ShareData",
                        // alongside the visible text.
                        message.setAttribute("ShareData", gson.toJson(zyShareParams));
                    }
                    sendMessage(message);

                    // A note that is empty or only whitespace is skipped. Otherwise it is sent
                    // untrimmed, as a separate message after the share message.
                    if (!TextUtils.isEmpty(attachContent.trim())) {
                        final EMMessage attachMsg = EMMessage.createTxtSendMessage(attachContent, userInfoItem.getHuanxinId());
                        IMExInfoHelper.setBaseAttribute(attachMsg, userInfoItem);
                        sendMessage(attachMsg);
                    }
                }
                // The screen closes right after queuing, because sendMessage passes no callback
                // and results are not observed here.
                finish();
                break;
            default:
                break;
        }

    }


    protected void sendMessage(EMMessage message) {

        // Hands the message to the chat manager with a null callback, so no success or failure
        // handling happens here.
        EMChatManager.getInstance().sendMessage(message, null);
    }


    /**
     * Writes recipient attributes taken from conversationInfo and sender attributes taken from the
     * logged-in user onto the message. A null conversationInfo only logs a warning, and the sender
     * fields are still written.
     */
    private void setBaseEMMessageAttributeSend(EMMessage message, UserInfoItem conversationInfo) {

        final UserInfoItem mineInfo = BaseInfo.getInstance().getmUserInfo();
        if (conversationInfo != null) {
            String toChatUsername = conversationInfo.getHuanxinId();

            EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
            // userId comes from the item, or else from the cached chat user looked up by Huanxin
            // id. If neither is present, no userId attribute is set.
            if (conversationInfo.getUserId() != null) {
                message.setAttribute("userId", conversationInfo.getUserId());
            } else if (user != null) {
                message.setAttribute("userId", user.getUserId());
            }

            if (conversationInfo.getMemberNo() != null) {
                message.setAttribute("memberNo", conversationInfo.getMemberNo());
            }
            message.setAttribute("sex", "" + conversationInfo.getSex());
            if (conversationInfo.getPortraitUrl() != null) {
                message.setAttribute("headFilePath", conversationInfo.getPortraitUrl());
            }
            if (conversationInfo.getNickname() != null) {
                message.setAttribute("nickName", conversationInfo.getNickname());
            }
            message.setAttribute("isCompanyAuth", "" + conversationInfo.getIsCompanyAuth());

        } else {
            Logs.w(TAG, "---- conversationInfo is NULL! ---");
        }

        // Sender fields are always read from BaseInfo's current user.
        message.setAttribute("fromUserId", mineInfo.getUserId());
        message.setAttribute("fromMemberNo", mineInfo.getMemberNo());
        message.setAttribute("fromSex", "" + mineInfo.getSex());
        message.setAttribute("fromHeadFilePath", mineInfo.getAuthPortraitUrl());
        if (!TextUtils.isEmpty(mineInfo.getNickname())) {
            message.setAttribute("fromNickName", mineInfo.getNickname());
        } else {
            message.setAttribute("fromNickName", mineInfo.getMemberNo());
        }
        // The boolean is stored as "1" or "0".
        if (mineInfo.getIsCompanyAuth()) {
            message.setAttribute("fromIsCompanyAuth", "1");
        } else {
            message.setAttribute("fromIsCompanyAuth", "0");
        }


    }
}
