package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class HobbyListBean implements Serializable {

    private String hobbyName;
    private String id;
    private Integer sort;
    private String type;
    private String typeName;
    public long ids;

    public HobbyListBean() {
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public String getId() {
        return id;
    }

    public Integer getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

}
