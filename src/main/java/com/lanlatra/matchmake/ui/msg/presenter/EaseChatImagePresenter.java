/*
 * Presents image messages in a chat list. It builds an image row and keeps that row redrawn while
 * a received image's transfer runs. It sends a read receipt for incoming one-to-one images. On a
 * tap it either starts the thumbnail download or opens every image in the list in a full-screen
 * viewer. It uses the row, adapter and context held by the inherited presenter.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowImage;
import com.lanlatra.matchmake.ui.persondata.ShowWebImageActivity;
import com.lanlatra.matchmake.utils.DateUtils;

import java.util.ArrayList;

public class EaseChatImagePresenter extends EaseChatFilePresenter{

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowImage(cxt, message, position, adapter);
    }

    @Override
    protected void handleReceiveMessage(final EMMessage message){
        super.handleReceiveMessage(message);
        getChatRow().updateView(message);
        // Each transfer callback only redraws the row, so progress, success and failure all become
        // visible on it.
        message.setMessageStatusCallback(new EMCallBack(){
            @Override
            public void onSuccess() {
                getChatRow().updateView(message);
            }

            @Override
            public void onError(int code, String error) {
                getChatRow().updateView(message);
            }

            @Override
            public void onProgress(int progress, String status) {
                getChatRow().updateView(message);
            }
        });
        
        // Read receipts go only to incoming, not yet acked, one-to-one messages. An ack failure is
        // printed and otherwise ignored, so the row still shows.
        if (null != message
		        && message.direct() == EMMessage.Direct.RECEIVE
		        && !message.isAcked()
		        && message.getChatType() == EMMessage.ChatType.Chat) {
			try {
				EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
        // When thumbnails download automatically, only a failed thumbnail is retried and the
        // viewer still opens. Otherwise any thumbnail that has not finished is started, and the
        // tap ends there without opening the viewer.
        if (EMClient.getInstance().getOptions().getAutodownloadThumbnail()) {
            if (imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.FAILED) {
                getChatRow().updateView(message);
                EMClient.getInstance().chatManager().downloadThumbnail(message);
            }
        } else {
            if (imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING ||
                    imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING ||
                    imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.FAILED) {
                EMClient.getInstance().chatManager().downloadThumbnail(message);
                getChatRow().updateView(message);
                return;
            }
        }

        ArrayList<String> list = new ArrayList<>();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        int index = 0;
        // Collects the remote URL of each image message in adapter order, and sets index to the
        // tapped message's position among the images only. For example, images at adapter
        // positions 2, 5 and 9 with the tap on position 5 give a list of 3 and index 1.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            if (getAdapter().getItem(i).getType() == EMMessage.Type.IMAGE) {
                list.add(((EMImageMessageBody) getAdapter().getItem(i).getBody()).getRemoteUrl());
                if (getAdapter().getItem(i).getMsgId().equals(message.getMsgId())) {
                    index = list.size() - 1;
                }
            }
        }
        bundle.putStringArrayList("list_image", list);
        bundle.putInt("index", index);
        // The current time, as text, becomes the transition name; it is put in the bundle only
        // when at least one image URL was found.
        String transName = DateUtils.getCurTimeLong() + "";
        if (list.size() > 0) {
            bundle.putString("TransitionName", transName);
        }
        intent.putExtras(bundle);
        intent.setClass(getContext(), ShowWebImageActivity.class);
        getContext().startActivity(intent);
    }
}
