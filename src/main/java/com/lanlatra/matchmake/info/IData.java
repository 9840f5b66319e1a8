package com.lanlatra.matchmake.info;

import java.io.Serializable;

public class IData implements Serializable {

    public String newVersionID;
    public String newVersionPath;

    public IData() {
    }
}
