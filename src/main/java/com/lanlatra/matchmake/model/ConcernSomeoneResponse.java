/*
 * Carries the result of following someone: the remaining points, a confirmation flag, and the
 * caller's relation to that user.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 接口：5_11_4
 * <br/>
 *返回参数字段：accumpoints、needConfirm、relation
 *<br/>
 * accumpoints：剩余的积分
 *<br/>
 * needConfirm：是否需要确认
 *<br/>
 * relation：与此人关系
 *
 */
public class ConcernSomeoneResponse extends RequestReponse {
    private int accumpoints;
    /**
     * Kept as a raw String with no boolean helper, unlike the other needConfirm responses, so
     * callers compare it themselves.
     */
    private String needConfirm;
    private int relation;

    public int getAccumpoints() {
        return accumpoints;
    }

    public void setAccumpoints(int accumpoints) {
        this.accumpoints = accumpoints;
    }

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
