/*
 * Loads the inherited resource list with the request status set to "1".
 */
package com.lanlatra.matchmake.hn.shop;

public class HnOnCustomFragment extends HnAllCustomFragment {

    @Override
    public void bindView() {
        queryShopMatchmakerResourceRequest.setStatus("1");
        getResourceList();
    }
}
