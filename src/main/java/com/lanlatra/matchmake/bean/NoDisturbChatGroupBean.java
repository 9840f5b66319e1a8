/*
 * Records a group by groupId and groupHuanxinId in ObjectBox. The key field here is a long named
 * id, while the other ObjectBox beans name theirs ids.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class NoDisturbChatGroupBean implements Serializable {

    /**
     * Stays 0 until ObjectBox stores the bean.
     */
    @Id
    public long id;
    private String groupId;
    private String groupHuanxinId;

    public NoDisturbChatGroupBean() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupHuanxinId() {
        return groupHuanxinId;
    }

    public void setGroupHuanxinId(String groupHuanxinId) {
        this.groupHuanxinId = groupHuanxinId;
    }

}
