/*
 * List item for a gathering, holding its own id and the activity's id and name. The id, layoutId
 * and searchKey can be set.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class GatherItem extends Item {

    private String activeId;
    private String activeName;
    private String id;
    private int layoutId;
    private String searchKey;

    public GatherItem() {
    }

    public String getActiveId() {
        return activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes this class's own layoutId field, not Item's itemLayoutId, so getItemLayoutId does not
     * see this value.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

}
