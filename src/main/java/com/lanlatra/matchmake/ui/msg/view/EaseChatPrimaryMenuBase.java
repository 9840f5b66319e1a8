package com.lanlatra.matchmake.ui.msg.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The text line of a chat input menu. It is also an EaseUI (old) primary menu, so one text line
 * serves the input menus of both generations; the input menu listens to it and passes sends on.
 */
public abstract class EaseChatPrimaryMenuBase extends com.easemob.easeui.widget.EaseChatPrimaryMenuBase {

    /** Also hears typing, which the new chat screens use. */
    public interface EaseChatPrimaryMenuListener extends com.easemob.easeui.widget.EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener {
        void onTyping(CharSequence s, int start, int before, int count);
    }

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells a listener that hears typing about a change of the text. */
    protected void notifyTyping(CharSequence s, int start, int before, int count) {
        if (listener instanceof EaseChatPrimaryMenuListener) {
            ((EaseChatPrimaryMenuListener) listener).onTyping(s, start, before, count);
        }
    }

    /** Hides the soft keyboard of the host screen. */
    public void hideKeyboard() {
        if (getContext() instanceof Activity) {
            View focus = ((Activity) getContext()).getCurrentFocus();
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focus != null && manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /** Puts text at the cursor, e.g. an @name. */
    public void onTextInsert(CharSequence text) {
        EditText editText = getEditText();
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getEditableText().insert(start, text);
    }
}
