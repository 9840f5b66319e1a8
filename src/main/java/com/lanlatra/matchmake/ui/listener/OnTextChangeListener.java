/*
 * Single-method callback that receives a text value as a String.
 */
package com.lanlatra.matchmake.ui.listener;

public interface OnTextChangeListener {

    void onText(String text);
}
