/*
 * A topic entry with a name, content, logo and source URLs and a string id, stored by ObjectBox
 * under the separate long key ids. Only flag can be changed through a setter; the other fields
 * have getters alone.
 */
package com.lanlatra.matchmake.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class HotTopicBean implements Serializable {

    @Id
    public long ids;
    private String sourceUrl;
    private String name;
    private String id;
    private String logoUrl;
    private String content;
    private boolean flag;

    public HotTopicBean() {
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getContent() {
        return content;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
