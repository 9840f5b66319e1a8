/*
 * Holds a reply with four counts, followerCount, concernCount, matualConcernCount and
 * userSeeMeCount, each kept as a String with a getter and setter, so callers must parse them
 * before doing any arithmetic.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserKindInfoResponse extends RequestReponse {

    /**
     * Because the counts are Strings, a count that is never set reads as null, not zero.
     */
    private String followerCount;
    private String concernCount;
    private String matualConcernCount;
    private String userSeeMeCount;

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
