package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class MaterequestInfoItem implements Serializable {


    public MaterequestInfoItem() {
    }
}
