/*
 * Callback that hands back one value of type T through sureClick.
 */
package com.lanlatra.matchmake.ui.listener;

public interface OnDialogSelectListener<T> {
    void sureClick(T one);
}
