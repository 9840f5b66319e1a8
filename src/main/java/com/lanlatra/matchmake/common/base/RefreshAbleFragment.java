/*
 * Callbacks a screen implements so BaseSubscriber can report completion, failure and rejected
 * results to it.
 */
package com.lanlatra.matchmake.common.base;

/**
 * @Classname: RefreshAbleFragment
 * @Description: Fragment预留接口
 */
public interface RefreshAbleFragment {

    public void onRefresh();

    public void onRefreshComplete();

    public void clearData();

    public void onError();
}
