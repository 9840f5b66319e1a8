/*
 * Holds the hot-topic list from the server. With no setter, topicList is filled only by reflection
 * and is null until then.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.HotTopicBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class HotTopicListResponse extends RequestReponse {

    private List<HotTopicBean> topicList;

    public HotTopicListResponse() {
    }

    public List<HotTopicBean> getTopicList() {
        return topicList;
    }

}
