/*
 * Shows image messages. onSetUpView picks the best source it can find, a local file first and the
 * remote url last, and loads it through GlideUtils. onViewUpdate adds an upload percentage on top
 * of the base row's send state.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.GlideUtils;

import java.io.File;

/**
 * An image message row: the local file when there is one, else the thumbnail, else the remote url.
 */
public class EaseChatRowImage extends EaseChatRow {

    private ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        // percentageView is a base-class field, so onViewUpdate can use it once it is found here.
        percentageView = (android.widget.TextView) findViewById(R.id.percentage);
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        if (imageView == null) {
            return;
        }
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        String path = body.getLocalUrl();
        // Falls back to the thumbnail when there is no full local file or it no longer exists on
        // disk.
        if (path == null || !new File(path).exists()) {
            path = body.thumbnailLocalPath();
        }
        // The thumbnail path is checked for existence too; only if neither file exists is the
        // remote url loaded.
        if (path != null && new File(path).exists()) {
            GlideUtils.loadLocalImage(context, path, imageView);
        } else if (body.getRemoteUrl() != null) {
            GlideUtils.loadImageNormal(context, body.getRemoteUrl(), imageView);
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // The base class sets the progress bar and the failed mark; this adds only the percentage.
        super.onViewUpdate(msg);
        if (percentageView != null) {
            // The percentage shows only for our own messages while sending, e.g. progress 40 shows
            // "40%"; INVISIBLE keeps its space otherwise.
            boolean inFlight = msg.direct() == EMMessage.Direct.SEND && msg.status() == EMMessage.Status.INPROGRESS;
            percentageView.setVisibility(inFlight ? View.VISIBLE : View.INVISIBLE);
            if (inFlight) {
                percentageView.setText(msg.progress() + "%");
            }
        }
    }
}
