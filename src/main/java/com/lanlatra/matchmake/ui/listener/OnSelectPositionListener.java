/*
 * Single-method callback that receives a selected position as an int.
 */
package com.lanlatra.matchmake.ui.listener;

public interface OnSelectPositionListener {
    void onSelect(int position);
}
