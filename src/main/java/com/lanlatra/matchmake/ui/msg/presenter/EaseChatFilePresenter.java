/*
 * Shows a file message as a text row holding only the file name. A bubble tap opens the local copy
 * through a FileProvider URI in a system chooser. A received one-to-one file message is
 * acknowledged as read when its row is set up, and group file messages get no acknowledgement at
 * all.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowText;

import java.io.File;

/**
 * File message rows: the bubble shows the file name, and a tap opens the local file with the app
 * the system picks.
 */
public class EaseChatFilePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // The anonymous row swaps the smiley text for the file name; the cast assumes every
        // message routed here has a file body.
        return new EaseChatRowText(cxt, message, position, adapter) {
            @Override
            public void onSetUpView() {
                ((TextView) findViewById(R.id.tv_chatcontent)).setText(((EMFileMessageBody) message.getBody()).getFileName());
            }
        };
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        EMFileMessageBody fileBody = (EMFileMessageBody) message.getBody();
        String path = fileBody.getLocalUrl();
        // With no local path, or a file not yet on the device, the tap does nothing.
        if (path != null && new File(path).exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority has to match a FileProvider declared for the app, otherwise
            // getUriForFile throws IllegalArgumentException.
            intent.setData(FileProvider.getUriForFile(getContext(), "com.lanlatra.matchmake.fileprovider", new File(path)));
            // NEW_TASK lets startActivity run from a context that may not be an activity, and the
            // read grant lets the chosen app open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getContext().startActivity(Intent.createChooser(intent, fileBody.getFileName()));
        }
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        // Unlike the text presenter, nothing is sent for group or already acked messages.
        if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }
}
