package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CompanyPicListItem implements Serializable {


    public CompanyPicListItem() {
    }
}
