package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class TimelineLogoVoItem implements Serializable {


    public TimelineLogoVoItem() {
    }
}
