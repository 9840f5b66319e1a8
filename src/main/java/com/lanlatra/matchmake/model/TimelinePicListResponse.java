/*
 * Response for one page of timeline pictures, giving a total count, the TimelineMapListBean list,
 * and a next-page flag that arrives as a string and is exposed as a boolean.
 */
package com.lanlatra.matchmake.model;

import android.text.TextUtils;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.TimelineMapListBean;

import java.util.List;

/**
 * APP_时间轴图片返回信息
 */

public class TimelinePicListResponse extends RequestReponse {

    private int total;
    /**
     * 是否还有下一页的数据
     */
    private String hasNext;
    private List<TimelineMapListBean> timelineMapList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * True only when hasNext is exactly "1"; null, "0" or any other text yields false, and
     * TextUtils.equals accepts null without throwing.
     */
    public boolean getHasNext() {
        return TextUtils.equals(hasNext, "1");
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public List<TimelineMapListBean> getTimelineMapList() {
        return timelineMapList;
    }

    public void setTimelineMapList(List<TimelineMapListBean> timelineMapList) {
        this.timelineMapList = timelineMapList;
    }

}
