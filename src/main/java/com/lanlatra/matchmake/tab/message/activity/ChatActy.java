/*
 * Hosts an EaseChatFragment for one peer in a container built in code, and serves as its listener.
 * The peer's details from the intent are kept in a UserInfoItem, which onSetMessageAttributes adds
 * to the message it receives through IMExInfoHelper. The other listener callbacks do nothing or
 * return false or null.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.message.EaseChatFragment;

/**
 * The one-to-one chat of the oldest pages, with the member given by "fromHXId" (IM name),
 * "fromMemberId", "nickName", "fromSex" and "fromHeadFilePath".
 */
public class ChatActy extends FragmentActivity implements EaseChatFragment.EaseChatFragmentListener {
    /**
     * Built from the intent extras in onCreate and used for each message-attribute call.
     */
    private UserInfoItem peer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id, so a recreated screen finds the chat that the fragment manager restored.
        container.setId(R.id.container);
        setContentView(container);

        peer = new UserInfoItem();
        peer.setHuanxinId(getIntent().getStringExtra("fromHXId"));
        peer.setUserId(getIntent().getStringExtra("fromMemberId"));
        peer.setNickname(getIntent().getStringExtra("nickName"));
        peer.setPortraitUrl(getIntent().getStringExtra("fromHeadFilePath"));
        peer.setSex(getIntent().getStringExtra("fromSex"));

        // After recreation the restored fragment is reused, so a second one is not added.
        EaseChatFragment chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (chatFragment == null) {
            Bundle args = new Bundle();
            // The chat is keyed by the peer's IM name and titled with the nickname.
            args.putString("userId", peer.getHuanxinId());
            args.putString("title", peer.getNickname());
            args.putInt("chatType", 1);
            chatFragment = new EaseChatFragment();
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), chatFragment).commit();
        }
        // Set on both new and restored fragments, because the listener is not stored in the
        // arguments.
        chatFragment.setChatFragmentListener(this);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Uses the peer built in onCreate; an extra that was missing stays null in it.
        IMExInfoHelper.setBaseAttribute(message, peer);
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }
}
