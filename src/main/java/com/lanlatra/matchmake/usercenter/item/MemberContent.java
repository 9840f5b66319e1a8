/*
 * An empty Serializable holder for the nested MemberItem.
 */
package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class MemberContent implements Serializable {


    public MemberContent() {
    }

    /**
     * The superclass is fully qualified because the nested name hides the top-level MemberItem
     * inside this class.
     */
    public static class MemberItem extends com.lanlatra.matchmake.usercenter.item.MemberItem {


        public MemberItem() {
        }
    }
}
