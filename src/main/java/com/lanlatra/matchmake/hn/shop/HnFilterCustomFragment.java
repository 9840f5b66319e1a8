/*
 * Reuses the inherited customer list and just fetches its resources when bound.
 */
package com.lanlatra.matchmake.hn.shop;

public class HnFilterCustomFragment extends HnAllCustomFragment {

    @Override
    public void initVar() {
    }

    @Override
    public void bindView() {
        getResourceList();

    }
}
