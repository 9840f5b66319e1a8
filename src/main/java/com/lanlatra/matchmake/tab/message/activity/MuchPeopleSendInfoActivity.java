/*
 * Builds a text box and two buttons in code. The template button opens CheckMessageAty for a
 * result, and onActivityResult copies the returned "nomessage" text into the box. The send button
 * reads the box and the "hxIds" array, sends the text to each IM name in turn through
 * EMChatManager, and then closes.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * Sends one text to several people at once (the IM names in "hxIds"). "选择模板" picks a message
 * template in CheckMessageAty, which comes back as "nomessage".
 */
public class MuchPeopleSendInfoActivity extends Activity {
    /**
     * Matched in onActivityResult, so only the template picker's reply fills the box.
     */
    static final int REQUEST_TEMPLATE = 1;

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(this);
        Button template = new Button(this);
        template.setText("选择模板");
        Button send = new Button(this);
        send.setText("发送");
        root.addView(editText);
        root.addView(template);
        root.addView(send);
        setContentView(root);

        template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MuchPeopleSendInfoActivity.this, CheckMessageAty.class), REQUEST_TEMPLATE);
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToAll();
            }
        });
    }

    private void sendToAll() {
        String text = editText.getText().toString();
        String[] receivers = getIntent().getStringArrayExtra("hxIds");
        // Nothing is sent when the text is empty or there are no receivers; the screen stays open
        // after the toast.
        if (TextUtils.isEmpty(text) || receivers == null || receivers.length == 0) {
            Toast.makeText(this, "群发人数必须大于0小于20", Toast.LENGTH_SHORT).show();
            return;
        }
        for (String receiver : receivers) {
            // One text message per receiver, each built separately and sent with a null callback;
            // the loop does not wait for any result before finish.
            EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text, receiver), null);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reply, or one without data, leaves the typed text unchanged.
        if (requestCode == REQUEST_TEMPLATE && resultCode == RESULT_OK && data != null) {
            editText.setText(data.getStringExtra("nomessage"));
        }
    }
}
