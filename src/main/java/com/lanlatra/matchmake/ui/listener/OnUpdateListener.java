/*
 * Has a single method, so callers can pass it as a lambda.
 */
package com.lanlatra.matchmake.ui.listener;

public interface OnUpdateListener {

    /**
     * 操作成功回调
     */
    void onSuccess();

}
