/*
 * Response holding the relation bitmask, with one boolean test for each bit.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserFocusRelationResponse extends RequestReponse {
    private int relation;

//    relation： 用户关系  利用&操作判断
//    bit 1：为好友
//    bit 2：黑名单
//    bit 4：为被关注
//    bit 8：被加入黑名单

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    /**
     * Each test masks one bit and compares the result with that bit, so several flags can be true
     * at once. For relation 9 (8|1), isBeBlack and isFriend are true while isBlack and isBeFriend
     * are false; note that isBeFriend tests bit 4.
     */
    public boolean isBeBlack(){
        return (relation&8) == 8;
    }

    public boolean isBlack(){
        return (relation&2) == 2;
    }

    public boolean isFriend(){
        return (relation&1) == 1;
    }

    public boolean isBeFriend(){
        return (relation&4) == 4;
    }

}
