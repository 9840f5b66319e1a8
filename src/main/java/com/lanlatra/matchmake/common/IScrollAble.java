/*
 * Contract for a view that can scroll to an item position.
 */
package com.lanlatra.matchmake.common;

/**
 * 滚动接口
 */
public interface IScrollAble {

    public abstract void scrollTo(int position);
}
