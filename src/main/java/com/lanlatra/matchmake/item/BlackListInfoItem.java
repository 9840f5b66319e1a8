package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class BlackListInfoItem implements Serializable {


    public BlackListInfoItem() {
    }
}
