/*
 * Response for timeline list calls. It holds a page of TimelineMap entries, two separate
 * MarqueeAdvertise lists and an optional Topic, on top of the fields RequestReponse provides.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetTimlineListResponse extends RequestReponse {

    private ArrayList<TimelineMap> timelineMapList;
    /**
     * listAdvertiseList and marqueeAdvertiseList share the element type MarqueeAdvertise but are
     * kept as two lists. Each is null, not empty, unless the response sets it.
     */
    private ArrayList<MarqueeAdvertise> listAdvertiseList;
    private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;

    private Topic topic;

    public Topic getTopic() {
        return topic;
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
}
