/*
 * Resolves the message id from the intent by searching every loaded conversation, then lists the
 * saved contacts of the older chat helper by nickname. A tap sends a new text message with the
 * same text to that contact's IM name. List positions index the contacts list built in onCreate,
 * so the adapter's names and that list must stay in the same order.
 */
package com.easemob.chatuidemo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.DemoHelper;
import com.easemob.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a contact and sends them a copy of the message named by "forward_msg_id".
 */
public class ForwardMessageActivity extends BaseActivity {
    private EMMessage forwardMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forwardMessage = findMessage(getIntent().getStringExtra("forward_msg_id"));
        // The contacts are copied once, so a tap's position still maps to the contact the adapter
        // shows even if the helper's map changes later.
        final List<EaseUser> contacts = new ArrayList<>(DemoHelper.getInstance().getContactList().values());
        List<String> names = new ArrayList<>();
        for (EaseUser user : contacts) {
            names.add(user.getNick());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                forwardTo(contacts.get(position).getUsername());
            }
        });
        setContentView(listView);
    }

    /**
     * Returns the match from the first conversation that holds the id, or null when the id is null
     * or no conversation has it.
     */
    private static EMMessage findMessage(String msgId) {
        if (msgId == null) {
            return null;
        }
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Only text can be forwarded; the copy carries the original's attributes-free text. */
    private void forwardTo(String username) {
        // Covers both a message that was not found and one that is not text. The screen stays open
        // after the toast, so the user can only leave it.
        if (forwardMessage == null || forwardMessage.getType() != EMMessage.Type.TXT) {
            Toast.makeText(this, "该消息不能转发", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = ((TextMessageBody) forwardMessage.getBody()).getMessage();
        EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text, username), null);
        finish();
    }
}
