/*
 * Callback that hands back two values of the same type T through sureClick.
 */
package com.lanlatra.matchmake.ui.listener;

public interface OnDialogSelect2Listener<T> {
    void sureClick(T one, T two);
}
