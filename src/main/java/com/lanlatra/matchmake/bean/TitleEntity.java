package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class TitleEntity implements Serializable {


    public TitleEntity() {
    }

    public TitleEntity(String arg0) {
    }
}
