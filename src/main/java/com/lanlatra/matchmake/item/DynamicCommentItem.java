package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class DynamicCommentItem implements Serializable {


    public DynamicCommentItem() {
    }
}
