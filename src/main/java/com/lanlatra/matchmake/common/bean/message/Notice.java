/*
 * Serializable notice with title, creation time and content. All three are Strings with getters
 * only, so createTime stays text and is never parsed here.
 */
package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class Notice implements Serializable {

    private String title;
    private String createTime;
    private String content;

    public Notice() {
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

}
