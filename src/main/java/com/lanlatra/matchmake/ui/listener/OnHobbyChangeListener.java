/*
 * Callback for saving or deleting a hobby; each method also receives an OnUpdateListener whose
 * onSuccess reports completion.
 */
package com.lanlatra.matchmake.ui.listener;

import com.lanlatra.matchmake.bean.HobbyListBean;

public interface OnHobbyChangeListener {

    void onSave(HobbyListBean hobby, OnUpdateListener listener);

    void onDelete(HobbyListBean hobby, OnUpdateListener listener);


}
