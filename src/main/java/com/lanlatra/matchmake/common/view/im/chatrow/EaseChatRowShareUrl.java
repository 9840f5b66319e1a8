/*
 * Shows a chat row for a shared link. When ShareMsgHelper returns share params, the row shows a
 * card with a title, description and thumbnail and hides the plain text view. Otherwise it shows
 * the text view and lets the parent fill it. In both cases the bubble background is set by
 * direction and then passed to PersonalDressUtil. Clicking the bubble does nothing.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.PersonalDressUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.message.ShareMsgHelper;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

/**
 *
 * 分享消息
 */
public class EaseChatRowShareUrl extends EaseChatRowText {
    private static final String TAG = EaseChatRowShareUrl.class.getSimpleName();
    private Context context;
    private EaseMessageAdapter mAdapter;
    private ImageView img_share_thumb;
    private TextView txtView_title;
    private TextView txtView_description;
    private View bubble;
    private TextView contentView;
    private View layout_share_content;

    public EaseChatRowShareUrl(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
        Logs.i(TAG,"--- EaseChatRowShareUrl :" + message);
        this.context = context;
        this.mAdapter = adapter;
    }

    @Override
    protected void onInflatView() {
        // The message direction picks the received or sent layout, so the ids looked up below must
        // exist in both.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_share_url_message : R.layout.ease_row_sent_share_url_message , this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();

        // Both the share card and the plain text view are looked up, because onSetUpView shows one
        // and hides the other.
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        txtView_title = (TextView) findViewById(R.id.txtView_title);
        txtView_description = (TextView) findViewById(R.id.txtView_description);
        img_share_thumb = (ImageView) findViewById(R.id.img_share_thumb);
        bubble = findViewById(R.id.bubble);
        layout_share_content = findViewById(R.id.layout_share_content);
    }


    @Override
    protected void onUpdateView() {
        // Updating this row refreshes the whole message list through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        TextMessageBody txtBody = (TextMessageBody) message.getBody();

        ZYShareParams shareParams = ShareMsgHelper.getShareParams(message);
        if (shareParams != null){
            if (message.direct == EMMessage.Direct.RECEIVE) {
                // The default background is set before PersonalDressUtil receives the bubble, so
                // that call works on top of it. A sent card uses dialog2, while sent plain text
                // uses ease_chatto_bg.
                bubble.setBackgroundResource(R.drawable.ease_chatfrom_bg);
                PersonalDressUtil.getInstance().changeReceiveBunble((EaseMessageAdapter)adapter, context, bubble, message);
            } else {
                bubble.setBackgroundResource(R.drawable.dialog2);
                PersonalDressUtil.getInstance().changeSendToBunble((EaseMessageAdapter)adapter, context, bubble);
            }

            // Visibility is set in both directions on every setup, so a row never shows the card
            // and the text together.
            layout_share_content.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);

            txtView_title.setText(shareParams.getTitle());
            txtView_description.setText(shareParams.getText());
            // The thumbnail URL is sized by UIUtil.dip2px of 50, and ease_default_image is the
            // fallback drawable.
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(shareParams.getImageUrl(), UIUtil.dip2px(context, 50.0f)), img_share_thumb, R.drawable.ease_default_image);
        }else {
            if (message.direct == EMMessage.Direct.RECEIVE) {
                bubble.setBackgroundResource(R.drawable.ease_chatfrom_bg);
                PersonalDressUtil.getInstance().changeReceiveBunble((EaseMessageAdapter)adapter, context, bubble, message);
            } else {
                bubble.setBackgroundResource(R.drawable.ease_chatto_bg);
                PersonalDressUtil.getInstance().changeSendToBunble((EaseMessageAdapter)adapter, context, bubble);
            }

            // The two-argument getStringAttribute returns the supplied text when the attribute is
            // absent, so the log normally shows the body.
            Logs.e(TAG, message.getStringAttribute("---- ShareData", "txtBody : " + txtBody + " " + txtBody.getMessage()));

            layout_share_content.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);

            super.onSetUpView();
        }

        // handleTextMessage runs on both branches, after the row content is set.
        handleTextMessage();
    }

    /** 分享不用跳转 */
    @Override
    protected void onBubbleClick() {

    }
}
