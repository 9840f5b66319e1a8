/*
 * One picture entry with its URL and a gif flag; setUrl can replace the URL, while gif stays
 * read-only.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import java.io.Serializable;

public class NinePicPhoto implements Serializable {

    private String url;
    private boolean gif;

    public NinePicPhoto() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isGif() {
        return gif;
    }

}
