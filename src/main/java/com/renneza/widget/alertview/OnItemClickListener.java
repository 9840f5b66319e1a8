package com.renneza.widget.alertview;

/**
 * Hears which button of an alert view was pressed; o is the alert view.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
