/*
 * Response model for a page of timeline entries. It carries a total count, a user count, a focus
 * flag and a topic, along with the entry list, two advertisement lists and a paging flag. The
 * counts and isFocus have getters only, so this class never sets them itself; they are filled in
 * from outside. The lists, topic and paging flag also have setters, so callers can replace them.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import java.util.ArrayList;

public class GetTimlineListResponse extends RequestReponse {

    private int total;
    private int userCount;
    private int isFocus;
    private Topic topic;
    private ArrayList<TimelineMap> timelineMapList;
    /**
     * Holds the same element type as marqueeAdvertiseList, but is read and replaced through its
     * own pair of accessors, so the two lists never share a reference by way of this class.
     */
    private ArrayList<MarqueeAdvertise> listAdvertiseList;
    private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;
    public int getTotal() {
        return total;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public Topic getTopic() {
        return topic;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public ArrayList<TimelineMap> getTimelineMapList() {
        return timelineMapList;
    }

    public ArrayList<MarqueeAdvertise> getListAdvertiseList() {
        return listAdvertiseList;
    }

    public void setListAdvertiseList(ArrayList<MarqueeAdvertise> listAdvertiseList) {
        this.listAdvertiseList = listAdvertiseList;
    }

    public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
        return marqueeAdvertiseList;
    }

    public void setMarqueeAdvertiseList(ArrayList<MarqueeAdvertise> marqueeAdvertiseList) {
        this.marqueeAdvertiseList = marqueeAdvertiseList;
    }

    public void setTimelineMapList(ArrayList<TimelineMap> timelineMapList) {
        this.timelineMapList = timelineMapList;
    }

    /**
     * 是否还有下一页，返回结果：
     1：有下一页
     0：没有下一页
     * */
    private String hasNextPage;

    /**
     * Returns the raw string, so callers test for a next page with "1".equals(getHasNextPage()),
     * which also gives false when the value is null.
     */
    public String getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(String hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
