package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class HotTopicBean implements Serializable {

    private String content;
    private String id;
    private String logoUrl;
    private String name;
    private String sourceUrl;
    public long ids;
    private boolean flag;

    public HotTopicBean() {
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
