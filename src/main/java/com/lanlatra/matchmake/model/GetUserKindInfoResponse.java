/*
 * Response carrying five counters for the user. All are Strings, and the getters return exactly
 * what was set with no parsing, so a missing count reads as null rather than zero.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserKindInfoResponse extends RequestReponse {

    /**
     * Because each count is a String, "10" sorts before "9" when compared as text; convert with
     * Integer.parseInt before comparing or adding.
     */
    private String likeMeCount;
    private String followerCount;
    private String concernCount;
    private String matualConcernCount;
    private String userSeeMeCount;

    public String getLikeMeCount() {
        return likeMeCount;
    }

    public void setLikeMeCount(String likeMeCount) {
        this.likeMeCount = likeMeCount;
    }

    public String getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }

    public String getConcernCount() {
        return concernCount;
    }

    public void setConcernCount(String concernCount) {
        this.concernCount = concernCount;
    }

    public String getMatualConcernCount() {
        return matualConcernCount;
    }

    public void setMatualConcernCount(String matualConcernCount) {
        this.matualConcernCount = matualConcernCount;
    }

    public String getUserSeeMeCount() {
        return userSeeMeCount;
    }

    public void setUserSeeMeCount(String userSeeMeCount) {
        this.userSeeMeCount = userSeeMeCount;
    }
}
