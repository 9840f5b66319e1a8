/*
 * Builds its layout in code rather than from XML: one horizontal row holding the text field and
 * the send button, added to this menu. Both constructors end in init, so the field and button
 * exist before any setter here is called. A TextWatcher keeps the button enabled only while the
 * text has non-blank content, and a click passes the text to the listener from
 * EaseChatPrimaryMenuBase and then empties the field.
 */
package com.lanlatra.matchmake.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanlatra.matchmake.ui.msg.view.EaseChatPrimaryMenuBase;

/**
 * The comment line of the dynamic and activity detail screens: a text field and a send button,
 * enabled while there is text. Sending hands the text to the input menu's listener and clears the
 * field.
 */
public class DynamicCommentPrimaryMenu extends EaseChatPrimaryMenuBase {

    private EditText mEditText;
    private Button mSendButton;
    private boolean mNoFace;

    public DynamicCommentPrimaryMenu(Context context) {
        super(context);
        init(context);
    }

    public DynamicCommentPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mEditText = new EditText(context);
        mEditText.setMaxLines(4);
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        mSendButton.setEnabled(false);
        // Width 0 with weight 1 lets the field take all the width the button leaves.
        row.addView(mEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mSendButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank input such as three spaces trims to empty and keeps the button disabled.
                mSendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                // Checked again on click; the text sent is not trimmed, so " hi " reaches the
                // listener with its spaces.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                if (listener != null) {
                    listener.onSendBtnClicked(text);
                }
                // Clears even without a listener; the empty text fires the watcher, which disables
                // the button again.
                mEditText.setText("");
            }
        });
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    /** Focuses the field and opens the keyboard. */
    public void setEdtTextFocus() {
        // Both flags are set so requestFocus also works in touch mode.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setInputText(String text) {
        mEditText.setText(text);
        // Puts the cursor after the new text; setText above also runs the watcher, so the button
        // state follows the new text.
        mEditText.setSelection(mEditText.getText().length());
    }

    /** Comments here take no emoji panel. */
    public void setNoFaceFunction(boolean noFace) {
        // Only stored here; isNoFaceFunction reads it back.
        mNoFace = noFace;
    }

    public boolean isNoFaceFunction() {
        return mNoFace;
    }

    public void setPromptHint(String hint) {
        mEditText.setHint(hint);
    }
}
