/*
 * Callback told through change whether the scroll position is at the top.
 */
package com.lanlatra.matchmake.ui.listener;

public interface OnScrollPositionChangeListener {

    void change(boolean top);
}
