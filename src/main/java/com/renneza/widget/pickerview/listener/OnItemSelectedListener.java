package com.renneza.widget.pickerview.listener;

/**
 * Hears the index a wheel settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
