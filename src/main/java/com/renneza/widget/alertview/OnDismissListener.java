package com.renneza.widget.alertview;

/**
 * Hears that an alert view closed; o is the alert view.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
