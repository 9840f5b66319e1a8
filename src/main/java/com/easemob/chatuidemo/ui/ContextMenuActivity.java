/*
 * Builds a vertical list of text rows in code, one for each action allowed on the message passed
 * in the "message" extra. A tap on a row sets that action's result code and finishes, so the
 * caller reads the chosen action in its activity result.
 */
package com.easemob.chatuidemo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;

/**
 * The long-press menu of a chat message. The chosen action comes back as the result code:
 * 1 copy, 2 delete, 3 forward, 4 revoke.
 */
public class ContextMenuActivity extends BaseActivity {
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_FORWARD = 3;
    public static final int RESULT_CODE_REVOKE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMMessage message = getIntent().getParcelableExtra("message");
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Copy is offered only for text messages. A missing extra hides it, and hides revoke too,
        // which leaves only delete and forward.
        if (message != null && message.getType() == EMMessage.Type.TXT) {
            addItem(menu, "复制", RESULT_CODE_COPY);
        }
        addItem(menu, "删除", RESULT_CODE_DELETE);
        addItem(menu, "转发", RESULT_CODE_FORWARD);
        // Revoke appears only for messages this side sent.
        if (message != null && message.direct == EMMessage.Direct.SEND) {
            addItem(menu, "撤回", RESULT_CODE_REVOKE);
        }
        setContentView(menu);
    }

    private void addItem(LinearLayout menu, String label, final int resultCode) {
        TextView item = new TextView(this);
        item.setText(label);
        // 16 dp turned into pixels: at density 2.0 each side gets 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(resultCode);
                finish();
            }
        });
        menu.addView(item);
    }
}
