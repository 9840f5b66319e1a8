/*
 * Holds a topic list typed as Topic rather than HotTopicBean. It is getter-only, so topicList is
 * null until filled by reflection.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;

import java.util.List;

public class TopicListResponse extends RequestReponse {

    private List<Topic> topicList;

    public TopicListResponse() {
    }

    public List<Topic> getTopicList() {
        return topicList;
    }

}
