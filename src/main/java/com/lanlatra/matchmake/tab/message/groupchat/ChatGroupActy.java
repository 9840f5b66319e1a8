/*
 * Hosts the shared chat fragment for one group and stamps each outgoing message with the sender's
 * profile, the group's id and name, and the user's name in the group. The fragment is created only
 * on a first launch. After recreation the restored fragment is found in the container and gets
 * this activity as its listener again. The other listener callbacks do nothing or return false.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.message.EaseChatFragment;

/**
 * The group chat of the oldest pages, for the group given by "huanxinGroupId" (IM id),
 * "groupId", "groupName" and "groupPetName" (the user's name in the group).
 */
public class ChatGroupActy extends FragmentActivity implements EaseChatFragment.EaseChatFragmentListener {
    private String groupId;
    private String groupName;
    private String groupPetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id, so a recreated screen finds the chat that the fragment manager restored.
        container.setId(R.id.container);
        setContentView(container);

        // Read on every creation, so the attributes are still filled in after the activity is
        // recreated.
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        groupPetName = getIntent().getStringExtra("groupPetName");

        EaseChatFragment chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (chatFragment == null) {
            Bundle args = new Bundle();
            args.putString("userId", getIntent().getStringExtra("huanxinGroupId"));
            args.putString("title", groupName);
            args.putInt("chatType", 2);
            chatFragment = new EaseChatFragment();
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), chatFragment).commit();
        }
        // Set on both paths, so a restored fragment reports to this new activity rather than to
        // the one that was destroyed.
        chatFragment.setChatFragmentListener(this);
    }

    /** The sender's profile, the group, and the sender's name in the group. */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        IMExInfoHelper.setBaseAttribute(message, null);
        if (groupId != null) {
            message.setAttribute("groupId", groupId);
        }
        if (groupName != null) {
            message.setAttribute("groupName", groupName);
        }
        if (groupPetName != null) {
            // Set after the base attributes, so it overrides any fromNickName they added; the
            // notification helper titles a single new message with this attribute.
            message.setAttribute("fromNickName", groupPetName);
        }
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
