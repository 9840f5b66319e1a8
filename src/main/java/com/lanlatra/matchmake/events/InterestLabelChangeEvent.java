/*
 * Pairs an interest label bean with whether it was selected; the bean is stored by reference.
 */
package com.lanlatra.matchmake.events;

import com.lanlatra.matchmake.bean.HobbyListBean;

public class InterestLabelChangeEvent {

    public HobbyListBean label;
    public boolean select;

    public InterestLabelChangeEvent(HobbyListBean bean, boolean select) {
        this.label = bean;
        this.select = select;
    }
}
