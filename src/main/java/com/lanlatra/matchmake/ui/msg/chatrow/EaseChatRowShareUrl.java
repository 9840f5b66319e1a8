/*
 * Renders a chat row for a shared link to a companion post or an activity. When the message
 * carries ZYShareParams, the row shows a card with a title, description and thumbnail and hides
 * the plain text view. Otherwise it hides the card and lets the parent render the text. Tapping
 * the bubble does nothing.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.ZYShareParams;
import com.lanlatra.matchmake.ui.msg.im.ShareMsgHelper;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class EaseChatRowShareUrl extends EaseChatRowText {

    private static final String TAG = EaseChatRowShareUrl.class.getSimpleName();
    private Context context;
    private View bubble;
    private View layout_share_content;
    private TextView txtView_title;
    private TextView contentView;
    private ImageView img_share_thumb;
    private TextView txtView_description;
    public EaseChatRowShareUrl(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_share_url_message : R.layout.ease_row_sent_share_url_message, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        txtView_title = (TextView) findViewById(R.id.txtView_title);
        txtView_description = (TextView) findViewById(R.id.txtView_description);
        img_share_thumb = (ImageView) findViewById(R.id.img_share_thumb);
        bubble = findViewById(R.id.bubble);
        layout_share_content = findViewById(R.id.layout_share_content);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        super.onViewUpdate(msg);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        final ZYShareParams shareParams = ShareMsgHelper.getShareParams(message);
        if (shareParams != null) {
            // Visibility is set both ways on every bind, so the card and the plain text never show
            // together.
            layout_share_content.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);

            // identityType 1 prefixes 约伴 and any other value prefixes 活动, followed by 分享： and the
            // share title.
            txtView_title.setText((shareParams.getIdentityType() == 1 ? "约伴" : "活动") + "分享：" + shareParams.getTitle());
            txtView_description.setText(shareParams.getText());
            // The thumbnail URL is requested at 50dp converted to pixels, with R.mipmap.defeat
            // passed as the default image.
            GlideUtils.loadImageNormal(context, WebAddressAdapter.toPicUrl(shareParams.getImageUrl(), UIUtil.dip2px(context,50)),img_share_thumb,R.mipmap.defeat);
        } else {
            layout_share_content.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            super.onSetUpView();
        }
    }

    /**
     * Overridden with an empty body, so a tap on the share bubble triggers no action.
     */
    @Override
    protected void onBubbleClick() {

    }

}
