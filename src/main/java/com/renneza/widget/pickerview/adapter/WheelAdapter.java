package com.renneza.widget.pickerview.adapter;

/**
 * Items of a wheel.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
