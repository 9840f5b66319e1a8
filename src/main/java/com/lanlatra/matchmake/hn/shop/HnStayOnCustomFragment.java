/*
 * Same list as HnAllCustomFragment, but sets status "0" on its request before loading.
 */
package com.lanlatra.matchmake.hn.shop;

public class HnStayOnCustomFragment extends HnAllCustomFragment {
    @Override
    public void bindView() {
        queryShopMatchmakerResourceRequest.setStatus("0");
        getResourceList();
    }
}
