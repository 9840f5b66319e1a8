package com.easemob.chatuidemo.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the older chat screens: the title bar's back button calls back(View), which closes
 * the screen after hiding the keyboard.
 */
public class BaseActivity extends FragmentActivity {

    /** Hides the soft keyboard when a view of this screen holds it. */
    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void back(View view) {
        hideSoftKeyboard();
        finish();
    }
}
