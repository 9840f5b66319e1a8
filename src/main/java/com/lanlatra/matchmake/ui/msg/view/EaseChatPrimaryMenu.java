/*
 * Builds the default text line in code: one horizontal row of a "+" button, a text box that fills
 * the remaining width, and a send button. The "+" asks the listener to toggle the extend menu. The
 * send button passes non-empty text on and clears the box, and each text change shows or hides the
 * send button and reports typing through notifyTyping.
 */
package com.lanlatra.matchmake.ui.msg.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The default text line: a text box, the "+" for the extend menu and the send button, which
 * shows only while there is text.
 */
public class EaseChatPrimaryMenu extends EaseChatPrimaryMenuBase {
    private final EditText editText;
    private final Button sendButton;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Button moreButton = new Button(context);
        moreButton.setText("+");
        editText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        // Hidden until the box has text; onTextChanged keeps it in step with the box.
        sendButton.setVisibility(View.GONE);
        row.addView(moreButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(sendButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty text, or no listener, leaves the box as it is and sends nothing.
                if (listener != null && !TextUtils.isEmpty(content)) {
                    // The box is cleared before the listener runs, and the clearing also hides the
                    // send button through onTextChanged.
                    editText.setText("");
                    listener.onSendBtnClicked(content);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" into an empty box shows the button, and deleting it hides
                // the button again.
                sendButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // The same text change reaches listeners that hear typing, including the change
                // made by clearing the box after a send.
                notifyTyping(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    /** Sends what is in the text box, as a tap on the send button does. */
    public void send() {
        // Goes through the button's click listener, so the empty-text check and the clearing of
        // the box apply here too.
        sendButton.performClick();
    }
}
