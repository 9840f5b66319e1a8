package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class UnitMemberItem implements Serializable {


    public UnitMemberItem() {
    }
}
