package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class OutActiveInviteCompanyItem implements Serializable {


    public OutActiveInviteCompanyItem() {
    }
}
