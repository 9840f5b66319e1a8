package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryNoticeForPageReponse extends RequestReponse {

    /**
     * Null until setNoticeList runs. The getter returns this same list, not a copy.
     */
    private ArrayList<DynamicNotice> noticeList;

    public ArrayList<DynamicNotice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(ArrayList<DynamicNotice> noticeList) {
        this.noticeList = noticeList;
    }
}
