/*
 * Presents shared-link messages. It builds the share-URL row and acknowledges received messages.
 * On a tap it takes an id out of the shared URL and opens the partner Activity screen for it.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.bean.ZYShareParams;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowShareUrl;
import com.lanlatra.matchmake.ui.msg.im.ShareMsgHelper;

/**
 * share url message chat presenter
 * 
 */
public class EaseChatShareUrlPresenter extends EaseChatRowPresenter {
    private static final String TAG = "EaseChatTextPresenter";

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowShareUrl(cxt, message, position, adapter);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
    	
        //send the acknowledgement
        if(!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat){
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            return;
        }

        EaseDingMessageHelper.get().sendAckMessage(message);
    }
    
	@Override
	public void onBubbleClick(EMMessage message) {
		super.onBubbleClick(message);
		ZYShareParams shareParams = ShareMsgHelper.getShareParams(message);
		if(shareParams != null) {
			String url = shareParams.getUrl();
			if (!TextUtils.isEmpty(url)) {
				// Everything after the first "id=" becomes the id, so "p?id=42&t=1" yields
				// "42&t=1". A match at index 0 is ignored because findId must be positive.
				int findId = url.indexOf("id=");
				if(findId > 0) {
					String id = url.substring(findId + "id=".length());
					if (!TextUtils.isEmpty(id)) {
						Intent intent = new Intent(context, Activity.class);
						intent.putExtra("outlineActiveId", id);
						context.startActivity(intent);
					}
				}
			}
		}
	}
}
