/*
 * Response exposing a list of HotTopicBean items. It has no setter, so none of this class's
 * methods ever assign topicList.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.HotTopicBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetLikeTopicResponse extends RequestReponse {

    private List<HotTopicBean> topicList;

    public List<HotTopicBean> getTopicList() {
        return topicList;
    }

}
