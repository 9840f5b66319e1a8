/*
 * One group dynamic in a query result: its creation time and name, both strings read through
 * getters.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class QueryGroupDynamicItem extends Item {

    private String createTime;
    private String dynamicName;

    public QueryGroupDynamicItem() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDynamicName() {
        return dynamicName;
    }

}
